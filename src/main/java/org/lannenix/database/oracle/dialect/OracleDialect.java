/*
 * Adapts the shared dialect base to Oracle: it builds DELETE statements without FROM and supplies
 * the Oracle data type and DDL factory, while asking it for a function factory throws
 * UnsupportedOperationException.
 */
package org.lannenix.database.oracle.dialect;

import org.apache.commons.lang3.StringUtils;
import org.lannenix.database.oracle.datatype.OracleSqlDataType;
import org.lannenix.database.oracle.ddl.factory.OracleSqlDataDefinitionLanguageFactory;
import org.lannenix.sql.datatype.SqlDataType;
import org.lannenix.sql.ddl.factory.SqlDataDefinitionLanguageFactory;
import org.lannenix.sql.dialect.AbstractSqlDialect;
import org.lannenix.sql.fragment.SqlFragmentSpliceUtils;
import org.lannenix.sql.function.factory.SqlFunctionFactory;

/**
 * Oracle {@link SqlDialect}
 * 
 *
 */
public class OracleDialect extends AbstractSqlDialect {

	public OracleDialect() {
		this("ORACLE");
	}

	/**
	 * @param name 数据库方言名称
	 */
	public OracleDialect(String name) {
		super(name);
	}

	@Override
	public String getBaseDeleteSql(String tableName, String tableAlias) {
		// Oracle accepts DELETE without FROM, so table user with alias u gives the fragments
		// delete, user, u, while a blank alias leaves delete, user.
		if (StringUtils.isBlank(tableAlias)) {
			return SqlFragmentSpliceUtils.spliceSqlFragment("delete", tableName);
		} else {
			return SqlFragmentSpliceUtils.spliceSqlFragment("delete", tableName, tableAlias);
		}
	}

	@Override
	protected SqlDataType initSqlDataType() {
		return new OracleSqlDataType();
	}

	@Override
	protected SqlFunctionFactory initSqlFunctionFactory() {
		throw new UnsupportedOperationException();
	}

	@Override
	protected SqlDataDefinitionLanguageFactory initSqlDataDefinitionLanguageFactory() {
		// The DDL factory receives this dialect so the objects it creates share it.
		return new OracleSqlDataDefinitionLanguageFactory(this);
	}

}
