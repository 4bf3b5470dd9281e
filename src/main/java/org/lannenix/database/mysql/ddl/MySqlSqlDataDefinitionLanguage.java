/*
 * Runs MySQL DDL and metadata queries through the inherited SQL executor. Writes build their
 * statement text from table and column names, while comments go in as bound parameters collected
 * in a list that columnDefinition appends to. Reads query information_schema and turn each row map
 * into a SqlTable or SqlColumn. Primary-key changes first read the current key columns with
 * queryPrimaryKeyColumn, then issue a single alter statement.
 */
package org.lannenix.database.mysql.ddl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.lannenix.sql.ddl.AbstractSqlDataDefinitionLanguage;
import org.lannenix.sql.ddl.model.SqlColumn;
import org.lannenix.sql.ddl.model.SqlTable;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;

/**
 * MySQL/MariaDB {@link SqlDataDefinitionLanguage}
 * 
 * <p>
 * schema 为空时使用连接的当前数据库；注释以参数传入（Connector/J 客户端预处理）。
 * </p>
 *
 */
public class MySqlSqlDataDefinitionLanguage extends AbstractSqlDataDefinitionLanguage {

	/**
	 * Callers bind a blank schema as null, and ifnull then falls back to the connection's current
	 * database. Only base tables are listed, so views are excluded. Any extra filter or ordering
	 * is appended after this where clause.
	 */
	private static final String BASE_QUERY_TABLE_SQL = "select table_name as name, table_comment as comment"
			+ " from information_schema.tables"
			+ " where table_schema = ifnull(?, database()) and table_type = 'BASE TABLE'";

	/** 主键按 key_column_usage 判断（无主键时 column_key 会把非空唯一键也标为 PRI） */
	private static final String BASE_QUERY_COLUMN_SQL = "select c.column_name as name, c.column_type as data_type,"
			+ " c.is_nullable as is_nullable, k.ordinal_position as key_position, c.column_comment as comment"
			+ " from information_schema.columns c left join information_schema.key_column_usage k"
			+ " on k.table_schema = c.table_schema and k.table_name = c.table_name"
			+ " and k.column_name = c.column_name and k.constraint_name = 'PRIMARY'"
			+ " where c.table_schema = ifnull(?, database()) and c.table_name = ?";

	/**
	 * @param sqlDialect 数据库方言
	 * @param sqlFragmentFactory SQL分片工厂
	 * @param sqlExecutor SQL执行器
	 */
	public MySqlSqlDataDefinitionLanguage(SqlDialect sqlDialect, SqlFragmentFactory sqlFragmentFactory,
			SqlExecutor sqlExecutor) {
		super(sqlDialect, sqlFragmentFactory, sqlExecutor);
	}

	@Override
	public Integer createTable(String schemaName, SqlTable table, List<SqlColumn> columns) {
		// params collects comment values in the same order as their '?' markers in the statement:
		// all column comments first, then the table comment, which is appended last to match.
		List<Object> params = new ArrayList<>();
		List<String> definitions = new ArrayList<>();
		List<String> primaryKeys = new ArrayList<>();
		// List order becomes column order in the table. Each column flagged as primary key joins
		// one composite key; for example, id and code flagged give primary key (id,code).
		for (SqlColumn column : columns) {
			definitions.add(columnDefinition(column, params));
			if (column.isPrimaryKey()) {
				primaryKeys.add(column.getName());
			}
		}
		// If no column is flagged, the table is created without a primary key.
		if (!primaryKeys.isEmpty()) {
			definitions.add("primary key (" + String.join(",", primaryKeys) + ")");
		}
		String sql = "create table " + tableName(schemaName, table.getName()) + " (" + String.join(", ", definitions)
				+ ")";
		// A null or empty comment adds neither a clause nor a parameter, which keeps the markers
		// and params in step.
		if (StringUtils.isNotEmpty(table.getComment())) {
			sql += " comment = ?";
			params.add(table.getComment());
		}
		return getSqlExecutor().executeUpdate(sql, params.toArray());
	}

	@Override
	public Integer dropTable(String schemaName, String tableName) {
		return getSqlExecutor().executeUpdate("drop table " + tableName(schemaName, tableName));
	}

