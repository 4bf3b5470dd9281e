package org.lannenix.sql.ddl.factory;

import org.lannenix.sql.ddl.SqlDataDefinitionLanguage;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;

/**
 * DDL 语言工厂
 */
public interface SqlDataDefinitionLanguageFactory {

    /**
     * 创建sql数据定义语言
     * 
     * @param sqlFragmentFactory nonull sql片段工厂
     * @param sqlExecutor nonull sql执行器
     * @return nonull sqlDataDefinitionLanguage
     */
    public SqlDataDefinitionLanguage create(SqlFragmentFactory sqlFragmentFactory, SqlExecutor sqlExecutor);

    /**
     * 获取当前工厂为那个数据库定义语言
     * 
     * @return sqlDialect
     */
    public SqlDialect getSqlDialect();

}
