/*
 * Runs SQL over JDBC in three forms: update, query and stored-procedure call. All three follow one
 * path: take a connection from getConnection, which subclasses supply, have the StatementBuilder
 * bind the SQL and parameters into a statement, and execute it. The outcome is then turned into a
 * return value, and the result set, statement and connection are closed in a finally block in
 * reverse order of opening. Any SQLException on the way, including one from closing, is rethrown
 * as SqlExecuteException. Query rows and call results both come through the SqlResultBuilder,
 * which also supplies the ResultSetResolver.
 */
package org.lannenix.jdbc.sql.executor;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.lannenix.commons.sql.ConnectionUtil;
import org.lannenix.core.sql.param.SqlParam;
import org.lannenix.core.sql.result.CallSqlResult;
import org.lannenix.core.sql.result.builder.SqlResultBuilder;
import org.lannenix.core.sql.resultset.ResultSetResolver;
import org.lannenix.core.sql.statement.builder.StatementBuilder;
import org.lannenix.lang.Nullable;
import org.lannenix.sql.SqlRuntimeException;
import org.lannenix.sql.executor.AbstractSqlExecutor;
import org.lannenix.sql.executor.SqlExecuteException;

/**
 * 抽象jdbc sql执行器
 */
public abstract class AbstractJdbcSqlExecutor extends AbstractSqlExecutor implements JdbcSqlExecutor {

    /**
     * 预编译的Statement 构建器
     */
    private final StatementBuilder statementBuilder;

    /**
     * SqlResult构建器
     */
    private final SqlResultBuilder sqlResultBuilder;

    /**
     * 构造器
     * 
     * @param statementBuilder 预编译的Statement 构建器，不允许为null
     * @param sqlResultBuilder SqlResult构建器，不允许为null
     */
    public AbstractJdbcSqlExecutor(StatementBuilder statementBuilder, SqlResultBuilder sqlResultBuilder) {
        // Both builders are required up front, so the execute methods call them without null
        // checks.
        this.statementBuilder = Objects.requireNonNull(statementBuilder, "statementBuilder");
        this.sqlResultBuilder = Objects.requireNonNull(sqlResultBuilder, "sqlResultBuilder");
    }

    @Override
    public Integer executeUpdate(String sql, @Nullable Object... params) throws SqlRuntimeException {
        try {
            // Obtained before the inner try, so if opening the connection fails the finally block
            // is never entered and nothing is closed.
            Connection connection = getConnection();
            PreparedStatement statement = null;
            try {
                statement = getStatementBuilder().buildPreparedStatement(connection, sql, params);
                return statement.executeUpdate();
            } finally {
                close(statement);
                close(connection);
            }
        } catch (SQLException e) {
            throw new SqlExecuteException(e);
        }
    }

    @Override
    public List<Map<String, Object>> executeQuery(String sql, @Nullable Object... params) throws SqlRuntimeException {
        try {
            Connection connection = getConnection();
            PreparedStatement statement = null;
            ResultSet resultSet = null;
            try {
                statement = getStatementBuilder().buildPreparedStatement(connection, sql, params);
                resultSet = statement.executeQuery();
                // Rows are resolved into maps before the finally block runs, because the result
                // set cannot be read once it is closed.
                return getResultSetResolver().resolveToMap(resultSet);
            } finally {
                close(resultSet);/* 关闭resultSet */
                close(statement);/* 关闭statement */
                close(connection);/* 关闭connection */
            }
        } catch (SQLException e) {
            throw new SqlExecuteException(e);
        }
    }

    @Override
    public CallSqlResult executeCall(String sql, SqlParam sqlParam) throws SqlRuntimeException {
        try {
            Connection connection = getConnection();/* 获取连接 */
            CallableStatement callableStatement = null;
            try {
                callableStatement = getStatementBuilder().buildCallableStatement(connection, sql, sqlParam);
                // The call must run before the result is built, and the result is built while the
                // statement is still open so the builder can still read from it.
                callableStatement.execute();
                return getSqlResultBuilder().buildCallSqlResult(callableStatement, sqlParam);
            } finally {
                close(callableStatement);/* 关闭callableStatement */
                close(connection);/* 关闭连接 */
            }
        } catch (SQLException e) {
            throw new SqlExecuteException(e);
        }
    }

    @Override
    public StatementBuilder getStatementBuilder() {
        return statementBuilder;
    }

    @Override
    public SqlResultBuilder getSqlResultBuilder() {
        return sqlResultBuilder;
    }

    @Override
    public ResultSetResolver getResultSetResolver() {
        // Not a separate field: the resolver always comes from the SqlResultBuilder, so query rows
        // and call results share one resolver.
        return getSqlResultBuilder().getResultSetResolver();
    }

    /**
     * The three close helpers are protected so subclasses can change how resources are released;
     * any SQLException they throw is wrapped by the calling execute method.
     */
    protected void close(Connection connection) throws SQLException {
        ConnectionUtil.close(connection);
    }

    protected void close(Statement statement) throws SQLException {
        ConnectionUtil.close(statement);
    }

    protected void close(ResultSet resultSet) throws SQLException {
        ConnectionUtil.close(resultSet);
    }

}
