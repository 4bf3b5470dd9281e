/*
 * Two-way lookup between SQL type names and Java classes over one ordered map, which each subclass
 * fills in its constructor.
 */
package org.lannenix.sql.datatype;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * {@link SqlDataType} 抽象实现，子类在构造器中填入 SQL 类型与 JAVA 类型的映射
 */
public abstract class AbstractSqlDataType implements SqlDataType {

    /** SQL 类型（小写，不含长度） -> JAVA 类型，反查时取第一个 */
    protected final Map<String, Class<?>> sqlJavaTypes = new LinkedHashMap<>();

    @Override
    public Class<?> getMappingJavaType(String sqlType) {
        // A null type name returns null instead of reaching the string calls.
        if (null == sqlType) {
            return null;
        }
        // Drops any length or precision, trims and lowercases; for example, ' VARCHAR(32)' becomes
        // varchar. Names not in the map return null.
        return sqlJavaTypes.get(StringUtils.substringBefore(sqlType, "(").trim().toLowerCase(Locale.ROOT));
    }

    @Override
    public String getMappingSqlType(Class<?> javaType) {
        // Scans in insertion order and returns the first name mapped to javaType. It returns null
        // when nothing matches, including for a null javaType.
        for (Map.Entry<String, Class<?>> entry : sqlJavaTypes.entrySet()) {
            if (entry.getValue().equals(javaType)) {
                return entry.getKey();
            }
        }
        return null;
    }

}
