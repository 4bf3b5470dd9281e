/*
 * Runs the JDBC executor, and the fragment, paging, record and function layers built on it,
 * against the test database. Before each test jdbc_item is created with rows 1:a, 2:b, 3:c. After
 * each test the table and the procedure are dropped. The expected paging SQL and the procedure
 * syntax are MySQL's.
 */
package org.lannenix.jdbc.sql.executor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lannenix.TestDatabase;
import org.lannenix.core.sql.param.SqlParam;
import org.lannenix.core.sql.result.builder.DefaultSqlResultBuilder;
import org.lannenix.core.sql.resultset.DefaultResultSetResolver;
import org.lannenix.core.sql.statement.builder.DefaultStatementBuilder;
import org.lannenix.sql.SqlRuntimeException;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.ddl.model.SqlTable;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.dialect.SqlDialects;
import org.lannenix.sql.executor.DataSourceProperties;
import org.lannenix.sql.executor.SqlExecuteException;
import org.lannenix.sql.fragment.attribute.InsertAttributeSqlFragment;
import org.lannenix.sql.fragment.attribute.UpdateAttributeSqlFragment;
import org.lannenix.sql.fragment.count.CountSqlFragment;
import org.lannenix.sql.fragment.delete.DeleteSqlFragment;
import org.lannenix.sql.fragment.executor.DefaultSqlFragmentExecutor;
import org.lannenix.sql.fragment.factory.DefaultSqlFragmentFactory;
import org.lannenix.sql.fragment.order.OrderSqlFragment;
import org.lannenix.sql.fragment.placeholder.convert.DefaultPlaceholderSqlBoundConverter;
import org.lannenix.sql.fragment.select.SelectSqlFragment;
import org.lannenix.sql.fragment.update.UpdateSqlFragment;
import org.lannenix.sql.order.direction.SqlOrderDirection;
import org.lannenix.sql.page.DefaultPageHandler;
import org.lannenix.sql.record.SqlRecord;
import org.lannenix.sql.record.operation.DefaultSqlRecordOperation;

class DefaultJdbcSqlExecutorTest {

    private final DefaultJdbcSqlExecutor executor = TestDatabase.executor();
    /**
     * The dialect is picked from the configured URL, not fixed by name.
     */
    private final SqlDialect dialect = SqlDialects.getDialectByUrl(TestDatabase.URL);
    private final DefaultSqlFragmentFactory factory = new DefaultSqlFragmentFactory(new DefaultPlaceholderSqlBoundConverter());

    @BeforeEach
    void createTable() {
        executor.executeUpdate("create table jdbc_item (id int primary key, name varchar(20))");
        // The three-row insert reports 3 affected rows.
        assertEquals(3, executor.executeUpdate("insert into jdbc_item values (?, ?), (?, ?), (?, ?)", 1, "a", 2, "b", 3, "c"));
    }

    @AfterEach
    void dropTable() {
        executor.executeUpdate("drop table if exists jdbc_item");
        executor.executeUpdate("drop procedure if exists jdbc_twice");
    }

    /** 更新与各类查询：按参数取行、列、单值与计数，不存在的行为null */
    @Test
    void updateAndQuery() {
        assertEquals(1, executor.executeUpdate("update jdbc_item set name = ? where id = ?", "z", 3));
        // Rows come back as maps from column name to value, with int columns as Integer.
        assertEquals(List.of(Map.of("id", 2, "name", "b"), Map.of("id", 3, "name", "z")),
                executor.executeQuery("select id, name from jdbc_item where id > ? order by id", 1));
        assertEquals(Map.of("id", 2, "name", "b"), executor.executeQueryRow("select * from jdbc_item where id = ?", 2));
        assertEquals(List.of("z", "b"), executor.executeQueryColumn("select name from jdbc_item where id > ? order by id desc", 1));
        assertEquals("a", executor.executeQuerySingleObject("select name from jdbc_item where id = ?", 1));
        // The count comes back as a long, here for ids 2 and 3.
        assertEquals(2L, executor.executeQueryCount("select count(*) from jdbc_item where id >= ?", 2));
        // With no matching row, row and single value are null and the column query gives an empty
        // list.
        assertNull(executor.executeQueryRow("select * from jdbc_item where id = ?", 9));
        assertNull(executor.executeQuerySingleObject("select name from jdbc_item where id = ?", 9));
        assertEquals(List.of(), executor.executeQueryColumn("select name from jdbc_item where id = ?", 9));
    }

