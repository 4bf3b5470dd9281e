/*
 * Runs each dialect's DDL object against a live database and checks both the statements it issues
 * and what it reads back. ddl() wraps the shared executor in a proxy that records every
 * executeUpdate call, so tests can compare the exact SQL and its bound parameters. dropAll runs
 * after each test and removes every table and view the tests may create, so no test depends on the
 * order they run in. The data type test only reads the dialects' mapping tables.
 */
package org.lannenix.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lannenix.TestDatabase;
import org.lannenix.sql.datatype.SqlDataType;
import org.lannenix.sql.ddl.SqlDataDefinitionLanguage;
import org.lannenix.sql.ddl.model.SqlColumn;
import org.lannenix.sql.ddl.model.SqlTable;
import org.lannenix.sql.dialect.SqlDialects;
import org.lannenix.sql.executor.SqlExecuteException;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.DefaultSqlFragmentFactory;
import org.lannenix.sql.fragment.placeholder.convert.DefaultPlaceholderSqlBoundConverter;

class DataDefinitionLanguageTest {

    /**
     * Unwrapped executor, used for setup, cleanup and queries that must not show up in the
     * recorded updates.
     */
    private final SqlExecutor executor = TestDatabase.executor();

    /** executeUpdate calls as "sql [params]" */
    private final List<String> updates = new ArrayList<>();

