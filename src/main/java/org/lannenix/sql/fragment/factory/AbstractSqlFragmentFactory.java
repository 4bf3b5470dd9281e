/*
 * Builds every kind of SQL fragment, mostly as default implementations. Overloads that take raw
 * SQL, or a fixed SqlBound, are funneled into the SqlBoundFactory overload. A fixed SqlBound is
 * wrapped in a lambda that ignores the dialect. Condition objects are turned into fragments by
 * type-dispatching: single, simple and combination conditions map to matching fragments, and
 * combination conditions recurse through their children. The only shared state is the placeholder
 * converter, which is passed on to placeholder fragments.
 */
package org.lannenix.sql.fragment.factory;

import java.util.List;
import java.util.Objects;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.bound.SqlBoundFactory;
import org.lannenix.sql.condition.CombinationSqlCondition;
import org.lannenix.sql.condition.SimpleSqlCondition;
import org.lannenix.sql.condition.SingleSqlCondition;
import org.lannenix.sql.condition.SqlCondition;
import org.lannenix.sql.condition.SqlConditionConnectMode;
import org.lannenix.sql.fragment.SqlFragmentException;
import org.lannenix.sql.fragment.attribute.DefaultInsertAttributeSqlFragment;
import org.lannenix.sql.fragment.attribute.DefaultUpdateAttributeSqlFragment;
import org.lannenix.sql.fragment.attribute.InsertAttributeSqlFragment;
import org.lannenix.sql.fragment.attribute.UpdateAttributeSqlFragment;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;
import org.lannenix.sql.fragment.condition.combination.CombinationConditionSqlFragment;
import org.lannenix.sql.fragment.condition.combination.DefaultCombinationConditionSqlFragment;
import org.lannenix.sql.fragment.condition.simple.DefaultSimpleConditionSqlFragment;
import org.lannenix.sql.fragment.condition.simple.SimpleConditionSqlFragment;
import org.lannenix.sql.fragment.condition.single.DefaultSingleConditionSqlFragment;
import org.lannenix.sql.fragment.condition.single.SingleConditionSqlFragment;
import org.lannenix.sql.fragment.count.CountSqlFragment;
import org.lannenix.sql.fragment.count.DefaultCountSqlFragment;
import org.lannenix.sql.fragment.delete.DefaultDeleteSqlFragment;
import org.lannenix.sql.fragment.delete.DeleteSqlFragment;
import org.lannenix.sql.fragment.group.DefaultGroupSqlFragment;
import org.lannenix.sql.fragment.group.GroupSqlFragment;
import org.lannenix.sql.fragment.having.DefaultHavingSqlFragment;
import org.lannenix.sql.fragment.having.HavingSqlFragment;
import org.lannenix.sql.fragment.insert.DefaultInsertSqlFragment;
import org.lannenix.sql.fragment.insert.InsertSqlFragment;
import org.lannenix.sql.fragment.order.DefaultOrderSqlFragment;
import org.lannenix.sql.fragment.order.OrderSqlFragment;
import org.lannenix.sql.fragment.placeholder.DefaultPlaceholderSqlFragment;
import org.lannenix.sql.fragment.placeholder.PlaceholderSqlFragment;
import org.lannenix.sql.fragment.placeholder.convert.PlaceholderSqlBoundConverter;
import org.lannenix.sql.fragment.select.DefaultSelectSqlFragment;
import org.lannenix.sql.fragment.select.SelectSqlFragment;
import org.lannenix.sql.fragment.update.DefaultUpdateSqlFragment;
import org.lannenix.sql.fragment.update.UpdateSqlFragment;

/**
 * 抽象的sql片段工厂
 * 
 */
public abstract class AbstractSqlFragmentFactory implements SqlFragmentFactory {

    /**
     * Used only when building placeholder fragments, and it is shared by every placeholder
     * fragment this factory creates.
     */
    private final PlaceholderSqlBoundConverter placeholderSqlBoundConverter;

    /**
     * Rejects a null converter at construction, so createPlaceholderSqlFragment never passes a
     * null converter to its fragments.
     */
    public AbstractSqlFragmentFactory(PlaceholderSqlBoundConverter placeholderSqlBoundConverter) {
        this.placeholderSqlBoundConverter = Objects.requireNonNull(placeholderSqlBoundConverter, "placeholderSqlBoundConverter");
    }

    @Override
    public InsertAttributeSqlFragment createInsertAttributeSqlFragment() {
        return new DefaultInsertAttributeSqlFragment();
    }

    @Override
    public UpdateAttributeSqlFragment createUpdateAttributeSqlFragment() {
        return new DefaultUpdateAttributeSqlFragment();
    }

