package org.lannenix.database.convenient.interceptor;

import org.lannenix.core.interceptor.Interceptor;

/**
 * 便利数据库拦截器
 * 
 *
 * @see org.lannenix.database.convenient.ConvenientDatabase
 */
public interface ConvenientDatabaseInterceptor extends Interceptor {
    
    

}
