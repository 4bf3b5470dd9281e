package org.lannenix.sql.fragment.count;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;
import org.lannenix.sql.fragment.executable.GenericExecutableSqlFragment;

/**
 * 数量统计SQL片段
 *
 */
public interface CountSqlFragment extends GenericExecutableSqlFragment {

    /**
     * 设置条件SQL片段
     * 
     * @param conditionSqlFragment 条件SQL片段
     * @return this
     */
    CountSqlFragment setConditionSqlFragment(@Nullable ConditionSqlFragment conditionSqlFragment);

    /**
     * @return 获取条件SQL片段。可能返回 {@code null}
     */
    @Nullable
    ConditionSqlFragment getConditionSqlFragment();

    /**
     * @return 是否存在条件SQL片段
     */
    boolean existConditionSqlFragment();

}
