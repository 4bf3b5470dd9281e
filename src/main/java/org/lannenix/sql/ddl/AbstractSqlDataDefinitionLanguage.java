/*
 * Base for DDL implementations that stores the dialect, fragment factory and executor given at
 * construction and returns them from the getters; every table, column and key operation is left to
 * subclasses. The three fields are final and null-checked once, so subclasses can use the getters
 * without further null checks.
 */
package org.lannenix.sql.ddl;

import java.util.Objects;

import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;

/**
 * 抽象实现 {@link SqlDataDefinitionLanguage}
 */
public abstract class AbstractSqlDataDefinitionLanguage implements SqlDataDefinitionLanguage {

    /** 方言 */
    private final SqlDialect sqlDialect;

    /** sql 片段工厂 */
    private final SqlFragmentFactory sqlFragmentFactory;

    /** sql执行器 */
    private final SqlExecutor sqlExecutor;

    /**
     * 
     * @param sqlDialect 方言
     * @param sqlFragmentFactory 片段工厂
     * @param sqlExecutor sql执行器
     */
    public AbstractSqlDataDefinitionLanguage(SqlDialect sqlDialect, SqlFragmentFactory sqlFragmentFactory,
            SqlExecutor sqlExecutor) {
        super();
        // Each requireNonNull fails fast with the parameter name as message, so a missing
        // dependency shows up at construction rather than on the first DDL call.
        this.sqlDialect = Objects.requireNonNull(sqlDialect, "sqlDialect");
        this.sqlFragmentFactory = Objects.requireNonNull(sqlFragmentFactory, "sqlFragmentFactory");
        this.sqlExecutor = Objects.requireNonNull(sqlExecutor, "sqlExecutor");
    }

    /**
     * @return the sqlDialect
     */
    @Override
    public SqlDialect getSqlDialect() {
        return sqlDialect;
    }

    /**
     * @return the sqlFragmentFactory
     */
    @Override
    public SqlFragmentFactory getSqlFragmentFactory() {
        return sqlFragmentFactory;
    }

    /**
     * @return the sqlExecutor
     */
    @Override
    public SqlExecutor getSqlExecutor() {
        return sqlExecutor;
    }

}
