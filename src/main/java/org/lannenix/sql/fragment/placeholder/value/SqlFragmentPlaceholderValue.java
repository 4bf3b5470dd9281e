/*
 * Wraps a SQL fragment as a placeholder value whose binding is built on each getSqlBound call for
 * the dialect passed in.
 */
package org.lannenix.sql.fragment.placeholder.value;

import java.util.Objects;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.SqlFragment;

public class SqlFragmentPlaceholderValue extends AbstractPlaceholderValue {

    private final SqlFragment sqlFragment;

    public SqlFragmentPlaceholderValue(SqlFragment sqlFragment) {
        this.sqlFragment = Objects.requireNonNull(sqlFragment, "sqlFragment");
    }

    @Override
    public boolean isSqlBound() {
        return true;
    }

    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) {
        // Delegates on every call, so the result reflects the fragment's state and dialect at that
        // moment.
        return sqlFragment.getSqlBound(sqlDialect);
    }

}
