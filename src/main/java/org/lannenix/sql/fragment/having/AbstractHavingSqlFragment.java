/*
 * Turns an optional condition fragment into a HAVING clause. With no condition it returns null,
 * which the GROUP BY fragment treats as nothing to append. Otherwise it renders the condition
 * without its WHERE prefix, puts the keyword from getHavingKeyword in front, and keeps the
 * condition's params.
 */
package org.lannenix.sql.fragment.having;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.AbstractSqlFragment;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;

/**
 * having表达式的抽象实现
 * 
 *
 */
public class AbstractHavingSqlFragment extends AbstractSqlFragment implements HavingSqlFragment {

	/**
	 * 条件表达式
	 */
	private ConditionSqlFragment conditionSqlFragment;

	@Override
	public ConditionSqlFragment getConditionSqlFragment() {
		return conditionSqlFragment;
	}

	@Override
	public void setConditionSqlFragment(ConditionSqlFragment conditionSqlFragment) {
		this.conditionSqlFragment = conditionSqlFragment;
	}

	@Override
	public SqlBound getSqlBound(SqlDialect sqlDialect) {
		if (null == conditionSqlFragment) {
			return null;
		}
		// 设置不添加前缀字符
		conditionSqlFragment.setPrefixAppendWhere(false);
		SqlBound sqlBound = conditionSqlFragment.getSqlBound(sqlDialect);
		if (null == sqlBound) {
			return null;
		}
		// 前缀拼接 having
		return new SqlBound(getHavingKeyword() + " " + sqlBound.getSql(), sqlBound.getParams());
	}

	/**
	 * 获取 having 关键字
	 * 
	 * @return 「having」
	 */
	protected String getHavingKeyword() {
		return "having";
	}

}
