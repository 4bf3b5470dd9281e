package org.lannenix.sql.store;

import java.util.List;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.store.namespace.SqlStoreNamespace;

/**
 * SQL Store
 */
public interface SqlStore {
    
    /**
     * 添加命名空间
     * 
     * @param sqlStoreNamespace 添加的SQL存储命名空间
     * @throws IllegalArgumentException 命名空间name已存在
     */
    void addNamespace(SqlStoreNamespace sqlStoreNamespace);
    
    /**
     * 添加命名空间
     * 
     * @param sqlStoreNamespaceList 添加的SQL存储命名空间
     * @throws IllegalArgumentException 命名空间name已存在
     */
    void addNamespaces(List<SqlStoreNamespace> sqlStoreNamespaceList);
    
    /**
     * 通过命名空间名获取命名空间
     * 
     * @param namespaceName 命名空间的名字
     * @return 命名空间
     */
    @Nullable
    SqlStoreNamespace getNamespace(String namespaceName);
    
    /**
     * 获取SQL
     * 
     * @param namespaceName 命名空间的名字
     * @param sqlName SQL名
     * @return 通用SQL
     */
    String getSql(String namespaceName, String sqlName);
    
    /**
     * 获取SQL
     * 
     * @param namespaceName 命名空间的名字
     * @param sqlName SQL名
     * @param databaseName 数据库名字
     * @return 数据库特定SQL
     */
    String getSql(String namespaceName, String sqlName, @Nullable String databaseName);
    
}
