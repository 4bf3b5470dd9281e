/*
 * Runs the SQL layer end to end against a MySQL database: it wires a JDBC executor, picks a
 * dialect from the connection URL, creates a two-column table, inserts one row per name, prints
 * the row count and a sorted, paged select, and then drops the table. Connection settings come
 * from the jdbc.url, jdbc.username and jdbc.password system properties, with local defaults when
 * they are unset.
 */
import java.util.Arrays;
import java.util.List;

import org.lannenix.core.sql.result.builder.DefaultSqlResultBuilder;
import org.lannenix.core.sql.resultset.DefaultResultSetResolver;
import org.lannenix.core.sql.statement.builder.DefaultStatementBuilder;
import org.lannenix.jdbc.sql.executor.DefaultJdbcSqlExecutor;
import org.lannenix.sql.condition.SqlConditions;
import org.lannenix.sql.ddl.SqlDataDefinitionLanguage;
import org.lannenix.sql.ddl.model.SqlColumn;
import org.lannenix.sql.ddl.model.SqlTable;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.dialect.SqlDialects;
import org.lannenix.sql.executor.DataSourceProperties;
import org.lannenix.sql.fragment.attribute.InsertAttributeSqlFragment;
import org.lannenix.sql.fragment.executor.DefaultSqlFragmentExecutor;
import org.lannenix.sql.fragment.factory.DefaultSqlFragmentFactory;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;
import org.lannenix.sql.fragment.order.OrderSqlFragment;
import org.lannenix.sql.fragment.placeholder.convert.DefaultPlaceholderSqlBoundConverter;
import org.lannenix.sql.fragment.select.SelectSqlFragment;
import org.lannenix.sql.order.SqlOrders;
import org.lannenix.sql.page.DefaultPageHandler;

/**
 * Creates a table, inserts the names given on the command line, prints the count and the second
 * page of a select, then drops the table. Run it with example/run.sh.
 */
public class Example {

    public static void main(String[] args) {
        // With no arguments, three fixed names are used, so the table never starts empty.
        List<String> names = args.length > 0 ? Arrays.asList(args) : List.of("Alice", "Bob", "Carol");

        DataSourceProperties properties = new DataSourceProperties();
        properties.setDriverClassName("com.mysql.cj.jdbc.Driver");
        properties.setUrl(System.getProperty("jdbc.url", "jdbc:mysql://localhost:3306/backend_test"));
        properties.setUsername(System.getProperty("jdbc.username", "backend"));
        properties.setPassword(System.getProperty("jdbc.password", "backend"));
        // This one executor is shared by the DDL object and the fragment executor below, so it has
        // to exist before either of them is built.
        DefaultJdbcSqlExecutor executor = new DefaultJdbcSqlExecutor(properties, new DefaultStatementBuilder(),
                new DefaultSqlResultBuilder(new DefaultResultSetResolver()));
        // The dialect is picked from the URL, so pointing jdbc.url at another database changes the
        // generated DDL, count and select SQL.
        SqlDialect dialect = SqlDialects.getDialectByUrl(properties.getUrl());
        SqlFragmentFactory factory = new DefaultSqlFragmentFactory(new DefaultPlaceholderSqlBoundConverter());
        DefaultSqlFragmentExecutor fragmentExecutor = new DefaultSqlFragmentExecutor(dialect, new DefaultPageHandler(), executor);

        SqlDataDefinitionLanguage ddl = dialect.getSqlDataDefinitionLanguageFactory().create(factory, executor);
        SqlTable table = new SqlTable();
        table.setName("example_person");
        table.setComment("people of the example");
        SqlColumn id = new SqlColumn();
        id.setName("id");
        id.setDataType("int");
        id.setPrimaryKey(true);
        id.setNullable(false);
        SqlColumn name = new SqlColumn();
        name.setName("name");
        name.setDataType("varchar(64)");
        // The table is created before the try block, so if creation fails there is nothing to
        // drop.
        ddl.createTable(null, table, List.of(id, name));
        try {
            for (int i = 0; i < names.size(); i++) {
                InsertAttributeSqlFragment attributes = factory.createInsertAttributeSqlFragment();
                // Ids run from 1 upward in argument order; for example, three names get ids 1, 2
                // and 3, and a repeated name still gets a distinct id.
                attributes.addAttr("id", i + 1);
                attributes.addAttr("name", names.get(i));
                fragmentExecutor.execute(factory.createInsertSqlFragment(table.getName(), attributes));
            }
            System.out.println("count: " + fragmentExecutor.execute(
                    factory.createCountSqlFragment(dialect.getBaseCountSql(table.getName()), null)));

            SelectSqlFragment select = factory.createSelectSqlFragment(dialect.getBaseSelectSql(table.getName()), null);
            // id > 0 holds for every inserted row, so this filter keeps them all and only the
            // ordering and paging decide what prints.
            select.setConditionSqlFragment(factory.createConditionSqlFragment(SqlConditions.greaterThan("id", 0)));
            OrderSqlFragment order = factory.createOrderSqlFragment();
            order.addOrderColumn(SqlOrders.asc("name"));
            select.setOrderSqlFragment(order);
            // Page 2 at 2 rows a page covers the third and fourth rows after sorting by name, so
            // with three names only the alphabetically last one prints.
            select.startPage(2, 2);
            System.out.println("page 2 (2 a page): " + fragmentExecutor.execute(select));
        } finally {
            // Dropping in finally removes the table even when an insert or query throws, so a
            // rerun can create it again.
            ddl.dropTable(null, table.getName());
        }
    }

}
