package org.lannenix.sql.bound;

import org.lannenix.sql.dialect.SqlDialect;

/**
 * SqlBound 工厂
 * 
 */
@FunctionalInterface
public interface SqlBoundFactory {

    /**
     * createSqlBound
     * 
     * @param sqlDialect 供使用的方言
     * @return SqlBound 不为null
     */
    public SqlBound createSqlBound(SqlDialect sqlDialect);

}
