/*
 * Builds a select statement by taking the base SqlBound from the superclass and appending the
 * optional condition, group and order fragments in that fixed order. Their parameter arrays are
 * concatenated in the same order, so each placeholder in the text lines up with its value. The
 * three fragments are set through chainable setters that accept null, and a null fragment is
 * skipped. Paging state is only recorded through startPage and cancelPage; getSqlBound does not
 * read it.
 */
package org.lannenix.sql.fragment.select;

import org.apache.commons.lang3.ArrayUtils;
import org.lannenix.lang.Nullable;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.bound.SqlBoundFactory;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;
import org.lannenix.sql.fragment.executable.AbstractGenericExecutableSqlFragment;
import org.lannenix.sql.fragment.group.GroupSqlFragment;
import org.lannenix.sql.fragment.order.OrderSqlFragment;

/**
 * 选择SQL片段抽象实现
 *
 */
public abstract class AbstractSelectSqlFragment extends AbstractGenericExecutableSqlFragment implements SelectSqlFragment {

    /**
     * 条件SQL片段
     */
    @Nullable
    private ConditionSqlFragment conditionSqlFragment;

    /**
     * 排序SQL片段
     */
    @Nullable
    private OrderSqlFragment orderSqlFragment;

    /**
     * 分组SQL片段
     */
    @Nullable
    private GroupSqlFragment groupSqlFragment;

    /**
     * Only meaningful while page is true; cancelPage clears it.
     */
    @Nullable
    private Integer pageNum;

    @Nullable
    private Integer pageSize;

    /**
     * Gates getPageNum and getPageSize; startPage sets it and cancelPage clears it.
     */
    private boolean page = false;

    public AbstractSelectSqlFragment(SqlBoundFactory baseSqlBoundFactory) {
        super(baseSqlBoundFactory);
    }

    @Override
    public SelectSqlFragment setConditionSqlFragment(ConditionSqlFragment conditionSqlFragment) {
        this.conditionSqlFragment = conditionSqlFragment;
        return this;
    }

    @Override
    public ConditionSqlFragment getConditionSqlFragment() {
        return conditionSqlFragment;
    }

    @Override
    public boolean existConditionSqlFragment() {
        return getConditionSqlFragment() != null;
    }

    @Override
    public SelectSqlFragment setOrderSqlFragment(OrderSqlFragment orderSqlFragment) {
        this.orderSqlFragment = orderSqlFragment;
        return this;
    }

    @Override
    public OrderSqlFragment getOrderSqlFragment() {
        return orderSqlFragment;
    }

    @Override
    public boolean existOrderSqlFragment() {
        return getOrderSqlFragment() != null;
    }

    @Override
    public SelectSqlFragment setGroupSqlFragment(GroupSqlFragment groupSqlFragment) {
        this.groupSqlFragment = groupSqlFragment;
        return this;
    }

    @Override
    public GroupSqlFragment getGroupSqlFragment() {
        return groupSqlFragment;
    }

    @Override
    public boolean existGroupSqlFragment() {
        return getGroupSqlFragment() != null;
    }

    @Override
    public void startPage(int pageNum, int pageSize) {
        // No range checks are made, so zero or negative values are stored as given.
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.page = true;
    }

    @Override
    public void cancelPage() {
        this.pageNum = null;
        this.pageSize = null;
        this.page = false;
    }

    @Override
    public boolean isPage() {
        return page;
    }

    @Override
    public Integer getPageNum() {
        // Null whenever paging is off, whatever value was stored.
        if (!isPage()) {
            return null;
        }
        return pageNum;
    }

    @Override
    public Integer getPageSize() {
        if (!isPage()) {
            return null;
        }
        return pageSize;
    }

    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) {
        SqlBound baseSqlBound = getBaseSqlBound(sqlDialect);
        String sqlFragment = baseSqlBound.getSql();
        Object[] params = baseSqlBound.getParams();
        // The condition comes first so that it precedes grouping and ordering. Its params are
        // appended in the same order as its text; for example, base params [a] plus condition
        // params [b, c] give [a, b, c].
        if (existConditionSqlFragment()) {
            SqlBound sqlBound = conditionSqlFragment.getSqlBound(sqlDialect);
            // 条件为空时不追加
            if (null != sqlBound) {
                sqlFragment = sqlFragment + " " + sqlBound.getSql();
                params = ArrayUtils.addAll(params, sqlBound.getParams());
            }
        }

        if (existGroupSqlFragment()) {
            // Each part is joined to the previous text with a single space.
            SqlBound sqlBound = groupSqlFragment.getSqlBound(sqlDialect);
            sqlFragment = sqlFragment + " " + sqlBound.getSql();
            params = ArrayUtils.addAll(params, sqlBound.getParams());
        }

        if (existOrderSqlFragment()) {
            SqlBound sqlBound = orderSqlFragment.getSqlBound(sqlDialect);
            sqlFragment = sqlFragment + " " + sqlBound.getSql();
            params = ArrayUtils.addAll(params, sqlBound.getParams());
        }

        // A new SqlBound is built on each call. addAll returns a new array, so the base bound's
        // params array is left unchanged.
        return new SqlBound(sqlFragment, params);
    }

}
