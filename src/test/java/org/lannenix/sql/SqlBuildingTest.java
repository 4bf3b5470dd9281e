/*
 * Exercises the SQL building API from fragment assembly to rendered output: fragments made by one
 * shared factory are combined into select, insert, update, delete, count and placeholder
 * statements, rendered for a dialect, and compared with the expected SQL text and parameter array.
 * All tests share the converter, the factory and the two dialects held in fields, so placeholder
 * fragments and direct converter calls follow the same rules. Dialect lookup, paging, order
 * directions, operator resolution and the errors for empty or bad input are checked alongside.
 */
package org.lannenix.sql;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lannenix.core.property.comparator.PropertyCompareAttr;
import org.lannenix.core.property.comparator.PropertyCompareDirection;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.bound.SqlBounds;
import org.lannenix.sql.condition.CombinationSqlCondition;
import org.lannenix.sql.condition.SimpleSqlCondition;
import org.lannenix.sql.condition.SqlConditionConnectMode;
import org.lannenix.sql.condition.SqlConditions;
import org.lannenix.sql.condition.operator.SqlConditionOperator;
import org.lannenix.sql.condition.operator.SqlConditionOperatorResolver;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.dialect.SqlDialects;
import org.lannenix.sql.fragment.SqlFragmentException;
import org.lannenix.sql.fragment.attribute.InsertAttributeSqlFragment;
import org.lannenix.sql.fragment.attribute.UpdateAttributeSqlFragment;
import org.lannenix.sql.fragment.condition.ConditionSqlFragment;
import org.lannenix.sql.fragment.factory.DefaultSqlFragmentFactory;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;
import org.lannenix.sql.fragment.group.GroupSqlFragment;
import org.lannenix.sql.fragment.having.HavingSqlFragment;
import org.lannenix.sql.fragment.order.OrderSqlFragment;
import org.lannenix.sql.fragment.placeholder.PlaceholderSqlBound;
import org.lannenix.sql.fragment.placeholder.PlaceholderSqlFragment;
import org.lannenix.sql.fragment.placeholder.convert.DefaultPlaceholderSqlBoundConverter;
import org.lannenix.sql.fragment.select.SelectSqlFragment;
import org.lannenix.sql.order.SqlOrder;
import org.lannenix.sql.order.SqlOrders;
import org.lannenix.sql.order.direction.SqlOrderDirection;
import org.lannenix.sql.page.DefaultPageHandler;

class SqlBuildingTest {

    /**
     * The factory below is built on this converter, and placeholderSql also calls it directly, so
     * both paths use the same placeholder naming.
     */
    private final DefaultPlaceholderSqlBoundConverter converter = new DefaultPlaceholderSqlBoundConverter();
    private final SqlFragmentFactory factory = new DefaultSqlFragmentFactory(converter);
    /**
     * Looked up once by name. The lookup test uses assertSame, which shows getDialect hands back
     * the registered instance rather than a new one.
     */
    private final SqlDialect mysql = SqlDialects.getDialect("mysql");
    private final SqlDialect oracle = SqlDialects.getDialect("oracle");

    /**
     * Compares the SQL text exactly, including spaces and case, and compares the parameters
     * element by element, so parameter order matters as much as the values.
     */
    private static void assertBound(String sql, Object[] params, SqlBound bound) {
        assertEquals(sql, bound.getSql());
        assertArrayEquals(params, bound.getParams());
    }

