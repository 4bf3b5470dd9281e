package org.lannenix.core.sql.result.builder;

import java.sql.CallableStatement;
import java.sql.SQLException;

import org.lannenix.core.sql.param.SqlParam;
import org.lannenix.core.sql.result.CallSqlResult;
import org.lannenix.core.sql.resultset.ResultSetResolver;
import org.lannenix.lang.Nullable;

/**
 * SqlResult构建器
 */
public interface SqlResultBuilder {

    /**
     * 读取已执行的存储过程调用的 OUT 参数，构建调用结果
     * 
     * @param callableStatement 已执行的CallableStatement
     * @param sqlParam          调用参数，为null表示无 OUT 参数
     * @return 调用结果
     * @throws SQLException 读取参数异常
     */
    CallSqlResult buildCallSqlResult(CallableStatement callableStatement, @Nullable SqlParam sqlParam) throws SQLException;

    /**
     * @return 结果集处理器
     */
    ResultSetResolver getResultSetResolver();

}
