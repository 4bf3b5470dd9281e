/*
 * Gives MySQL its own way to read the current database name by running select database() through
 * the executor passed to the constructor and held by the base class.
 */
package org.lannenix.database.mysql.function;

import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;
import org.lannenix.sql.function.AbstractSqlFunction;

/**
 * MySQL {@link SqlFunction}
 * 
 *
 */
public class MySqlSqlFunction extends AbstractSqlFunction {

	public MySqlSqlFunction(SqlDialect dialect, SqlFragmentFactory sqlFragmentFactory, SqlExecutor sqlExecutor) {
		super(dialect, sqlFragmentFactory, sqlExecutor);
	}

	@Override
	public String getCurrentDatabase() {
		return getSqlExecutor().executeQuerySingleObject("select database()");
	}

}