    /** Select with every kind of condition (notIN resolved, isNull without a parameter), group by with having, order by. */
    @Test
    void selectWithConditionsGroupAndOrder() {
        // The base SQL comes from a function of the dialect, so it is built from whichever dialect
        // getSqlBound is given.
        SelectSqlFragment select = factory.createSelectSqlFragment(d -> new SqlBound(d.getBaseSelectSql("person")));
        // Conditions are joined with AND unless a condition's own connect mode is OR, which sets
        // the connector written before it. The values "x" and "y" passed to isNull and isNotNull
        // never reach the parameters, and the combination renders in parentheses as "( a = ? OR b
        // < ? )".
        select.setConditionSqlFragment(factory.createConditionSqlFragment(List.of(
                SqlConditions.eq("name", "Ann"),
                SqlConditions.notIN("id", List.of(1, 2)),
                SqlConditions.between("age", 18, 30),
                SqlConditions.isNull("note", "x"),
                SqlConditions.isNotNull("mail", "y"),
                new SimpleSqlCondition("age > ?", new Object[] {5}).setSqlConditionConnectMode(SqlConditionConnectMode.OR),
                new CombinationSqlCondition(List.of(SqlConditions.eq("a", 1),
                        SqlConditions.lessThan("b", 2).setSqlConditionConnectMode(SqlConditionConnectMode.OR))))));
        GroupSqlFragment group = factory.createGroupSqlFragment();
        group.addGroupColumns("dept", "age");
        HavingSqlFragment having = factory.createHavingSqlFragment();
        // The having clause reuses a condition fragment, and its parameter 3 comes after every
        // where parameter.
        having.setConditionSqlFragment(factory.createConditionSqlFragment(SqlConditions.greaterThan("count(0)", 3)));
        group.setHavingSqlFragment(having);
        select.setGroupSqlFragment(group);
        OrderSqlFragment order = factory.createOrderSqlFragment();
        order.addOrderColumn(SqlOrders.asc("dept"));
        order.addOrderColumn(SqlOrders.desc("age"));
        select.setOrderSqlFragment(order);

        // Parameter order: Ann; 1, 2 from not in; 18, 30 from between; 5; then 1, 2 from the
        // combination; having's 3 last. Group by and order by add none.
        assertBound("select * from person where name = ? AND id not in (?,?) AND age between ? and ?"
                + " AND note is null AND mail is not null OR age > ? AND ( a = ? OR b < ? )"
                + " group by dept,age having count(0) > ? order by dept ASC,age DESC",
                new Object[] {"Ann", 1, 2, 18, 30, 5, 1, 2, 3}, select.getSqlBound(mysql));
    }

    /** Insert and update from attributes, delete and count with a condition, a simple condition on its own. */
    @Test
    void insertUpdateDeleteCount() {
        InsertAttributeSqlFragment insert = factory.createInsertAttributeSqlFragment();
        insert.addAttr("id", 1);
        insert.addAttr("name", "Ann");
        // Columns and values follow the order the attributes were added.
        assertBound("insert into person (id,name) values (?,?)", new Object[] {1, "Ann"},
                factory.createInsertSqlFragment("person", insert).getSqlBound(mysql));

        UpdateAttributeSqlFragment update = factory.createUpdateAttributeSqlFragment();
        update.addAttr("name", "Bob");
        // A null value is still bound as a parameter, so the set list and the parameters stay the
        // same length.
        update.addAttr("age", null);
        // One condition fragment is reused by the update, delete and count statements below; each
        // renders it the same way.
        ConditionSqlFragment byId = factory.createConditionSqlFragment(SqlConditions.eq("id", 1));
        assertBound("update person set name = ?,age = ? where id = ?", new Object[] {"Bob", null, 1},
                factory.createUpdateSqlFragment("person", update).setConditionSqlFragment(byId).getSqlBound(mysql));

        assertBound("delete from person where id = ?", new Object[] {1}, factory
                .createDeleteSqlFragment(d -> new SqlBound(d.getBaseDeleteSql("person"))).setConditionSqlFragment(byId)
                .getSqlBound(mysql));
        // With null as the second argument the count SQL adds no parameters, so only the
        // condition's 1 is bound.
        assertBound("select count(0) from person where id = ?", new Object[] {1}, factory
                .createCountSqlFragment(mysql.getBaseCountSql("person"), null).setConditionSqlFragment(byId)
                .getSqlBound(mysql));
        // A simple condition fragment writes its raw text after "where" and carries its own
        // parameters.
        assertBound("select count(0) from book where pages > ?", new Object[] {300}, factory
                .createCountSqlFragment(mysql.getBaseCountSql("book"), null)
                .setConditionSqlFragment(factory.createSimpleConditionSqlFragment("pages > ?", new Object[] {300}))
                .getSqlBound(mysql));
    }

