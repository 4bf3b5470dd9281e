/*
 * Index lookups on arrays that return null instead of throwing when the array is null or empty, or
 * the index is out of range.
 */
package org.lannenix.commons.lang;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 数组工具
 */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    /**
     * @return 数组为null或下标越界时返回null
     */
    public static <T> T get(T[] array, int index) {
        return ArrayUtils.isArrayIndexValid(array, index) ? array[index] : null;
    }

    public static <T> T getFirst(T[] array) {
        return get(array, 0);
    }

}
