/*
 * Static helpers that build ascending or descending SqlOrder values and turn them into
 * PropertyCompareAttr objects for comparing properties. A SqlOrder may hold either a direction
 * string or an enum, so conversion asks the order for its enum form through the given resolver,
 * then maps ASC and DESC onto PropertyCompareDirection.
 */
package org.lannenix.sql.order;

import java.util.List;
import java.util.stream.Collectors;

import org.lannenix.core.property.comparator.PropertyCompareAttr;
import org.lannenix.core.property.comparator.PropertyCompareDirection;
import org.lannenix.core.property.value.PropertyValueGetter;
import org.lannenix.sql.order.direction.SqlOrderDirection;
import org.lannenix.sql.order.direction.SqlOrderDirectionResolver;

/**
 * SQL排序 辅助类
 * 
 *
 */
public final class SqlOrders {

	private SqlOrders() {
	}

	public static SqlOrder asc(String column) {
		return new SqlOrder(column, SqlOrderDirection.ASC);
	}

	public static SqlOrder desc(String column) {
		return new SqlOrder(column, SqlOrderDirection.DESC);
	}


    /**
     * 将 {@link SqlOrder} 转为属性比较对象 {@link PropertyCompareAttr}
     *
     * @param sqlOrder sql排序
     * @param propertyValueGetter 属性值获取器
     * @param sqlOrderDirectionResolver SQL排序方向解析器
     * @return 属性排序对象
     */
    public static PropertyCompareAttr toPropertyCompareAttr(SqlOrder sqlOrder, PropertyValueGetter propertyValueGetter, SqlOrderDirectionResolver sqlOrderDirectionResolver) {
		String column = sqlOrder.getColumn();
		// Returns the stored enum if one is set; otherwise the resolver re-parses the direction
		// string, e.g. with the default resolver "desc" becomes DESC and a blank string yields
		// null.
		SqlOrderDirection sqlOrderDirection = sqlOrder.getSqlOrderDirection(sqlOrderDirectionResolver);
        // A null result means no direction could be resolved, so the order is rejected instead of
        // falling back to a default.
        if(null == sqlOrderDirection){
            throw new IllegalArgumentException("顺序方向(" + sqlOrder + ")不是规范的");
        }
		PropertyCompareDirection propertyCompareDirection = null;
		if (sqlOrderDirection == SqlOrderDirection.ASC) {
			propertyCompareDirection = PropertyCompareDirection.ASC;
		} else if (sqlOrderDirection == SqlOrderDirection.DESC) {
			propertyCompareDirection = PropertyCompareDirection.DESC;
		} else {
			throw new IllegalArgumentException("顺序方向(" + sqlOrderDirection + ")不是规范的");
		}
		return new PropertyCompareAttr(column, propertyValueGetter, propertyCompareDirection);
	}

	/**
	 * 将 {@link SqlOrder} list 转为属性比较attr list
	 *
	 * @param sqlOrders sql order list
	 * @param propertyValueGetter 属性值获取器
     * @param orderDirectionResolver SQL排序方向解析器
	 * @return 属性比较attr list
	 */
	public static List<PropertyCompareAttr> toPropertyCompareAttrs(List<SqlOrder> sqlOrders,
                                                                   PropertyValueGetter propertyValueGetter , SqlOrderDirectionResolver orderDirectionResolver) {
		// Keeps the input order, and an unresolvable direction in any element aborts the whole
		// conversion with IllegalArgumentException.
		return sqlOrders.stream().map(x -> toPropertyCompareAttr(x, propertyValueGetter, orderDirectionResolver)).collect(Collectors.toList());
	}

}
