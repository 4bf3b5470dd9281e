/*
 * Holds the ordered list of SqlOrder entries for ORDER BY fragments, and the flag for the leading
 * "order by" keyword. The column-and-direction overloads wrap their arguments in a SqlOrder and go
 * through addOrderColumn(SqlOrder), so every entry lives in one list. Subclasses render that list
 * and pass the result through prefixAppendOrderByIf.
 */
package org.lannenix.sql.fragment.order;

import java.util.ArrayList;
import java.util.List;

import org.lannenix.sql.fragment.AbstractSqlFragment;
import org.lannenix.sql.fragment.SqlFragmentSpliceUtils;
import org.lannenix.sql.order.SqlOrder;
import org.lannenix.sql.order.direction.SqlOrderDirection;

/**
 * 顺序sql表达式
 * 
 *
 */
public abstract class AbstractOrderSqlFragment extends AbstractSqlFragment implements OrderSqlFragment {

	/**
	 * 是否添加前缀：order by
	 */
	private boolean prefixAppendOrderBy = true;

	/** 排序标准列 */
	private final List<SqlOrder> sqlOrders = new ArrayList<>();

	@Override
	public void addOrderColumn(String column, String direction) {
		addOrderColumn(new SqlOrder(column, direction));
	}

	@Override
	public void addOrderColumn(String column, SqlOrderDirection orderDirection) {
		addOrderColumn(new SqlOrder(column, orderDirection));
	}

	@Override
	public void addOrderColumn(SqlOrder order) {
		sqlOrders.add(order);
	}

	@Override
	public void addOrderColumns(List<SqlOrder> orders) {
		sqlOrders.addAll(orders);
	}

	@Override
	public boolean removeOrderColumn(String column) {
		// Unlike GROUP BY removal, this drops every entry with that column, whatever its
		// direction, and reports whether any were removed.
		return sqlOrders.removeIf(x -> x.getColumn().equals(column));
	}

	@Override
	public List<SqlOrder> getOrderColumns() {
		// Returns the live list, so changes the caller makes to it change the rendered clause.
		return sqlOrders;
	}

	@Override
	public boolean containsOrderColumn(String column) {
		// Matches on the column name only and ignores the direction.
		return sqlOrders.stream().filter(x -> x.getColumn().equals(column)).count() > 0;
	}

	@Override
	public boolean isEmptyOrderColumn() {
		return sqlOrders.isEmpty();
	}

	@Override
	public boolean isPrefixAppendOrderBy() {
		return prefixAppendOrderBy;
	}

	@Override
	public void setPrefixAppendOrderpBy(boolean prefixAppendOrderBy) {
		this.prefixAppendOrderBy = prefixAppendOrderBy;
	}

	/**
	 * 前续拼接 order by if isPrefixAppendOrderBy
	 * 
	 * @param orderBySqlFragment orderBySqlFragment
	 * @return orderBySqlFragment withPrefix 「order by」
	 */
	protected String prefixAppendOrderByIf(String orderBySqlFragment) {
		if (isPrefixAppendOrderBy()) {
			return SqlFragmentSpliceUtils.spliceSqlFragment("order by", orderBySqlFragment);
		}
		return orderBySqlFragment;
	}
}
