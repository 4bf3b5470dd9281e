/*
 * Mutable description of a table column. It is filled from metadata rows and also read when
 * building column definitions.
 */
package org.lannenix.sql.ddl.model;

/**
 * 数据库列
 */
public class SqlColumn {

    /**
     * 列名
     */
    private String name;

    /**
     * 数据类型，如 {@code varchar(32)}
     */
    private String dataType;

    /**
     * 是否可为空
     */
    private boolean nullable = true;

    /**
     * 是否主键
     */
    private boolean primaryKey;

    /**
     * 注释
     */
    private String comment;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public boolean isNullable() {
        return nullable;
    }

    /**
     * nullable defaults to true, so a column whose nullable flag is never set gets no not null
     * clause.
     */
    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    /**
     * This flag is read only by table creation. Adding or changing a column ignores it.
     */
    public void setPrimaryKey(boolean primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
