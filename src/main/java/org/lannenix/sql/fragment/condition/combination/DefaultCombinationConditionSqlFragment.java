/*
 * Combination that wraps the text of any nested combination in parentheses, so its AND/OR grouping
 * stays intact inside the outer condition.
 */
package org.lannenix.sql.fragment.condition.combination;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;

/**
 * 默认的组合 sql 条件片段。
 * 如果子片段是组合条件片段则会用（）括住。
 *
 */
public class DefaultCombinationConditionSqlFragment extends AbstractCombinationConditionSqlFragment {

    @Override
    protected String getAttributeSql(ConditionSqlFragment conditionSqlFragment, SqlBound sqlBound) {
        // 自动增补括号
        if (conditionSqlFragment instanceof CombinationConditionSqlFragment) {
            // If an inner combination gives "b = ? OR d = ?", the outer text reads "a = ? AND ( b
            // = ? OR d = ? )".
            return "( " + sqlBound.getSql() + " )";
        }
        return sqlBound.getSql();
    }
}
