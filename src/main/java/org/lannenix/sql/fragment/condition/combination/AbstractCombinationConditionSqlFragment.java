/*
 * Builds one condition from an ordered list of child conditions, each tagged AND or OR. Adding a
 * child turns off that child's where prefix. getSqlBound asks each child for its own bound, joins
 * the texts with the connect mode names and appends each child's parameters in the same order. The
 * joined text gets "where" in front only if this fragment's own flag is still set, and a leading
 * AND or OR only when that flag is off and prefixAppendAndOr is on. Subclasses decide through
 * getAttributeSql how each child's text is wrapped.
 */
package org.lannenix.sql.fragment.condition.combination;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.condition.SqlConditionConnectMode;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.SqlFragmentSpliceUtils;
import org.lannenix.sql.fragment.condition.AbstractConditionSqlFragment;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;

/**
 * 抽象的组合 sql 条件片段
 * 
 *
 */
public abstract class AbstractCombinationConditionSqlFragment extends AbstractConditionSqlFragment implements CombinationConditionSqlFragment {

    /**
     * 是否前置追加 AND 或者 OR 连接模式字符串。（默认false）<br>
     * 即on 语句是否写 on and 或者 on or
     */
    private boolean prefixAppendAndOr = false;

    /**
     * 属性集合
     */
    private final List<CombinationConditionSqlFragmentAttribute> attributes = new ArrayList<>();

    @Override
    public CombinationConditionSqlFragment and(ConditionSqlFragment conditionSqlFragment) {
        return add(SqlConditionConnectMode.AND, conditionSqlFragment);
    }

    @Override
    public CombinationConditionSqlFragment or(ConditionSqlFragment conditionSqlFragment) {
        return add(SqlConditionConnectMode.OR, conditionSqlFragment);
    }

    @Override
    public CombinationConditionSqlFragment add(SqlConditionConnectMode sqlConditionConnectMode, ConditionSqlFragment conditionSqlFragment) {
        // SQL片段设置 不需要生成where
        conditionSqlFragment.setPrefixAppendWhere(false);
        // Children are kept by reference in insertion order, so later changes to a child still
        // show up when the SQL is built.
        CombinationConditionSqlFragmentAttribute attribute = new CombinationConditionSqlFragmentAttribute(sqlConditionConnectMode,
            conditionSqlFragment);
        attributes.add(attribute);
        // Returning this lets calls chain, as in c.and(x).or(y).
        return this;
    }

    @Override
    public List<CombinationConditionSqlFragmentAttribute> getAttributes() {
        return attributes;
    }

    @Override
    public boolean isEmpty() {
        return attributes.isEmpty();
    }

    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) {
        if (isEmpty()) {
            // An empty combination yields null rather than a bound with empty text.
            return null;
        }
        List<CombinationConditionSqlFragmentAttribute> attributes = getAttributes();
        // Room for one connect word and one text per child, plus two spare slots.
        List<String> sqlFragmentList = new ArrayList<>(attributes.size() * 2 + 2);
        Object[] conditionParams = {};
        for (int i = 0; i < attributes.size(); i++) {
            CombinationConditionSqlFragmentAttribute attribute = attributes.get(i);
            ConditionSqlFragment conditionSqlFragment = attribute.getConditionSqlFragment();
            // Every child is built with the same dialect, and its parameters go after those of the
            // earlier children, so the parameters follow the order of the placeholders in the
            // text. A child without a condition (its bound is null) is left out.
            SqlBound sqlBound = conditionSqlFragment.getSqlBound(sqlDialect);
            if (null == sqlBound) {
                continue;
            }
            // The first written child's mode is written only when a leading AND or OR is wanted;
            // every later child is always preceded by its own mode. Children a = ? (AND) and
            // b = ? (OR), with where on, give "where a = ? OR b = ?".
            if (sqlFragmentList.isEmpty()) {// 如果是第一个 判断是否加 AND & OR
                if (isPrefixAppendAndOr()) {
                    sqlFragmentList.add(attribute.getSqlConditionConnectMode().name());
                }
            } else {
                // 之后的片段始终以连接模式连接
                sqlFragmentList.add(attribute.getSqlConditionConnectMode().name());
            }
            sqlFragmentList.add(getAttributeSql(conditionSqlFragment, sqlBound));
            conditionParams = ArrayUtils.addAll(conditionParams, sqlBound.getParams());

        }
        if (sqlFragmentList.isEmpty()) {
            // Only children without a condition: as empty as a combination with no child.
            return null;
        }
        String sql = SqlFragmentSpliceUtils.spliceSqlFragment(sqlFragmentList.toArray(ArrayUtils.EMPTY_STRING_ARRAY));
        // The where prefix is applied once to the whole joined text and never to a single child.
        sql = prefixAppendWhereIf(sql);
        return new SqlBound(sql, conditionParams);
    }

    /**
     * By default the child's text is used as it is; a subclass can override this to wrap it, for
     * example in parentheses.
     */
    protected String getAttributeSql(ConditionSqlFragment conditionSqlFragment, SqlBound sqlBound) {
        return sqlBound.getSql();
    }

    @Override
    public boolean isPrefixAppendAndOr() {
        // A where prefix rules out a leading AND or OR, so the stored flag only counts after
        // setPrefixAppendWhere(false), which add does to every child combination.
        if (isPrefixAppendWhere()) {
            return false;
        }
        return prefixAppendAndOr;
    }

    @Override
    public void setPrefixAppendAndOr(boolean prefixAppendAndOr) {
        this.prefixAppendAndOr = prefixAppendAndOr;
    }

}
