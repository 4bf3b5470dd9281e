/*
 * Reads Oracle table and column metadata from the data dictionary and turns each result row into a
 * SqlTable or SqlColumn. Every write operation, plus getColumn and the primary key query, throws
 * UnsupportedOperationException. queryTable and getTable share one joined base query and the
 * buildTable mapper and differ only in the added table_name filter. queryColumn maps its rows
 * inline from a second base query. All reads go through the executor held by the base class.
 */
package org.lannenix.database.oracle.ddl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.lannenix.core.util.map.AttrMap;
import org.lannenix.sql.ddl.AbstractSqlDataDefinitionLanguage;
import org.lannenix.sql.ddl.model.SqlColumn;
import org.lannenix.sql.ddl.model.SqlTable;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;

/**
 * Oracle {@link SqlDataDefinitionLanguage}
 * 
 *
 */
public class OracleSqlDataDefinitionLanguage extends AbstractSqlDataDefinitionLanguage {

	/**
	 * Joins each table row to its comment row on table_name, so one result row carries both
	 * TABLE_NAME and COMMENTS; getTable appends a where clause, so this text must end without one.
	 */
	private static final String BASE_QUERY_TABLE_SQL = "select t.*,f.comments from user_tables t "
			+ "inner join user_tab_comments f on t.table_name = f.table_name";

	/**
	 * Selects only column names and comments, so the SqlColumn objects built from it hold just a
	 * name and a comment.
	 */
	private static final String BASE_QUERY_COLUMN_SQL = "select t.* from user_col_comments t";

	/**
	 * @param sqlDialect 数据库方言
	 * @param sqlFragmentFactory SQL分片工厂
	 * @param sqlExecutor SQL执行器
	 */
	public OracleSqlDataDefinitionLanguage(SqlDialect sqlDialect, SqlFragmentFactory sqlFragmentFactory,
			SqlExecutor sqlExecutor) {
		super(sqlDialect, sqlFragmentFactory, sqlExecutor);
	}

	@Override
	public Integer createTable(String databaseName, SqlTable sqlTable, List<SqlColumn> sqlColumns) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Integer dropTable(String databaseName, String tableName) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<SqlTable> queryTable(String databaseName) {
		// Each row is mapped through buildTable; an empty result gives an empty list.
		List<Map<String, Object>> tableMapList = getSqlExecutor().executeQuery(BASE_QUERY_TABLE_SQL);
		List<SqlTable> tableList = new ArrayList<>();
		for (Map<String, Object> map : tableMapList) {
			tableList.add(buildTable(map));
		}
		return tableList;
	}

	@Override
	public SqlTable getTable(String databaseName, String tableName) {
		// The name is bound as a parameter and compared exactly as stored in the dictionary, where
		// Oracle keeps unquoted identifiers in upper case, so a lower-case name matches no row.
		String sql = BASE_QUERY_TABLE_SQL + " where t.table_name = ?";
		Map<String, Object> map = getSqlExecutor().executeQueryRow(sql, tableName);
		return buildTable(map);
	}

	/**
	 * 通过 {@code map} 组装 {@link SqlTable}
	 * 
	 * @param map 包含 Table 的键值对
	 * @return {@link SqlTable}
	 */
	protected SqlTable buildTable(Map<String, Object> map) {
		// A null map yields a null table, so when executeQueryRow returns null in getTable the
		// caller receives null rather than an exception.
		if (null == map) {
			return null;
		}
		AttrMap attrMap = new AttrMap(map);

		SqlTable table = new SqlTable();
		// The keys are the upper-case column labels Oracle returns: TABLE_NAME from user_tables
		// and COMMENTS from user_tab_comments.
		table.setName((String) attrMap.get("TABLE_NAME"));
		table.setComment((String) attrMap.get("COMMENTS"));
		return table;
	}

	@Override
	public Integer renameTable(String databaseName, String srcTableName, String newTableName) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Integer addColumn(String databaseName, String tableName, SqlColumn sqlColumn) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Integer dropColumn(String databaseName, String tableName, String columnName) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Integer modifyColumn(String databaseName, String tableName, String srcColumnName, SqlColumn newSqlColumn) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<SqlColumn> queryColumn(String databaseName, String tableName) {
		String sql = BASE_QUERY_COLUMN_SQL + " where t.table_name = ?";
		// Each matching row of user_col_comments becomes one SqlColumn with only its name and
		// comment set; no matching rows give an empty list.
		List<Map<String, Object>> columnMapList = getSqlExecutor().executeQuery(sql, tableName);
		List<SqlColumn> columnList = new ArrayList<>();
		for (Map<String, Object> map : columnMapList) {
			AttrMap attrMap = new AttrMap(map);

			SqlColumn column = new SqlColumn();
			column.setName((String) attrMap.get("COLUMN_NAME"));
			column.setComment((String) attrMap.get("COMMENTS"));
			columnList.add(column);
		}
		return columnList;
	}

	@Override
	public SqlColumn getColumn(String databaseName, String tableName, String columnName) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<SqlColumn> queryPrimaryKeyColumn(String databaseName, String tableName) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Integer setPrimaryKey(String databaseName, String tableName, String columnName) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Integer setPrimaryKey(String databaseName, String tableName, String[] columnNames) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Integer dropPrimaryKey(String databaseName, String tableName) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Integer dropPrimaryKey(String databaseName, String tableName, String columnName) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Integer dropPrimaryKey(String databaseName, String tableName, String[] columnNames) {
		throw new UnsupportedOperationException();
	}

}
