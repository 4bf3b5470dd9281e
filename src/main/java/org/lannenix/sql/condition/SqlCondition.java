/*
 * Base of the condition types: simple, single and combination conditions. It holds a nullable
 * connect mode that each of those types overrides to supply a default when unset. The is...and
 * get... pairs let callers branch on the kind of condition without casting, and each get... throws
 * UnsupportedOperationException when the condition is of another kind.
 */
package org.lannenix.sql.condition;

import java.io.Serializable;

import org.lannenix.lang.Nullable;

/**
 * sql条件子句抽象类
 */
public abstract class SqlCondition implements Serializable{

    private static final long serialVersionUID = 471960539962293484L;

    /**
     * 条件连接方式
     */
    @Nullable
    private SqlConditionConnectMode sqlConditionConnectMode;

    protected SqlCondition() {
        super();
    }
    
    /**
     * 获取简单条件子句
     * 
     * @return 简单条件
     * @throws UnsupportedOperationException 如果自身不是简单条件抛出
     */
    public SimpleSqlCondition getSimpleSqlCondition() throws UnsupportedOperationException {
        if (isSimpleSqlCondition()) {
            return ((SimpleSqlCondition) this);
        }
        throw new UnsupportedOperationException("这不是一个简单条件");
    }

    /**
     * 判断自身是不是简单条件子句
     * 
     * @return 是返回true
     */
    public boolean isSimpleSqlCondition() {
        // Uses instanceof, so subclasses of SimpleSqlCondition also count as simple.
        return (this instanceof SimpleSqlCondition);
    }

    /**
     * 获取单一条件子句
     * 
     * @return 单一条件
     * @throws UnsupportedOperationException 如果自身不是单一条件抛出
     */
    public SingleSqlCondition getSingleSqlCondition() throws UnsupportedOperationException {
        if (isSingleSqlCondition()) {
            return ((SingleSqlCondition) this);
        }
        throw new UnsupportedOperationException("这不是一个单一条件");
    }

    /**
     * 判断自身是否为单一条件子句
     * 
     * @return 是返回true
     */
    public boolean isSingleSqlCondition() {
        return (this instanceof SingleSqlCondition);
    }

    /**
     * 获取组合条件子句
     * 
     * @throws UnsupportedOperationException 如果自身不是组合条件抛出
     */
    public CombinationSqlCondition getCombinationSqlCondition() throws UnsupportedOperationException {
        if (isCombinationSqlCondition()) {
            return ((CombinationSqlCondition) this);
        }
        throw new UnsupportedOperationException("这不是一个组合条件");
    }

    /**
     * 判断自身是否为组合条件子句
     */
    public boolean isCombinationSqlCondition() {
        return (this instanceof CombinationSqlCondition);
    }

    /**
     * 获取组合条件子句连接方式
     * 
     * @return 连接方式，可以为null
     */
    @Nullable
    public SqlConditionConnectMode getSqlConditionConnectMode() {
        // Raw stored value; the subclass overrides supply a fallback when it is null.
        return sqlConditionConnectMode;
    }

    /**
     * 设置组合条件子句连接方式
     * 
     * @param sqlConditionConnectMode 连接方式
     * @return {@link SqlCondition}
     */
    public SqlCondition setSqlConditionConnectMode(SqlConditionConnectMode sqlConditionConnectMode) {
        // Null is accepted and clears the mode, so the subclass default applies again.
        this.sqlConditionConnectMode = sqlConditionConnectMode;
        return this;
    }
}
