/*
 * Declares the ORDER BY contract: add, remove and query column-and-direction entries, and choose
 * whether the rendered clause starts with "order by". Rendering is left to the implementations.
 */
package org.lannenix.sql.fragment.order;

import java.util.List;

import org.lannenix.sql.fragment.SqlFragment;
import org.lannenix.sql.order.SqlOrder;
import org.lannenix.sql.order.direction.SqlOrderDirection;

/**
 * 结果排序sql表达式
 *
 */
public interface OrderSqlFragment extends SqlFragment {

	/**
	 * 添加排序标准列，用于生成排序表达式，结果为「order by xxx asc/desc」
	 * 
	 * @param column    顺序列的列名
	 * @param direction 顺序方向
	 */
	public void addOrderColumn(String column, String direction);

	/**
	 * 添加排序标准列
	 * 
	 * @param column
	 * @param orderDirection
	 */
	public void addOrderColumn(String column, SqlOrderDirection orderDirection);

	/**
	 * 添加排序标准列
	 * 
	 * @param sqlOrder
	 */
	public void addOrderColumn(SqlOrder sqlOrder);

	/**
	 * 添加排序标准列
	 * 
	 * @param sqlOrders
	 */
	public void addOrderColumns(List<SqlOrder> sqlOrders);

	/**
	 * 移除排序列
	 * 
	 * @param column
	 * @return 是否移除成功
	 */
	public boolean removeOrderColumn(String column);

	/**
	 * Returns the entries in insertion order. The abstract implementation hands back its own list,
	 * so edits made through it change the fragment's output.
	 */
	public List<SqlOrder> getOrderColumns();

	/**
	 * 是否存在排序列
	 * 
	 * @param column
	 * @return
	 */
	public boolean containsOrderColumn(String column);

	/**
	 * 排序标准列是否为空
	 * 
	 * @return
	 */
	public boolean isEmptyOrderColumn();

	/**
	 * 是否添加前缀：order by
	 * 
	 * @return
	 */
	public boolean isPrefixAppendOrderBy();

	/**
	 * 是否需要设置 order by
	 * 
	 * @param prefixAppendOrderBy
	 */
	public void setPrefixAppendOrderpBy(boolean prefixAppendOrderBy);
}
