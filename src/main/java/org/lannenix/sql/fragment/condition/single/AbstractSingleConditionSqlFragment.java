/*
 * Adapts a required SingleSqlCondition to the SingleConditionSqlFragment interface by delegating
 * the column, the values and the value-shape checks to it, and leaves getSqlBound to subclasses.
 * getOperator gives a dialect-independent name, while subclasses reach the condition through
 * getSingleSqlCondition to resolve dialect-specific operators.
 */
package org.lannenix.sql.fragment.condition.single;

import java.util.Objects;

import org.lannenix.sql.condition.SingleSqlCondition;
import org.lannenix.sql.condition.operator.SqlConditionOperator;
import org.lannenix.sql.fragment.condition.AbstractConditionSqlFragment;

/**
 * 单项条件SQL片段抽象
 *
 */
public abstract class AbstractSingleConditionSqlFragment extends AbstractConditionSqlFragment
                implements SingleConditionSqlFragment {

    /**
     * 单项条件
     */
    private final SingleSqlCondition singleSqlCondition;

    /**
     * 使用 单项条件 实例化
     * 
     * @param singleSqlCondition 单项条件
     */
    public AbstractSingleConditionSqlFragment(SingleSqlCondition singleSqlCondition) {
        super();
        // Fails fast with a NullPointerException naming singleSqlCondition, so every delegating
        // method below can dereference the field without its own null check.
        this.singleSqlCondition = Objects.requireNonNull(singleSqlCondition, "singleSqlCondition");
    }

    @Override
    public String getColumn() {
        return singleSqlCondition.getColumn();
    }

    /**
     * @return 与方言无关的条件运算符
     */
    @Override
    public String getOperator() {
        String operator = singleSqlCondition.getOperator();
        SqlConditionOperator sqlConditionOperator = singleSqlCondition.getSqlConditionOperator();
        // An explicit operator string wins; otherwise the name() of the SqlConditionOperator enum
        // constant is returned, and if both are null the result is null.
        return null != operator ? operator : null != sqlConditionOperator ? sqlConditionOperator.name() : null;
    }

    @Override
    public Object getValue() {
        return singleSqlCondition.getValue();
    }

    @Override
    public Object getSecondValue() {
        return singleSqlCondition.getSecondValue();
    }

    @Override
    public boolean isNoValue() {
        return singleSqlCondition.isNoValue();
    }

    @Override
    public boolean isSingleValue() {
        return singleSqlCondition.isSingleValue();
    }

    @Override
    public boolean isBetweenValue() {
        return singleSqlCondition.isBetweenValue();
    }

    @Override
    public boolean isListValue() {
        return singleSqlCondition.isListValue();
    }

    /**
     * 获取 单项条件
     * 
     * @return 单项条件
     */
    protected SingleSqlCondition getSingleSqlCondition() {
        return singleSqlCondition;
    }

}
