/*
 * Holds the pieces a placeholder fragment is built from: a factory that yields the source SQL
 * bound for a dialect, and an insertion-ordered map from placeholder name to value. The three
 * convenience add methods wrap a plain value, a SqlBound or a SqlFragment into the matching
 * PlaceholderValue. All of them go through the single map-writing overload, so subclasses only
 * need getPlaceholderValueMap and getSourceSqlBound to assemble the final SQL.
 */
package org.lannenix.sql.fragment.placeholder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.bound.SqlBoundFactory;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.AbstractSqlFragment;
import org.lannenix.sql.fragment.SqlFragment;
import org.lannenix.sql.fragment.placeholder.value.PlaceholderValue;
import org.lannenix.sql.fragment.placeholder.value.SqlBoundPlaceholderValue;
import org.lannenix.sql.fragment.placeholder.value.SqlFragmentPlaceholderValue;
import org.lannenix.sql.fragment.placeholder.value.ValuePlaceholderValue;

/**
 * 模板 SqlFragment
 */
public abstract class AbstractPlaceholderSqlFragment extends AbstractSqlFragment implements PlaceholderSqlFragment {

    /**
     * 原始 SQL 绑定结果工厂
     */
    private final SqlBoundFactory sourceSqlBoundFactory;

    /**
     * 原占位符与值的映射
     */
    private final Map<String, PlaceholderValue> placeholderValueMap = new LinkedHashMap<>();

    /**
     * Constructor
     * @param sourceSqlBoundFactory 原始 SQL 绑定结果工厂
     */
    public AbstractPlaceholderSqlFragment(SqlBoundFactory sourceSqlBoundFactory) {
        // Rejected here rather than at first use, because getSourceSqlBound calls the factory on
        // every build.
        this.sourceSqlBoundFactory = Objects.requireNonNull(sourceSqlBoundFactory, "sourceSqlBoundFactory");
    }

    @Override
    public void addPlaceholderValue(String placeholder, Object value) {
        addPlaceholderValue(placeholder, new ValuePlaceholderValue(value));
    }

    @Override
    public void addPlaceholderSqlBound(String placeholder, SqlBound sqlBound) {
        addPlaceholderValue(placeholder, new SqlBoundPlaceholderValue(sqlBound));
    }

    @Override
    public void addPlaceholderSqlFragment(String placeholder, SqlFragment sqlFragment) {
        addPlaceholderValue(placeholder, new SqlFragmentPlaceholderValue(sqlFragment));
    }

    @Override
    public void addPlaceholderValue(String placeholder, PlaceholderValue placeholderValue) {
        // Reusing a name overwrites the earlier value, and the LinkedHashMap keeps that name at
        // its first insertion position.
        placeholderValueMap.put(placeholder, placeholderValue);
    }

    /**
     * @return 得到原占位符与值的映射
     */
    @Override
    public Map<String, PlaceholderValue> getPlaceholderValueMap() {
        // Returns the live map, not a copy, so changes made through it show up in the next build.
        return placeholderValueMap;
    }

    /**
     * @param sqlDialect sql方言
     * @return 得到原始的Sql绑定结果
     */
    @Override
    public SqlBound getSourceSqlBound(SqlDialect sqlDialect) {
        // The factory is asked anew on each call, so the source SQL can differ per dialect.
        return sourceSqlBoundFactory.createSqlBound(sqlDialect);
    }
}