    /** Empty conditions and empty children are left out of every statement; IN takes a primitive array. */
    @Test
    void emptyConditionsAndArrays() {
        // A combination with no children renders nothing, so the statements below get no "where"
        // keyword at all.
        ConditionSqlFragment none = factory.createConditionSqlFragment(List.of(new CombinationSqlCondition()));
        SelectSqlFragment select = factory.createSelectSqlFragment("select * from person", null);
        select.setConditionSqlFragment(none);
        GroupSqlFragment group = factory.createGroupSqlFragment();
        group.addGroupColumns("dept");
        HavingSqlFragment having = factory.createHavingSqlFragment();
        // A having with an empty condition list drops the "having" keyword, but the group by it
        // belongs to still renders.
        having.setConditionSqlFragment(factory.createConditionSqlFragment(List.of()));
        group.setHavingSqlFragment(having);
        select.setGroupSqlFragment(group);
        assertBound("select * from person group by dept", new Object[0], select.getSqlBound(mysql));
        // A blank condition text with null parameters is skipped, and the bound still has an empty
        // parameter array, not null.
        assertBound("select count(0) from book", new Object[0], factory.createCountSqlFragment("select count(0) from book", null)
                .setConditionSqlFragment(factory.createSimpleConditionSqlFragment(" ", null)).getSqlBound(mysql));
        assertBound("delete from person", new Object[0],
                factory.createDeleteSqlFragment("delete from person", null).setConditionSqlFragment(none).getSqlBound(mysql));
        assertBound("update person set a = 1", new Object[0],
                factory.createUpdateSqlFragment(new SqlBound("update person set a = 1")).setConditionSqlFragment(none).getSqlBound(mysql));

        // Empty combinations before and between conditions leave no stray connector. The first
        // condition that renders gets no connector, and a primitive int[] passed to in expands to
        // one boxed parameter per element.
        assertBound("where id in (?,?) OR b = ?", new Object[] {1, 2, 3}, factory.createConditionSqlFragment(List.of(
                new CombinationSqlCondition(), SqlConditions.in("id", new int[] {1, 2}),
                new CombinationSqlCondition(List.of()).setSqlConditionConnectMode(SqlConditionConnectMode.OR),
                SqlConditions.eq("b", 3).setSqlConditionConnectMode(SqlConditionConnectMode.OR))).getSqlBound(mysql));
    }

    /** Placeholder template filled with a value, a SqlBound and a fragment; ? converted both ways; missing value refused. */
    @Test
    void placeholderSql() {
        // The template mixes plain ? markers, whose parameters {18} come first, with #{...}
        // placeholders that are filled later by name.
        PlaceholderSqlFragment fragment = factory.createPlaceholderSqlFragment(
                "select * from person where age > ? and name = #{name} and #{ids} #{order}", new Object[] {18});
        // A value placeholder becomes a single ? and binds its value at that position.
        fragment.addPlaceholderValue("name", "Ann");
        // A SqlBound placeholder splices in its SQL text and its parameters at that position.
        fragment.addPlaceholderSqlBound("ids", new SqlBound("id in (?,?)", new Object[] {1, 2}));
        OrderSqlFragment order = factory.createOrderSqlFragment();
        order.addOrderColumn(SqlOrders.asc("id"));
        // A fragment placeholder is rendered with the same dialect as the template.
        fragment.addPlaceholderSqlFragment("order", order);
        // Parameters follow text order: 18 from the template, Ann, then 1 and 2 from the spliced
        // bound.
        assertBound("select * from person where age > ? and name = ? and id in (?,?) order by id ASC",
                new Object[] {18, "Ann", 1, 2}, fragment.getSqlBound(mysql));

        // Each ? is renamed SOURCE_PARAM_n, counting from 1 in text order, and null values are
        // kept.
        PlaceholderSqlBound placeholder = converter.convert(new SqlBound("a = ? and b = ?", new Object[] {1, null}));
        assertEquals("a = #{SOURCE_PARAM_1} and b = #{SOURCE_PARAM_2}", placeholder.getPlaceholderSql());
        // The printed map keeps insertion order, matching the placeholder numbering.
        assertEquals("{SOURCE_PARAM_1=1, SOURCE_PARAM_2=null}", placeholder.getPlaceholderParams().toString());
        // Converting back with a dialect restores the original SQL and parameters, including the
        // null.
        assertBound("a = ? and b = ?", new Object[] {1, null}, converter.convert(mysql, placeholder));

        // A placeholder that was given no value makes rendering throw rather than leave the #{...}
        // text in place.
        assertThrows(SqlRuntimeException.class,
                () -> factory.createPlaceholderSqlFragment("a = #{missing}", null).getSqlBound(mysql));
    }

