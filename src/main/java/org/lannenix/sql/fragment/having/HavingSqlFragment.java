package org.lannenix.sql.fragment.having;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.fragment.SqlFragment;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;

/**
 * having 表达式
 * 
 *
 */
public interface HavingSqlFragment extends SqlFragment {

	/**
	 * 获取having子条件表达式
	 * 
	 * @return 条件sql表达式或者null
	 */
	@Nullable
	public ConditionSqlFragment getConditionSqlFragment();

	/**
	 * 设置 having 子条件表达式
	 * 
	 * @param conditionSqlFragment 条件表达式 , nullable
	 */
	public void setConditionSqlFragment(ConditionSqlFragment conditionSqlFragment);

}
