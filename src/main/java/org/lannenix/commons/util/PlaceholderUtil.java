package org.lannenix.commons.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 占位符工具
 */
public final class PlaceholderUtil {

    private PlaceholderUtil() {
    }

    /**
     * 获取全部 {@code prefix{...}} 中的内容，按出现顺序，保留重复
     * 
     * @param prefix 前缀，如 {@code #}
     * @param text 文本
     * @return 内容列表
     */
    public static List<String> getPlaceholderBraceContentAll(String prefix, String text) {
        List<String> contents = new ArrayList<>();
        Matcher matcher = Pattern.compile(Pattern.quote(prefix) + "\\{(.*?)\\}").matcher(text);
        while (matcher.find()) {
            contents.add(matcher.group(1));
        }
        return contents;
    }

}
