package org.lannenix.sql.store.namespace;

import java.util.List;

import org.lannenix.lang.Nullable;

/**
 * SQL存储的命名空间
 */
public interface SqlStoreNamespace {

    /**
     * 获取当前命名空间的名字。区分大小写
     * 
     * @return 命名空间的名字
     */
    String getName();

    /**
     * 添加通用SQL
     * 
     * @param name SQL的name （AKA public）
     * @param sql 通用SQL
     * */
    void addSql(String name, String sql);

    /**
     * 添加SQL
     * 
     * @param name SQL的name （AKA public）
     * @param databaseName databaseName
     * @param sql sql
     */
    void addSql(String name, String databaseName, String sql);

    /**
     * 移除通用SQL语句
     * 
     * @param name SQL名字
     * @return 是否成功移除。移除不存在的SQL返回false
     * */
    boolean removeSql(String name);

    /**
     * 移除SQL语句
     * 
     * @param name SQL名字
     * @param databaseName 数据库名字
     * @return 是否成功移除。移除不存在的SQL返回false
     * */
    boolean removeSql(String name, String databaseName);

    /**
     * 移除所有SQL，基于SQL名字
     * 
     * @param name SQL名字
     * @return 是否成功移除。移除不存在的SQL返回false
     * */
    boolean removeSqlAll(String name);

    /**
     * 获取通用SQL
     * 
     * @param name SQL名字
     * @return 通用SQL
     */
    @Nullable
    String getSql(String name);

    /**
     * 获取SQL
     * 
     * @param name SQL名字
     * @param databaseName 数据库名字
     * @return 数据库特定SQL
     */
    @Nullable
    String getSql(String name, @Nullable String databaseName);

    /**
     * 获取所有SQL，基于SQL名字
     * 
     * @param name SQL名字
     * @return 所有SQL
     */
    @Nullable
    List<String> getSqlAll(String name);

    /**
     * 获取所有SQL
     * 
     * @return 所有SQL
     */
    List<String> getSqlAll();

}