    /**
     * Builds the insert from a table name and its attribute fragment rather than from ready-made
     * SQL.
     */
    @Override
    public InsertSqlFragment createInsertSqlFragment(String tableName, InsertAttributeSqlFragment insertAttributeSqlFragment) {
        return new DefaultInsertSqlFragment(tableName, insertAttributeSqlFragment);
    }

    /**
     * Wraps sql and params in a SqlBound, which then flows through the SqlBound overload and on to
     * the SqlBoundFactory overload.
     */
    @Override
    public InsertSqlFragment createInsertSqlFragment(String sql, Object[] params) {
        return createInsertSqlFragment(new SqlBound(sql, params));
    }

    @Override
    public InsertSqlFragment createInsertSqlFragment(SqlBound sqlBound) {
        // The lambda ignores the dialect argument and returns this same SqlBound instance every
        // time, so the SQL text does not adapt to the dialect.
        return createInsertSqlFragment(x -> sqlBound);
    }

    @Override
    public InsertSqlFragment createInsertSqlFragment(SqlBoundFactory sqlBoundFactory) {
        return new DefaultInsertSqlFragment(sqlBoundFactory);
    }

    @Override
    public DeleteSqlFragment createDeleteSqlFragment(String sql, Object[] params) {
        return createDeleteSqlFragment(new SqlBound(sql, params));
    }

    @Override
    public DeleteSqlFragment createDeleteSqlFragment(SqlBound sqlBound) {
        // Builds the fragment directly instead of calling the factory overload, which gives the
        // same result as the other statement kinds without the extra call.
        return new DefaultDeleteSqlFragment(x -> sqlBound);
    }

    @Override
    public DeleteSqlFragment createDeleteSqlFragment(SqlBoundFactory sqlBoundFactory) {
        return new DefaultDeleteSqlFragment(sqlBoundFactory);
    }

    /**
     * Like the insert overload, this builds from a table name plus an attribute fragment rather
     * than from fixed SQL.
     */
    @Override
    public UpdateSqlFragment createUpdateSqlFragment(String tableName, UpdateAttributeSqlFragment updateAttributeSqlFragment) {
        return new DefaultUpdateSqlFragment(tableName, updateAttributeSqlFragment);
    }

    @Override
    public UpdateSqlFragment createUpdateSqlFragment(String sql, Object[] params) {
        return createUpdateSqlFragment(new SqlBound(sql, params));
    }

    @Override
    public UpdateSqlFragment createUpdateSqlFragment(SqlBound sqlBound) {
        return createUpdateSqlFragment(x -> sqlBound);
    }

    @Override
    public UpdateSqlFragment createUpdateSqlFragment(SqlBoundFactory sqlBoundFactory) {
        return new DefaultUpdateSqlFragment(sqlBoundFactory);
    }

    @Override
    public CountSqlFragment createCountSqlFragment(String sql, Object[] params) {
        return createCountSqlFragment(new SqlBound(sql, params));
    }

    @Override
    public CountSqlFragment createCountSqlFragment(SqlBound sqlBound) {
        return createCountSqlFragment(x -> sqlBound);
    }

    @Override
    public CountSqlFragment createCountSqlFragment(SqlBoundFactory sqlBoundFactory) {
        return new DefaultCountSqlFragment(sqlBoundFactory);
    }

    @Override
    public SelectSqlFragment createSelectSqlFragment(String sql, Object[] params) {
        return createSelectSqlFragment(new SqlBound(sql, params));
    }

    @Override
    public SelectSqlFragment createSelectSqlFragment(SqlBound sqlBound) {
        return createSelectSqlFragment(x -> sqlBound);
    }

    @Override
    public SelectSqlFragment createSelectSqlFragment(SqlBoundFactory sqlBoundFactory) {
        return new DefaultSelectSqlFragment(sqlBoundFactory);
    }

    @Override
    public SimpleConditionSqlFragment createSimpleConditionSqlFragment(String conditionSqlFragment, Object[] params) {
        return new DefaultSimpleConditionSqlFragment(conditionSqlFragment, params);
    }

    @Override
    public SimpleConditionSqlFragment createSimpleConditionSqlFragment(SimpleSqlCondition simpleSqlCondition) {
        // Copies only the SQL text and the parameters out of the simple condition into a new
        // fragment.
        return new DefaultSimpleConditionSqlFragment(simpleSqlCondition.getSql(), simpleSqlCondition.getParams());
    }

    @Override
    public SingleConditionSqlFragment createSingleConditionSqlFragment(String column, String operator) {
        return new DefaultSingleConditionSqlFragment(column, operator);
    }

    @Override
    public SingleConditionSqlFragment createSingleConditionSqlFragment(String column, String operator, Object value) {
        return new DefaultSingleConditionSqlFragment(column, operator, value);
    }

