package org.lannenix.sql.fragment.placeholder;

import java.util.Map;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.SqlFragment;
import org.lannenix.sql.fragment.executable.ExecutableSqlFragment;
import org.lannenix.sql.fragment.placeholder.value.PlaceholderValue;

/**
 * 占位符 SQL 片段<br>
 * 语法：SQL 占位符设置使用 {@code #} ，即{@code #{PLACEHOLDER}}
 */
public interface PlaceholderSqlFragment extends ExecutableSqlFragment {

    /**
     * 添加占位符参数
     * @param placeholder 占位符
     * @param value 占位符参数
     */
    void addPlaceholderValue(String placeholder, @Nullable Object value);

    /**
     * 添加占位符参数
     * @param placeholder 占位符
     * @param sqlBound 占位符参数
     */
    void addPlaceholderSqlBound(String placeholder, SqlBound sqlBound);

    /**
     * 添加占位符参数
     * @param placeholder 占位符
     * @param sqlFragment 占位符参数
     */
    void addPlaceholderSqlFragment(String placeholder, SqlFragment sqlFragment);

    /**
     * 添加占位符参数
     * @param placeholder 占位符
     * @param placeholderValue 占位符参数
     */
    void addPlaceholderValue(String placeholder, PlaceholderValue placeholderValue);


    /**
     * @return 原占位符值映射
     */
    Map<String, PlaceholderValue> getPlaceholderValueMap();

    /**
     * @param sqlDialect sql方言
     * @return 得到原始的Sql绑定结果
     */
    SqlBound getSourceSqlBound(SqlDialect sqlDialect);

    /**
     * 得到占位符sql绑定结果
     * @param sqlDialect sql方言
     * @return 占位符sql绑定结果
     */
    PlaceholderSqlBound getPlaceholderSqlBound(SqlDialect sqlDialect);

}
