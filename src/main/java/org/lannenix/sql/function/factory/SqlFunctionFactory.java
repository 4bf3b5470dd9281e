package org.lannenix.sql.function.factory;

import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;
import org.lannenix.sql.function.SqlFunction;

/**
 * SQL函数工厂
 * 
 *
 */
public interface SqlFunctionFactory {

	/**
	 * 创建 SQL函数对象
	 * 
	 * @param sqlFragmentFactory {@link SqlFragmentFactory} 不可为空
	 * @param sqlExecutor {@link SqlExecutor} 不可为空
	 * @return SQL函数对象
	 */
	SqlFunction create(SqlFragmentFactory sqlFragmentFactory, SqlExecutor sqlExecutor);

	/**
	 * 获取SQL方言
	 * 
	 * @return SQL方言
	 */
	SqlDialect getDialect();

}
