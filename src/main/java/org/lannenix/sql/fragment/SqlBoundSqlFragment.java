/*
 * Wraps an already built SqlBound, possibly null, as a fragment that hands back that same object
 * for every dialect.
 */
package org.lannenix.sql.fragment;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;

/**
 * SqlBound 实现的 sql 片段
 */
public final class SqlBoundSqlFragment implements SqlFragment {

    @Nullable
    private final SqlBound sqlBound;

    public SqlBoundSqlFragment(@Nullable SqlBound sqlBound) {
        super();
        this.sqlBound = sqlBound;
    }

    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) {
        // The dialect is ignored, and a null bound given to the constructor comes back as null.
        return this.sqlBound;
    }

}
