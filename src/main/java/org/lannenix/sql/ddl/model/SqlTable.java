/*
 * Mutable holder for a table's name and comment, filled from metadata rows and read when creating
 * tables.
 */
package org.lannenix.sql.ddl.model;

/**
 * 数据库表
 */
public class SqlTable {

    /**
     * 表名
     */
    private String name;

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

    public String getComment() {
        return comment;
    }

    /**
     * A null or empty comment means no comment clause at table creation.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

}
