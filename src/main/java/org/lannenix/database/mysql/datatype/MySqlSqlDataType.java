package org.lannenix.database.mysql.datatype;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.lannenix.sql.datatype.SqlDataType;

/**
 * MySQL {@link SqlDataType}
 * 
 *
 */
public class MySqlSqlDataType implements SqlDataType {

	/** SQL 类型 -> JAVA 类型，反查时取第一个 */
	private static final Map<String, Class<?>> SQL_JAVA_TYPES = new LinkedHashMap<>();

	static {
		SQL_JAVA_TYPES.put("varchar", String.class);
		SQL_JAVA_TYPES.put("char", String.class);
		SQL_JAVA_TYPES.put("text", String.class);
		SQL_JAVA_TYPES.put("int", Integer.class);
		SQL_JAVA_TYPES.put("bigint", Long.class);
		SQL_JAVA_TYPES.put("decimal", BigDecimal.class);
		SQL_JAVA_TYPES.put("double", Double.class);
		SQL_JAVA_TYPES.put("float", Float.class);
		SQL_JAVA_TYPES.put("date", Date.class);
		SQL_JAVA_TYPES.put("time", Time.class);
		SQL_JAVA_TYPES.put("datetime", Timestamp.class);
		SQL_JAVA_TYPES.put("timestamp", Timestamp.class);
		SQL_JAVA_TYPES.put("blob", byte[].class);
	}

	@Override
	public Class<?> getMappingJavaType(String sqlType) {
		if (null == sqlType) {
			return null;
		}
		return SQL_JAVA_TYPES.get(StringUtils.substringBefore(sqlType, "(").trim().toLowerCase(Locale.ROOT));
	}

	@Override
	public String getMappingSqlType(Class<?> javaType) {
		for (Map.Entry<String, Class<?>> entry : SQL_JAVA_TYPES.entrySet()) {
			if (entry.getValue().equals(javaType)) {
				return entry.getKey();
			}
		}
		return null;
	}

}