    /** Base select/delete/count SQL per dialect, with the alias on every column; lookup by name and by URL. */
    @Test
    void dialectBaseSqlAndLookup() {
        assertEquals("select * from person", mysql.getBaseSelectSql("person"));
        // With an alias, the alias prefixes * or each listed column and follows the table name.
        assertEquals("select t.* from person t", mysql.getBaseSelectSql("person", "t"));
        assertEquals("select id,name from person", mysql.getBaseSelectSql("person", List.of("id", "name")));
        assertEquals("select t.id,t.name from person t", mysql.getBaseSelectSql("person", "t", List.of("id", "name")));
        assertEquals("select count(0) from person", oracle.getBaseCountSql("person"));
        assertEquals("select count(0) from person t", mysql.getBaseCountSql("person", "t"));
        // With an alias, MySQL delete names the alias before "from". Oracle's form has no "from",
        // with or without an alias.
        assertEquals("delete t from person t", mysql.getBaseDeleteSql("person", "t"));
        assertEquals("delete person", oracle.getBaseDeleteSql("person"));
        assertEquals("delete person t", oracle.getBaseDeleteSql("person", "t"));
        // An empty column list and a blank table name are both refused with SqlRuntimeException.
        assertThrows(SqlRuntimeException.class, () -> mysql.getBaseSelectSql("person", "t", List.of()));
        assertThrows(SqlRuntimeException.class, () -> mysql.getBaseCountSql(" "));

        // Name lookup ignores case and returns the same instance as the field.
        assertSame(mysql, SqlDialects.getDialect("MySql"));
        // URL lookup finds the dialect from the JDBC URL; for an unknown database it returns null
        // instead of throwing.
        assertSame(mysql, SqlDialects.getDialectByUrl("jdbc:mysql://localhost:3306/backend_test"));
        assertSame(oracle, SqlDialects.getDialectByUrl("jdbc:oracle:thin:@localhost:1521:orcl"));
        assertNull(SqlDialects.getDialectByUrl("jdbc:h2:mem:test"));
    }

    /** MySQL paging of a select fragment (first page, later page, no page); Oracle and a negative size refused. */
    @Test
    void paging() {
        DefaultPageHandler pages = new DefaultPageHandler();
        SelectSqlFragment select = factory.createSelectSqlFragment(mysql.getBaseSelectSql("person"), null);
        select.setConditionSqlFragment(factory.createConditionSqlFragment(SqlConditions.eq("dept", "x")));
        // No page has been started yet, so the bound is the plain select.
        assertBound("select * from person where dept = ?", new Object[] {"x"}, pages.pageHandleIf(mysql, select));
        select.startPage(1, 10);
        // Page 1 needs no offset, so only LIMIT ? with the size 10 is added.
        assertBound("select * from person where dept = ? LIMIT ?", new Object[] {"x", 10}, pages.pageHandleIf(mysql, select));
        select.startPage(3, 10);
        // Page 3 of size 10: offset (3 - 1) * 10 = 20, bound before the size as 20, 10.
        assertBound("select * from person where dept = ? LIMIT ?,?", new Object[] {"x", 20, 10},
                pages.pageHandleIf(mysql, select));
        // Page 0 is handled like page 1: no offset, only the size 5.
        select.startPage(0, 5);
        assertBound("select * from person where dept = ? LIMIT ?", new Object[] {"x", 5}, pages.pageHandleIf(mysql, select));

        // Paging is still active from startPage(0, 5), and the Oracle dialect refuses it here with
        // SqlRuntimeException.
        assertThrows(SqlRuntimeException.class, () -> pages.pageHandleIf(oracle, select));
        // A negative size is accepted by startPage and only refused when the page is handled.
        select.startPage(1, -1);
        assertThrows(IllegalArgumentException.class, () -> pages.pageHandleIf(mysql, select));
    }

