/*
 * Holds SQL namespaces by name and looks up SQL text by namespace name, SQL name and an optional
 * database name, leaving the final lookup to the namespace itself. A namespace name can be
 * registered only once. A lookup in an unknown namespace returns null instead of throwing.
 */
package org.lannenix.sql.store;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.lannenix.sql.store.namespace.SqlStoreNamespace;

public class DefaultSqlStore implements SqlStore {

    /**
     * LinkedHashMap keeps namespaces in the order they were added.
     */
    private final Map<String, SqlStoreNamespace> namespaceMap = new LinkedHashMap<>();

    public DefaultSqlStore() {}


    @Override
    public void addNamespace(SqlStoreNamespace sqlStoreNamespace) {
        String name = sqlStoreNamespace.getName();
        if(namespaceMap.containsKey(name)) {
            throw new IllegalArgumentException("名称["+name+"]的命名空间已经存在，不能再次添加");
        }
        namespaceMap.put(name, sqlStoreNamespace);
    }

    @Override
    public void addNamespaces(List<SqlStoreNamespace> sqlStoreNamespaceList) {
        for(SqlStoreNamespace sqlStoreNamespace : sqlStoreNamespaceList) {
            // Namespaces are added one at a time, so a duplicate partway through throws after the
            // earlier namespaces are already stored.
            addNamespace(sqlStoreNamespace);
        }
    }

    @Override
    public SqlStoreNamespace getNamespace(String name) {
        return namespaceMap.get(name);
    }

    @Override
    public String getSql(String namespace, String sqlName) {
        SqlStoreNamespace sqlStoreNamespace = getNamespace(namespace);
        if(null == sqlStoreNamespace) {
            return null;
        }
        return sqlStoreNamespace.getSql(sqlName);
    }

    @Override
    public String getSql(String namespace, String sqlName, String databaseName) {
        SqlStoreNamespace sqlStoreNamespace = getNamespace(namespace);
        if(null == sqlStoreNamespace) {
            return null;
        }
        return sqlStoreNamespace.getSql(sqlName, databaseName);
    }

}
