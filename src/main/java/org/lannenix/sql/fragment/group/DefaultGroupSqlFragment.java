/*
 * Renders the GROUP BY columns joined by commas, adds the prefix if the flag allows, and appends
 * the HAVING clause when that fragment yields SQL. An empty column list fails with
 * SqlFragmentException.
 */
package org.lannenix.sql.fragment.group;

import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.SqlFragmentException;
import org.lannenix.sql.fragment.having.HavingSqlFragment;

/**
 * 默认的group表达式实现
 * 
 */
public class DefaultGroupSqlFragment extends AbstractGroupSqlFragment {

	@Override
	public SqlBound getSqlBound(SqlDialect sqlDialect) {
		if (isEmptyGroupColumn()) {
			throw new SqlFragmentException("分组不能为空");
		}
		String sql = prefixAppendGroupByIf(getGroupColumns().stream().collect(Collectors.joining(",")));
		Object[] params = ArrayUtils.EMPTY_OBJECT_ARRAY;
		// 追加 having表达式
		HavingSqlFragment havingSqlFragment = getHavingSqlFragment();
		if (null != havingSqlFragment) {
			SqlBound sqlBound = havingSqlFragment.getSqlBound(sqlDialect);
			// having 没有条件时不追加
			if (null != sqlBound) {
				params = sqlBound.getParams();
				// Params come only from HAVING, because column names carry none. For example,
				// columns a,b with a HAVING of "having c > ?" give the prefixed "a,b", then one
				// space, then that text.
				sql = sql + " " + sqlBound.getSql();
			}
		}
		return new SqlBound(sql, params);
	}

}
