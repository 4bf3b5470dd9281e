/*
 * Builds a stored-procedure call result by reading, after execution, the value of each registered
 * OUT parameter from the CallableStatement. It also exposes the result-set resolver given at
 * construction, which must not be null.
 */
package org.lannenix.core.sql.result.builder;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.lannenix.core.sql.param.SqlParam;
import org.lannenix.core.sql.result.CallSqlResult;
import org.lannenix.core.sql.resultset.ResultSetResolver;

/**
 * 默认SqlResult构建器
 */
public class DefaultSqlResultBuilder implements SqlResultBuilder {

    /**
     * 结果集处理器
     */
    private final ResultSetResolver resultSetResolver;

    /**
     * @param resultSetResolver 结果集处理器，不允许为null
     */
    public DefaultSqlResultBuilder(ResultSetResolver resultSetResolver) {
        this.resultSetResolver = Objects.requireNonNull(resultSetResolver, "resultSetResolver");
    }

    @Override
    public CallSqlResult buildCallSqlResult(CallableStatement callableStatement, SqlParam sqlParam) throws SQLException {
        final Map<Integer, Object> outValues = new HashMap<>();
        // A null SqlParam yields an empty result rather than an error.
        if (sqlParam != null) {
            for (Integer index : sqlParam.getOutParams().keySet()) {
                // Only indexes registered through registerOut are read, and IN-only indexes are
                // skipped; for example, OUT at 2 and INOUT at 3 give a result where getOutValue(2)
                // and getOutValue(3) return values and getOutValue(1) returns null.
                outValues.put(index, callableStatement.getObject(index));
            }
        }
        return new CallSqlResult(outValues);
    }

    @Override
    public ResultSetResolver getResultSetResolver() {
        return resultSetResolver;
    }

}