	@Override
	public List<SqlTable> queryTable(String schemaName) {
		// Rows come back sorted by table name. Each row map is keyed by the aliases name and
		// comment, which buildTable reads.
		List<Map<String, Object>> tableMapList = getSqlExecutor()
				.executeQuery(BASE_QUERY_TABLE_SQL + " order by table_name", StringUtils.trimToNull(schemaName));
		List<SqlTable> tableList = new ArrayList<>();
		for (Map<String, Object> map : tableMapList) {
			tableList.add(buildTable(map));
		}
		return tableList;
	}

	@Override
	public SqlTable getTable(String schemaName, String tableName) {
		// Parameters bind in the order schema, then table name. A null row map yields null instead
		// of a table.
		Map<String, Object> map = getSqlExecutor().executeQueryRow(BASE_QUERY_TABLE_SQL + " and table_name = ?",
				StringUtils.trimToNull(schemaName), tableName);
		return null == map ? null : buildTable(map);
	}

	@Override
	public Integer renameTable(String schemaName, String tableName, String newTableName) {
		// Both names get the same schema prefix, so the table stays in its schema.
		return getSqlExecutor().executeUpdate(
				"rename table " + tableName(schemaName, tableName) + " to " + tableName(schemaName, newTableName));
	}

	@Override
	public Integer addColumn(String schemaName, String tableName, SqlColumn column) {
		List<Object> params = new ArrayList<>();
		// The column's comment, if present, goes into params through columnDefinition and is bound
		// here.
		String sql = "alter table " + tableName(schemaName, tableName) + " add column "
				+ columnDefinition(column, params);
		return getSqlExecutor().executeUpdate(sql, params.toArray());
	}

	@Override
	public Integer dropColumn(String schemaName, String tableName, String columnName) {
		return getSqlExecutor()
				.executeUpdate("alter table " + tableName(schemaName, tableName) + " drop column " + columnName);
	}

	@Override
	public Integer modifyColumn(String schemaName, String tableName, String oldColumnName, SqlColumn newColumn) {
		List<Object> params = new ArrayList<>();
		// change column renames and redefines together, so newColumn must carry the full
		// definition. Passing the same name keeps the name. The newColumn primary-key flag is not
		// used.
		String sql = "alter table " + tableName(schemaName, tableName) + " change column " + oldColumnName + " "
				+ columnDefinition(newColumn, params);
		return getSqlExecutor().executeUpdate(sql, params.toArray());
	}

	@Override
	public List<SqlColumn> queryColumn(String schemaName, String tableName) {
		// Columns come back in table definition order, and key membership comes from the joined
		// key position.
		return selectColumns(BASE_QUERY_COLUMN_SQL + " order by c.ordinal_position", schemaName, tableName);
	}

	@Override
	public SqlColumn getColumn(String schemaName, String tableName, String columnName) {
		// Parameters bind in the order schema, table name, column name. A null row map yields
		// null.
		Map<String, Object> map = getSqlExecutor().executeQueryRow(BASE_QUERY_COLUMN_SQL + " and c.column_name = ?",
				StringUtils.trimToNull(schemaName), tableName, columnName);
		return null == map ? null : buildColumn(map);
	}

	@Override
	public List<SqlColumn> queryPrimaryKeyColumn(String schemaName, String tableName) {
		// Keeping only rows that have a key position, and sorting by it, returns columns in key
		// order; a key (b,a) yields b then a, whatever their table order.
		return selectColumns(BASE_QUERY_COLUMN_SQL + " and k.ordinal_position is not null order by k.ordinal_position",
				schemaName, tableName);
	}

	@Override
	public Integer setPrimaryKey(String schemaName, String tableName, String primaryKey) {
		return setPrimaryKey(schemaName, tableName, new String[] { primaryKey });
	}

	@Override
	public Integer setPrimaryKey(String schemaName, String tableName, String[] multiPrimaryKey) {
		// When a key already exists it is dropped and the new one added in the same alter
		// statement. The lookup avoids issuing drop primary key against a table that has none.
		String sql = "alter table " + tableName(schemaName, tableName);
		if (!queryPrimaryKeyColumn(schemaName, tableName).isEmpty()) {
			sql += " drop primary key,";
		}
		// Names are joined in the given order; for example, {id, code} gives add primary key
		// (id,code).
		return getSqlExecutor().executeUpdate(sql + " add primary key (" + String.join(",", multiPrimaryKey) + ")");
	}

