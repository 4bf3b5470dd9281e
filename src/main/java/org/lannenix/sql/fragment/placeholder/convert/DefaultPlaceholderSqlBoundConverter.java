/*
 * Converts in both directions between plain SQL with '?' markers and a named #{...} template. One
 * direction names each '?' in turn and records its parameter under that name. The other scans a
 * template for #{...} names and looks each one up among caller-supplied values and the template's
 * own parameters. It then rewrites the name as '?' with one parameter, or inlines a nested bound's
 * SQL together with its parameters.
 */
package org.lannenix.sql.fragment.placeholder.convert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.lannenix.commons.lang.ArrayUtil;
import org.lannenix.commons.lang.StringUtil;
import org.lannenix.commons.util.PlaceholderUtil;
import org.lannenix.sql.SqlRuntimeException;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.placeholder.PlaceholderSqlBound;
import org.lannenix.sql.fragment.placeholder.value.PlaceholderValue;
import org.lannenix.sql.fragment.placeholder.value.ValuePlaceholderValue;

/**
 * 默认的占位符的sql绑定结果转换
 */
public class DefaultPlaceholderSqlBoundConverter implements PlaceholderSqlBoundConverter {

    @Override
    public PlaceholderSqlBound convert(SqlBound sqlBound) {
        // Default names are numbered from 1, as in SOURCE_PARAM_1, SOURCE_PARAM_2.
        return convert(sqlBound, x -> "SOURCE_PARAM_" + x);
    }

    @Override
    public PlaceholderSqlBound convert(SqlBound sqlBound, Function<Integer, String> placeholderNameGenerator) {

        String sql = sqlBound.getSql();
        Object[] params = sqlBound.getParams();

        String placeholderSql = sql;
        Map<String, Object> placeholderParams = new LinkedHashMap<>();

        int paramCount = 0;// 已替换参数数量
        // Each pass searches from the start of the rewritten text, so the replace below must
        // remove the '?' it found for the loop to end.
        for (int paramPlaceholderIndex = placeholderSql.indexOf("?"); paramPlaceholderIndex != -1;
                paramPlaceholderIndex = placeholderSql.indexOf("?")) {
            // 参数占位符名称
            paramCount++;
            // Example: sql 'id = ? and age = ?' with params [1, 20] yields SOURCE_PARAM_1 mapped
            // to 1 and SOURCE_PARAM_2 mapped to 20, with parameter n read from array slot n-1.
            String paramPlaceholder = placeholderNameGenerator.apply(paramCount);
            // 参数名称与参数值
            placeholderParams.put(paramPlaceholder, ArrayUtil.get(params, paramCount - 1));

            placeholderSql = StringUtil.replace(placeholderSql,
                    paramPlaceholderIndex + 1,
                    paramPlaceholderIndex + 1,
                    "#{" + paramPlaceholder + "}");
        }

        return new PlaceholderSqlBound(sqlBound, placeholderSql, placeholderParams);
    }

    @Override
    public SqlBound convert(SqlDialect sqlDialect, PlaceholderSqlBound placeholderSqlBound) {
        return convert(sqlDialect, placeholderSqlBound, Collections.emptyMap());
    }

    @Override
    public SqlBound convert(SqlDialect sqlDialect, PlaceholderSqlBound placeholderSqlBound,
            Map<String, PlaceholderValue> placeholderValueMap) {

        String sourcePlaceholderSql = placeholderSqlBound.getPlaceholderSql();
        Map<String, Object> sourcePlaceholderParams = placeholderSqlBound.getPlaceholderParams();

        String sql = sourcePlaceholderSql;
        // Caller values go in first and source parameters are put after them, so a source name
        // overwrites a caller value with the same name.
        Map<String, PlaceholderValue> placeholderParams = new LinkedHashMap<>(placeholderValueMap);// 保证有序
        sourcePlaceholderParams.forEach((k, v) -> placeholderParams.put(k, new ValuePlaceholderValue(v)));

        List<Object> params = new ArrayList<>();

        List<String> placeholderList = PlaceholderUtil.getPlaceholderBraceContentAll("#", sql);
        for (String placeholder : placeholderList) {
            PlaceholderValue placeholderValue = placeholderParams.get(placeholder);
            if (null == placeholderValue) {
                // Any #{name} with no value in either map aborts the whole conversion.
                throw new SqlRuntimeException("未找到【" + placeholder + "】参数值");// 默认未传递该参数值
            }
            if (placeholderValue.isSqlBound()) {
                SqlBound sqlBound = placeholderValue.getSqlBound(sqlDialect);
                // A nested bound's SQL is spliced in verbatim and its params appended. The spliced
                // text is not scanned again, because the name list was taken before the loop.
                sql = StringUtil.replaceAll(sql, "#{" + placeholder + "}", sqlBound.getSql());// 替换全部
                for (Object object : sqlBound.getParams()) {
                    params.add(object);
                }
            } else {
                sql = StringUtil.replaceAll(sql, "#{" + placeholder + "}", "?");// 替换全部
                params.add(placeholderValue.getValue());
            }
        }

        return new SqlBound(sql, params.toArray());
    }

}
