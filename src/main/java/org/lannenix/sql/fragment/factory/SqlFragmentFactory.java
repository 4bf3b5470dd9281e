package org.lannenix.sql.fragment.factory;

import java.util.List;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.bound.SqlBoundFactory;
import org.lannenix.sql.condition.CombinationSqlCondition;
import org.lannenix.sql.condition.SimpleSqlCondition;
import org.lannenix.sql.condition.SingleSqlCondition;
import org.lannenix.sql.condition.SqlCondition;
import org.lannenix.sql.fragment.attribute.InsertAttributeSqlFragment;
import org.lannenix.sql.fragment.attribute.UpdateAttributeSqlFragment;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;
import org.lannenix.sql.fragment.condition.combination.CombinationConditionSqlFragment;
import org.lannenix.sql.fragment.condition.simple.SimpleConditionSqlFragment;
import org.lannenix.sql.fragment.condition.single.SingleConditionSqlFragment;
import org.lannenix.sql.fragment.count.CountSqlFragment;
import org.lannenix.sql.fragment.delete.DeleteSqlFragment;
import org.lannenix.sql.fragment.group.GroupSqlFragment;
import org.lannenix.sql.fragment.having.HavingSqlFragment;
import org.lannenix.sql.fragment.insert.InsertSqlFragment;
import org.lannenix.sql.fragment.order.OrderSqlFragment;
import org.lannenix.sql.fragment.placeholder.PlaceholderSqlFragment;
import org.lannenix.sql.fragment.select.SelectSqlFragment;
import org.lannenix.sql.fragment.update.UpdateSqlFragment;

/**
 * sql片段的工厂
 * 
 */
public interface SqlFragmentFactory {

	/**
	 * 创建insert属性sql片段
	 * 
	 * @return insert属性sql片段
	 */
	public InsertAttributeSqlFragment createInsertAttributeSqlFragment();

	/**
	 * 创建更新属性sql片段
	 * 
	 * @return 更新属性sql片段
	 */
	public UpdateAttributeSqlFragment createUpdateAttributeSqlFragment();

	/**
	 * 创建insert sql片段
	 * 
	 * @param tableName                  表名
	 * @param insertAttributeSqlFragment insert属性sql片段
	 * @return sql片段
	 */
	public InsertSqlFragment createInsertSqlFragment(String tableName, InsertAttributeSqlFragment insertAttributeSqlFragment);

	/**
	 * 创建insert sql片段
	 * 
	 * @param sql    基础sql语句
	 * @param params 参数
	 * @return insert sql片段
	 */
	public InsertSqlFragment createInsertSqlFragment(String sql, @Nullable Object[] params);

	/**
	 * 创建insert sql片段
	 * 
	 * @param sqlBound 基础sqlBound
	 * @return insert sql片段
	 */
	public InsertSqlFragment createInsertSqlFragment(SqlBound sqlBound);

	public InsertSqlFragment createInsertSqlFragment(SqlBoundFactory sqlBoundFactory);

	/**
	 * 创建delete sql片段
	 * 
	 * @param sql    基础sql语句
	 * @param params 参数
	 * @return delete sql片段
	 */
	public DeleteSqlFragment createDeleteSqlFragment(String sql, @Nullable Object[] params);

	/**
	 * 创建delete sql片段
	 * 
	 * @param sqlBound 基础sqlBound
	 * @return delete sql片段
	 */
	public DeleteSqlFragment createDeleteSqlFragment(SqlBound sqlBound);

	public DeleteSqlFragment createDeleteSqlFragment(SqlBoundFactory sqlBoundFactory);

	/**
	 * 创建 update sql片段
	 * 
	 * @param tableName                  表名
	 * @param updateAttributeSqlFragment update 属性sql片段
	 * @return update sql片段
	 */
	public UpdateSqlFragment createUpdateSqlFragment(String tableName, UpdateAttributeSqlFragment updateAttributeSqlFragment);

	/**
	 * 创建 update sql片段
	 * 
	 * @param sql    sql语句
	 * @param params 参数
	 * @return update sql 片段
	 */
	public UpdateSqlFragment createUpdateSqlFragment(String sql, @Nullable Object[] params);

	/**
	 * 创建 update sql片段
	 * 
	 * @param sqlBound sqlBound
	 * @return update sql 片段
	 */
	public UpdateSqlFragment createUpdateSqlFragment(SqlBound sqlBound);

	public UpdateSqlFragment createUpdateSqlFragment(SqlBoundFactory sqlBoundFactory);

	/**
	 * @param sql    sql语句
	 * @param params 参数
	 * @return count sql 片段
	 */
	public CountSqlFragment createCountSqlFragment(String sql, @Nullable Object[] params);

	/**
	 * @param sqlBound sqlBound
	 * @return count sql 片段
	 */
	public CountSqlFragment createCountSqlFragment(SqlBound sqlBound);

	public CountSqlFragment createCountSqlFragment(SqlBoundFactory sqlBoundFactory);

