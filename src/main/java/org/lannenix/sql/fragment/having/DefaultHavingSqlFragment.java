package org.lannenix.sql.fragment.having;

/**
 * Having表达式的默认实现
 * 
 */
public class DefaultHavingSqlFragment extends AbstractHavingSqlFragment {

}
