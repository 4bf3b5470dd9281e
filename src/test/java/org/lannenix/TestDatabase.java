/*
 * Supplies the database settings and a ready executor for the tests that use a live database. Each
 * setting is worked out once, when the class loads. properties() and executor() build new objects
 * from those settings on every call, so each caller gets its own executor over the same database.
 * The driver class is always MySQL's.
 */
package org.lannenix;

import org.lannenix.core.sql.result.builder.DefaultSqlResultBuilder;
import org.lannenix.core.sql.resultset.DefaultResultSetResolver;
import org.lannenix.core.sql.statement.builder.DefaultStatementBuilder;
import org.lannenix.jdbc.sql.executor.DefaultJdbcSqlExecutor;
import org.lannenix.sql.executor.DataSourceProperties;

/**
 * The test database's settings: system property, else environment variable, else the default.
 */
public final class TestDatabase {

    public static final String URL = setting("jdbc.url", "JDBC_URL", "jdbc:mysql://localhost:3306/backend_test");
    public static final String USERNAME = setting("jdbc.username", "JDBC_USERNAME", "backend");
    public static final String PASSWORD = setting("jdbc.password", "JDBC_PASSWORD", "backend");

    private TestDatabase() {
    }

    private static String setting(String property, String variable, String defaultValue) {
        // The environment variable is passed in as getProperty's default, so a system property
        // wins over it. If both are absent the value is null and the default below is used.
        String value = System.getProperty(property, System.getenv(variable));
        return null == value ? defaultValue : value;
    }

    public static DataSourceProperties properties() {
        DataSourceProperties properties = new DataSourceProperties();
        properties.setDriverClassName("com.mysql.cj.jdbc.Driver");
        properties.setUrl(URL);
        properties.setUsername(USERNAME);
        properties.setPassword(PASSWORD);
        return properties;
    }

    public static DefaultJdbcSqlExecutor executor() {
        return new DefaultJdbcSqlExecutor(properties(), new DefaultStatementBuilder(),
                new DefaultSqlResultBuilder(new DefaultResultSetResolver()));
    }

}
