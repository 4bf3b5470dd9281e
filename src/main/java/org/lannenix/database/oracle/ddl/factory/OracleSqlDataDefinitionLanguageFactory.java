/*
 * Creates the Oracle DDL object. The dialect given at construction is reused for every create
 * call, and each call pairs it with the caller's fragment factory and executor in a new
 * OracleSqlDataDefinitionLanguage.
 */
package org.lannenix.database.oracle.ddl.factory;

import org.lannenix.database.oracle.ddl.OracleSqlDataDefinitionLanguage;
import org.lannenix.sql.ddl.SqlDataDefinitionLanguage;
import org.lannenix.sql.ddl.factory.AbstractSqlDataDefinitionLanguageFactory;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;

/**
 * Oracle {@link SqlDataDefinitionLanguageFactory}
 * 
 *
 */
public class OracleSqlDataDefinitionLanguageFactory extends AbstractSqlDataDefinitionLanguageFactory {

	/**
	 * @param sqlDialect 数据库方言
	 */
	public OracleSqlDataDefinitionLanguageFactory(SqlDialect sqlDialect) {
		super(sqlDialect);
	}

	@Override
	public SqlDataDefinitionLanguage create(SqlFragmentFactory sqlFragmentFactory, SqlExecutor sqlExecutor) {
		return new OracleSqlDataDefinitionLanguage(getSqlDialect(), sqlFragmentFactory, sqlExecutor);
	}

}
