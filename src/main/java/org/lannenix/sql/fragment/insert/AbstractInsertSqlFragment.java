/*
 * Builds an INSERT statement in one of two modes, chosen by the constructor. With a base SqlBound
 * factory, the statement comes from the superclass through getBaseSqlBound. With a table name and
 * an attribute fragment, it renders "insert into", the table name, a space, and then the attribute
 * fragment's SQL and params.
 */
package org.lannenix.sql.fragment.insert;

import java.util.Objects;

import org.lannenix.commons.lang.StringUtil;
import org.lannenix.lang.Nullable;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.bound.SqlBoundFactory;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.attribute.InsertAttributeSqlFragment;
import org.lannenix.sql.fragment.executable.AbstractGenericExecutableSqlFragment;

/**
 * INSERT类型的sql表达式的抽象实现
 * 
 *
 */
public abstract class AbstractInsertSqlFragment extends AbstractGenericExecutableSqlFragment
		implements InsertSqlFragment {

	/** 属性表达式 */
	@Nullable
	private final InsertAttributeSqlFragment insertAttributeSqlFragment;

	/**
	 * 构造insert sql表达式
	 * 
	 * @param baseSqlBoundFactory baseSqlBound 工厂
	 */
	public AbstractInsertSqlFragment(SqlBoundFactory baseSqlBoundFactory) {
		super(baseSqlBoundFactory);
		// The field is final, so every constructor must assign it. In this mode
		// getInsertAttributeSqlFragment returns null.
		insertAttributeSqlFragment = null;
	}

	/**
	 * 构造insert sql表达式
	 * 
	 * @param tableName                  表名
	 * @param insertAttributeSqlFragment insert表达式
	 */
	public AbstractInsertSqlFragment(String tableName, InsertAttributeSqlFragment insertAttributeSqlFragment) {
		// Rejects a blank table name and a null attribute fragment before storing them. The
		// superclass no-argument constructor runs implicitly first.
		setTableNames(StringUtil.requireNonBlank(tableName, "tableName"));
		this.insertAttributeSqlFragment = Objects.requireNonNull(insertAttributeSqlFragment,
				"insertAttributeSqlFragment");
	}

	@Override
	public SqlBound getSqlBound(SqlDialect sqlDialect) {
		// The base bound takes precedence, so when it exists the table name and the attribute
		// fragment are not used.
		if (existBaseSqlBound()) {
			return getBaseSqlBound(sqlDialect);
		}
		SqlBound sqlBound = insertAttributeSqlFragment.getSqlBound(sqlDialect);
		String sql = "insert into " + getTableName() + " " + sqlBound.getSql();
		Object[] params = sqlBound.getParams();
		return new SqlBound(sql, params);
	}

	@Override
	public InsertAttributeSqlFragment getInsertAttributeSqlFragment() {
		return insertAttributeSqlFragment;
	}

}
