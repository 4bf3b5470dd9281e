package org.lannenix.sql.condition.operator;

import org.lannenix.lang.Nullable;

/**
 * sql列条件解析器 ， 将sql条件操作符解析成各种数据库对于的解释
 */
public interface SqlConditionOperatorResolver {

    /**
     * 解析操作符
     * 
     * @param sqlConditionOperator nonull sqlConditionOperator 不支持的将抛出 {@link UnsupportedOperationException}
     * @exception UnsupportedOperationException 无法解决的操作符
     * @return sql操作符
     */
    public String resolve(SqlConditionOperator sqlConditionOperator);

    /**
     * 从 sql解析符逆向得到 sqlConditionOperator
     * 
     * @param sqlOper sql 解析符
     * @return sqlConditionOperator
     */
    public @Nullable SqlConditionOperator reResolve(String sqlOper);

}
