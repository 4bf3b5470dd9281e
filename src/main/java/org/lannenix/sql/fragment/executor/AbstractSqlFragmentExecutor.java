/*
 * Runs each kind of fragment by asking it for a SqlBound in the executor's dialect and passing
 * that SQL and its parameters to the SqlExecutor. Insert, delete and update go to executeUpdate,
 * and count goes to executeQueryCount. Select is routed through the overload that takes a
 * function, with a function that pages the query first. Subclasses supply the dialect, the page
 * handler and the SqlExecutor through the interface getters, and these getters are called on every
 * execution.
 */
package org.lannenix.sql.fragment.executor;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.fragment.count.CountSqlFragment;
import org.lannenix.sql.fragment.delete.DeleteSqlFragment;
import org.lannenix.sql.fragment.insert.InsertSqlFragment;
import org.lannenix.sql.fragment.select.SelectSqlFragment;
import org.lannenix.sql.fragment.update.UpdateSqlFragment;

/**
 * 抽象的sql片段执行器
 * 
 */
public abstract class AbstractSqlFragmentExecutor implements SqlFragmentExecutor {

	@Override
	public Integer execute(InsertSqlFragment insertSqlFragment) {
		// The SqlBound is rebuilt on each call from the current getSqlDialect(), so the same
		// fragment can produce different SQL under different dialects.
		final SqlBound sqlBound = insertSqlFragment.getSqlBound(getSqlDialect());
		return getSqlExecutor().executeUpdate(sqlBound.getSql(), sqlBound.getParams());
	}

	@Override
	public Integer execute(DeleteSqlFragment deleteSqlFragment) {
		final SqlBound sqlBound = deleteSqlFragment.getSqlBound(getSqlDialect());
		return getSqlExecutor().executeUpdate(sqlBound.getSql(), sqlBound.getParams());
	}

	@Override
	public Integer execute(UpdateSqlFragment updateSqlFragment) {
		final SqlBound sqlBound = updateSqlFragment.getSqlBound(getSqlDialect());
		return getSqlExecutor().executeUpdate(sqlBound.getSql(), sqlBound.getParams());
	}

	@Override
	public Long execute(CountSqlFragment countSqlFragment) {
		final SqlBound sqlBound = countSqlFragment.getSqlBound(getSqlDialect());
		return getSqlExecutor().executeQueryCount(sqlBound.getSql(), sqlBound.getParams());
	}

	@Override
	public List<Map<String, Object>> execute(SelectSqlFragment selectSqlFragment) {
		// Sends the default select path through the function-taking overload, so a subclass that
		// overrides that overload also changes how this plain select runs.
		return execute(selectSqlFragment, selectSqlFragmentInner -> {
			// The page handler turns the fragment into a SqlBound for the dialect, and it may
			// apply paging depending on the fragment, as its name pageHandleIf suggests. The
			// lambda reads the outer fragment, which is the same object the overload passes in as
			// its argument.
			final SqlBound sqlBound = getPageHandler().pageHandleIf(getSqlDialect(), selectSqlFragment);
			return getSqlExecutor().executeQuery(sqlBound.getSql(), sqlBound.getParams());
		});
	}

	@Override
	public <T> T execute(SelectSqlFragment selectSqlFragment, Function<SelectSqlFragment, T> executor) {
		// Hands the fragment straight to the caller's function with no dialect or paging step, so
		// the caller fully decides how the query runs and what it returns.
		return executor.apply(selectSqlFragment);
	}

}
