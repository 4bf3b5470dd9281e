/*
 * Identifies a stored SQL by its non-blank name and a database name, with equality and hashing
 * over both fields so it can serve as a map key.
 */
package org.lannenix.sql.store.namespace;

import org.apache.commons.lang3.StringUtils;
import org.lannenix.commons.lang.ObjectUtil;
import org.lannenix.commons.lang.StringUtil;
import org.lannenix.lang.Nullable;

/**
 * SQL名
 */
 final class SqlKey {

    /**
     * sql名
     */
    private final String name;

    /**
     * 数据库名称
     */
    private final String databaseName;

    public SqlKey(String name, @Nullable String databaseName) {
        this.name = StringUtil.requireNonBlank(name, "name");
        // hashCode and equals dereference databaseName directly, so they rely on this line leaving
        // it non-null, including for the null database name the generic-SQL methods pass.
        this.databaseName = ObjectUtil.getIf(databaseName, "", StringUtils::isBlank);
    }

    public String getName() {
        return name;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    @Override
    public int hashCode() {
        // Combines both fields with XOR; keys that are equal give equal hashes because equals
        // compares the same two fields.
        return name.hashCode() ^ databaseName.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SqlKey) {
            SqlKey o = (SqlKey) obj;
            return name.equals(o.name) && databaseName.equals(o.databaseName);
        }
        return false;
    }

    @Override
    public String toString() {
        // Renders as name(databaseName), for example q(db1).
        return name + "(" + databaseName + ")";
    }
}
