package org.lannenix.sql.fragment.condition.combination;

import java.util.List;

import org.lannenix.sql.condition.SqlConditionConnectMode;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;

/**
 * 组合条件sql片段。<br>
 * 
 * <b> 例如：| (a = ?) and ((b = ?) or d = ?) |</b><br>
 * <b> 例如：| a = ? and (b = ? or d = ?) |</b><br>
 * <b> 例如：| a = ? and (b = ? or d = ?) and e = ? |</b><br>
 * 
 *
 */
public interface CombinationConditionSqlFragment extends ConditionSqlFragment {

    /**
     * 添加一个条件片段。使用 AND 连接模式。
     */
    CombinationConditionSqlFragment and(ConditionSqlFragment conditionSqlFragment);

    /**
     * 添加一个条件片段。使用 OR 连接模式
     */
    CombinationConditionSqlFragment or(ConditionSqlFragment conditionSqlFragment);

    /**
     * 添加一个条件片段
     * 
     * @param sqlConditionConnectMode 连接模式
     * @param conditionSqlFragment    条件语句片段
     * @return 返回添加元素的条件片段
     */
    CombinationConditionSqlFragment add(SqlConditionConnectMode sqlConditionConnectMode, ConditionSqlFragment conditionSqlFragment);

    /**
     * 获取所有属性集合
     * 
     * @return 属性集合
     */
    List<CombinationConditionSqlFragmentAttribute> getAttributes();

    /**
     * 判断集合是否为空
     * 
     * @return 集合是否为空
     */
    boolean isEmpty();

    /**
     * 是否前置追加 AND 或者 OR 连接模式字符串
     * 
     * @return 是否前置追加 AND 或者 OR 连接模式字符串。<br>
     *         如果 {@link #isPrefixAppendWhere()} 为 true则始终返回 false 否则返回
     *         prefixAppendAndOr属性
     */
    boolean isPrefixAppendAndOr();

    /**
     * 设置是否前置追加 AND 或者 OR 连接模式字符串
     * <p>
     * 注意：如果没准备好，请勿调用部分或所有的set*方法。否则会出现意想不到的结果
     * 
     * @param prefixAppendAndOr 是否设置前缀
     */
    void setPrefixAppendAndOr(boolean prefixAppendAndOr);

}
