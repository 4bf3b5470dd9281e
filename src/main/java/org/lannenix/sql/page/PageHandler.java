package org.lannenix.sql.page;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.select.SelectSqlFragment;

/**
 * 分页处理器
 * <ul>
 * 	<li>SQL方言对象 {@link SqlDialect}</li>
 * </ul>
 *
 */
public interface PageHandler {

	/**
	 * 处理SQL分页
	 *
	 * @param dialect dialect
	 * @param sqlBound sql 参数
	 * @param pageNum 页码
	 * @param pageSize 分页大小
	 * @return sql 参数
	 * @throws PageHandleException 分页处理异常
	 */
	SqlBound pageHandle(SqlDialect dialect, SqlBound sqlBound, int pageNum, int pageSize) throws PageHandleException;

    /**
     * 处理SQL分页，如果sqlFragment为分页状态才进行页码处理
     *
     * @param dialect dialect
     * @param sqlFragment 查询SQL片段
     * @return sql 参数
     * @throws PageHandleException 分页处理异常
     */
    default SqlBound pageHandleIf(SqlDialect dialect, SelectSqlFragment sqlFragment) throws PageHandleException{
        SqlBound sqlBound = sqlFragment.getSqlBound(dialect);
        if (!sqlFragment.isPage()) {
            return sqlBound;
        }
        return pageHandle(dialect, sqlBound, sqlFragment.getPageNum() , sqlFragment.getPageSize());
    }

}
