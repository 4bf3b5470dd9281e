/*
 * Builds an update statement either from a base SqlBound supplied through the superclass factory
 * or, when none exists, from a table name and an attribute fragment rendered as "update <table>
 * set <assignments>". An optional condition fragment is then appended, and its parameters are
 * concatenated after the first part's parameters. The factory constructor leaves the attribute
 * fragment null. The table constructor requires a non-blank table name and a non-null attribute
 * fragment.
 */
package org.lannenix.sql.fragment.update;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;
import org.lannenix.commons.lang.StringUtil;
import org.lannenix.lang.Nullable;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.bound.SqlBoundFactory;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.attribute.UpdateAttributeSqlFragment;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;
import org.lannenix.sql.fragment.executable.AbstractGenericExecutableSqlFragment;

/**
 * 更新SQL片段抽象实现
 *
 */
public abstract class AbstractUpdateSqlFragment extends AbstractGenericExecutableSqlFragment implements UpdateSqlFragment {

    /**
     * update的属性值配置
     */
    @Nullable
    private final UpdateAttributeSqlFragment updateAttributeSqlFragment;

    /**
     * 条件SQL片段
     */
    @Nullable
    private ConditionSqlFragment conditionSqlFragment;

    public AbstractUpdateSqlFragment(SqlBoundFactory baseSqlBoundFactory) {
        super(baseSqlBoundFactory);
        // With no attribute fragment, getSqlBound can only produce SQL through the base-bound
        // branch.
        this.updateAttributeSqlFragment = null;
    }

    public AbstractUpdateSqlFragment(String tableName, UpdateAttributeSqlFragment updateAttributeSqlFragment) {
        // The table name is set before the attribute fragment is checked; a blank name is passed
        // to StringUtil.requireNonBlank.
        setTableNames(StringUtil.requireNonBlank(tableName, "tableName"));
        this.updateAttributeSqlFragment = Objects.requireNonNull(updateAttributeSqlFragment, "updateAttributeSqlFragment");
    }

    @Override
    public UpdateAttributeSqlFragment getUpdateAttributeSqlFragment() {
        return updateAttributeSqlFragment;
    }

    @Override
    public UpdateSqlFragment setConditionSqlFragment(ConditionSqlFragment conditionSqlFragment) {
        this.conditionSqlFragment = conditionSqlFragment;
        return this;
    }

    @Override
    public ConditionSqlFragment getConditionSqlFragment() {
        return conditionSqlFragment;
    }

    @Override
    public boolean existConditionSqlFragment() {
        return getConditionSqlFragment() != null;
    }

    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) {
        String sql;
        Object[] params;

        // A base bound takes precedence, and the attribute fragment is rendered only when no base
        // bound exists.
        if (existBaseSqlBound()) {
            SqlBound baseSqlBound = getBaseSqlBound(sqlDialect);
            sql = baseSqlBound.getSql();
            params = baseSqlBound.getParams();
        } else {
            SqlBound sqlBound = getUpdateAttributeSqlFragment().getSqlBound(sqlDialect);
            // For example, table user with assignment text name = ? gives "update user set name =
            // ?" and takes the params from the attribute fragment.
            sql = "update " + getTableName() + " set " + sqlBound.getSql();
            params = sqlBound.getParams();
        }

        if (existConditionSqlFragment()) {
            SqlBound sqlBound = getConditionSqlFragment().getSqlBound(sqlDialect);
            // 条件为空时不追加
            if (null != sqlBound) {
                sql = sql + " " + sqlBound.getSql();
                // Condition params follow the earlier params to match placeholder order; for
                // example, [n] plus [id] gives [n, id].
                params = ArrayUtils.addAll(params, sqlBound.getParams());
            }
        }

        return new SqlBound(sql, params);
    }

}
