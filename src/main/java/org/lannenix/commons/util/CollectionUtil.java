/*
 * Reads an element by position from any Collection, checking null and bounds first so a bad index
 * gives null; for non-List collections, position follows iteration order.
 */
package org.lannenix.commons.util;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 集合工具
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * @return 集合为null或长度不足时返回null
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Collection<?> collection, int index) {
        return null == collection || index < 0 || index >= collection.size() ? null
                : (T) CollectionUtils.get(collection, index);
    }

}
