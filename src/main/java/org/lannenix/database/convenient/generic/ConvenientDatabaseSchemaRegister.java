package org.lannenix.database.convenient.generic;

import org.lannenix.core.record.Recordable;
import org.lannenix.database.convenient.ConvenientDatabaseException;
import org.lannenix.database.convenient.ConvenientDatabaseSchema;

/**
 * 便利型数据库方案注册器
 */
public interface ConvenientDatabaseSchemaRegister {

    /**
     * 注册记录类型对应的数据库配置
     * @param recordClass 记录类型
     * @param databaseSchema 数据库配置
     * @throws ConvenientDatabaseException
     */
    void registerDatabaseSchema(Class<? extends Recordable> recordClass,
            ConvenientDatabaseSchema databaseSchema) throws ConvenientDatabaseException;

    /**
     * 获取记录类型对应的数据库配置
     * @param recordClass 记录类型
     * @return 数据库配置
     * @throws ConvenientDatabaseException
     */
    ConvenientDatabaseSchema getDatabaseSchema(Class<? extends Recordable> recordClass)
            throws ConvenientDatabaseException;

}
