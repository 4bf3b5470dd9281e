/*
 * Identifies one table as a database name plus a table name, with extra attributes inherited from
 * ExtendAttributeSupport. Both names are final and set once in the constructor. The database name
 * falls back to a default, and the table name is rejected when blank.
 */
package org.lannenix.database.convenient;

import java.io.Serializable;

import org.lannenix.commons.lang.StringUtil;
import org.lannenix.core.support.ExtendAttributeSupport;
import org.lannenix.lang.Nullable;

/**
 * 便捷数据库的数据库模式 类似MySQL中的 库.表
 * 
 */
public final class ConvenientDatabaseSchema extends ExtendAttributeSupport implements Serializable {

    private static final long serialVersionUID = 3057231447807544273L;

    public static final String DEFAULT_DATABASE = "default";

    /**
     * 数据库
     */
    private final String database;

    /**
     * 表
     */
    private final String table;

    /**
     * 实例化一个 数据库模式
     * 
     * @param database 数据库 可以为null 字段值会使用 {@link #DEFAULT_DATABASE} 进行辅助，避免属性值为null
     * @param table 表 不能为空或空白
     */
    public ConvenientDatabaseSchema(@Nullable String database, String table) {
        // Per the constructor contract, a null or blank database becomes DEFAULT_DATABASE, so
        // callers may pass null and getDatabase still returns a value.
        this.database = StringUtil.getStringIfBlank(database, DEFAULT_DATABASE);
        // A blank table name fails construction here, so no schema exists without a table.
        this.table = StringUtil.requireNonBlank(table, "table");
    }

    /**
     * 
     * @return {@link #database}
     */
    public String getDatabase() {
        return database;
    }

    /**
     * 
     * @return {@link #table}
     */
    public String getTable() {
        return table;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Example output: database=default, table=user, extendAttributes= followed by the
        // attribute map's own text.
        sb.append("database=").append(database);
        sb.append(", ").append("table=").append(table);
        sb.append(", ").append("extendAttributes=").append(getExtendAttributes());
        return sb.toString();
    }

}
