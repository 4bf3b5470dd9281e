/*
 * Fixed pairing of one child condition with the AND or OR word that joins it to the previous child
 * in a combination. The combination creates one for each add call. When building SQL it reads the
 * pairs back in order, writing the mode word and then the child's text.
 */
package org.lannenix.sql.fragment.condition.combination;

import org.lannenix.sql.condition.SqlConditionConnectMode;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;

/**
 * 组合条件sql片段属性。<br>
 * 由两个属性构成。
 * <ul>
 * <li>联合sql模式</li>
 * <li>条件sql片段</li>
 * </ul>
 * 例如：| a = ? and（b = ? or d = ?） |
 * <p>
 * 其中
 * <ul>
 * <li>a = ? 联合sql模式：无</li>
 * <li>b = ? 联合sql模式：AND</li>
 * <li>d = ? 联合sql模式：OR</li>
 * </ul>
 * <p>
 * 
 *
 */
public class CombinationConditionSqlFragmentAttribute {

    /** 条件连接模式 */
    private final SqlConditionConnectMode sqlConditionConnectMode;

    /** 条件片段 */
    private final ConditionSqlFragment conditionSqlFragment;

    /**
     * 创建一个单元
     * 
     * @param sqlConditionConnectMode 条件连接模式
     * @param conditionSqlFragment    条件片段
     */
    public CombinationConditionSqlFragmentAttribute(SqlConditionConnectMode sqlConditionConnectMode, ConditionSqlFragment conditionSqlFragment) {
        super();
        // The mode of the first pair is written only when the combination asks for a leading AND
        // or OR, so otherwise it has no effect on the SQL.
        this.sqlConditionConnectMode = sqlConditionConnectMode;
        this.conditionSqlFragment = conditionSqlFragment;

    }

    /**
     * Gets 连接模式
     * 
     * @return 连接模式
     */
    public SqlConditionConnectMode getSqlConditionConnectMode() {
        return sqlConditionConnectMode;
    }

    /**
     * Gets 条件语句片段
     * 
     * @return 条件语句片段
     */
    public ConditionSqlFragment getConditionSqlFragment() {
        return conditionSqlFragment;
    }

}
