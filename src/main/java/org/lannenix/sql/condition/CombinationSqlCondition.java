package org.lannenix.sql.condition;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.lannenix.commons.util.ListUtil;

/**
 * 组合（复杂）条件子句，可以做括号内条件子句<br>
 * 这里说的组合条件子句为只用一对括号形成的条件子句<br>
 * 例：(a or b)and ((c or d) and e)<br>
 * 这种只能分两次使用组合条件子句拼接 <br>
 * 例：(a or b) and (c or d) and e 不等同于 (a or b)and ((c or d) and e)
 * 
 * @see SqlCondition
 */
public class CombinationSqlCondition extends SqlCondition {

    private static final long serialVersionUID = -1584895066526246259L;

    /**
     * 子条件
     */
    private final List<SqlCondition> sqlConditions = new ArrayList<>();

    /* ********************* 构造器 ************************ */

    public CombinationSqlCondition() {

    }

    public CombinationSqlCondition(SqlCondition sqlCondition) {
        addSqlCondition(sqlCondition);
    }

    public CombinationSqlCondition(List<SqlCondition> sqlConditions) {
        addSqlConditions(sqlConditions);
    }

    /* ********************* 添加子条件 ************************ */

    public void addSqlCondition(SqlCondition sqlCondition) {
        sqlConditions.add(Objects.requireNonNull(sqlCondition, "sqlCondition"));
    }

    public void addSqlConditions(List<SqlCondition> sqlConditions) {
        for (SqlCondition sqlCondition : sqlConditions) {
            addSqlCondition(sqlCondition);
        }
    }

    /* ********************* getter and query ************************ */

    /**
     * @return 返回子条件
     */
    public List<SqlCondition> getSqlConditions() {
        return sqlConditions;
    }

    /**
     * @return 如果子条件为空，返回true
     */
    public boolean isEmpty() {
        return sqlConditions.isEmpty();
    }

    /* ********************* 覆写 ************************ */

    /**
     * 获取组合条件子句连接方式 <br>
     * <p>
     * 如果此连接方式不为null，优先返回此连接方式,<br>
     * 如果此连接方式为null，并且子条件不为空，返回第一个子条件的连接方式, ，<br>
     * 如果此连接方式为null，并且子条件空，返回and
     */
    @Override
    public SqlConditionConnectMode getSqlConditionConnectMode() {
        SqlConditionConnectMode conditionConnectWay = super.getSqlConditionConnectMode();
        if (null != conditionConnectWay) {
            return conditionConnectWay;
        }
        SqlCondition condition = ListUtil.getFirst(sqlConditions);
        return null == condition ? SqlConditionConnectMode.AND : condition.getSqlConditionConnectMode();
    }

    @Override
    public CombinationSqlCondition setSqlConditionConnectMode(SqlConditionConnectMode sqlConditionConnectMode) {
        super.setSqlConditionConnectMode(sqlConditionConnectMode);
        return this;
    }
}
