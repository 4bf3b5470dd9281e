/*
 * Wraps a database in an interceptor proxy built by InterceptorChain. The first overload collects
 * the interfaces of the database's runtime class and hands them to the second. The second overload
 * registers the interceptors on a fresh chain and lets pluginAll produce the wrapped object.
 */
package org.lannenix.database.convenient;

import java.util.List;

import org.apache.commons.lang3.ClassUtils;
import org.lannenix.core.interceptor.InterceptorChain;
import org.lannenix.database.convenient.interceptor.ConvenientDatabaseInterceptor;

/**
 * 便捷数据库工具类。
 *
 */
public final class ConvenientDatabases {

    /**
     * A private constructor, so the class offers only its static helpers.
     */
    private ConvenientDatabases() {
    }

    /**
     * 代理原始的便捷数据库，并设置拦截器（可以代理多个拦截器） 使用便捷数据库接口的所有接口进行代理
     * 
     * @param convenientDatabase 原始便捷数据库
     * @param convenientDatabaseInterceptors 拦截器
     * @param <T> 便捷数据库类型
     * @return 代理的便捷数据库
     */
    public static <T extends ConvenientDatabase> T proxyInterceptor(T convenientDatabase,
            List<ConvenientDatabaseInterceptor> convenientDatabaseInterceptors) {
        // ClassUtils.getAllInterfaces gathers the interfaces of the class, its superclasses and
        // their superinterfaces, so every contract the instance implements is passed on as a proxy
        // target.
        List<Class<?>> allInterfaces = ClassUtils.getAllInterfaces(convenientDatabase.getClass());
        return proxyInterceptor(convenientDatabase, allInterfaces.toArray(new Class[0]), convenientDatabaseInterceptors);
    }

    /**
     * 代理原始的便捷数据库，并设置拦截器（可以代理多个拦截器） 代理指定接口的所有方法
     * 
     * @param convenientDatabase 原始便捷数据库
     * @param targetInterfaces 需要代理的接口
     * @param convenientDatabaseInterceptors 拦截器
     * @return 代理的便捷数据库
     */
    @SuppressWarnings("unchecked")
    public static <T extends ConvenientDatabase> T proxyInterceptor(T convenientDatabase, Class<?>[] targetInterfaces,
            List<ConvenientDatabaseInterceptor> convenientDatabaseInterceptors) {
        // A new chain is built on each call, so interceptors registered for one proxy are not
        // added to another.
        InterceptorChain interceptorChain = new InterceptorChain();
        interceptorChain.addInterceptor(convenientDatabaseInterceptors);
        // The cast is unchecked; the caller relies on pluginAll returning an object usable as T.
        return (T) interceptorChain.pluginAll(convenientDatabase, targetInterfaces);
    }

}
