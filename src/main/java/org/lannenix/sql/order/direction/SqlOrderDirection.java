package org.lannenix.sql.order.direction;

/**
 * SQL排序方向
 * 
 *
 */
public enum SqlOrderDirection {
	
	/**
	 * 升序
	 */
	ASC,
	/**
	 * 降序
	 */
	DESC
	;
}
