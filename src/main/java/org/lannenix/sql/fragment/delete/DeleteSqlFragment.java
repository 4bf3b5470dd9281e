package org.lannenix.sql.fragment.delete;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;
import org.lannenix.sql.fragment.executable.GenericExecutableSqlFragment;

/**
 * 删除SQL片段
 *
 */
public interface DeleteSqlFragment extends GenericExecutableSqlFragment {

    /**
     * 设置条件SQL片段
     * 
     * @param conditionSqlFragment 条件SQL片段
     * @return this
     */
    DeleteSqlFragment setConditionSqlFragment(@Nullable ConditionSqlFragment conditionSqlFragment);

    /**
     * @return 可能返回 {@code null}
     */
    @Nullable
    ConditionSqlFragment getConditionSqlFragment();

    /**
     * @return 是否存在 条件SQL片段
     */
    boolean existConditionSqlFragment();

}
