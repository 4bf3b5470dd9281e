package org.lannenix.database.convenient.generic.factory;

import java.util.List;

import org.lannenix.database.convenient.generic.GenericConvenientDatabase;
import org.lannenix.database.convenient.interceptor.ConvenientDatabaseInterceptor;

/**
 * 通用的数据库创建器
 * 
 *
 */
public interface GenericConvenientDatabaseFactory {

    /**
     * 创建 便利的数据库操作对象。不会经过拦截器的处理。直接创建一个新的ConvenientDatabase对象
     * @return {@link GenericConvenientDatabase}
     */
    GenericConvenientDatabase create();
    
    /**
     * 创建 便利的数据库操作对象。 经过拦截器处理，生成包装的便利的数据库操作对象
     * @param interceptors 拦截器集合
     * @return 包装的便利的数据库操作对象
     */
    GenericConvenientDatabase create(List<ConvenientDatabaseInterceptor> interceptors);
}
