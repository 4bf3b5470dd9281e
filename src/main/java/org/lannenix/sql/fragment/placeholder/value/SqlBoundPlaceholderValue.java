/*
 * Wraps an already built SqlBound as a placeholder value that is a SQL binding and, by
 * inheritance, never a plain value.
 */
package org.lannenix.sql.fragment.placeholder.value;

import java.util.Objects;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;

public class SqlBoundPlaceholderValue extends AbstractPlaceholderValue {

    private final SqlBound sqlBound;

    public SqlBoundPlaceholderValue(SqlBound sqlBound) {
        this.sqlBound = Objects.requireNonNull(sqlBound, "sqlBound");
    }

    @Override
    public boolean isSqlBound() {
        return true;
    }

    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) {
        // The dialect is ignored, so every dialect gets the same bound.
        return sqlBound;
    }

}
