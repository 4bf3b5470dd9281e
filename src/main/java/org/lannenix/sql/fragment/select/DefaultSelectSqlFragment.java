/*
 * Concrete select fragment with no behaviour of its own beyond the abstract base.
 */
package org.lannenix.sql.fragment.select;

import org.lannenix.sql.bound.SqlBoundFactory;

public class DefaultSelectSqlFragment extends AbstractSelectSqlFragment {

    /**
     * Passes the factory to the base constructor unchanged.
     */
    public DefaultSelectSqlFragment(SqlBoundFactory baseSqlBoundFactory) {
        super(baseSqlBoundFactory);
    }

}
