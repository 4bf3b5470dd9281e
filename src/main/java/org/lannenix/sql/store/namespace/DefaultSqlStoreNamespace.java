/*
 * Stores named SQL strings for one namespace, each under a key made of SQL name plus database
 * name. The shorter add, remove and get forms pass a null database name, which addresses the
 * generic entry. Entries live in an insertion-ordered map.
 */
package org.lannenix.sql.store.namespace;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.lannenix.commons.lang.StringUtil;

/**
 * 默认SQL存储的命名空间
 */
public class DefaultSqlStoreNamespace implements SqlStoreNamespace {

    /**
     * 命名空间名字
     */
    private final String name;

    /**
     * key:sql name
     */
    private final Map<SqlKey, SqlEntry> sqlmap = new LinkedHashMap<>();

    public DefaultSqlStoreNamespace(String name) {
        this.name = StringUtil.requireNonBlank(name, "name");
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void addSql(String name, String sql) {
        addSql(name, null, sql);
    }

    @Override
    public void addSql(String name, String databaseName, String sql) {
        SqlEntry sqlEntry = new SqlEntry(new SqlKey(name, databaseName), sql);
        // put replaces any entry with the same key, so adding the same name and database name
        // twice keeps the later SQL without error.
        sqlmap.put(sqlEntry.getSqlKey(), sqlEntry);
    }

    @Override
    public boolean removeSql(String name) {
        return removeSql(name, null);
    }

    @Override
    public boolean removeSql(String name, String databaseName) {
        // True only when an entry existed under exactly this name and database name.
        return null != sqlmap.remove(new SqlKey(name, databaseName));
    }

    @Override
    public boolean removeSqlAll(String name) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getSql(String name) {
        return getSql(name, null);
    }

    @Override
    public String getSql(String name, String databaseName) {
        // There is no fallback to the generic SQL: asking for name "q" with database "db1" returns
        // null when only the generic "q" exists.
        SqlEntry sqlEntry = sqlmap.get(new SqlKey(name, databaseName));
        return null == sqlEntry ? null : sqlEntry.getSql();
    }

    @Override
    public List<String> getSqlAll(String name) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> getSqlAll() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("name:" + name);
        str.append("\n");
        // One line per entry in insertion order, written as the key's text, a colon, then the SQL.
        sqlmap.forEach((k, v) -> {
            str.append(v.getSqlKey() + ":" + v.getSql());
            str.append("\n");
        });
        return str.toString();
    }

}
