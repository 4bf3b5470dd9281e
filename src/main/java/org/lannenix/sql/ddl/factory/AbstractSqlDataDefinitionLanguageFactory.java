/*
 * Base for DDL factories that holds the dialect a factory targets, null-checked once at
 * construction; subclasses implement create.
 */
package org.lannenix.sql.ddl.factory;

import java.util.Objects;

import org.lannenix.sql.dialect.SqlDialect;

/**
 * 抽象实现 {@link SqlDataDefinitionLanguageFactory}
 */
public abstract class AbstractSqlDataDefinitionLanguageFactory implements SqlDataDefinitionLanguageFactory {

    private final SqlDialect sqlDialect;

    /**
     * @param sqlDialect nonull sqlDialect
     */
    public AbstractSqlDataDefinitionLanguageFactory(SqlDialect sqlDialect) {
        super();
        // A null dialect throws NullPointerException with the message sqlDialect.
        this.sqlDialect = Objects.requireNonNull(sqlDialect, "sqlDialect");
    }

    /**
     * @return the sqlDialect
     */
    @Override
    public SqlDialect getSqlDialect() {
        return sqlDialect;
    }

}
