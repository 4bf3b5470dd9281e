/*
 * Supplies the abstract fragment executor with the three collaborators it works through: a
 * dialect, a page handler and a SQL executor. The constructor rejects null for each one, so the
 * getters never return null and a missing dependency fails at construction instead of at first
 * use.
 */
package org.lannenix.sql.fragment.executor;

import java.util.Objects;

import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.page.PageHandler;

/**
 * 默认sql片段执行器
 * 
 */
public class DefaultSqlFragmentExecutor extends AbstractSqlFragmentExecutor {

	/**
	 * sql方言
	 */
	private final SqlDialect sqlDialect;

	/**
	 * 分页处理器
	 */
	private final PageHandler pageHandler;

	/**
	 * SQL 执行器
	 */
	private final SqlExecutor sqlExecutor;

	/**
	 * @param sqlDialect  sql方言，不允许为null
	 * @param pageHandler 分页处理器，不允许为null
	 * @param sqlExecutor SQL 执行器，不允许为null
	 */
	public DefaultSqlFragmentExecutor(SqlDialect sqlDialect, PageHandler pageHandler, SqlExecutor sqlExecutor) {
		// requireNonNull puts the argument name in the NullPointerException message.
		this.sqlDialect = Objects.requireNonNull(sqlDialect, "sqlDialect");
		this.pageHandler = Objects.requireNonNull(pageHandler, "pageHandler");
		this.sqlExecutor = Objects.requireNonNull(sqlExecutor, "sqlExecutor");
	}

	@Override
	public SqlDialect getSqlDialect() {
		return sqlDialect;
	}

	@Override
	public PageHandler getPageHandler() {
		return pageHandler;
	}

	@Override
	public SqlExecutor getSqlExecutor() {
		return sqlExecutor;
	}

}
