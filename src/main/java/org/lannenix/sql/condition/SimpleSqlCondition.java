/*
 * Holds a SQL condition fragment and its optional parameters exactly as given, without splitting
 * them into column, operator and value.
 */
package org.lannenix.sql.condition;

import java.util.Objects;

import org.lannenix.lang.Nullable;

/**
 * 简单条件：没有对sql进行拆分，用户自定义提交的
 * 
 * @see SqlCondition
 */
public class SimpleSqlCondition extends SqlCondition {

    private static final long serialVersionUID = 7353023619244738558L;

    private String sql;
    @Nullable
    private Object[] params;

    /* ************************** 构造器 ****************************** */

    /**
     * 默认构造器
     */
    public SimpleSqlCondition() {
        // Leaves sql null until setSql is called.
        super();
    }

    public SimpleSqlCondition(String sql, @Nullable Object[] params) {
        setSql(sql);
        setParams(params);
    }

    /**
     * @return 返回 sql
     */
    public String getSql() {
        return sql;
    }

    /**
     * 设置 sql
     * 
     * @param sql 不允许为null
     */
    public void setSql(String sql) {
        // Null is refused; the text itself is not checked.
        this.sql = Objects.requireNonNull(sql, "sql");
    }

    /**
     * 获取sql中的参数列表，可以为null
     */
    @Nullable
    public Object[] getParams() {
        return params;
    }

    /**
     * 设置sql中的参数列表，可以为null
     */
    public void setParams(@Nullable Object[] params) {
        // The array reference is stored as given.
        this.params = params;
    }

    /**
     * 获取组合条件子句连接方式：默认为 and
     */
    @Override
    public SqlConditionConnectMode getSqlConditionConnectMode() {
        SqlConditionConnectMode sqlConditionConnectMode = super.getSqlConditionConnectMode();
        // An unset mode reads as AND, for example after setSqlConditionConnectMode(null).
        return null == sqlConditionConnectMode ? SqlConditionConnectMode.AND : sqlConditionConnectMode;
    }

    @Override
    public SimpleSqlCondition setSqlConditionConnectMode(SqlConditionConnectMode sqlConditionConnectMode) {
        // Overridden only to narrow the return type so calls can be chained on a
        // SimpleSqlCondition.
        super.setSqlConditionConnectMode(sqlConditionConnectMode);
        return this;
    }

}
