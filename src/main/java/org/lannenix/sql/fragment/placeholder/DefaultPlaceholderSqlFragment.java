/*
 * Builds executable SQL in two passes through the converter. First, the source bound's '?' markers
 * are renamed to generated #{...} placeholders. Then every placeholder is resolved against those
 * source values plus the values added to this fragment. getSqlBound returns only the resolved SQL
 * and parameters, while getPlaceholderSqlBound also keeps the intermediate template and the source
 * parameter map.
 */
package org.lannenix.sql.fragment.placeholder;

import java.util.Objects;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.bound.SqlBoundFactory;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.placeholder.convert.PlaceholderSqlBoundConverter;

/**
 * 占位符的SQL片段
 */
public class DefaultPlaceholderSqlFragment extends AbstractPlaceholderSqlFragment {

    /**
     * 占位符sql绑定器
     */
    private final PlaceholderSqlBoundConverter placeholderSqlBoundConverter;

    /**
     * Constructor
     * @param sourceSqlBoundFactory 源sql绑定工厂
     * @param placeholderSqlBoundConverter 占位符sql绑定器
     */
    public DefaultPlaceholderSqlFragment(SqlBoundFactory sourceSqlBoundFactory,
            PlaceholderSqlBoundConverter placeholderSqlBoundConverter) {
        super(sourceSqlBoundFactory);
        this.placeholderSqlBoundConverter = Objects.requireNonNull(placeholderSqlBoundConverter, "placeholderSqlBoundConverter");
    }

    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) {
        // The source bound is fetched and converted again on every call, and nothing is cached
        // between builds.
        PlaceholderSqlBound placeholderSqlBound = placeholderSqlBoundConverter.convert(getSourceSqlBound(sqlDialect));
        return placeholderSqlBoundConverter.convert(sqlDialect, placeholderSqlBound, getPlaceholderValueMap());
    }

    /**
     * @param sqlDialect sql方言
     * @return 占位符绑定结果
     */
    @Override
    public PlaceholderSqlBound getPlaceholderSqlBound(SqlDialect sqlDialect) {
        PlaceholderSqlBound placeholderSqlBound = placeholderSqlBoundConverter.convert(getSourceSqlBound(sqlDialect));
        SqlBound sqlBound = placeholderSqlBoundConverter.convert(sqlDialect, placeholderSqlBound, getPlaceholderValueMap());
        // Pairs the resolved sql and params with the pre-resolution template and the source
        // parameter map.
        return new PlaceholderSqlBound(sqlBound, placeholderSqlBound.getPlaceholderSql(),
                placeholderSqlBound.getPlaceholderParams());
    }

}
