/*
 * Derives narrower query helpers from the subclass's executeQuery. executeQueryRow takes the first
 * row, executeQueryColumn maps each row to its first value, executeQuerySingleObject takes the
 * first of those values, and executeQueryCount turns that value into a Long.
 */
package org.lannenix.sql.executor;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.lannenix.commons.util.CollectionUtil;
import org.lannenix.commons.util.ListUtil;
import org.lannenix.sql.SqlRuntimeException;

/**
 * sql执行器抽象实现
 */
public abstract class AbstractSqlExecutor implements SqlExecutor{

    @Override
    public Map<String, Object> executeQueryRow(String sql, Object... params) throws SqlRuntimeException{
        return ListUtil.get(executeQuery(sql, params),0);
    }

    @Override
    public <T> List<T> executeQueryColumn(String sql, Object... params) throws SqlRuntimeException{
        List<Map<String, Object>> result = executeQuery(sql,params);
        if(CollectionUtils.isEmpty(result)) {
            return Collections.emptyList();
        }
        // Each row contributes the first element of its map's values. Which column that is depends
        // on the iteration order of the row map returned by executeQuery.
        return result.stream().map(x->CollectionUtil.<T>get(x.values(), 0)).collect(Collectors.toList());
        
    }

    @Override
    public <T> T executeQuerySingleObject(String sql, Object... params) throws SqlRuntimeException{
        // This is the first column of the first row, reached through executeQueryColumn, so every
        // row is mapped before one value is kept.
        return ListUtil.get(executeQueryColumn(sql, params), 0);
    }

    @Override
    public Long executeQueryCount(String sql, Object... params) throws SqlRuntimeException{
        Object result = executeQuerySingleObject(sql, params);
        if(null == result) {
            return null;
        }
        // Any Number is narrowed with longValue, so a BigDecimal 42 becomes 42L and 3.7 becomes 3.
        // A null result has already returned null above rather than failing.
        if(result instanceof Number) {
            return ((Number)result).longValue();
        }
        throw new SqlExecuteException("无法转换"+result+"为Long类型数据");
    }
    

}
