/*
 * Wraps a caller-written SQL condition string and its parameters as a condition fragment.
 * getSqlBound returns null for blank text; otherwise it returns a SqlBound built from the text
 * after prefixAppendWhereIf, together with the stored parameters.
 */
package org.lannenix.sql.fragment.condition.simple;

import org.apache.commons.lang3.StringUtils;
import org.lannenix.lang.Nullable;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.condition.AbstractConditionSqlFragment;

/**
 * 默认的简单条件SQL片段
 *
 */
public class DefaultSimpleConditionSqlFragment extends AbstractConditionSqlFragment implements SimpleConditionSqlFragment {

    /**
     * 条件SQL片段
     */
    @Nullable
    private final String conditionSqlFragment;

    /**
     * sql参数列表
     */
    @Nullable
    private final Object[] params;

    /**
     * 使用 条件SQL片段、参数 实例化
     * 
     * @param conditionSqlFragment 条件SQL片段
     * @param params 参数列表
     */
    public DefaultSimpleConditionSqlFragment(@Nullable String conditionSqlFragment, @Nullable Object[] params) {
        super();
        this.conditionSqlFragment = conditionSqlFragment;
        this.params = params;
    }

    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) {
        // Null, empty or whitespace-only text yields null, and params are then ignored; the count
        // and delete fragments treat a null bound as no condition and append nothing.
        if (StringUtils.isBlank(conditionSqlFragment)) {
            return null;
        }
        // The stored params reference is passed to SqlBound as it is, including when it is null.
        return new SqlBound(prefixAppendWhereIf(conditionSqlFragment), params);
    }


}
