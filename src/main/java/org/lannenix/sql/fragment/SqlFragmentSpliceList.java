/*
 * A string list that gathers SQL pieces meant to be joined later with single spaces.
 */
package org.lannenix.sql.fragment;

import org.lannenix.core.util.ListWrapper;

/**
 * sql 元素组列表. 拼接成 sql需要用空格进行分割
 */
public class SqlFragmentSpliceList extends ListWrapper<String> {

    private static final long serialVersionUID = -9219314942148046655L;

    public void add(String... sqlFragments) {
        // A null array adds nothing; otherwise each element, including a null one, goes to the
        // single-element add in array order.
        if (null == sqlFragments) {
            return;
        }
        for (String sqlFragment : sqlFragments) {
            add(sqlFragment);
        }
    }

}
