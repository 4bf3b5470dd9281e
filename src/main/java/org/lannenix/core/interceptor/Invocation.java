package org.lannenix.core.interceptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.lang3.ArrayUtils;
import org.lannenix.lang.Nullable;

/**
 * 被拦截的方法调用
 */
public class Invocation {

    private final Object target;

    private final Method method;

    private final Object[] args;

    /**
     * @param target 目标对象
     * @param method 方法
     * @param args 参数 为null时视为无参数
     */
    public Invocation(Object target, Method method, @Nullable Object[] args) {
        this.target = target;
        this.method = method;
        this.args = ArrayUtils.nullToEmpty(args);
    }

    /**
     * @return 方法名称
     */
    public String getMethodName() {
        return method.getName();
    }

    /**
     * @return 参数
     */
    public Object[] getArgs() {
        return args;
    }

    /**
     * @return 参数数量
     */
    public int getArgLength() {
        return args.length;
    }

    /**
     * 在目标对象上调用方法
     * 
     * @return 方法返回值
     * @throws Throwable 目标方法抛出的异常
     */
    public Object proceed() throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

}
