/*
 * Maps MySQL column type names to Java classes by filling the lookup table inherited from
 * AbstractSqlDataType.
 */
package org.lannenix.database.mysql.datatype;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.lannenix.sql.datatype.AbstractSqlDataType;
import org.lannenix.sql.datatype.SqlDataType;

/**
 * MySQL {@link SqlDataType}
 * 
 *
 */
public class MySqlSqlDataType extends AbstractSqlDataType {

	public MySqlSqlDataType() {
		// Keys are lowercase with no length, matching how lookups are normalised. Order matters
		// for reverse lookup, where the first key mapped to a class wins: String maps back to
		// varchar, and Timestamp to datetime, not timestamp.
		sqlJavaTypes.put("varchar", String.class);
		sqlJavaTypes.put("char", String.class);
		sqlJavaTypes.put("text", String.class);
		sqlJavaTypes.put("int", Integer.class);
		sqlJavaTypes.put("bigint", Long.class);
		sqlJavaTypes.put("decimal", BigDecimal.class);
		sqlJavaTypes.put("double", Double.class);
		sqlJavaTypes.put("float", Float.class);
		sqlJavaTypes.put("date", Date.class);
		sqlJavaTypes.put("time", Time.class);
		sqlJavaTypes.put("datetime", Timestamp.class);
		sqlJavaTypes.put("timestamp", Timestamp.class);
		sqlJavaTypes.put("blob", byte[].class);
	}

}
