/*
 * Base for SQL function implementations. It holds the dialect, fragment factory and executor given
 * at construction and returns them through the interface getters, while subclasses supply
 * getCurrentDatabase.
 */
package org.lannenix.sql.function;

import java.util.Objects;

import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;

/**
 * SQL函数 抽象实现类
 * 
 *
 */
public abstract class AbstractSqlFunction implements SqlFunction {

	private final SqlDialect dialect;

	private final SqlFragmentFactory sqlFragmentFactory;

	private final SqlExecutor sqlExecutor;

	/**
	 * Each argument is checked for null here, so the three getters never return null; the
	 * exception message names the missing argument.
	 */
	public AbstractSqlFunction(SqlDialect dialect, SqlFragmentFactory sqlFragmentFactory, SqlExecutor sqlExecutor) {
		this.dialect = Objects.requireNonNull(dialect, "dialect");
		this.sqlFragmentFactory = Objects.requireNonNull(sqlFragmentFactory, "sqlFragmentFactory");
		this.sqlExecutor = Objects.requireNonNull(sqlExecutor, "sqlExecutor");
	}

	@Override
	public SqlDialect getDialect() {
		return dialect;
	}

	@Override
	public SqlFragmentFactory getSqlFragmentFactory() {
		return sqlFragmentFactory;
	}

	@Override
	public SqlExecutor getSqlExecutor() {
		return sqlExecutor;
	}

}
