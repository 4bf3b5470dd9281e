/*
 * Executes SQL against a data source described by DataSourceProperties. The constructor checks
 * that the driver class can be loaded, and every getConnection call opens a new connection through
 * DriverManager with the configured URL, user name and password; the inherited execute methods
 * close it after each statement.
 */
package org.lannenix.jdbc.sql.executor;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Objects;

import org.apache.commons.lang3.ClassUtils;
import org.lannenix.core.sql.result.builder.SqlResultBuilder;
import org.lannenix.core.sql.statement.builder.StatementBuilder;
import org.lannenix.sql.SqlRuntimeException;
import org.lannenix.sql.executor.DataSourceProperties;

/**
 * 默认sql执行器
 */
public class DefaultJdbcSqlExecutor extends AbstractJdbcSqlExecutor {

    private final DataSourceProperties dataSourceProperties;

    /**
     * @param dataSourceProperties 数据源属性，非空
     * @param statementBuilder 预编译的Statement 构建器，非空
     * @param sqlResultBuilder SqlResult构建器，非空
     * 
     * @throws SqlRuntimeException 加载数据源驱动错误抛出
     */
    public DefaultJdbcSqlExecutor(DataSourceProperties dataSourceProperties, StatementBuilder statementBuilder, SqlResultBuilder sqlResultBuilder)
            throws SqlRuntimeException {
        super(statementBuilder, sqlResultBuilder);
        this.dataSourceProperties = Objects.requireNonNull(dataSourceProperties,"dataSourceProperties");
        // Runs after the field is assigned, because loadDriverClass reads it; a missing driver
        // therefore fails construction instead of the first query.
        loadDriverClass();
    }

    protected void loadDriverClass() throws SqlRuntimeException {
        try {
            ClassUtils.getClass(dataSourceProperties.getDriverClassName());
        } catch (ClassNotFoundException e) {
            throw new SqlRuntimeException(e);
        }
    }

    @Override
    public Connection getConnection() throws SqlRuntimeException {
        try {
            // A failure to connect is rethrown as SqlRuntimeException rather than left as
            // SQLException.
            return DriverManager.getConnection(dataSourceProperties.getUrl(), dataSourceProperties.getUsername(), dataSourceProperties.getPassword());
        } catch (SQLException e) {
            throw new SqlRuntimeException(e);
        }
    }

    @Override
    public DataSourceProperties getDataSourceProperties() {
        return dataSourceProperties;
    }

}
