package org.lannenix.sql.store.namespace;

public interface SqlStoreNamespaceFactory {

    /**
     * 创建SQL存储的命名空间
     * 
     * @param name 命名空间名字
     * @return SQL存储的命名空间
     * @see SqlStoreNamespace
     */
    SqlStoreNamespace create(String name);

}
