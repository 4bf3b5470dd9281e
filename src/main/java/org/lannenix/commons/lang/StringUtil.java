package org.lannenix.commons.lang;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * 要求字符串不为空白
     * 
     * @param text 字符串
     * @param name 名称，用于异常信息
     * @return 字符串本身
     * @throws NullPointerException 如果字符串为null
     * @throws IllegalStateException 如果字符串为空白
     */
    public static <T extends CharSequence> T requireNonBlank(T text, String name) {
        if (null == text) {
            throw new NullPointerException(name);
        }
        if (StringUtils.isBlank(text)) {
            throw new IllegalStateException(name + " cannot be blank");
        }
        return text;
    }

    /**
     * @param text 字符串
     * @param defaultValue 默认值
     * @return 字符串为空白时返回默认值
     */
    public static String getStringIfBlank(String text, String defaultValue) {
        return StringUtils.defaultIfBlank(text, defaultValue);
    }

    /**
     * 替换全部匹配的字符串（非正则）
     */
    public static String replaceAll(String text, String search, String replacement) {
        return StringUtils.replace(text, search, replacement);
    }

    /**
     * 替换从第 {@code start} 个到第 {@code end} 个字符（从1开始，包含两端）
     */
    public static String replace(String text, int start, int end, String replacement) {
        return StringUtils.overlay(text, replacement, start - 1, end);
    }

}
