/*
 * Concrete INSERT fragment that adds nothing of its own and passes both constructor modes to the
 * superclass unchanged.
 */
package org.lannenix.sql.fragment.insert;

import org.lannenix.sql.bound.SqlBoundFactory;
import org.lannenix.sql.fragment.attribute.InsertAttributeSqlFragment;

public class DefaultInsertSqlFragment extends AbstractInsertSqlFragment {

	public DefaultInsertSqlFragment(SqlBoundFactory baseSqlBoundFactory) {
		super(baseSqlBoundFactory);
	}

	public DefaultInsertSqlFragment(String tableName, InsertAttributeSqlFragment insertAttributeSqlFragment) {
		super(tableName, insertAttributeSqlFragment);
	}

}