	@Override
	public Integer dropPrimaryKey(String schemaName, String tableName) {
		return getSqlExecutor().executeUpdate("alter table " + tableName(schemaName, tableName) + " drop primary key");
	}

	@Override
	public Integer dropPrimaryKey(String schemaName, String tableName, String primaryKey) {
		return dropPrimaryKey(schemaName, tableName, new String[] { primaryKey });
	}

	@Override
	public Integer dropPrimaryKey(String schemaName, String tableName, String[] multiPrimaryKey) {
		// Keeps the current key columns whose names match none of the given names, ignoring case,
		// and preserves key order.
		List<String> keptKeys = new ArrayList<>();
		for (SqlColumn column : queryPrimaryKeyColumn(schemaName, tableName)) {
			if (!StringUtils.equalsAnyIgnoreCase(column.getName(), multiPrimaryKey)) {
				keptKeys.add(column.getName());
			}
		}
		String sql = "alter table " + tableName(schemaName, tableName) + " drop primary key";
		// The remaining columns are re-added in the same statement. For example, key (a,b,c) minus
		// b gives drop primary key, add primary key (a,c). If no column remains, the key is only
		// dropped.
		if (!keptKeys.isEmpty()) {
			sql += ", add primary key (" + String.join(",", keptKeys) + ")";
		}
		return getSqlExecutor().executeUpdate(sql);
	}

	/**
	 * 按 {@code sql} 查询列，参数为 schema 与表名
	 */
	private List<SqlColumn> selectColumns(String sql, String schemaName, String tableName) {
		// Both callers append clauses after the base where clause, so these two parameters fill
		// the schema and table markers.
		List<Map<String, Object>> columnMapList = getSqlExecutor().executeQuery(sql,
				StringUtils.trimToNull(schemaName), tableName);
		List<SqlColumn> columnList = new ArrayList<>();
		for (Map<String, Object> map : columnMapList) {
			columnList.add(buildColumn(map));
		}
		return columnList;
	}

	/**
	 * 带 schema 的表名，schema 为空时只有表名
	 */
	private String tableName(String schemaName, String tableName) {
		// A null, empty or whitespace-only schema leaves the bare name, which resolves against the
		// current database. Schema app with table user gives app.user. Names are not quoted.
		return StringUtils.isBlank(schemaName) ? tableName : schemaName + "." + tableName;
	}

	/**
	 * 列定义 {@code name dataType [not null] [comment ?]}，注释加入 {@code params}
	 */
	private String columnDefinition(SqlColumn column, List<Object> params) {
		// Example: name code, type varchar(32), not nullable, comment Code gives code varchar(32)
		// not null comment ?, with Code appended to params.
		String definition = column.getName() + " " + column.getDataType();
		if (!column.isNullable()) {
			definition += " not null";
		}
		if (StringUtils.isNotEmpty(column.getComment())) {
			definition += " comment ?";
			params.add(column.getComment());
		}
		return definition;
	}

	/**
	 * 通过 {@code map} 组装 {@link SqlTable}
	 */
	private SqlTable buildTable(Map<String, Object> map) {
		SqlTable table = new SqlTable();
		table.setName(MapUtils.getString(map, "name"));
		table.setComment(MapUtils.getString(map, "comment"));
		return table;
	}

	/**
	 * 通过 {@code map} 组装 {@link SqlColumn}
	 */
	private SqlColumn buildColumn(Map<String, Object> map) {
		SqlColumn column = new SqlColumn();
		column.setName(MapUtils.getString(map, "name"));
		column.setDataType(MapUtils.getString(map, "data_type"));
		// information_schema reports YES or NO here. Any other value, null included, reads as not
		// nullable.
		column.setNullable("YES".equals(MapUtils.getString(map, "is_nullable")));
		// Only the primary-key join fills key_position, so a non-null value marks key membership.
		column.setPrimaryKey(null != map.get("key_position"));
		column.setComment(MapUtils.getString(map, "comment"));
		return column;
	}

}
