/*
 * Base for SQL function factories that fixes one dialect at construction, rejecting null, and
 * leaves create to subclasses.
 */
package org.lannenix.sql.function.factory;

import java.util.Objects;

import org.lannenix.sql.dialect.SqlDialect;

/**
 * SQL函数工厂 抽象实现类
 * 
 *
 */
public abstract class AbstractSqlFunctionFactory implements SqlFunctionFactory {

	private final SqlDialect dialect;

	public AbstractSqlFunctionFactory(SqlDialect dialect) {
		this.dialect = Objects.requireNonNull(dialect, "dialect");
	}

	@Override
	public SqlDialect getDialect() {
		return dialect;
	}

}
