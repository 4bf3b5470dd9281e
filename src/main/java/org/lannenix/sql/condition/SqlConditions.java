/*
 * Static factories wrap a column, an operator and its values in a SingleSqlCondition, and a walker
 * flattens nested condition lists. Each factory fixes one SqlConditionOperator constant and passes
 * the caller's arguments straight through, so any check of value count is left to
 * SingleSqlCondition or to later SQL building. getSingleSqlConditionAll recurses through
 * combination conditions and collects every leaf in encounter order.
 */
package org.lannenix.sql.condition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.lannenix.sql.condition.operator.SqlConditionOperator;

/**
 * sql条件帮助类
 */
public final class SqlConditions {

    /**
     * The private constructor keeps the class a holder of static methods only.
     */
    private SqlConditions() {
    }

    /** 等于参数列名为value的词句 **/
    public static SqlCondition eq(String column, Object value) {
        return new SingleSqlCondition(column, SqlConditionOperator.EQUAL, value);
    }

    /** 不等于参数列名为value的词句 **/
    public static SqlCondition notEQ(String column, Object value) {
        return new SingleSqlCondition(column, SqlConditionOperator.NOT_EQUAL, value);
    }

    /** like参数列名为value的词句 **/
    public static SqlCondition like(String column, Object value) {
        return new SingleSqlCondition(column, SqlConditionOperator.LIKE, value);
    }

    /** not like 参数列名为value的词句 **/
    public static SqlCondition notLike(String column, Object value) {
        return new SingleSqlCondition(column, SqlConditionOperator.NOT_LIKE, value);
    }

    /** in参数列名为values的词句 **/
    public static SqlCondition in(String column, Object value) {
        return new SingleSqlCondition(column, SqlConditionOperator.IN, value);
    }

    /** not in参数列名为values的词句 **/
    public static SqlCondition notIN(String column, Object value) {
        return new SingleSqlCondition(column, SqlConditionOperator.NOT_IN, value);
    }

    /** between 参数列名为value的词句 **/
    public static SqlCondition between(String column, Object value, Object secondValue) {
        // Both bounds go to the four-argument constructor; BETWEEN declares a need of two values,
        // which value and secondValue supply.
        return new SingleSqlCondition(column, SqlConditionOperator.BETWEEN, value, secondValue);
    }

    /** not between 参数列名为value的词句 **/
    public static SqlCondition notBetween(String column, Object value, Object secondValue) {
        return new SingleSqlCondition(column, SqlConditionOperator.NOT_BETWEEN, value, secondValue);
    }

    /** is null 参数列名为value的词句 **/
    public static SqlCondition isNull(String column, Object value) {
        // IS_NULL declares a need of zero values, so the value argument is not used.
        return new SingleSqlCondition(column, SqlConditionOperator.IS_NULL);
    }

    /** is not null 参数列名为value的词句 **/
    public static SqlCondition isNotNull(String column, Object value) {
        return new SingleSqlCondition(column, SqlConditionOperator.IS_NOT_NULL);
    }

    /** > 参数列名为value的词句 **/
    public static SqlCondition greaterThan(String column, Object value) {
        return new SingleSqlCondition(column, SqlConditionOperator.GREATER_THAN, value);
    }

    /** >= 参数列名为value的词句 **/
    public static SqlCondition greaterThanOrEqual(String column, Object value) {
        return new SingleSqlCondition(column, SqlConditionOperator.GREATER_THAN_OR_EQUAL, value);
    }

    /** < 参数列名为value的词句 **/
    public static SqlCondition lessThan(String column, Object value) {
        return new SingleSqlCondition(column, SqlConditionOperator.LESS_THAN, value);
    }

    /** <= 参数列名为value的词句 **/
    public static SqlCondition lessThanOrEqual(String column, Object value) {
        return new SingleSqlCondition(column, SqlConditionOperator.LESS_THAN_OR_EQUAL, value);
    }

    /**
     * 找到所有的单个的sql条件
     * 
     * @param sqlConditions
     * @return
     */
    public static List<SingleSqlCondition> getSingleSqlConditionAll(List<SqlCondition> sqlConditions) {
        // Null or empty input returns the shared immutable empty list, so callers must not add to
        // the result in that case; non-empty input always yields a fresh ArrayList.
        if (CollectionUtils.isEmpty(sqlConditions)) {
            return Collections.emptyList();
        }
        List<SingleSqlCondition> singleSqlConditionList = new ArrayList<>();
        for (SqlCondition sqlCondition : sqlConditions) {
            // Each element must be non-null because methods are called on it; an element that is
            // neither single nor combination is skipped without notice.
            if (sqlCondition.isSingleSqlCondition()) {
                singleSqlConditionList.add(sqlCondition.getSingleSqlCondition());
            } else if (sqlCondition.isCombinationSqlCondition()) {
                // Recursion flattens depth-first: for [eq(a), combination[eq(b),
                // combination[like(c)]]] the result is [a, b, c]. Nesting depth is bounded only by
                // the call stack.
                singleSqlConditionList
                        .addAll(getSingleSqlConditionAll(sqlCondition.getCombinationSqlCondition().getSqlConditions()));
            }
        }
        return singleSqlConditionList;
    }
}