    /** 错误：错误的SQL、非数字的计数、未知的驱动类；失败的更新、查询与调用也关闭连接 */
    @Test
    void errors() throws SQLException {
        assertThrows(SqlExecuteException.class, () -> executor.executeQuery("select nothing from jdbc_item"));
        assertThrows(SqlExecuteException.class, () -> executor.executeUpdate("update jdbc_none set a = ?", 1));
        // Counting over a text column fails with SqlExecuteException.
        assertThrows(SqlExecuteException.class, () -> executor.executeQueryCount("select name from jdbc_item"));
        List<Connection> opened = new ArrayList<>();
        // Keeps each connection handed out, so the test can check that every failed call closed
        // its own.
        DefaultJdbcSqlExecutor watched = new DefaultJdbcSqlExecutor(TestDatabase.properties(), new DefaultStatementBuilder(),
                new DefaultSqlResultBuilder(new DefaultResultSetResolver())) {
            @Override
            public Connection getConnection() {
                Connection connection = super.getConnection();
                opened.add(connection);
                return connection;
            }
        };
        assertThrows(SqlExecuteException.class, () -> watched.executeUpdate("update jdbc_none set a = ?", 1));
        assertThrows(SqlExecuteException.class, () -> watched.executeQuery("select nothing from jdbc_item"));
        assertThrows(SqlExecuteException.class, () -> watched.executeCall("{call jdbc_none(?)}", new SqlParam().setIn(1, 1)));
        // One connection per failed call, and each is closed even though the call threw.
        assertEquals(3, opened.size());
        for (Connection connection : opened) {
            assertTrue(connection.isClosed());
        }
        DataSourceProperties properties = TestDatabase.properties();
        properties.setDriverClassName("org.lannenix.NoDriver");
        // An unknown driver class already fails in the constructor, with SqlRuntimeException
        // rather than SqlExecuteException.
        assertThrows(SqlRuntimeException.class, () -> new DefaultJdbcSqlExecutor(properties, new DefaultStatementBuilder(),
                new DefaultSqlResultBuilder(new DefaultResultSetResolver())));
    }

    /** 存储过程：IN 参数传入，OUT 参数取回计算结果 */
    @Test
    void executeCall() {
        executor.executeUpdate("create procedure jdbc_twice(in x int, out y int) begin set y = x * 2; end");
        // Indexes are JDBC positions counted from 1. Position 1 is IN x = 21 and position 2 is OUT
        // y as INTEGER; the procedure doubles x, so y is 42.
        SqlParam sqlParam = new SqlParam().setIn(1, 21).registerOut(2, Types.INTEGER);
        assertEquals(42, executor.executeCall("{call jdbc_twice(?, ?)}", sqlParam).getOutValue(2));
    }

