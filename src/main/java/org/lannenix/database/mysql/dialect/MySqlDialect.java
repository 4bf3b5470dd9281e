/*
 * Adapts the shared dialect base to MySQL: it builds DELETE statements in MySQL's alias form,
 * appends LIMIT placeholders for paging, and supplies the MySQL data type, function factory and
 * DDL factory, the last two built with this dialect.
 */
package org.lannenix.database.mysql.dialect;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.lannenix.database.mysql.datatype.MySqlSqlDataType;
import org.lannenix.database.mysql.ddl.factory.MySqlSqlDataDefinitionLanguageFactory;
import org.lannenix.database.mysql.function.MySqlSqlFunctionFactory;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.datatype.SqlDataType;
import org.lannenix.sql.ddl.factory.SqlDataDefinitionLanguageFactory;
import org.lannenix.sql.dialect.AbstractSqlDialect;
import org.lannenix.sql.fragment.SqlFragmentSpliceUtils;
import org.lannenix.sql.function.factory.SqlFunctionFactory;

/**
 * MySQL {@link SqlDialect}
 * 
 *
 */
public class MySqlDialect extends AbstractSqlDialect {

	public MySqlDialect() {
		this("MYSQL");
	}

	/**
	 * @param name 数据库方言名称
	 */
	public MySqlDialect(String name) {
		super(name);
	}

	@Override
	public String getBaseDeleteSql(String tableName, String tableAlias) {
		// When the table is aliased, MySQL needs the alias right after DELETE: table user with
		// alias u gives the fragments delete, u, from, user, u, while a blank alias gives delete,
		// from, user.
		if (StringUtils.isBlank(tableAlias)) {
			return SqlFragmentSpliceUtils.spliceSqlFragment("delete", "from", tableName);
		} else {
			return SqlFragmentSpliceUtils.spliceSqlFragment("delete", tableAlias, "from", tableName, tableAlias);
		}
	}

	/**
	 * MySQL 分页将在 sql 语句后加上如下语句：<br>
	 * 第一页：<code> LIMIT ?</code><br>
	 * 其他页：<code> LIMIT ?,?</code>
	 */
	@Override
	public SqlBound page(SqlBound sqlBound, int pageNum, int pageSize) {
		// A zero size passes and yields LIMIT 0; a negative size is rejected with the value
		// appended to the message.
		if (pageSize < 0) {
			throw new IllegalArgumentException("\u9875\u9762\u5927\u5c0f\u4e0d\u80fd\u5c0f\u4e8e0\u3002pageSize:" + pageSize);
		}

		// Zero or negative page numbers fall back to the first page.
		if (pageNum <= 0) {
			pageNum = 1;
		}

		String sql = sqlBound.getSql();
		Object[] params = sqlBound.getParams();

		String pageSql;
		Object[] pageParams;

		// Limits are bound as parameters added after the existing ones, in the same order as the
		// placeholders: pageNum 3 with pageSize 10 appends offset 20 then size 10, while page 1
		// binds only the size.
		if (pageNum == 1) {
			pageSql = sql + " LIMIT ?";
			pageParams = ArrayUtils.addAll(params, pageSize);
		} else {
			pageSql = sql + " LIMIT ?,?";
			pageParams = ArrayUtils.addAll(params, (pageNum - 1) * pageSize, pageSize);
		}

		return new SqlBound(pageSql, pageParams);
	}

	@Override
	protected SqlDataType initSqlDataType() {
		return new MySqlSqlDataType();
	}

	@Override
	protected SqlFunctionFactory initSqlFunctionFactory() {
		return new MySqlSqlFunctionFactory(this);
	}

	@Override
	protected SqlDataDefinitionLanguageFactory initSqlDataDefinitionLanguageFactory() {
		return new MySqlSqlDataDefinitionLanguageFactory(this);
	}

}
