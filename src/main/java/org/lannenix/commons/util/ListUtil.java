/*
 * Bounds-checked list reads: get and getFirst return null for a null list, a negative index, or an
 * index past the end.
 */
package org.lannenix.commons.util;

import java.util.List;

/**
 * 列表工具
 */
public final class ListUtil {

    private ListUtil() {
    }

    /**
     * @return 列表为null或长度不足时返回null
     */
    public static <T> T get(List<T> list, int index) {
        return null == list || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static <T> T getFirst(List<T> list) {
        return get(list, 0);
    }

}
