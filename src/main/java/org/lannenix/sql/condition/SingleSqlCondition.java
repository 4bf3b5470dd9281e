/*
 * Models one column test such as column = ?, column between ? and ?, column in (...) or column is
 * null. The column text and two flags, functionColumn and customColumn, describe the left side.
 * The operator is held either as raw text or as a SqlConditionOperator, and the getters taking a
 * SqlConditionOperatorResolver convert from whichever form is set. Four flags record the value
 * shape; every constructor and every set...Value method leaves exactly one of them true, and
 * setValue and setSecondValue check them before storing. Arrays passed to the constructor, or to
 * setValue in list mode, are turned into lists.
 */
package org.lannenix.sql.condition;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import org.apache.commons.collections4.IteratorUtils;
import org.lannenix.lang.Nullable;
import org.lannenix.sql.condition.operator.SqlConditionOperator;
import org.lannenix.sql.condition.operator.SqlConditionOperatorResolver;

/**
 * 单一条件子句（也可以做条件单元） 可单一条件子句，不能括号内条件子句
 * 
 * <pre>
 * 条件有几种情况：
 * 1.无值
 * 	例：is null
 * 2.单值
 * 	例 like/column1 = 'aa'
 * 3.两个值
 * 例 between a and b
 * 4.list值
 * 	例 in/not in (a,b,c)  
 * </pre>
 * 
 * @see SqlCondition
 */
public class SingleSqlCondition extends SqlCondition {

    private static final long serialVersionUID = 6100704854670302497L;
    /**
     * 表中的列或聚合函数
     */
    private String column;

    /**
     * Only stored and reported here; it changes nothing about how values or operators are handled
     * in this class.
     */
    private boolean functionColumn = false;
    /**
     * 列名不作处理直接和符号与值一起连接到sql中
     */
    private boolean customColumn = false;

    /**
     * 操作符,和值的映射关系
     */
    @Nullable
    private String operator;

    /**
     * Enum form of the operator; the two setters keep exactly one of operator and
     * sqlConditionOperator non-null.
     */
    @Nullable
    private SqlConditionOperator sqlConditionOperator;

    /**
     * 值
     */
    @Nullable
    private Object value;

    /**
     * 第二个值
     */
    @Nullable
    private Object secondValue;

    /**
     * 无值
     */
    private boolean noValue;
    /**
     * 单值
     */
    private boolean singleValue;
    /**
     * 两个值
     */
    private boolean betweenValue;
    /**
     * list或数组参数
     */
    private boolean listValue;

    /* ********************** 构造器 ********************************** */

    private SingleSqlCondition(String column) {
        setColumn(column);
        // The other three value flags keep their default false, so a no-value condition has only
        // noValue set.
        this.noValue = true;
    }

    /**
     * 无值
     * 
     * @param column 列
     * @param operator 操作符
     */
    public SingleSqlCondition(String column, String operator) {
        this(column);
        setOperator(operator);
    }

    /**
     * 无值
     * 
     * @param column 列
     * @param sqlConditionOperator 操作符
     */
    public SingleSqlCondition(String column, SqlConditionOperator sqlConditionOperator) {
        this(column);
        setSqlConditionOperator(sqlConditionOperator);
    }

    private SingleSqlCondition(String column, @Nullable Object value) {
        setColumn(column);
        this.value = value;
        if (null == value) {
            // A null value has no type to inspect, so it is treated as a single value.
            this.singleValue = true;
        } else if (value.getClass().isArray()) {
            // An array such as new Integer[]{1, 2} is replaced by the list [1, 2], so list values
            // are held as collections, as setValue also does.
            this.value = IteratorUtils.toList(IteratorUtils.arrayIterator(value));
            this.listValue = true;
        } else if (value instanceof Collection) {
            // A Collection is kept as it is, with no copy.
            this.listValue = true;
        } else {
            this.singleValue = true;
        }
    }

    /**
     * 单个值
     * 
     * @param column 列
     * @param operator 操作符
     * @param value 值
     */
    public SingleSqlCondition(String column, String operator, Object value) {
        this(column, value);
        setOperator(operator);
    }

