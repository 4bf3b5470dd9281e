/*
 * Creates each namespace as a new DefaultSqlStoreNamespace with the given name.
 */
package org.lannenix.sql.store.namespace;

public class DefaultSqlStoreNamespaceFactory implements SqlStoreNamespaceFactory {

    @Override
    public SqlStoreNamespace create(String name) {
        return new DefaultSqlStoreNamespace(name);
    }

}
