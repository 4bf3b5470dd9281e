package org.lannenix.sql.fragment.select;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;
import org.lannenix.sql.fragment.executable.GenericExecutableSqlFragment;
import org.lannenix.sql.fragment.group.GroupSqlFragment;
import org.lannenix.sql.fragment.order.OrderSqlFragment;

/**
 * 选择SQL片段
 *
 */
public interface SelectSqlFragment extends GenericExecutableSqlFragment {

    /**
     * 设置条件SQL片段
     * 
     * @param conditionSqlFragment 条件SQL片段
     * @return this
     */
    SelectSqlFragment setConditionSqlFragment(@Nullable ConditionSqlFragment conditionSqlFragment);

    /**
     * @return 可能返回 {@code null}
     */
    @Nullable
    ConditionSqlFragment getConditionSqlFragment();

    /**
     * @return 是否存在 条件SQL片段
     */
    boolean existConditionSqlFragment();

    /**
     * 设置排序SQL片段
     * 
     * @param orderSqlFragment 排序SQL片段
     * @return this
     */
    SelectSqlFragment setOrderSqlFragment(@Nullable OrderSqlFragment orderSqlFragment);

    /**
     * @return 可能返回 {@code null}
     */
    @Nullable
    OrderSqlFragment getOrderSqlFragment();

    /**
     * @return 是否存在 排序SQL片段
     */
    boolean existOrderSqlFragment();

    /**
     * 设置分组SQL片段
     * 
     * @param groupSqlFragment 分组SQL片段
     * @return this
     */
    SelectSqlFragment setGroupSqlFragment(@Nullable GroupSqlFragment groupSqlFragment);

    /**
     * @return 可能返回 {@code null}
     */
    @Nullable
    GroupSqlFragment getGroupSqlFragment();

    /**
     * @return 是否存在 分组SQL片段
     */
    boolean existGroupSqlFragment();

    /**
     * 开启分页
     * 
     * @param pageNum 页码，从1开始
     * @param pageSize 分页大小
     */
    void startPage(int pageNum, int pageSize);

    /**
     * 取消分页
     */
    void cancelPage();

    /**
     * @return 是否分页
     */
    boolean isPage();

    /**
     * @return 页码，未分页时返回 {@code null}
     */
    @Nullable
    Integer getPageNum();

    /**
     * @return 分页大小，未分页时返回 {@code null}
     */
    @Nullable
    Integer getPageSize();

}