    @Override
    public SingleConditionSqlFragment createSingleConditionSqlFragment(String column, String operator, List<Object> value) {
        return new DefaultSingleConditionSqlFragment(column, operator, value);
    }

    @Override
    public SingleConditionSqlFragment createSingleConditionSqlFragment(String column, String operator, Object value, Object secondValue) {
        return new DefaultSingleConditionSqlFragment(column, operator, value, secondValue);
    }

    /**
     * Passes the whole single condition object to the fragment constructor, unlike the simple
     * case, which unpacks it.
     */
    @Override
    public SingleConditionSqlFragment createSingleConditionSqlFragment(SingleSqlCondition singleSqlCondition) {
        return new DefaultSingleConditionSqlFragment(singleSqlCondition);
    }

    @Override
    public CombinationConditionSqlFragment createCombinationConditionSqlFragment() {
        return new DefaultCombinationConditionSqlFragment();
    }

    /**
     * Starts from a fresh empty combination fragment and appends one child fragment per condition,
     * keeping the list order.
     */
    @Override
    public CombinationConditionSqlFragment createCombinationConditionSqlFragment(CombinationSqlCondition combinationSqlCondition) {
        final CombinationConditionSqlFragment combinationConditionSqlFragment = createCombinationConditionSqlFragment();
        // An empty combination returns the empty fragment at once, so getSqlConditions is not
        // read.
        if (combinationSqlCondition.isEmpty()) {
            return combinationConditionSqlFragment;
        }

        final List<SqlCondition> sqlConditions = combinationSqlCondition.getSqlConditions();
        for (SqlCondition sqlCondition : sqlConditions) {
            // Each child goes through the type dispatch below, so a nested combination recurses
            // into this method and builds a nested combination fragment.
            final ConditionSqlFragment conditionSqlFragment = createConditionSqlFragment(sqlCondition);
            // Only AND selects and(), and every other connect mode, null included, goes to or().
            // For example, [A AND, B OR, C AND] becomes and(A), or(B), and(C).
            if (sqlCondition.getSqlConditionConnectMode() == SqlConditionConnectMode.AND) {
                combinationConditionSqlFragment.and(conditionSqlFragment);
            } else {
                combinationConditionSqlFragment.or(conditionSqlFragment);
            }
        }

        return combinationConditionSqlFragment;
    }

    @Override
    public ConditionSqlFragment createConditionSqlFragment(SqlCondition sqlCondition) {
        // Tries the kinds in a fixed order: single, then simple, then combination, and the first
        // matching check wins.
        if (sqlCondition.isSingleSqlCondition()) {
            return createSingleConditionSqlFragment(sqlCondition.getSingleSqlCondition());
        }
        if (sqlCondition.isSimpleSqlCondition()) {
            return createSimpleConditionSqlFragment(sqlCondition.getSimpleSqlCondition());
        }
        if (sqlCondition.isCombinationSqlCondition()) {
            return createCombinationConditionSqlFragment(sqlCondition.getCombinationSqlCondition());
        }
        // Throws when a condition matches none of the three kinds, with the condition's string
        // form in the message.
        throw new SqlFragmentException("不可解析的条件类型:" + sqlCondition);
    }

    @Override
    public ConditionSqlFragment createConditionSqlFragment(List<SqlCondition> sqlConditions) {
        // Wraps the list in a new CombinationSqlCondition so that each element's own connect mode
        // is applied in list order.
        return createCombinationConditionSqlFragment(new CombinationSqlCondition(sqlConditions));
    }

    @Override
    public GroupSqlFragment createGroupSqlFragment() {
        return new DefaultGroupSqlFragment();
    }

    @Override
    public HavingSqlFragment createHavingSqlFragment() {
        return new DefaultHavingSqlFragment();
    }

    @Override
    public OrderSqlFragment createOrderSqlFragment() {
        return new DefaultOrderSqlFragment();
    }

    @Override
    public PlaceholderSqlFragment createPlaceholderSqlFragment(String sql, Object[] params) {
        return createPlaceholderSqlFragment(new SqlBound(sql, params));
    }

    @Override
    public PlaceholderSqlFragment createPlaceholderSqlFragment(SqlBound sqlBound) {
        return createPlaceholderSqlFragment(x -> sqlBound);
    }

    @Override
    public PlaceholderSqlFragment createPlaceholderSqlFragment(SqlBoundFactory sqlBoundFactory) {
        // Every placeholder fragment gets the converter supplied to this factory's constructor.
        return new DefaultPlaceholderSqlFragment(sqlBoundFactory, placeholderSqlBoundConverter);
    }

}
