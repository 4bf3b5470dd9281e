package org.lannenix.database.convenient.file.serialize;

import org.lannenix.core.io.serialize.Serializer;
import org.lannenix.database.convenient.file.FileConvenientDatabase;

/**
 * 序列化方式实现的便利型数据库接口
 */
public interface SerializeConvenientDatabase extends FileConvenientDatabase {

    /**
     * 获取 序列化器
     * @return 序列化器
     */
    Serializer getSerializer();

    /**
     * 获取 便利型数据库配置
     * @return 便利型数据库配置
     */
    @Override
    SerializeConvenientDatabaseProperties getDatabaseProperties();
}
