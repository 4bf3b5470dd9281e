package org.lannenix.sql.order;

import java.io.Serializable;
import java.util.Objects;

import org.lannenix.commons.lang.StringUtil;
import org.lannenix.lang.Nullable;
import org.lannenix.sql.order.direction.SqlOrderDirection;
import org.lannenix.sql.order.direction.SqlOrderDirectionResolver;

/**
 * SQL排序 对象
 * 
 *
 */
public class SqlOrder implements Serializable {
	private static final long serialVersionUID = -3904060578459022381L;

	/**
	 * 列（字段）
	 */
	private String column;

	/**
	 * 顺序方向
	 */
	@Nullable
	private String direction;

	/**
	 * 顺序方向
	 */
	@Nullable
	private SqlOrderDirection sqlOrderDirection;

	public SqlOrder(String column, String direction) {
		setColumn(column);
		setDirection(direction);
	}
	
	public SqlOrder(String column, SqlOrderDirection sqlOrderDirection) {
		setColumn(column);
		setSqlOrderDirection(sqlOrderDirection);
	}
	
	
	
	/**
	 * 获取 列（字段）
	 * 
	 * @return 列（字段）
	 */
	public String getColumn() {
		return column;
	}

	/**
	 * 设置 列（字段）
	 * 
	 * @param column 设置的列（字段）
	 */
	public void setColumn(String column) {
		this.column = StringUtil.requireNonBlank(column, "column");
	}

	/**
	 * 获取 顺序方向
	 * 
	 * @return 顺序方向
	 */
	@Nullable
	public String getDirection() {
		return direction;
	}
	
	/**
	 * 获取 顺序方向
	 * 
	 * @param sqlOrderDirectionResolver {@link SqlOrderDirectionResolver}
	 * @return 顺序方向
	 */
	@Nullable
	public String getDirection(SqlOrderDirectionResolver sqlOrderDirectionResolver) {
		if(null != direction) {
			return direction;
		}
		return sqlOrderDirectionResolver.resolve(sqlOrderDirection);
	}

	/**
	 * 设置 顺序方向
	 * 
	 * @param direction 设置的顺序方向
	 */
	public void setDirection(String direction) {
		this.direction = direction;
		this.sqlOrderDirection = null;
	}

	/**
	 * 获取 顺序方向
	 * 
	 * @return 顺序方向
	 */
	@Nullable
	public SqlOrderDirection getSqlOrderDirection() {
		return sqlOrderDirection;
	}
	
	/**
	 * 获取 顺序方向
	 * 
	 * @param sqlOrderDirectionResolver {@link SqlOrderDirectionResolver}
	 * @return 顺序方向
	 */
	@Nullable
	public SqlOrderDirection getSqlOrderDirection(SqlOrderDirectionResolver sqlOrderDirectionResolver) {
		if(null != sqlOrderDirection) {
			return sqlOrderDirection;
		}
		return sqlOrderDirectionResolver.reResolve(direction);
	}

	/**
	 * 设置 顺序方向
	 * 
	 * @param sqlOrderDirection 设置的 顺序方向
	 */
	public void setSqlOrderDirection(SqlOrderDirection sqlOrderDirection) {
		this.sqlOrderDirection = Objects.requireNonNull(sqlOrderDirection, "sqlOrderDirection");
		this.direction = null;
	}

	@Override
	public String toString() {
		return "Sort [column=" + column + ", direction=" + direction + ", sqlOrderDirection=" + sqlOrderDirection + "]";
	}

}
