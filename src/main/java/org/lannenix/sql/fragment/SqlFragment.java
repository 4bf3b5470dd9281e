/*
 * Defines a fragment as something that produces SQL text plus its parameters for a given dialect,
 * and makes every fragment usable wherever a SqlBoundFactory is expected.
 */
package org.lannenix.sql.fragment;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.bound.SqlBoundFactory;
import org.lannenix.sql.dialect.SqlDialect;

/**
 * sql  构成片段。
 * <p>
 * 能够动态的构建出一个sql语句及参数。
 */
public interface SqlFragment extends SqlBoundFactory {

    /**
     * 创建 sql 绑定信息
     * 
     * @see #getSqlBound(SqlDialect)
     */
    @Override
    default SqlBound createSqlBound(SqlDialect sqlDialect) {
        // Creating and getting are the same operation, so implementations only write getSqlBound;
        // any exception it throws passes straight through.
        return getSqlBound(sqlDialect);
    }

    /**
     * 获取 sql 及参数信息
     * 
     * @param sqlDialect              sql 方言
     * @return sql 及参数
     * @throws SqlFragmentException sql片段异常
     */
    SqlBound getSqlBound(SqlDialect sqlDialect) throws SqlFragmentException;

}
