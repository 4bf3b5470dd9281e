/*
 * Maps each SqlConditionOperator constant to a lowercase SQL keyword or symbol, and maps such text
 * back to the constant. The two switches are exact inverses, so reResolve(resolve(op)) returns op
 * for every constant. Adding a constant means adding a case to both switches, or the default
 * branch throws UnsupportedOperationException.
 */
package org.lannenix.sql.condition.operator;

import java.util.Objects;

/**
 * 默认的基本的sql条件解析器
 * 
 * 逆向解析时统一转换为小写后匹配
 */
public class DefaultSqlConditionOperatorResolver implements SqlConditionOperatorResolver {

    /**
     * 解析sqlConditionOperator
     * 
     * @param sqlConditionOperator sqlConditionOperator
     * @exception UnsupportedOperationException sqlConditionOperator不是上述值
     * @return 转换成小写的 sqlConditionOperator
     */
    @Override
    public String resolve(SqlConditionOperator sqlConditionOperator) {
        Objects.requireNonNull(sqlConditionOperator, "sqlConditionOperator");
        // The returned text holds only the operator; placing the column and operands around it is
        // left to the caller, so BETWEEN yields just between.
        switch (sqlConditionOperator) {
        case LIKE:
            return "like";
        case NOT_LIKE:
            return "not like";
        case EQUAL:
            return "=";
        case NOT_EQUAL:
            return "<>";
        case IN:
            return "in";
        case NOT_IN:
            return "not in";
        case BETWEEN:
            return "between";
        case NOT_BETWEEN:
            return "not between";
        case IS_NULL:
            return "is null";
        case IS_NOT_NULL:
            return "is not null";
        case GREATER_THAN:
            return ">";
        case GREATER_THAN_OR_EQUAL:
            return ">=";
        case LESS_THAN:
            return "<";
        case LESS_THAN_OR_EQUAL:
            return "<=";
        // Reached only if the enum gains a constant that has no case here.
        default:
            throw new UnsupportedOperationException("不支持的条件操作符：" + sqlConditionOperator);
        }
    }

    /**
     * 从 sql解析符逆向得到 sqlConditionOperator
     * 
     * @param sqlConditionOperator sql 解析符
     * @exception UnsupportedOperationException sqlConditionOperator不是上述值
     * @return sqlConditionOperator
     */
    @Override
    public SqlConditionOperator reResolve(String sqlConditionOperator) {
        Objects.requireNonNull(sqlConditionOperator, "sqlConditionOperator");
        // Lowercasing first makes the match case-insensitive, so IS NOT NULL and Is Not Null both
        // give IS_NOT_NULL. No trimming or space collapsing is done, so " = " or not in with two
        // spaces falls to the default branch.
        sqlConditionOperator = sqlConditionOperator.toLowerCase();
        switch (sqlConditionOperator) {
        case "like":
            return SqlConditionOperator.LIKE;
        case "not like":
            return SqlConditionOperator.NOT_LIKE;
        case "=":
            return SqlConditionOperator.EQUAL;
        case "<>":
            return SqlConditionOperator.NOT_EQUAL;
        case "in":
            return SqlConditionOperator.IN;
        case "not in":
            return SqlConditionOperator.NOT_IN;
        case "between":
            return SqlConditionOperator.BETWEEN;
        case "not between":
            return SqlConditionOperator.NOT_BETWEEN;
        case "is null":
            return SqlConditionOperator.IS_NULL;
        case "is not null":
            return SqlConditionOperator.IS_NOT_NULL;
        case ">":
            return SqlConditionOperator.GREATER_THAN;
        case ">=":
            return SqlConditionOperator.GREATER_THAN_OR_EQUAL;
        case "<":
            return SqlConditionOperator.LESS_THAN;
        case "<=":
            return SqlConditionOperator.LESS_THAN_OR_EQUAL;
        // Unknown text throws rather than returning null, although the interface marks the result
        // nullable; the message shows the lowercased input.
        default:
            throw new UnsupportedOperationException("不支持的条件操作符：" + sqlConditionOperator);
        }
    }
}
