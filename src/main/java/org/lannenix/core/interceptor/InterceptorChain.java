/*
 * Wraps a target object in one JDK dynamic proxy per registered interceptor, so a call passes
 * through the interceptors from the last added inward to the target. Each proxy's handler checks,
 * on every call, whether the interceptor's @Intercepts signatures cover the method; if not, the
 * call goes straight to the next inner layer. Interceptors must be added before pluginAll, because
 * it reads the list at wrap time.
 */
package org.lannenix.core.interceptor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 拦截器链，为目标对象依次套上各个拦截器的代理
 */
public class InterceptorChain {

    private final List<Interceptor> interceptors = new ArrayList<>();

    /**
     * 添加拦截器
     * 
     * @param interceptors 拦截器
     */
    public void addInterceptor(List<? extends Interceptor> interceptors) {
        this.interceptors.addAll(Objects.requireNonNull(interceptors, "interceptors"));
    }

    /**
     * 按添加顺序，使用各个拦截器代理目标对象（后添加的在外层）
     * 
     * @param target 目标对象
     * @param interfaces 代理的接口
     * @return 代理对象
     */
    public Object pluginAll(Object target, Class<?>[] interfaces) {
        Object result = target;
        for (Interceptor interceptor : interceptors) {
            // Each pass wraps the previous result, so with interceptors A then B the result is B's
            // proxy around A's proxy around the target; every layer implements the same
            // interfaces.
            result = Proxy.newProxyInstance(result.getClass().getClassLoader(), interfaces,
                    new InterceptorHandler(result, interceptor));
        }
        return result;
    }

    /**
     * 调用 {@link Intercepts} 声明的方法时交给拦截器，其他方法直接调用目标对象
     */
    private static final class InterceptorHandler implements InvocationHandler {

        private final Object target;

        private final Interceptor interceptor;

        private final List<Signature> signatures = new ArrayList<>();

        InterceptorHandler(Object target, Interceptor interceptor) {
            this.target = target;
            this.interceptor = interceptor;
            // getAnnotation also finds @Intercepts declared on a superclass, because the
            // annotation is @Inherited; with no annotation the interceptor never runs and every
            // call passes through.
            Intercepts intercepts = interceptor.getClass().getAnnotation(Intercepts.class);
            if (null != intercepts) {
                for (Signature signature : intercepts.value()) {
                    // Signatures for types the wrapped object is not an instance of are dropped
                    // once here rather than checked on every call; for an outer layer the wrapped
                    // object is the inner proxy, which is an instance of the proxied interfaces.
                    if (signature.type().isInstance(target)) {
                        signatures.add(signature);
                    }
                }
            }
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // The Invocation points at the wrapped object, so proceed() reaches the next inner
            // layer, not the original target directly.
            Invocation invocation = new Invocation(target, method, args);
            if (isIntercepted(method)) {
                return interceptor.intercept(invocation);
            }
            return invocation.proceed();
        }

        private boolean isIntercepted(Method method) {
            for (Signature signature : signatures) {
                // A match needs both the method name and the exact parameter-type array, so an
                // overload with other parameter types is not intercepted.
                if (signature.method().equals(method.getName())
                        && Arrays.equals(signature.args(), method.getParameterTypes())) {
                    return true;
                }
            }
            return false;
        }

    }

}
