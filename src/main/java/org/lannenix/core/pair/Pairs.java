/*
 * Parses the string items of a PairsStatement annotation into a map from left side to right side
 * that keeps declaration order, and rejects any item without an equals sign.
 */
package org.lannenix.core.pair;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 键值对集合
 */
public final class Pairs {

    private static final String SEPARATOR = "=";

    /**
     * 左值到右值的映射，按声明顺序
     */
    private final Map<String, String> mapLeftRight = new LinkedHashMap<>();

    private Pairs() {
    }

    /**
     * 根据注解声明构建键值对
     * 
     * @param pairsStatement 键值对的注解声明
     * @return 键值对集合
     * @throws IllegalArgumentException 如果某一项不包含 {@code =}
     */
    public static Pairs buildPairs(PairsStatement pairsStatement) {
        Pairs pairs = new Pairs();
        for (String item : pairsStatement.map()) {
            if (!StringUtils.contains(item, SEPARATOR)) {
                throw new IllegalArgumentException("键值对格式应为left=right: " + item);
            }
            // Only the first = splits the item, so "a=b=c" maps a to "b=c" and "=x" gives an empty
            // key; a repeated left side keeps its first position but takes the later value.
            pairs.mapLeftRight.put(StringUtils.substringBefore(item, SEPARATOR), StringUtils.substringAfter(item, SEPARATOR));
        }
        return pairs;
    }

    /**
     * @return 左值到右值的映射，按声明顺序
     */
    public Map<String, String> getMapLeftRight() {
        return mapLeftRight;
    }

}
