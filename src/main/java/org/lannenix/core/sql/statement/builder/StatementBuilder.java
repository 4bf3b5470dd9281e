package org.lannenix.core.sql.statement.builder;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.lannenix.core.sql.param.SqlParam;
import org.lannenix.lang.Nullable;

/**
 * 预编译的Statement 构建器
 */
public interface StatementBuilder {

    /**
     * 预编译sql并按顺序设置参数
     * 
     * @param connection 连接
     * @param sql        sql
     * @param params     参数，为null表示无参数
     * @return PreparedStatement
     * @throws SQLException 预编译或设置参数异常
     */
    PreparedStatement buildPreparedStatement(Connection connection, String sql, @Nullable Object... params) throws SQLException;

    /**
     * 预编译存储过程调用，设置 IN 参数并注册 OUT 参数
     * 
     * @param connection 连接
     * @param sql        存储过程sql
     * @param sqlParam   调用参数，为null表示无参数
     * @return CallableStatement
     * @throws SQLException 预编译或设置参数异常
     */
    CallableStatement buildCallableStatement(Connection connection, String sql, @Nullable SqlParam sqlParam) throws SQLException;

}
