package org.lannenix.sql.fragment.update;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.fragment.attribute.UpdateAttributeSqlFragment;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;
import org.lannenix.sql.fragment.executable.GenericExecutableSqlFragment;

/**
 * 更新SQL片段接口 .
 *
 */
public interface UpdateSqlFragment extends GenericExecutableSqlFragment {

    /**
     * 获取update的属性值配置的片段
     * 
     * @return update的属性值配置的片段
     */
    @Nullable
    UpdateAttributeSqlFragment getUpdateAttributeSqlFragment();

    /**
     * 设置条件SQL片段
     * 
     * @param conditionSqlFragment 条件SQL片段
     * @return 更新SQL片段
     */
    UpdateSqlFragment setConditionSqlFragment(@Nullable ConditionSqlFragment conditionSqlFragment);

    /**
     * 获取条件SQL片段
     * 
     * @return 条件SQL片段
     */
    @Nullable
    ConditionSqlFragment getConditionSqlFragment();

    /**
     * 是否存在条件SQL片段
     * 
     * @return 是否存在条件SQL片段
     */
    boolean existConditionSqlFragment();
}
