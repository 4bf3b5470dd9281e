/*
 * Renders a single condition as parameterised SQL. The operator is resolved through the dialect's
 * operator resolver. The first value-shape check that holds decides how many '?' placeholders
 * follow the column and operator, and which values become parameters. The assembled SQL goes
 * through prefixAppendWhereIf before it is wrapped in a SqlBound.
 */
package org.lannenix.sql.fragment.condition.single;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.condition.SingleSqlCondition;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.SqlFragmentException;
import org.lannenix.sql.fragment.SqlFragmentSpliceUtils;

/**
 * 默认单项条件SQL片段
 *
 */
public class DefaultSingleConditionSqlFragment extends AbstractSingleConditionSqlFragment {

    /**
     * 使用 单项条件 实例化
     * 
     * @param singleSqlCondition 单项条件
     */
    public DefaultSingleConditionSqlFragment(SingleSqlCondition singleSqlCondition) {
        super(singleSqlCondition);
    }

    /**
     * 使用 列、运算符 实例化
     * 
     * @param column 列
     * @param operator 运算符
     */
    public DefaultSingleConditionSqlFragment(String column, String operator) {
        super(new SingleSqlCondition(column, operator));
    }

    /**
     * 使用 列、约束符、值 实例化
     * 
     * @param column 列
     * @param operator 运算符
     * @param value 值
     */
    public DefaultSingleConditionSqlFragment(String column, String operator, Object value) {
        super(new SingleSqlCondition(column, operator, value));
    }

    /**
     * 使用 列、约束符、值、第二个值 实例化
     * 
     * @param column 列
     * @param operator 运算符
     * @param value 值
     * @param secondValue 第二个值
     */
    public DefaultSingleConditionSqlFragment(String column, String operator, Object value, Object secondValue) {
        super(new SingleSqlCondition(column, operator, value, secondValue));
    }

    /**
     * 获取 拼接 args with dialect条件语句绑定
     * 
     * @param sqlDialect sql方言
     * @return 拼接 args with dialect条件语句绑定
     */
    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) {
        SingleSqlCondition singleSqlCondition = getSingleSqlCondition();
        // The dialect-resolved operator is used here rather than getOperator(), which returns only
        // the dialect-independent name.
        String operator = singleSqlCondition.getOperator(sqlDialect.getSqlConditionOperatorResolver());

        String sql;
        Object[] params;

        // The shape checks run in this order and the first true one wins; a no-value condition
        // yields just the column and operator, with an empty parameter array.
        if (isNoValue()) {
            sql = SqlFragmentSpliceUtils.spliceSqlFragment(getColumn(), operator);
            params = ArrayUtils.EMPTY_OBJECT_ARRAY;
        } else if (isSingleValue()) {
            sql = SqlFragmentSpliceUtils.spliceSqlFragment(getColumn(), operator, "?");
            params = new Object[] {getValue()};
        } else if (isBetweenValue()) {
            // The between form renders column, operator, ?, and, ?, with the two bounds as
            // parameters in that same order.
            sql = SqlFragmentSpliceUtils.spliceSqlFragment(getColumn(), operator, "?", "and", "?");
            params = new Object[] {getValue(), getSecondValue()};
        } else if (isListValue()) {
            @SuppressWarnings("unchecked")
            List<Object> conditionValue = (List<Object>) getValue();
            // Emits one '?' per list element inside parentheses: a three-element list gives
            // (?,?,?) and three parameters, and an empty list gives (). getValue must be a List
            // here, or the cast fails with ClassCastException.
            String valueSql = conditionValue.stream().map(x -> "?").collect(Collectors.joining(",", "(", ")"));
            sql = SqlFragmentSpliceUtils.spliceSqlFragment(getColumn(), operator, valueSql);
            params = ((List<?>) getValue()).toArray();
        } else {
            // Reached only when none of the four shape checks holds.
            throw new SqlFragmentException("无法解析的条件类型");
        }

        return new SqlBound(prefixAppendWhereIf(sql), params);
    }

}
