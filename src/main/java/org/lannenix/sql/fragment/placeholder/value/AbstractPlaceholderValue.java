/*
 * Default placeholder value that is neither a SQL binding nor a plain value, so subclasses
 * override only the pair they support.
 */
package org.lannenix.sql.fragment.placeholder.value;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;

public abstract class AbstractPlaceholderValue implements PlaceholderValue {

    @Override
    public boolean isSqlBound() {
        return false;
    }

    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) {
        // Callers must check isSqlBound first, because this default always throws.
        throw new UnsupportedOperationException();
    }


    @Override
    public boolean isValue() {
        return false;
    }


    @Override
    public Object getValue() {
        throw new UnsupportedOperationException();
    }

}
