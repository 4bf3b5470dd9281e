package org.lannenix.sql.function;

import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;

/**
 * SQL函数接口
 * 
 *
 */
public interface SqlFunction {


	/**
	 * 获取当前的库名
	 * 
	 * @return 当前的库名
	 */
	String getCurrentDatabase();
	
	/**
	 * 获取 dialect
	 * 
	 * @return dialect
	 */
	SqlDialect getDialect();

	/**
	 * 获取 {@link SqlFragmentFactory}
	 * 
	 * @return {@link SqlFragmentFactory}
	 */
	SqlFragmentFactory getSqlFragmentFactory();

	/**
	 * 获取 {@link SqlExecutor}
	 * 
	 * @return {@link SqlExecutor}
	 */
	SqlExecutor getSqlExecutor();

}
