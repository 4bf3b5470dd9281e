package org.lannenix.sql.page;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;

/**
 * 默认的分页处理器。直接采用SQL方言进行分页处理
 * <ul>
 * 	<li>{@link #pageHandle(SqlDialect, SqlBound, int, int)} 有可能抛出未检错 {@link PageHandleException}</li>
 * </ul>
 * 
 *
 */
public class DefaultPageHandler implements PageHandler{

	@Override
	public SqlBound pageHandle(SqlDialect dialect, SqlBound sqlBound, int pageNum, int pageSize) throws PageHandleException{
		return dialect.page(sqlBound, pageNum, pageSize);
	}

}
