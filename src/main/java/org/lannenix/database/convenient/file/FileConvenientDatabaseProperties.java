/*
 * Holds the mutable settings that place a file-based database on disk. Root path, root directory
 * name and implementation directory name form the base directory, and the file type sets the table
 * file extension. The root path defaults to the user.dir system property, read when the object is
 * created, and the root directory name defaults to filedatabase. The implementation directory and
 * the file type stay null until set.
 */
package org.lannenix.database.convenient.file;

import org.lannenix.lang.Nullable;

/**
 * 基于文件的数据库属性配置
 * 
 */
public class FileConvenientDatabaseProperties {

    /**
     * 数据库文件路径：数据库根目录路径
     */
    private String databaseFileRootPath = System.getProperty("user.dir");

    /**
     * 数据库文件根目录名称
     */
    private String databaseFileRootDirName = "filedatabase";

    /**
     * 数据库实现目录名称 如table、redis、mq、mysql等， 也就是一个数据库可以在多种类型的database中出现。 具体类型选择由您决定
     */
    private String databaseFileImplDirName;

    /**
     * 数据库文件表格文件类型 该类型默认会配置为表格后缀，例如 table.type 可以为null 即：table
     */
    @Nullable
    private String databaseFileTableFileType;

    /**
     * 
     * @return {@link #databaseFileRootPath}
     */
    public String getDatabaseFileRootPath() {
        return databaseFileRootPath;
    }

    /**
     * 
     * @param databaseFileRootPath {@link #databaseFileRootPath}
     */
    public void setDatabaseFileRootPath(String databaseFileRootPath) {
        // No validation is done; a null or changed value takes effect on the next path the
        // database computes.
        this.databaseFileRootPath = databaseFileRootPath;
    }

    /**
     * 
     * @return {@link #databaseFileRootDirName}
     */
    public String getDatabaseFileRootDirName() {
        return databaseFileRootDirName;
    }

    /**
     * 
     * @param databaseFileRootDirName {@link #databaseFileRootDirName}
     */
    public void setDatabaseFileRootDirName(String databaseFileRootDirName) {
        this.databaseFileRootDirName = databaseFileRootDirName;
    }

    /**
     * 
     * @return {@link #databaseFileImplDirName}
     */
    public String getDatabaseFileImplDirName() {
        // Stays null unless set, since the field has no default.
        return databaseFileImplDirName;
    }

    /**
     * 
     * @param databaseFileImplDirName {@link #databaseFileImplDirName}
     */
    public void setDatabaseFileImplDirName(String databaseFileImplDirName) {
        this.databaseFileImplDirName = databaseFileImplDirName;
    }

    /**
     * 
     * @return {@link #databaseFileTableFileType}
     */
    public String getDatabaseFileTableFileType() {
        return databaseFileTableFileType;
    }

    /**
     * 
     * @param databaseFileTableFileType {@link #databaseFileTableFileType}
     */
    public void setDatabaseFileTableFileType(String databaseFileTableFileType) {
        // A leading dot is optional because the database adds one when missing; null or blank
        // means table files have no extension.
        this.databaseFileTableFileType = databaseFileTableFileType;
    }

}
