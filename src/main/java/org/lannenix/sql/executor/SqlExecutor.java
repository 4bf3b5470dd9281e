package org.lannenix.sql.executor;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import org.lannenix.core.sql.param.SqlParam;
import org.lannenix.core.sql.result.CallSqlResult;
import org.lannenix.lang.Nullable;
import org.lannenix.sql.SqlRuntimeException;

/**
 * Sql执行器
 * 
 * <p>
 * 提供对存储的Sql执行的操作
 * </p>
 * 
 */
public interface SqlExecutor {

    /**
     * 执行更新sql语句(修改，删除)
     * 
     * @param sql    sql
     * @param params 参数
     * @return 修改的数据条数
     * @throws SqlRuntimeException 如果执行异常
     */
    Integer executeUpdate(String sql, @Nullable Object... params) throws SqlRuntimeException;

    /**
     * 执行查询sql语句
     * 
     * @param sql    sql
     * @param params 参数
     * @return 查询的结果集
     * @throws SqlRuntimeException 如果执行异常
     */
    List<Map<String, Object>> executeQuery(String sql, @Nullable Object... params) throws SqlRuntimeException;

    /**
     * 执行查询sql语句并返回第一行的数据
     * @param sql sql
     * @param params 参数
     * @return 第一条数据，不存在返回null
     * @throws SqlRuntimeException 如果执行异常
     */
    @Nullable
    Map<String, Object> executeQueryRow(String sql,@Nullable Object... params) throws SqlRuntimeException;
    
    /**
     * 执行查询语句，按列查询
     * @param sql sql
     * @param params 参数
     * @return 查询的结果集
     * @throws SqlRuntimeException 如果执行异常
     */
    <T> List<T> executeQueryColumn(String sql,@Nullable Object... params) throws SqlRuntimeException;
    
    /**
     * 执行查询语句，查询第一行第一列的数据
     * @param sql sql
     * @param params 参数
     * @return 返回第一行第一列的数据,不存在返回null
     * @throws SqlRuntimeException 如果执行异常
     */
    @Nullable
    <T> T executeQuerySingleObject(String sql, @Nullable Object... params) throws SqlRuntimeException;
    
    /**
     * 执行统计sql语句
     * @param sql sql
     * @param params 参数
     * @return sql语句结果
     * @throws SqlRuntimeException 如果执行异常
     */
    @Nullable
    Long executeQueryCount(String sql, @Nullable Object... params) throws SqlRuntimeException;

    /**
     * 执行存储过程调用
     * 
     * @param sql      存储进程sql
     * @param sqlParam sql参数{@link SqlParam}
     * @return 调用过程返回结果
     * @throws SqlRuntimeException 如果执行异常
     */
    CallSqlResult executeCall(String sql, @Nullable SqlParam sqlParam) throws SqlRuntimeException;

    /**
     * 获取连接
     * @return 连接
     * @throws SqlRuntimeException 如果获取异常
     */
    Connection getConnection() throws SqlRuntimeException;
    
    /**
     * 获取数据源属性
     * 
     * @return 数据源属性
     */
    @Nullable // may be null
    DataSourceProperties getDataSourceProperties();
    
}
