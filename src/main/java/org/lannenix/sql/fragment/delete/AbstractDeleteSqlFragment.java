/*
 * Produces the SqlBound for a delete statement. The base SQL and parameters come from
 * getBaseSqlBound, and a condition fragment, if one is set, adds a space plus its SQL, with its
 * parameters concatenated after the base parameters. With no condition, or a condition that
 * renders null (such as a blank simple condition), a fresh SqlBound carrying only the base SQL and
 * parameters is returned.
 */
package org.lannenix.sql.fragment.delete;

import org.apache.commons.lang3.ArrayUtils;
import org.lannenix.lang.Nullable;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.bound.SqlBoundFactory;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;
import org.lannenix.sql.fragment.executable.AbstractGenericExecutableSqlFragment;

/**
 * 抽象的删除SQL片段
 *
 */
public abstract class AbstractDeleteSqlFragment extends AbstractGenericExecutableSqlFragment implements DeleteSqlFragment {

    /**
     * 条件SQL片段
     */
    @Nullable
    private ConditionSqlFragment conditionSqlFragment;

    /**
     * @param baseSqlBoundFactory 删除 SQL绑定
     */
    public AbstractDeleteSqlFragment(SqlBoundFactory baseSqlBoundFactory) {
        super(baseSqlBoundFactory);
    }

    /**
     * 设置条件SQL片段
     * 
     * @param conditionSqlFragment 条件SQL片段
     * @return this
     */
    @Override
    public DeleteSqlFragment setConditionSqlFragment(ConditionSqlFragment conditionSqlFragment) {
        this.conditionSqlFragment = conditionSqlFragment;
        // This is a fluent setter; null clears the condition, so later getSqlBound calls render
        // the base statement alone.
        return this;
    }

    /**
     * @return 可能返回 {@code null}
     */
    @Override
    public ConditionSqlFragment getConditionSqlFragment() {
        return conditionSqlFragment;
    }

    /**
     * @return 是否存在 条件SQL片段
     */
    @Override
    public boolean existConditionSqlFragment() {
        return getConditionSqlFragment() != null;
    }

    /**
     * 获取 基础SQL与条件SQL片段拼接后的 SQL绑定。 拼接类似 {@code baseSql conditionSql}，如果没有条件SQL片段则
     * 只有 {@code baseSql}
     * 
     * @param sqlDialect SQL方言
     * @return SQL绑定
     */
    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) {

        SqlBound baseSqlBound = getBaseSqlBound(sqlDialect);

        String sql = baseSqlBound.getSql();
        Object[] params = baseSqlBound.getParams();

        if (existConditionSqlFragment()) {
            SqlBound sqlBound = conditionSqlFragment.getSqlBound(sqlDialect);
            // 条件为空时不追加
            if (null != sqlBound) {
                // For example, base SQL "delete from t" with no parameters and a condition
                // rendering "where id = ?" with [7] gives "delete from t where id = ?" and [7].
                // The base parameters stay first so that placeholder order matches.
                sql += " " + sqlBound.getSql();
                params = ArrayUtils.addAll(params, sqlBound.getParams());
            }
        }

        return new SqlBound(sql, params);
    }

}