    /** Orders with a written direction, an enum direction set over a written one, conversion to compare attributes, a bad direction refused. */
    @Test
    void ordersAndDirections() {
        OrderSqlFragment order = factory.createOrderSqlFragment();
        // A written direction is printed as given, in lower case, while enum directions print
        // upper case, as in "id ASC".
        order.addOrderColumn("name", "desc");
        order.addOrderColumn(SqlOrders.asc("id"));
        SqlOrder label = new SqlOrder("label", "asc");
        // Setting the enum direction overrides the written "asc", so label renders as DESC.
        label.setSqlOrderDirection(SqlOrderDirection.DESC);
        order.addOrderColumn(label);
        assertBound("order by name desc,id ASC,label DESC", new Object[0], order.getSqlBound(mysql));

        // The mapping (o, p) -> o keeps the column names as property names, and the dialect's
        // resolver turns the written "desc" into a compare direction.
        List<PropertyCompareAttr> attrs = SqlOrders.toPropertyCompareAttrs(order.getOrderColumns(), (o, p) -> o,
                mysql.getSqlOrderDirectionResolver());
        assertEquals("name", attrs.get(0).getProperty());
        assertEquals(PropertyCompareDirection.DESC, attrs.get(0).getPropertyCompareDirection());
        assertEquals("id", attrs.get(1).getProperty());
        assertEquals(PropertyCompareDirection.ASC, attrs.get(1).getPropertyCompareDirection());

        // A written direction the resolver does not know fails with IllegalArgumentException
        // during conversion.
        assertThrows(IllegalArgumentException.class, () -> SqlOrders.toPropertyCompareAttrs(
                List.of(new SqlOrder("id", "sideways")), (o, p) -> o, mysql.getSqlOrderDirectionResolver()));
    }

    /** Operator resolver both ways, SqlBounds.toSql with a null parameter, empty group and order refused. */
    @Test
    void operatorsBoundsAndEmptyFragments() {
        SqlConditionOperatorResolver resolver = mysql.getSqlConditionOperatorResolver();
        // resolve and reResolve must round-trip every operator back to itself.
        for (SqlConditionOperator operator : SqlConditionOperator.values()) {
            assertEquals(operator, resolver.reResolve(resolver.resolve(operator)));
        }
        assertEquals("not in", resolver.resolve(SqlConditionOperator.NOT_IN));
        // reResolve ignores case.
        assertEquals(SqlConditionOperator.IS_NOT_NULL, resolver.reResolve("Is Not Null"));
        // Text that matches no operator throws UnsupportedOperationException instead of returning
        // null.
        assertThrows(UnsupportedOperationException.class, () -> resolver.reResolve("!="));

        // toSql writes parameters inline: null as bare null and the number 2 quoted as '2'.
        assertEquals("a = null and b = '2'", SqlBounds.toSql(new SqlBound("a = ? and b = ?", new Object[] {null, 2})));

        // A group or order fragment with no columns throws SqlFragmentException on render; it does
        // not render as empty.
        assertThrows(SqlFragmentException.class, () -> factory.createGroupSqlFragment().getSqlBound(mysql));
        assertThrows(SqlFragmentException.class, () -> factory.createOrderSqlFragment().getSqlBound(mysql));
    }
}