    /**
     * 单个值
     * 
     * @param column 列
     * @param sqlConditionOperator 操作符
     * @param value 值
     */
    public SingleSqlCondition(String column, SqlConditionOperator sqlConditionOperator, Object value) {
        this(column, value);
        setSqlConditionOperator(sqlConditionOperator);
    }

    private SingleSqlCondition(String column, Object value, Object secondValue) {
        this.column = column;
        this.value = value;
        this.secondValue = secondValue;
        // Both values are stored without the array-to-list conversion used for list conditions.
        this.betweenValue = true;
    }

    /**
     * 两个值
     * 
     * @param column 列
     * @param operator 操作符
     * @param value 值
     * @param secondValue 第二个值
     */
    public SingleSqlCondition(String column, String operator, Object value, Object secondValue) {
        this(column, value, secondValue);
        setOperator(operator);
    }

    /**
     * 两个值
     * 
     * @param column 列
     * @param sqlConditionOperator 操作符
     * @param value 值
     * @param secondValue 第二个值
     */
    public SingleSqlCondition(String column, SqlConditionOperator sqlConditionOperator, Object value, Object secondValue) {
        this(column, value, secondValue);
        setSqlConditionOperator(sqlConditionOperator);
    }

    /* ********************** getter and setter ********************************** */

    /**
     * 获取列
     */
    public String getColumn() {
        return column;
    }

    /**
     * 设置列
     */
    public void setColumn(String column) {
        this.column = Objects.requireNonNull(column, "column");
    }

    /**
     * 获取列是否为聚合函数
     */
    public boolean isFunctionColumn() {
        return functionColumn;
    }

    /**
     * 设置列为聚合函数
     * 
     * @param functionColumn 默认为 false
     */
    public SingleSqlCondition setFunctionColumn(boolean functionColumn) {
        // Returns this so the flag can be set in a chain right after construction.
        this.functionColumn = functionColumn;
        return this;
    }

    /**
     * 获取是否为自定义sql片段
     */
    public boolean isCustomColumn() {
        return customColumn;
    }

    /**
     * 设置为自定义sql片段
     * 
     * @param customColumn 默认为false
     */
    public SingleSqlCondition setCustomColumn(boolean customColumn) {
        // Returns this for chaining, like setFunctionColumn.
        this.customColumn = customColumn;
        return this;
    }

    /**
     * 获取操作符,和值的映射关系
     * 
     * <pre>
     * 例： equal = ?
     * ? 为占位符
     * 值 => 操作符
     * ? => =
     * </pre>
     * 
     * @return 操作符为null时，返回null
     */
    @Nullable
    public String getOperator() {
        return operator;
    }

    /**
     * 获取操作符,和值的映射关系，操作符为null时使用解析器解析
     */
    public String getOperator(SqlConditionOperatorResolver sqlConditionOperatorResolver) {
        // The raw text wins when present; otherwise the enum is turned into text by the resolver.
        if (operator != null) {
            return operator;
        }
        return sqlConditionOperatorResolver.resolve(sqlConditionOperator);
    }

    /**
     * 设置操作符,和值的映射关系
     * 
     * @param operator 不允许为null
     */
    public void setOperator(String operator) {
        this.operator = Objects.requireNonNull(operator, "operator");
        // Clearing the enum keeps exactly one operator form set, so the resolver getters know
        // which one to convert.
        this.sqlConditionOperator = null;
    }

    /**
     * 获取操作符,和值的映射关系
     * 
     * @return 操作符为null时，返回null
     */
    public SqlConditionOperator getSqlConditionOperator() {
        return sqlConditionOperator;
    }

    /**
     * 获取操作符,和值的映射关系
     * 
     * @param sqlConditionOperatorResolver 重新解析操作符使用
     */
    public SqlConditionOperator getSqlConditionOperator(SqlConditionOperatorResolver sqlConditionOperatorResolver) {
        if (null != sqlConditionOperator) {
            return sqlConditionOperator;
        }
        // The reverse direction: the enum is rebuilt from the raw operator text through reResolve.
        return sqlConditionOperatorResolver.reResolve(operator);
    }

    /**
     * 设置操作符,和值的映射关系
     * 
     * @param sqlConditionOperator 不允许为null
     */
    public void setSqlConditionOperator(SqlConditionOperator sqlConditionOperator) {
        this.sqlConditionOperator = Objects.requireNonNull(sqlConditionOperator, "sqlConditionOperator");
        // Clearing the raw text keeps exactly one operator form set.
        this.operator = null;
    }

