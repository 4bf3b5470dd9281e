/*
 * Joins SQL pieces into one string with exactly one space between neighbours; the insert, update
 * and condition fragments build their text with it.
 */
package org.lannenix.sql.fragment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;

/**
 * sql组成片段 操作对象 <br>
 * 提供一些方法来帮助操作。
 * 拼接的两个片段的关键词自动由空格分开
 *
 */
public final class SqlFragmentSpliceUtils {

    private SqlFragmentSpliceUtils() {
        super();
    }

    /**
     * 拼接sql片段。（以空格分隔）
     * 
     * @param fragments sql片段
     * @return sql
     */
    public static String spliceSqlFragment(String... fragments) {
        // A null or zero-length array gives an empty string instead of reaching Arrays.asList.
        if (ArrayUtils.isEmpty(fragments)) {
            return "";
        }
        return spliceSqlFragment(Arrays.asList(fragments));
    }

    /**
     * 拼接 sql 片段，（以空格分隔）
     * 
     * @param fragments sql片段
     * @return sql
     */
    public static String spliceSqlFragment(List<String> fragments) {
        if (CollectionUtils.isEmpty(fragments)) {
            return "";
        }
        // Nothing is trimmed or skipped, so ["a", "", "b"] becomes "a  b" and a null element
        // becomes the text "null".
        return fragments.stream().collect(Collectors.joining(" "));
    }

}
