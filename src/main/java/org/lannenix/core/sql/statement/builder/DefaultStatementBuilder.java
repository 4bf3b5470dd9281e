/*
 * Creates JDBC statements on a supplied connection and binds their parameters. Prepared statements
 * get positional values; stored-procedure calls get indexed IN values plus registered OUT types.
 * Each method returns the statement without executing it, and the caller owns and closes it.
 */
package org.lannenix.core.sql.statement.builder;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;

import org.lannenix.core.sql.param.SqlParam;

/**
 * 默认的Statement 构建器
 */
public class DefaultStatementBuilder implements StatementBuilder {

    @Override
    public PreparedStatement buildPreparedStatement(Connection connection, String sql, Object... params) throws SQLException {
        final PreparedStatement statement = connection.prepareStatement(sql);
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                // JDBC parameter indices start at 1, so params[0] fills the first '?' and
                // params[2] the third.
                statement.setObject(i + 1, params[i]);
            }
        }
        return statement;
    }

    @Override
    public CallableStatement buildCallableStatement(Connection connection, String sql, SqlParam sqlParam) throws SQLException {
        final CallableStatement statement = connection.prepareCall(sql);
        // A null sqlParam leaves the call with nothing bound or registered. Each map key is passed
        // unchanged as the JDBC parameter index.
        if (sqlParam != null) {
            for (Map.Entry<Integer, Object> entry : sqlParam.getInParams().entrySet()) {
                statement.setObject(entry.getKey(), entry.getValue());
            }
            // Each value is handed to registerOutParameter as the SQL type code, so it must be a
            // java.sql.Types constant for that index.
            for (Map.Entry<Integer, Integer> entry : sqlParam.getOutParams().entrySet()) {
                statement.registerOutParameter(entry.getKey(), entry.getValue());
            }
        }
        return statement;
    }

}
