/*
 * Concrete update fragment offering both construction modes: from a SqlBoundFactory, or from a
 * table name with an attribute fragment that produces the set clause.
 */
package org.lannenix.sql.fragment.update;

import org.lannenix.sql.bound.SqlBoundFactory;
import org.lannenix.sql.fragment.attribute.UpdateAttributeSqlFragment;

public class DefaultUpdateSqlFragment extends AbstractUpdateSqlFragment {

    public DefaultUpdateSqlFragment(SqlBoundFactory baseSqlBoundFactory) {
        super(baseSqlBoundFactory);
    }

    public DefaultUpdateSqlFragment(String tableName, UpdateAttributeSqlFragment updateAttributeSqlFragment) {
        super(tableName, updateAttributeSqlFragment);
    }

}
