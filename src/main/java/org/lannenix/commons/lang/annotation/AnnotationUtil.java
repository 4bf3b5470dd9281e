/*
 * Looks up an annotation declared on a class and, if asked, falls back to its superclasses from
 * nearest to farthest and then to all its interfaces; the first hit wins and null means none was
 * found.
 */
package org.lannenix.commons.lang.annotation;

import java.lang.annotation.Annotation;

import org.apache.commons.lang3.ClassUtils;
import org.lannenix.lang.Nullable;

/**
 * 注解工具
 */
public final class AnnotationUtil {

    private AnnotationUtil() {
    }

    /**
     * 获取类型上声明的注解
     * 
     * @param <A> 注解类型
     * @param clazz 类型
     * @param annotationType 注解类型
     * @param searchSupers 类型上没有时，是否依次查找父类（由近及远）和接口
     * @return 注解，没有时返回null
     */
    @Nullable
    public static <A extends Annotation> A getAnnotation(Class<?> clazz, Class<A> annotationType, boolean searchSupers) {
        // getDeclaredAnnotation ignores @Inherited, so annotations on supertypes are found only
        // through the explicit walk below.
        A annotation = clazz.getDeclaredAnnotation(annotationType);
        if (null != annotation || !searchSupers) {
            return annotation;
        }
        // Superclasses are searched before any interface, so an annotation on a parent class beats
        // one on an interface the class implements directly.
        for (Class<?> superclass : ClassUtils.getAllSuperclasses(clazz)) {
            annotation = superclass.getDeclaredAnnotation(annotationType);
            if (null != annotation) {
                return annotation;
            }
        }
        for (Class<?> interfaceClass : ClassUtils.getAllInterfaces(clazz)) {
            annotation = interfaceClass.getDeclaredAnnotation(annotationType);
            if (null != annotation) {
                return annotation;
            }
        }
        return null;
    }

}
