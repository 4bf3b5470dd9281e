package org.lannenix.database.oracle.datatype;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.lannenix.sql.datatype.SqlDataType;

/**
 * Oracle {@link SqlDataType}
 * 
 *
 */
public class OracleSqlDataType implements SqlDataType {

	/** SQL 类型 -> JAVA 类型，反查时取第一个 */
	private static final Map<String, Class<?>> SQL_JAVA_TYPES = new LinkedHashMap<>();

	static {
		SQL_JAVA_TYPES.put("varchar2", String.class);
		SQL_JAVA_TYPES.put("char", String.class);
		SQL_JAVA_TYPES.put("nvarchar2", String.class);
		SQL_JAVA_TYPES.put("clob", String.class);
		SQL_JAVA_TYPES.put("number", BigDecimal.class);
		SQL_JAVA_TYPES.put("date", Timestamp.class);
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