    /**
     * The proxy forwards every call to the real executor and records only executeUpdate. The entry
     * is the SQL text, a space, then the parameter array, e.g. "drop table ddl_r []" when there
     * are no parameters. args[1] is read as the varargs Object[] of parameters.
     */
    private SqlDataDefinitionLanguage ddl(String dialect) {
        SqlExecutor recording = (SqlExecutor) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { SqlExecutor.class }, (proxy, method, args) -> {
                    if ("executeUpdate".equals(method.getName())) {
                        updates.add(args[0] + " " + Arrays.toString((Object[]) args[1]));
                    }
                    try {
                        // Unwrapping the InvocationTargetException makes the proxy throw the
                        // executor's own exception. This is why mysqlAlter can expect
                        // SqlExecuteException.
                        return method.invoke(executor, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        return SqlDialects.getDialect(dialect).getSqlDataDefinitionLanguageFactory()
                .create(new DefaultSqlFragmentFactory(new DefaultPlaceholderSqlBoundConverter()), recording);
    }

    @AfterEach
    void dropAll() {
        // "if exists" lets cleanup succeed whichever of these tables and views the finished test
        // created.
        executor.executeUpdate("drop table if exists ddl_t, ddl_r, ddl_o");
        executor.executeUpdate("drop view if exists user_tables, user_tab_comments, user_col_comments");
    }

    private static SqlColumn column(String name, String dataType, boolean nullable, boolean primaryKey,
            String comment) {
        SqlColumn column = new SqlColumn();
        column.setName(name);
        column.setDataType(dataType);
        column.setNullable(nullable);
        column.setPrimaryKey(primaryKey);
        column.setComment(comment);
        return column;
    }

    /**
     * Turns each column into one comparable string. A column created with a null comment reads
     * back with an empty comment, which is why the expected string for b ends in a blank.
     */
    private static List<String> describe(List<SqlColumn> columns) {
        return columns.stream().map(c -> c.getName() + " " + c.getDataType() + " " + c.isNullable() + " "
                + c.isPrimaryKey() + " " + c.getComment()).toList();
    }

    /**
     * Keeps only ddl_ tables, so other tables in the shared schema don't affect the assertions.
     */
    private static List<String> names(List<SqlTable> tables) {
        return tables.stream().filter(t -> t.getName().startsWith("ddl_"))
                .map(t -> t.getName() + ":" + t.getComment()).toList();
    }

    /** MySQL: create a table with a two-column key and comments, then read it back with and without schema. */
    @Test
    void mysqlCreateAndRead() {
        SqlDataDefinitionLanguage ddl = ddl("mysql");
        // The schema name is taken from the connection, so the test works whatever database the
        // URL names.
        String schema = executor.executeQuerySingleObject("select database()");
        SqlTable table = new SqlTable();
        table.setName("ddl_t");
        table.setComment("test table");
        ddl.createTable(schema, table, List.of(column("a", "varchar(8)", false, true, "key a"),
                column("b", "char(4)", false, true, null), column("c", "decimal(10,2)", true, false, "amount")));
        // Comments become bound parameters: column comments in column order, then the table
        // comment. A column with no comment gets no comment clause. Both key columns go into one
        // primary key clause.
        assertEquals(List.of("create table " + schema + ".ddl_t (a varchar(8) not null comment ?, b char(4) not null,"
                + " c decimal(10,2) comment ?, primary key (a,b)) comment = ? [key a, amount, test table]"), updates);

        assertEquals("ddl_t:test table", names(List.of(ddl.getTable(null, "ddl_t"))).get(0));
        assertEquals(List.of("ddl_t:test table"), names(ddl.queryTable(schema)));
        // A null schema means the connection's current database, so both calls list the same
        // tables.
        assertEquals(names(ddl.queryTable(schema)), names(ddl.queryTable(null)));
        List<String> expected = List.of("a varchar(8) false true key a", "b char(4) false true ",
                "c decimal(10,2) true false amount");
        assertEquals(expected, describe(ddl.queryColumn(schema, "ddl_t")));
        assertEquals(expected, describe(ddl.queryColumn(null, "ddl_t")));
        assertEquals(expected.subList(0, 2), describe(ddl.queryPrimaryKeyColumn(null, "ddl_t")));
        assertEquals(expected.subList(2, 3), describe(List.of(ddl.getColumn(schema, "ddl_t", "c"))));
        assertNull(ddl.getColumn(null, "ddl_t", "missing"));
        assertNull(ddl.getTable(null, "ddl_missing"));
        // The same table name in another schema is not found, so getTable filters by schema.
        assertNull(ddl.getTable("information_schema", "ddl_t"));
    }

    /** MySQL: columns, keys (a key column dropped by its name in another case), rename and drop change the table; dropping a missing table throws. */
    @Test
    void mysqlAlter() {
        SqlDataDefinitionLanguage ddl = ddl("mysql");
        executor.executeUpdate("create table ddl_t (a int not null, b int not null, primary key (a, b))");
        ddl.addColumn(null, "ddl_t", column("c", "varchar(4)", true, false, null));
        ddl.modifyColumn(null, "ddl_t", "c", column("d", "varchar(16)", false, false, "renamed"));
        assertEquals("d varchar(16) false false renamed", describe(List.of(ddl.getColumn(null, "ddl_t", "d"))).get(0));
        ddl.addColumn(null, "ddl_t", column("e", "char(1)", true, false, ""));
        ddl.dropColumn(null, "ddl_t", "e");
        // Upper-case "A" still removes column a from the key. The recorded "drop primary key, add
        // primary key (b)" shows how: the whole key is dropped and re-added with the columns that
        // remain.
        ddl.dropPrimaryKey(null, "ddl_t", "A");
        assertEquals(List.of("b"), ddl.queryPrimaryKeyColumn(null, "ddl_t").stream().map(SqlColumn::getName).toList());
        // Removing the last key column drops the key, with nothing re-added.
        ddl.dropPrimaryKey(null, "ddl_t", "b");
        // With no key in place, one name just adds a key. The array form then replaces that key,
        // keeping the given order d,b.
        ddl.setPrimaryKey(null, "ddl_t", "a");
        ddl.setPrimaryKey(null, "ddl_t", new String[] { "d", "b" });
        assertEquals(List.of("d", "b"), ddl.queryPrimaryKeyColumn(null, "ddl_t").stream().map(SqlColumn::getName).toList());
        ddl.dropPrimaryKey(null, "ddl_t");
        assertEquals(List.of(), ddl.queryPrimaryKeyColumn(null, "ddl_t"));
        ddl.renameTable(null, "ddl_t", "ddl_r");
        assertNull(ddl.getTable(null, "ddl_t"));
        ddl.dropTable(null, "ddl_r");
        assertNull(ddl.getTable(null, "ddl_r"));
        // Renaming in modifyColumn uses "change column". An empty comment, like a null one, gives
        // neither a comment clause nor a parameter (see column e).
        assertEquals(List.of("alter table ddl_t add column c varchar(4) []",
                "alter table ddl_t change column c d varchar(16) not null comment ? [renamed]",
                "alter table ddl_t add column e char(1) []", "alter table ddl_t drop column e []",
                "alter table ddl_t drop primary key, add primary key (b) []", "alter table ddl_t drop primary key []",
                "alter table ddl_t add primary key (a) []", "alter table ddl_t drop primary key, add primary key (d,b) []",
                "alter table ddl_t drop primary key []", "rename table ddl_t to ddl_r []", "drop table ddl_r []"), updates);
        // The proxy rethrows the cause, so the executor's exception type reaches assertThrows.
        assertThrows(SqlExecuteException.class, () -> ddl.dropTable(null, "ddl_missing"));
    }

    /** Oracle: tables and columns with comments are read from the dictionary views (stand-ins). */
    @Test
    void oracleRead() throws Exception {
        // Runs the script one statement at a time. Lines starting with -- are dropped, the rest
        // are joined and split on semicolons, and blank pieces are skipped.
        for (String sql : Files.readAllLines(Path.of("stubs/oracle-dictionary.sql")).stream()
                .filter(l -> !l.startsWith("--")).collect(Collectors.joining("\n")).split(";")) {
            if (!sql.isBlank()) {
                executor.executeUpdate(sql);
            }
        }
        // Column name has no comment and is expected to read back as an empty comment ("name:").
        executor.executeUpdate("create table ddl_o (id int comment ?, name varchar(8)) comment = ?", "number", "ora");
        SqlDataDefinitionLanguage ddl = ddl("oracle");
        // The oracle DDL runs over the same connection as the other tests and reads ddl_o through
        // the dictionary views the script created.
        assertEquals(List.of("ddl_o:ora"), names(ddl.queryTable(null)));
        assertEquals("ddl_o:ora", names(List.of(ddl.getTable(null, "ddl_o"))).get(0));
        assertNull(ddl.getTable(null, "ddl_missing"));
        assertEquals(List.of("id:number", "name:"),
                ddl.queryColumn(null, "ddl_o").stream().map(c -> c.getName() + ":" + c.getComment()).toList());
    }

    /** Both data type tables map SQL types (with length, any case) to Java types and back. */
    @Test
    void dataTypes() {
        SqlDataType mysql = SqlDialects.getDialect("mysql").getSqlDataType();
        // Length suffixes and case are ignored when mapping to a Java type. Unknown types and null
        // give null.
        assertEquals(String.class, mysql.getMappingJavaType("VARCHAR(32)"));
        assertEquals(Integer.class, mysql.getMappingJavaType("int"));
        assertNull(mysql.getMappingJavaType("geometry"));
        assertNull(mysql.getMappingJavaType(null));
        // The reverse mapping gives the bare lower-case type name, with no length.
        assertEquals("varchar", mysql.getMappingSqlType(String.class));
        assertEquals("datetime", mysql.getMappingSqlType(Timestamp.class));
        assertNull(mysql.getMappingSqlType(Object.class));
        assertNull(mysql.getMappingSqlType(null));

        SqlDataType oracle = SqlDialects.getDialect("oracle").getSqlDataType();
        assertEquals(BigDecimal.class, oracle.getMappingJavaType("NUMBER(10,2)"));
        // The oracle table maps Timestamp to date, where mysql gives datetime.
        assertEquals("date", oracle.getMappingSqlType(Timestamp.class));
    }

}