    /** 片段执行器：按属性插入、按条件更新与删除（含按别名条件删除）、计数、排序后的第二页 */
    @Test
    void fragmentExecutor() {
        DefaultSqlFragmentExecutor fragments = new DefaultSqlFragmentExecutor(dialect, new DefaultPageHandler(), executor);
        // Adds ids 4 to 6, so the table now holds 1 to 6.
        for (int id = 4; id <= 6; id++) {
            InsertAttributeSqlFragment attrs = factory.createInsertAttributeSqlFragment();
            attrs.addAttr("id", id);
            attrs.addAttr("name", "n" + id);
            assertEquals(1, fragments.execute(factory.createInsertSqlFragment("jdbc_item", attrs)));
        }
        UpdateAttributeSqlFragment set = factory.createUpdateAttributeSqlFragment();
        set.addAttr("name", "z");
        UpdateSqlFragment update = factory.createUpdateSqlFragment("jdbc_item", set);
        // id > 4 matches 5 and 6, so 2 rows change.
        update.setConditionSqlFragment(factory.createSingleConditionSqlFragment("id", ">", 4));
        assertEquals(2, fragments.execute(update));
        DeleteSqlFragment delete = factory.createDeleteSqlFragment("delete from jdbc_item", null);
        delete.setConditionSqlFragment(factory.createSingleConditionSqlFragment("id", "=", 1));
        assertEquals(1, fragments.execute(delete));
        // The base delete SQL is built with the alias t, so the condition must name t.id.
        DeleteSqlFragment aliased = factory.createDeleteSqlFragment(d -> new SqlBound(d.getBaseDeleteSql("jdbc_item", "t")));
        aliased.setConditionSqlFragment(factory.createSingleConditionSqlFragment("t.id", "=", 2));
        assertEquals(1, fragments.execute(aliased));
        assertNull(executor.executeQueryRow("select * from jdbc_item where id = ?", 2));
        CountSqlFragment count = factory.createCountSqlFragment("select count(*) from jdbc_item", null);
        count.setConditionSqlFragment(factory.createSingleConditionSqlFragment("name", "=", "z"));
        // Rows 5 and 6 are named z, so the count is 2.
        assertEquals(2L, fragments.execute(count));

        SelectSqlFragment select = factory.createSelectSqlFragment("select id from jdbc_item", null);
        OrderSqlFragment order = factory.createOrderSqlFragment();
        order.addOrderColumn("id", SqlOrderDirection.DESC);
        select.setOrderSqlFragment(order);
        // Page 2 of size 2 gives offset (2-1)*2 = 2 and limit 2, bound as {2, 2}. The ids left are
        // 3 to 6; in descending order, skipping two leaves 4 and 3.
        select.startPage(2, 2);
        // Renders the paged SQL only to check its text. The result of execute(select) shows the
        // same paging applied.
        SqlBound paged = fragments.getPageHandler().pageHandleIf(dialect, select);
        assertEquals("select id from jdbc_item order by id DESC LIMIT ?,?", paged.getSql());
        assertArrayEquals(new Object[] {2, 2}, paged.getParams());
        assertEquals(List.of(Map.of("id", 4), Map.of("id", 3)), fragments.execute(select));
    }

    /** 记录操作：插入记录后按SQL查询得到列与值 */
    @Test
    void recordOperation() {
        DefaultSqlRecordOperation operation = new DefaultSqlRecordOperation(dialect, factory, executor);
        SqlTable table = new SqlTable();
        table.setName("jdbc_item");
        // The chained set calls give the column order id, name.
        assertEquals(1, operation.insert(table, new SqlRecord().set("id", 7).set("name", "g")));
        // Ids 3 and 7 match, so the second record is the one just inserted.
        List<SqlRecord> records = operation.select("select id, name from jdbc_item where id > ? order by id", 2);
        assertEquals(2, records.size());
        assertArrayEquals(new String[] {"id", "name"}, records.get(1).getColumnNames());
        assertArrayEquals(new Object[] {7, "g"}, records.get(1).getColumnValues());
    }

    /** MySQL 函数：当前库名 */
    @Test
    void currentDatabase() {
        // Strips any query string. The database name is the last path segment of the URL.
        String url = TestDatabase.URL.replaceFirst("\\?.*", "");
        assertEquals(url.substring(url.lastIndexOf('/') + 1),
                dialect.getSqlFunctionFactory().create(factory, executor).getCurrentDatabase());
    }

}
