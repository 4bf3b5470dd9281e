/*
 * Creates the MySQL DDL object. The factory keeps the dialect handed to its constructor. Each
 * create call builds a new MySqlSqlDataDefinitionLanguage from that dialect plus the fragment
 * factory and executor the caller supplies, so one factory can serve several executors.
 */
package org.lannenix.database.mysql.ddl.factory;

import org.lannenix.database.mysql.ddl.MySqlSqlDataDefinitionLanguage;
import org.lannenix.sql.ddl.SqlDataDefinitionLanguage;
import org.lannenix.sql.ddl.factory.AbstractSqlDataDefinitionLanguageFactory;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;

/**
 * MySQL {@link SqlDataDefinitionLanguageFactory}
 * 
 *
 */
public class MySqlSqlDataDefinitionLanguageFactory extends AbstractSqlDataDefinitionLanguageFactory {

    /**
     * @param sqlDialect 数据库方言
     */
    public MySqlSqlDataDefinitionLanguageFactory(SqlDialect sqlDialect) {
        super(sqlDialect);
    }

    @Override
    public SqlDataDefinitionLanguage create(SqlFragmentFactory sqlFragmentFactory, SqlExecutor sqlExecutor) {
        return new MySqlSqlDataDefinitionLanguage(getSqlDialect(), sqlFragmentFactory, sqlExecutor);
    }

}
