/*
 * Pairs an SqlKey with its SQL text so a namespace can store both in one map value. Both fields
 * are fixed at construction: the key must be non-null and the SQL non-blank.
 */
package org.lannenix.sql.store.namespace;

import java.util.Objects;

import org.lannenix.commons.lang.StringUtil;

/**
 * SQL条目
 */
 final class SqlEntry {

    /**
     * SQL key
     */
    private final SqlKey sqlKey;

    /**
     * SQL内容
     */
    private final String sql;
    
    public SqlEntry(SqlKey sqlKey, String sql) {
        this.sqlKey = Objects.requireNonNull(sqlKey, "sqlKey");
        this.sql = StringUtil.requireNonBlank(sql, "sql");
    }
    

    public SqlKey getSqlKey() {
        return sqlKey;
    }

    public String getSql() {
        return sql;
    }

    @Override
    public String toString() {
        return "SqlEntry [sqlKey=" + sqlKey + ", sql=" + sql + "]";
    }

}
