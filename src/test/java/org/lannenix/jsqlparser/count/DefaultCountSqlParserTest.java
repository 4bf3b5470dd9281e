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
        assertEquals("SELECT count(0) FROM jdbc_count WHERE id > ?", parser.getSmartCountSql(plain));
        assertEquals(4L, executor.executeQueryCount(parser.getSmartCountSql(plain), 1));
        assertEquals(4, executor.executeQuery(plain, 1).size());

        String grouped = "select grp, count(*) from jdbc_count where id > ? group by grp";
        assertEquals("select count(0) from (" + grouped + ") tmp_count", parser.getSmartCountSql(grouped));
        assertEquals(3L, executor.executeQueryCount(parser.getSmartCountSql(grouped), 1));
        assertEquals(3, executor.executeQuery(grouped, 1).size());
    }

}
