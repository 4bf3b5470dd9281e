package org.lannenix.sql.fragment.count;

import org.lannenix.sql.bound.SqlBoundFactory;

/**
 * 默认数量统计SQL片段
 *
 */
public class DefaultCountSqlFragment extends AbstractCountSqlFragment {

    /**
     * 使用 数量统计 SQL绑定 实例化
     * 
     * @param baseSqlBoundFactory 数量统计 SQL绑定
     */
    public DefaultCountSqlFragment(SqlBoundFactory baseSqlBoundFactory) {
        super(baseSqlBoundFactory);
    }
}
