/*
 * Maps Oracle column type names to Java classes by filling the inherited lookup table.
 */
package org.lannenix.database.oracle.datatype;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.lannenix.sql.datatype.AbstractSqlDataType;
import org.lannenix.sql.datatype.SqlDataType;

/**
 * Oracle {@link SqlDataType}
 * 
 *
 */
public class OracleSqlDataType extends AbstractSqlDataType {

	public OracleSqlDataType() {
		// The first key per class wins on reverse lookup, so String maps back to varchar2,
		// BigDecimal to number, and Timestamp to date.
		sqlJavaTypes.put("varchar2", String.class);
		sqlJavaTypes.put("char", String.class);
		sqlJavaTypes.put("nvarchar2", String.class);
		sqlJavaTypes.put("clob", String.class);
		sqlJavaTypes.put("number", BigDecimal.class);
		sqlJavaTypes.put("date", Timestamp.class);
		sqlJavaTypes.put("timestamp", Timestamp.class);
		sqlJavaTypes.put("blob", byte[].class);
	}

}
