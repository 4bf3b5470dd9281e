/*
 * Chooses between a value and a fallback: getIfNull uses the fallback for null, and getIf uses it
 * whenever the predicate accepts the value.
 */
package org.lannenix.commons.lang;

import java.util.function.Predicate;

/**
 * 对象工具
 */
public final class ObjectUtil {

    private ObjectUtil() {
    }

    /**
     * @return 值为null时返回默认值
     */
    public static <T> T getIfNull(T value, T defaultValue) {
        return null == value ? defaultValue : value;
    }

    /**
     * @return 值满足条件时返回默认值
     */
    public static <T> T getIf(T value, T defaultValue, Predicate<? super T> predicate) {
        return predicate.test(value) ? defaultValue : value;
    }

}
