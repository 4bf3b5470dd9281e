/*
 * Checks that the parser's count SQL gives the same number as the rows of the original query. Each
 * test uses a five-row table (groups a, a, b, b, c) created before it and dropped after it. Simple
 * queries are counted in place; others are wrapped in a subquery.
 */
package org.lannenix.jsqlparser.count;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lannenix.TestDatabase;
import org.lannenix.jdbc.sql.executor.DefaultJdbcSqlExecutor;

class DefaultCountSqlParserTest {

    private final DefaultJdbcSqlExecutor executor = TestDatabase.executor();
    private final DefaultCountSqlParser parser = new DefaultCountSqlParser();

    @BeforeEach
    void createTable() {
        executor.executeUpdate("create table jdbc_count (id int, grp varchar(10))");
        executor.executeUpdate("insert into jdbc_count values (1, 'a'), (2, 'a'), (3, 'b'), (4, 'b'), (5, 'c')");
    }

    @AfterEach
    void dropTable() {
        executor.executeUpdate("drop table if exists jdbc_count");
    }

    /** 简单查询去掉 order by 直接计数；group by 查询包装后计数；计数等于查询的行数 */
    @Test
    void smartCount() {
        String plain = "select id, grp from jdbc_count where id > ? order by id desc";
        // The order by is removed and the select list replaced by count(0). The parser writes the
        // SQL back out with upper-case keywords.
        assertEquals("SELECT count(0) FROM jdbc_count WHERE id > ?", parser.getSmartCountSql(plain));
        assertEquals(4L, executor.executeQueryCount(parser.getSmartCountSql(plain), 1));
        assertEquals(4, executor.executeQuery(plain, 1).size());

        String grouped = "select grp, count(*) from jdbc_count where id > ? group by grp";
        // A grouped query is wrapped as tmp_count. With id > 1 the groups a, b and c remain, so
        // the count is 3.
        assertEquals("select count(0) from (SELECT grp, count(*) FROM jdbc_count WHERE id > ? GROUP BY grp) tmp_count",
                parser.getSmartCountSql(grouped));
        assertEquals(3L, executor.executeQueryCount(parser.getSmartCountSql(grouped), 1));
        assertEquals(3, executor.executeQuery(grouped, 1).size());
    }

    /** 计数等于查询的行数：聚合、limit 与 offset、查询项中的 ?、结尾的行注释 */
    @Test
    void wrappedCount() {
        assertCounted(1, "select max(id) from jdbc_count");
        // Offset 3 skips ids 1 to 3, leaving 4 and 5 within the limit, so 2 rows.
        assertCounted(2, "select id from jdbc_count order by id limit 3 offset 3");
        // A ? in the select list: the parameters "x" then 2 must still bind in order; ids 3 to 5
        // match.
        assertCounted(3, "select ?, id from jdbc_count where id > ?", "x", 2);
        // With the trailing line comment, the count still equals the 3 groups.
        assertCounted(3, "select grp from jdbc_count group by grp -- groups");
    }

    /**
     * Runs the query and its count SQL with the same parameters, and expects both to give the
     * given number.
     */
    private void assertCounted(long rows, String sql, Object... params) {
        assertEquals(rows, executor.executeQuery(sql, params).size());
        assertEquals(rows, executor.executeQueryCount(parser.getSmartCountSql(sql), params));
    }

}
