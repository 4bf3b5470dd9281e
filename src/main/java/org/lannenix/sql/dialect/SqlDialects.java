package org.lannenix.sql.dialect;

import java.util.Map;

import org.apache.commons.collections4.map.CaseInsensitiveMap;
import org.lannenix.database.mysql.dialect.MySqlDialect;
import org.lannenix.database.oracle.dialect.OracleDialect;
import org.lannenix.lang.Nullable;

/**
 * 方言全局访问器
 * <p>
 * 提供相关{@link SqlDialect}的注册和获取
 * 
 *
 */
public final class SqlDialects {

    private static final Map<String, SqlDialect> DIALECTS;

    static {
        DIALECTS = new CaseInsensitiveMap<>();
        registerDialect(new MySqlDialect());
        registerDialect(new OracleDialect());
    }

    /**
     * 注册方言到方言存储器
     * 
     * @param dialect 方言
     * @throws NullPointerException 如果 {@code dialect} 为null
     */
    public static void registerDialect(SqlDialect dialect) {
        DIALECTS.put(dialect.getName(), dialect);
    }

    /**
     * 根据方言名获取 {@link SqlDialect}
     * 
     * @param name 方言名
     * @return 不支持返回null
     */
    @Nullable // can be null
    public static SqlDialect getDialect(String name) {
        return DIALECTS.get(name);
    }

    /**
     * 根据数据库连接(jdbcUrl)获取 {@link SqlDialect}
     * 
     * @param url 数据库连接
     * @return 不支持返回null
     */
    @Nullable // can be null
    public static SqlDialect getDialectByUrl(String url) {
        for (SqlDialect dialect : DIALECTS.values()) {
            if (url.indexOf(":" + dialect.getName().toLowerCase() + ":") != -1) {
                return dialect;
            }
        }
        return null;
    }

}
