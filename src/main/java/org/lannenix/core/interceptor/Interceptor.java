package org.lannenix.core.interceptor;

/**
 * 拦截器，拦截的方法由实现类上的 {@link Intercepts} 声明
 * 
 * @see InterceptorChain
 */
public interface Interceptor {

    /**
     * 拦截方法调用
     * 
     * @param invocation 方法调用，{@link Invocation#proceed()} 继续执行被拦截的方法
     * @return 方法返回值
     * @throws Throwable 异常
     */
    Object intercept(Invocation invocation) throws Throwable;

}
