package org.lannenix.sql.record.operation;

import java.util.List;

import org.lannenix.sql.ddl.model.SqlTable;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;
import org.lannenix.sql.record.SqlRecord;

/**
 * SQL记录操作
 */
public interface SqlRecordOperation {

    /**
     * 插入记录
     * 
     * @param table 表
     * @param record 记录
     * @return 影响数量
     */
    Integer insert(SqlTable table, SqlRecord record);

    /**
     * 查询
     * 
     * @param sql SQL语句
     * @param params 参数
     * @return 查询的记录列表
     */
    List<SqlRecord> select(String sql, Object... params);


    public SqlDialect getDialect();

    public SqlFragmentFactory getSqlFragmentFactory();

    public SqlExecutor getSqlExecutor();

}
