package org.lannenix.sql.order.direction;

import org.lannenix.lang.Nullable;

/**
 * SQL排序方向解析器
 * 
 *
 */
public interface SqlOrderDirectionResolver {

	/**
	 * 解析 {@link SqlOrderDirection}
	 * 
	 * @param sqlOrderDirection sql 排序方向。可为空
	 * @return 实际的该排序方向
	 */
	@Nullable
	String resolve(@Nullable SqlOrderDirection sqlOrderDirection);
	
	/**
	 * 重新解析 {@link SqlOrderDirection}
	 * 
	 * @param sqlOrderDirection 实际的该排序方向。可为空
	 * @return sql 排序方向
	 */
	@Nullable
	SqlOrderDirection reResolve(@Nullable String sqlOrderDirection);
	
}