	/**
	 * @param sql    sql语句
	 * @param params 参数
	 * @return select sql 片段
	 */
	public SelectSqlFragment createSelectSqlFragment(String sql, @Nullable Object[] params);

	/**
	 * @param sqlBound sqlBound
	 * @return select sql 片段
	 */
	public SelectSqlFragment createSelectSqlFragment(SqlBound sqlBound);

	public SelectSqlFragment createSelectSqlFragment(SqlBoundFactory sqlBoundFactory);

	/**
	 * 创建一个简单的条件SQL片段
	 * 
	 * @param conditionSqlFragment 条件sql片段
	 * @param params               参数
	 * @return 简单的条件SQL片段
	 */
	public SimpleConditionSqlFragment createSimpleConditionSqlFragment(String conditionSqlFragment, @Nullable Object[] params);

	/**
	 * 创建一个简单的条件SQL片段
	 * 
	 * @param simpleSqlCondition 简单条件
	 * @return 简单条件sql片段
	 */
	public SimpleConditionSqlFragment createSimpleConditionSqlFragment(SimpleSqlCondition simpleSqlCondition);

	/**
	 * 创建一个单个SQL条件的SQL片段, 形如：
	 * <code>
	 * <pre>
	 * 	column (like) ?
	 * </pre>
	 * </code>
	 * 
	 * @param column   列
	 * @param operator 操作符
	 * @return 单个SQL条件的sql片段
	 */
	public SingleConditionSqlFragment createSingleConditionSqlFragment(String column, String operator);

	/**
	 * @param column   列
	 * @param operator 操作符
	 * @param value    单个值
	 * @return 单个SQL条件的sql片段
	 */
	public SingleConditionSqlFragment createSingleConditionSqlFragment(String column, String operator, @Nullable Object value);

	/**
	 * @param column   列
	 * @param operator 操作符
	 * @param value    多个值
	 * @return 单个SQL条件的sql片段
	 */
	public SingleConditionSqlFragment createSingleConditionSqlFragment(String column, String operator, List<Object> value);

	/**
	 * 多值条件，形如： column BETWEEN ? AND ?
	 * 
	 * @param column      column
	 * @param operator    操作符
	 * @param value       第一个值
	 * @param secondValue 第二个值
	 * @return 单个SQL条件的sql片段
	 */
	public SingleConditionSqlFragment createSingleConditionSqlFragment(String column, String operator, @Nullable Object value,
			@Nullable Object secondValue);

	/**
	 * @param singleSqlCondition 单个条件
	 * @return 单个SQL条件的sql片段
	 */
	public SingleConditionSqlFragment createSingleConditionSqlFragment(SingleSqlCondition singleSqlCondition);

	/**
	 * 创建一个默认的条件组合SQL片段
	 * 
	 * @return 组合sql片段
	 */
	public CombinationConditionSqlFragment createCombinationConditionSqlFragment();

	/**
	 * 创建一个条件组合SQL片段
	 * 
	 * @param combinationSqlCondition 组合条件
	 * @return 组合sql片段
	 */
	public CombinationConditionSqlFragment createCombinationConditionSqlFragment(CombinationSqlCondition combinationSqlCondition);

	/**
	 * 创建 一个条件sql片段
	 * 
	 * @param sqlCondition 条件
	 * @return 条件sql片段
	 */
	public ConditionSqlFragment createConditionSqlFragment(SqlCondition sqlCondition);

	/**
	 * 创建一个默认连接模式的条件sql片段
	 * 
	 * @param sqlConditions sql条件列表
	 * @return 条件sql片段
	 */
	public ConditionSqlFragment createConditionSqlFragment(List<SqlCondition> sqlConditions);

	/**
	 * 创建一个group sql 片段
	 * 
	 * @return group sql 片段
	 */
	public GroupSqlFragment createGroupSqlFragment();

	/**
	 * 创建一个 having sql 片段
	 * 
	 * @return having sql 片段
	 */
	public HavingSqlFragment createHavingSqlFragment();

	/**
	 * 创建一个order sql片段
	 * 
	 * @return order sql 片段
	 */
	public OrderSqlFragment createOrderSqlFragment();

	/**
	 * 创建一个占位符sql片段
	 * 
	 * @param sql    sql
	 * @param params 参数
	 * @return sql片段
	 */
	public PlaceholderSqlFragment createPlaceholderSqlFragment(String sql, @Nullable Object[] params);

	/**
	 * 创建一个占位符sql片段
	 * 
	 * @param sqlBound sql 参数绑定
	 * @return sql片段
	 */
	public PlaceholderSqlFragment createPlaceholderSqlFragment(SqlBound sqlBound);

	/**
	 * 创建一个占位符sql片段
	 * 
	 * @param sqlBoundFactory sqlBound 工厂
	 * @return sql片段
	 */
	public PlaceholderSqlFragment createPlaceholderSqlFragment(SqlBoundFactory sqlBoundFactory);

}
