/*
 * Produces MySqlSqlFunction instances: the dialect is fixed at construction, while each create
 * call binds a new function object to the fragment factory and executor it is given.
 */
package org.lannenix.database.mysql.function;

import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;
import org.lannenix.sql.function.SqlFunction;
import org.lannenix.sql.function.factory.AbstractSqlFunctionFactory;

/**
 * MySql {@link SqlFunctionFactory}
 * 
 *
 */
public class MySqlSqlFunctionFactory extends AbstractSqlFunctionFactory {

	/**
	 * @param dialect   数据库方言
	 */
	public MySqlSqlFunctionFactory(SqlDialect dialect) {
		super(dialect);
	}

	@Override
	public SqlFunction create(SqlFragmentFactory sqlFragmentFactory, SqlExecutor sqlExecutor) {
		return new MySqlSqlFunction(getDialect(), sqlFragmentFactory, sqlExecutor);
	}

}
