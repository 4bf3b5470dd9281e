package org.lannenix.jdbc.sql.executor;

import org.lannenix.core.sql.result.builder.SqlResultBuilder;
import org.lannenix.core.sql.resultset.ResultSetResolver;
import org.lannenix.core.sql.statement.builder.StatementBuilder;
import org.lannenix.sql.executor.SqlExecutor;

/**
 * 负责执行sql语句
 * 
 */
public interface JdbcSqlExecutor extends SqlExecutor {

    /**
     * @return 返回 {@link StatementBuilder}
     */
    public StatementBuilder getStatementBuilder();

    /**
     * @return 返回 {@link SqlResultBuilder}
     */
    public SqlResultBuilder getSqlResultBuilder();

    /**
     * @return 返回结果集处理器
     */
    public ResultSetResolver getResultSetResolver();

}
