/*
 * Builds SQL from SqlRecord values through a dialect and fragment factory, runs it through an
 * executor, and wraps query rows back into SqlRecord objects. For an insert, each record attribute
 * goes into an insert-attribute fragment. That fragment is wrapped in an insert fragment for the
 * table name, and the insert fragment is bound against the dialect to give SQL text and parameters
 * for the executor. The three collaborators are fixed at construction and exposed through the
 * getters.
 */
package org.lannenix.sql.record.operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.ddl.model.SqlTable;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.attribute.InsertAttributeSqlFragment;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;
import org.lannenix.sql.fragment.insert.InsertSqlFragment;
import org.lannenix.sql.record.SqlRecord;

/**
 * 默认SQL记录操作
 */
public class DefaultSqlRecordOperation implements SqlRecordOperation {

    private final SqlDialect dialect;

    private final SqlFragmentFactory sqlFragmentFactory;

    private final SqlExecutor sqlExecutor;

    public DefaultSqlRecordOperation(SqlDialect dialect, SqlFragmentFactory sqlFragmentFactory,
            SqlExecutor sqlExecutor) {
        // The executor and dialect are required, so a null one throws NullPointerException here
        // rather than on first use.
        this.sqlExecutor = Objects.requireNonNull(sqlExecutor);
        this.sqlFragmentFactory = sqlFragmentFactory;
        this.dialect = Objects.requireNonNull(dialect);
    }

    @Override
    public Integer insert(SqlTable table, SqlRecord record) {
        // 1.Insert Attribute
        InsertAttributeSqlFragment insertAttributeSqlFragment = sqlFragmentFactory.createInsertAttributeSqlFragment();
        // Each attribute the record yields is copied into the fragment through addAttr, so the
        // inserted columns are exactly the record's attributes.
        record.forEach(insertAttributeSqlFragment::addAttr);
        // 2.Insert SqlFragment
        InsertSqlFragment insertSqlFragment = sqlFragmentFactory.createInsertSqlFragment(table.getName(), insertAttributeSqlFragment);
        // 3. bound
        SqlBound sqlBound = insertSqlFragment.getSqlBound(dialect);
        // The executor's update count for the bound statement is returned unchanged.
        return sqlExecutor.executeUpdate(sqlBound.getSql(), sqlBound.getParams());
    }

    @Override
    public List<SqlRecord> select(String sql, Object... params) {
        List<SqlRecord> records = new ArrayList<SqlRecord>();
        List<Map<String, Object>> result = sqlExecutor.executeQuery(sql, params);
        // Each row map becomes one SqlRecord through setColumns, giving one record per row in the
        // executor's order; an empty result gives an empty list.
        result.forEach(x -> records.add(new SqlRecord().setColumns(x)));
        return records;
    }


    @Override
    public SqlDialect getDialect() {
        return dialect;
    }


    @Override
    public SqlFragmentFactory getSqlFragmentFactory() {
        return sqlFragmentFactory;
    }

    @Override
    public SqlExecutor getSqlExecutor() {
        return sqlExecutor;
    }

}
