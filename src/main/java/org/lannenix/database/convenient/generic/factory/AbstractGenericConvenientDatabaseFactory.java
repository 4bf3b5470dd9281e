/*
 * Adds the interceptor-wrapping create by passing the subclass's unwrapped create() result,
 * together with the list, to ConvenientDatabases.proxyInterceptor.
 */
package org.lannenix.database.convenient.generic.factory;

import java.util.List;

import org.lannenix.database.convenient.ConvenientDatabases;
import org.lannenix.database.convenient.generic.GenericConvenientDatabase;
import org.lannenix.database.convenient.interceptor.ConvenientDatabaseInterceptor;

/**
 * 通用的便利数据库工厂抽象类<br>
 * 
 */
public abstract class AbstractGenericConvenientDatabaseFactory  implements GenericConvenientDatabaseFactory{
    
    @Override
    public GenericConvenientDatabase create(List<ConvenientDatabaseInterceptor> interceptors) {
        // The no-argument create() stays abstract here, so whatever a subclass builds is what gets
        // wrapped.
        return  ConvenientDatabases.proxyInterceptor(create(), interceptors);
    }
    
    
}
