/*
 * Finds an enum constant by name regardless of case, giving null rather than an exception when no
 * constant matches.
 */
package org.lannenix.commons.lang;

import org.apache.commons.lang3.EnumUtils;

/**
 * 枚举工具
 */
public final class EnumUtil {

    private EnumUtil() {
    }

    /**
     * @return 名称忽略大小写匹配的枚举常量，不存在时返回null
     */
    public static <E extends Enum<E>> E valueOfIgnoreCase(Class<E> enumClass, String name) {
        return EnumUtils.getEnumIgnoreCase(enumClass, name);
    }

}
