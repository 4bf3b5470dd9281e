package org.lannenix.database.convenient.file;

import org.lannenix.core.io.file.FileReadWriter;
import org.lannenix.database.convenient.ConvenientDatabaseSchema;
import org.lannenix.database.convenient.generic.GenericConvenientDatabase;

/**
 * 基于文件的便捷数据库
 * 
 */
public interface FileConvenientDatabase extends GenericConvenientDatabase {

    /**
     * 返回 数据库文件表格文件路径 表名称 默认格式为 table.filetype
     * 
     * @param databaseSchema 数据库模式
     * @return 数据库文件表格文件路径
     */
    String getDatabaseFileTableFileName(ConvenientDatabaseSchema databaseSchema);

    /**
     * 
     * @return 返回 文件读写器
     */
    FileReadWriter getFileReadWriter();

    /**
     * 
     * @return 数据库属性配置
     */
    FileConvenientDatabaseProperties getDatabaseProperties();

}
