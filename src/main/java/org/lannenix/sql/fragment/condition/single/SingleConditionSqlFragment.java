package org.lannenix.sql.fragment.condition.single;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;

/**
 * 单项条件SQL片段
 *
 */
public interface SingleConditionSqlFragment extends ConditionSqlFragment {

    /**
     * @return 列
     */
    String getColumn();

    /**
     * @return 运算符
     */
    String getOperator();

    /**
     * @return 获取条件值. 如果条件值是不确定数量的值，可能返回没有值的情况。可能返回 {@code null}
     */
    @Nullable
    Object getValue();

    /**
     * 返回第二个值
     * 
     * @return 获取第二个值。可能返回 {@code null}
     * @see #getValue()
     */
    @Nullable
    Object getSecondValue();

    /**
     * 是否没有值
     */
    boolean isNoValue();

    /**
     * 是否只有一个值
     */
    boolean isSingleValue();

    /**
     * 是否是区间值。区间值包含两个边界值，第一个边界值和第二个边界值
     */
    boolean isBetweenValue();

    /**
     * 是否有多个值
     * 
     * <pre>
     * (value1,value2,......,valuen)
     * </pre>
     */
    boolean isListValue();

}
