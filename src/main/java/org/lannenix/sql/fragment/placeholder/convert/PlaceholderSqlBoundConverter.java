package org.lannenix.sql.fragment.placeholder.convert;

import java.util.Map;
import java.util.function.Function;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.placeholder.PlaceholderSqlBound;
import org.lannenix.sql.fragment.placeholder.value.PlaceholderValue;

/**
 * 占位符的sql绑定结果转换
 */
public interface PlaceholderSqlBoundConverter {

    /**
     * 将普通的sql绑定结果转为占位符sql绑定结果
     * @param sqlBound sql绑定结果
     * @return PlaceholderSqlBound
     */
    PlaceholderSqlBound convert(SqlBound sqlBound);

    /**
     * 将普通的sql绑定结果转为占位符sql绑定结果
     * @param sqlBound sql绑定结果
     * @param placeholderNameGenerator 占位符生成器
     * @return PlaceholderSqlBound
     */
    PlaceholderSqlBound convert(SqlBound sqlBound, Function<Integer, String> placeholderNameGenerator);

    /**
     * 将占位符sql绑定结果转为普通的sql绑定结果
     * @param sqlDialect sql方言
     * @param placeholderSqlBound 占位符sql绑定结果
     * @return SqlBound
     */
    SqlBound convert(SqlDialect sqlDialect, PlaceholderSqlBound placeholderSqlBound);

    /**
     * 将占位符sql绑定结果转为普通的sql绑定结果
     * @param sqlDialect sql方言
     * @param placeholderSqlBound 占位符sql绑定结果
     * @param placeholderValueMap 占位符值映射。即占位符替换成指定的值
     * @return SqlBound
     */
    SqlBound convert(SqlDialect sqlDialect, PlaceholderSqlBound placeholderSqlBound,
            Map<String, PlaceholderValue> placeholderValueMap);

}
