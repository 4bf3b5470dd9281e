/*
 * Properties for the serialize database, setting both the implementation directory name and the
 * table file type to "serialize".
 */
package org.lannenix.database.convenient.file.serialize;

import org.lannenix.database.convenient.file.FileConvenientDatabaseProperties;

/**
 * 序列化方式实现的便利型数据库配置
 */
public class SerializeConvenientDatabaseProperties extends FileConvenientDatabaseProperties {

    public SerializeConvenientDatabaseProperties() {
        setDatabaseFileImplDirName("serialize");
        setDatabaseFileTableFileType("serialize");
    }
}
