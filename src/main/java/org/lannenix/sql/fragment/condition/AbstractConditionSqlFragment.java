/*
 * Base for condition fragments, holding one flag that decides whether the finished condition text
 * starts with "where"; the flag starts true and subclasses apply it through prefixAppendWhereIf.
 */
package org.lannenix.sql.fragment.condition;

import org.lannenix.sql.fragment.AbstractSqlFragment;
import org.lannenix.sql.fragment.SqlFragmentSpliceUtils;

/**
 * 抽象条件 sql 片段
 * 
 *
 */
public abstract class AbstractConditionSqlFragment extends AbstractSqlFragment implements ConditionSqlFragment {

    /**
     * 是否前置追加 where 字符串
     */
    private boolean prefixAppendWhere;

    protected AbstractConditionSqlFragment() {
        super();
        // With the default of true a standalone condition is a full where clause; a combination
        // turns the flag off on each child it receives.
        prefixAppendWhere = true;
    }

    @Override
    public boolean isPrefixAppendWhere() {
        return prefixAppendWhere;
    }

    @Override
    public void setPrefixAppendWhere(boolean prefixAppendWhere) {
        this.prefixAppendWhere = prefixAppendWhere;
    }

    /**
     * 如果允许在前置添加 where（参考 {@link #isPrefixAppendWhere()}） 则在 conditionSqlFragment 前加
     * where返回拼接的结果 <br>
     * 否则原样返回 conditionSqlFragment<br>
     * 
     * @param conditionSqlFragment 条件sql片段
     * @return 如果允许，则返回 where条件 否则返回 conditionSqlFragment
     */
    protected String prefixAppendWhereIf(String conditionSqlFragment) {
        if (isPrefixAppendWhere()) {
            // For "a = ?" this gives "where a = ?"; when the flag is false the text is returned
            // untouched.
            return SqlFragmentSpliceUtils.spliceSqlFragment("where", conditionSqlFragment);
        }
        return conditionSqlFragment;
    }

}
