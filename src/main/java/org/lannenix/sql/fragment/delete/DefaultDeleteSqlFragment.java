package org.lannenix.sql.fragment.delete;

import org.lannenix.sql.bound.SqlBoundFactory;

/**
 * 默认删除SQL片段
 *
 */
public class DefaultDeleteSqlFragment extends AbstractDeleteSqlFragment {

    /**
     * 使用 删除的 sql绑定 来实例化
     * 
     * @param baseSqlBoundFactory 删除的 sql绑定
     */
    public DefaultDeleteSqlFragment(SqlBoundFactory baseSqlBoundFactory) {
        super(baseSqlBoundFactory);
    }

}
