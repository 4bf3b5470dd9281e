/*
 * Holds the state that GROUP BY fragments share: an ordered list of column names, a flag for the
 * leading keyword, and an optional HAVING fragment. Subclasses build their SQL from
 * getGroupColumns and pass it through prefixAppendGroupByIf, and may then append the HAVING part.
 * The flag starts as true, so the "group by" keyword is added unless it is switched off.
 */
package org.lannenix.sql.fragment.group;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.lannenix.lang.Nullable;
import org.lannenix.sql.fragment.AbstractSqlFragment;
import org.lannenix.sql.fragment.SqlFragmentSpliceUtils;
import org.lannenix.sql.fragment.having.HavingSqlFragment;

/**
 * GROUP BY 表达式抽象实现
 * 
 *
 */
public abstract class AbstractGroupSqlFragment extends AbstractSqlFragment implements GroupSqlFragment {

	/**
	 * 是否将sql字符串添加前缀：group by
	 */
	private boolean prefixAppendGroupBy = true;

	/** 分组列表 */
	private final List<String> groupColumns = new ArrayList<>();

	/** having 表达式 */
	@Nullable
	private HavingSqlFragment havingSqlFragment;

	@Override
	public void addGroupColumn(String column) {
		// Duplicates and nulls are stored as given, and columns keep their insertion order in the
		// output.
		groupColumns.add(column);
	}

	@Override
	public void addGroupColumns(String... columns) {
		if (ArrayUtils.isNotEmpty(columns)) {
			for (String column : columns) {
				addGroupColumn(column);
			}
		}
	}

	@Override
	public void addGroupColumns(List<String> columns) {
		// Appends the given items in their order, with no duplicate check.
		groupColumns.addAll(columns);
	}

	@Override
	public boolean removeGroupColumn(String column) {
		// Removes only the first equal entry, so a column that was added twice stays in the list
		// once.
		return groupColumns.remove(column);
	}

	@Override
	public List<String> getGroupColumns() {
		// Returns the live internal list, so any change the caller makes to it changes what gets
		// rendered.
		return groupColumns;
	}

	@Override
	public boolean containsGroupColumn(String column) {
		return groupColumns.contains(column);
	}

	@Override
	public boolean isEmptyGroupColumn() {
		return groupColumns.isEmpty();
	}

	@Override
	public boolean isPrefixAppendGroupBy() {
		return prefixAppendGroupBy;
	}

	@Override
	public void setPrefixAppendGroupBy(boolean prefixAppendGroupBy) {
		this.prefixAppendGroupBy = prefixAppendGroupBy;
	}

	@Override
	public void setHavingSqlFragment(HavingSqlFragment havingSqlFragment) {
		this.havingSqlFragment = havingSqlFragment;
	}

	@Override
	public HavingSqlFragment getHavingSqlFragment() {
		return havingSqlFragment;
	}

	/**
	 * 前续拼接 group by if isPrefixAppendGroupBy
	 * 
	 * @param groupBySqlFragment groupBySqlFragment
	 * @return groupBySqlFragment withPrefix 「group by」
	 */
	protected String prefixAppendGroupByIf(String groupBySqlFragment) {
		if (isPrefixAppendGroupBy()) {
			return SqlFragmentSpliceUtils.spliceSqlFragment("group by", groupBySqlFragment);
		}
		return groupBySqlFragment;
	}
}