    /**
     * 获取值
     * 
     * @return 可以为null
     */
    @Nullable
    public Object getValue() {
        return value;
    }

    /**
     * 设置值
     * 
     * @param value 允许为null
     */
    public void setValue(@Nullable Object value) {
        if (isNoValue()) {
            // Conditions such as is null take no value, so storing one is refused.
            throw new UnsupportedOperationException("不需要值的条件无法设置值");
        }
        // In list mode a value becomes a collection: an array becomes a list, a single object a
        // one-element list (5 becomes [5]), and a Collection or null is kept; other modes store
        // the value unchanged.
        if (isListValue() && null != value) {
            if (value.getClass().isArray()) {
                value = IteratorUtils.toList(IteratorUtils.arrayIterator(value));
            } else if (!(value instanceof Collection)) {
                value = Arrays.asList(value);
            }
        }
        this.value = value;
    }

    /**
     * 获取第二个值
     * 
     * @return 可以为null
     */
    @Nullable
    public Object getSecondValue() {
        return secondValue;
    }

    /**
     * 设置第二个值
     * 
     * @param secondValue 允许为null，如果无值或只需要单值会抛出异常
     */
    public void setSecondValue(@Nullable Object secondValue) {
        if (!isBetweenValue()) {
            // Only between-style conditions have a second value.
            throw new UnsupportedOperationException("只有需要两个值的条件才能设置第二个值");
        }
        this.secondValue = secondValue;
    }

    /**
     * @return 返回 noValue
     */
    public boolean isNoValue() {
        return noValue;
    }

    /**
     * 设置不需要值
     */
    public void setNoValue() {
        // The set...Value methods switch the flags only; the stored values stay as they were, so a
        // list held earlier is still a list after setSingleValue.
        this.noValue = true;
        this.singleValue = false;
        this.betweenValue = false;
        this.listValue = false;
    }

    /**
     * @return 返回 singleValue
     */
    public boolean isSingleValue() {
        return singleValue;
    }

    /**
     * 设置只需要单值
     */
    public void setSingleValue() {
        this.noValue = false;
        this.singleValue = true;
        this.betweenValue = false;
        this.listValue = false;
    }

    /**
     * @return 返回 betweenValue
     */
    public boolean isBetweenValue() {
        return betweenValue;
    }

    /**
     * 设置需要两个值
     */
    public void setBetweenValue() {
        this.noValue = false;
        this.singleValue = false;
        this.betweenValue = true;
        this.listValue = false;
    }

    /**
     * @return 返回 listValue
     */
    public boolean isListValue() {
        return listValue;
    }

    /**
     * 设置需要list值
     */
    public void setListValue() {
        this.noValue = false;
        this.singleValue = false;
        this.betweenValue = false;
        this.listValue = true;
    }

    /**
     * 获取组合条件子句连接方式：默认 and
     */
    @Override
    public SqlConditionConnectMode getSqlConditionConnectMode() {
        SqlConditionConnectMode sqlConditionConnectMode = super.getSqlConditionConnectMode();
        // An unset mode reads as AND, for example after setSqlConditionConnectMode(null).
        return null == sqlConditionConnectMode ? SqlConditionConnectMode.AND : sqlConditionConnectMode;
    }

    @Override
    public SingleSqlCondition setSqlConditionConnectMode(SqlConditionConnectMode sqlConditionConnectMode) {
        // Overridden only to narrow the return type so calls can be chained on a
        // SingleSqlCondition.
        super.setSqlConditionConnectMode(sqlConditionConnectMode);
        return this;
    }

    @Override
    public String toString() {
        // Calls getSqlConditionConnectMode rather than reading the field, so an unset mode prints
        // as AND.
        return "Condition [column=" + column + ", functionColumn=" + functionColumn + ", operator=" + operator + ", sqlConditionOperator=" + sqlConditionOperator + ", value=" + value + ", secondValue=" + secondValue + ", noValue=" + noValue + ", singleValue=" + singleValue + ", betweenValue=" + betweenValue + ", listValue=" + listValue + ", sqlConditionConnectMode=" + getSqlConditionConnectMode() + "]";
    }

}
