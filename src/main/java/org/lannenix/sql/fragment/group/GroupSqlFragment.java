package org.lannenix.sql.fragment.group;

import java.util.List;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.fragment.SqlFragment;
import org.lannenix.sql.fragment.having.HavingSqlFragment;

/**
 * 分组sql表达式
 *
 */
public interface GroupSqlFragment extends SqlFragment {

	/**
	 * 添加分组标准列
	 * 
	 * @param column
	 */
	public void addGroupColumn(String column);

	/**
	 * 添加分组标准列
	 * 
	 * @param columns
	 */
	public void addGroupColumns(String... columns);

	/**
	 * 添加分组标准列
	 * 
	 * @param columns
	 */
	public void addGroupColumns(List<String> columns);

	/**
	 * 移除分组标准列
	 * 
	 * @param column
	 * @return
	 */
	public boolean removeGroupColumn(String column);

	/**
	 * 获取分组标准列
	 * 
	 * @return
	 */
	public List<String> getGroupColumns();

	/**
	 * 是否存在分组标准列
	 *
	 * @param column
	 * @return
	 */
	public boolean containsGroupColumn(String column);

	/**
	 * 分组标准列是否为空
	 * 
	 * @return
	 */
	public boolean isEmptyGroupColumn();

	/**
	 * 是否添加前缀：group by
	 * 
	 * @return
	 */
	public boolean isPrefixAppendGroupBy();

	/**
	 * 是否需要设置 group by
	 * 
	 * @param prefixAppendGroupBy
	 */
	public void setPrefixAppendGroupBy(boolean prefixAppendGroupBy);

	/**
	 * 设置 Having 表达式
	 * 
	 * @param havingSqlFragment HAVING 表达式
	 */
	public void setHavingSqlFragment(@Nullable HavingSqlFragment havingSqlFragment);

	/**
	 * 获取 Having 表达式
	 * 
	 * @return Having表达式
	 */
	@Nullable
	public HavingSqlFragment getHavingSqlFragment();
}
