package org.lannenix.commons.sql;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.lannenix.lang.Nullable;

/**
 * jdbc连接资源工具类
 */
public final class ConnectionUtil {

    private ConnectionUtil() {
    }

    /**
     * 关闭连接，为null时忽略
     * 
     * @param connection 连接
     * @throws SQLException 关闭异常
     */
    public static void close(@Nullable Connection connection) throws SQLException {
        if (connection != null) {
            connection.close();
        }
    }

    /**
     * 关闭Statement，为null时忽略
     * 
     * @param statement Statement
     * @throws SQLException 关闭异常
     */
    public static void close(@Nullable Statement statement) throws SQLException {
        if (statement != null) {
            statement.close();
        }
    }

    /**
     * 关闭结果集，为null时忽略
     * 
     * @param resultSet 结果集
     * @throws SQLException 关闭异常
     */
    public static void close(@Nullable ResultSet resultSet) throws SQLException {
        if (resultSet != null) {
            resultSet.close();
        }
    }

}
