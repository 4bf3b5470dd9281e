/*
 * Maps between the enum and its constant name: resolve gives "ASC" or "DESC", and reResolve parses
 * text case-insensitively.
 */
package org.lannenix.sql.order.direction;

import org.apache.commons.lang3.StringUtils;
import org.lannenix.commons.lang.EnumUtil;

/**
 * 默认排序方向解析器。采用原排序方向名
 * 
 *
 */
public class DefaultSqlOrderDirectionResolver implements SqlOrderDirectionResolver {

	@Override
	public String resolve(SqlOrderDirection sqlOrderDirection) {
		if(null == sqlOrderDirection) {
			return null;
		}
		return sqlOrderDirection.name();
	}

	@Override
	public SqlOrderDirection reResolve(String sqlOrderDirection) {
		// Null or whitespace-only text maps to null before the enum lookup.
		if(StringUtils.isBlank(sqlOrderDirection)) {
			return null;
		}
		return EnumUtil.valueOfIgnoreCase(SqlOrderDirection.class, sqlOrderDirection);
	}

}
