package org.lannenix.sql.fragment.executor;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.count.CountSqlFragment;
import org.lannenix.sql.fragment.delete.DeleteSqlFragment;
import org.lannenix.sql.fragment.insert.InsertSqlFragment;
import org.lannenix.sql.fragment.select.SelectSqlFragment;
import org.lannenix.sql.fragment.update.UpdateSqlFragment;
import org.lannenix.sql.page.PageHandler;

/**
 * sql片段的执行器
 * 
 */
public interface SqlFragmentExecutor {

	/**
	 * 执行insert 语句并获取影响行数
	 * 
	 * @param insertSqlFragment insert sql片段
	 * @return 影响行数
	 */
	public Integer execute(InsertSqlFragment insertSqlFragment);

	/**
	 * 执行delete语句并获取影响行数
	 * 
	 * @param deleteSqlFragment delete sql片段
	 * @return 影响行数
	 */
	public Integer execute(DeleteSqlFragment deleteSqlFragment);

	/**
	 * 执行update语句并获取影响行数
	 * 
	 * @param updateSqlFragment update sql片段
	 * @return 影响行数
	 */
	public Integer execute(UpdateSqlFragment updateSqlFragment);

	/**
	 * 执行查询语句并获取总数。
	 * 
	 * @param countSqlFragment 计数sql片段
	 * @return 总数
	 */
	public Long execute(CountSqlFragment countSqlFragment);

	/**
	 * 执行查询语句。
	 * 
	 * @param selectSqlFragment 查询sql片段
	 * @return 结果集
	 */
	public List<Map<String, Object>> execute(SelectSqlFragment selectSqlFragment);

	/**
	 * 将查询sql片段交给给定的执行器进行执行
	 * 
	 * @param <T>               结果类型
	 * @param selectSqlFragment 查询sql片段
	 * @param querySqlExecutor  查询SQL执行器
	 * @return 结果
	 */
	public <T> T execute(SelectSqlFragment selectSqlFragment, Function<SelectSqlFragment, T> querySqlExecutor);

	/**
	 * @return sql方言
	 */
	public SqlDialect getSqlDialect();

	/**
	 * @return PageHandler
	 */
	public PageHandler getPageHandler();

	/**
	 * @return SQL 执行器
	 */
	public SqlExecutor getSqlExecutor();

}
