package org.lannenix.util;

/**
 * 断言工具
 */
public final class Assert {

    private Assert() {
    }

    /**
     * 对象为 {@code null} 时抛出 {@link IllegalArgumentException}
     * 
     * @param object 对象
     * @param message 异常信息
     */
    public static void notNull(Object object, String message) {
        if (null == object) {
            throw new IllegalArgumentException(message);
        }
    }

}
