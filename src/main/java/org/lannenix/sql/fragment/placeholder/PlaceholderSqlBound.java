package org.lannenix.sql.fragment.placeholder;

import java.util.Arrays;
import java.util.Map;

import org.lannenix.commons.lang.StringUtil;
import org.lannenix.lang.Nullable;
import org.lannenix.sql.bound.SqlBound;

/**
 * 占位符sql绑定
 * <p>
 * PlaceholderSql : select * from user where id = #{id} and age = #{age}
 * <p>
 * Sql : select * from user where id = ? and age = ?
 * <p>
 * 对于PlaceholderSql， <code>#{}</code> 中间的内容称为占位符名称
 * <p>
 * 对于PlaceholderSql， sql参数中对应的为 ? 中的参数
 */
public class PlaceholderSqlBound extends SqlBound {

    private static final long serialVersionUID = -6077394753803800724L;

    /**
     * sql模板
     */
    private final String placeholderSql;

    /**
     * 占位符参数值，需要保证有序，后续用于替换操作
     */
    @Nullable
    private final Map<String, Object> placeholderParams;

    /**
     * Constructor
     * @param sqlBound sql绑定结果
     * @param placeholderSql sql模板
     * @param placeholderParams 占位符参数值
     */
    public PlaceholderSqlBound(SqlBound sqlBound, String placeholderSql,
            @Nullable Map<String, Object> placeholderParams) {
        this(sqlBound.getSql(), sqlBound.getParams(), placeholderSql, placeholderParams);
    }

    /**
     * Constructor
     * @param sql sql
     * @param params 参数值
     * @param placeholderSql sql模板
     * @param placeholderParams 占位符参数值
     */
    public PlaceholderSqlBound(String sql, @Nullable Object[] params, String placeholderSql,
            @Nullable Map<String, Object> placeholderParams) {
        super(sql, params);
        this.placeholderSql = StringUtil.requireNonBlank(placeholderSql, "placeholderSql");
        this.placeholderParams = placeholderParams;
    }

    /**
     * @return 返回sql模板
     */
    public String getPlaceholderSql() {
        return placeholderSql;
    }

    /**
     * @return 返回占位符参数值
     */
    public Map<String, Object> getPlaceholderParams() {
        return placeholderParams;
    }

    @Override
    public String toString() {
        StringBuilder print = new StringBuilder();
        print.append("sql : " + getSql());
        print.append("\n");
        print.append("param : " + Arrays.asList(getParams()));
        print.append("\n");
        print.append("placeholderSql : " + placeholderSql);
        print.append("\n");
        print.append("placeholderParams : " + placeholderParams);
        return print.toString();
    }

}
