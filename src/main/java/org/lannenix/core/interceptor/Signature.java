package org.lannenix.core.interceptor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 拦截的方法签名，用于 {@link Intercepts}
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Signature {

    /**
     * @return 方法所属的类型
     */
    Class<?> type();

    /**
     * @return 方法名称
     */
    String method();

    /**
     * @return 方法参数类型
     */
    Class<?>[] args();

}
