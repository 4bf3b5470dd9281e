package org.lannenix.sql.datatype;

import org.lannenix.lang.Nullable;

/**
 * SQL 类型与 JAVA 类型的映射
 */
public interface SqlDataType {

    /**
     * 根据sql类型获取java类型
     * 
     * @param sqlType sqlType
     * @return javaType
     */
    public @Nullable Class<?> getMappingJavaType(@Nullable String sqlType);

    /**
     * 根据java类型获取sql类型
     * 
     * @param javaType javaType
     * @return sqlType
     */
    public @Nullable String getMappingSqlType(@Nullable Class<?> javaType);

}
