/*
 * Checks that an sqlStore XML document read by the default resolver yields namespaces whose SQL
 * the store returns by namespace, name and optional database, and that bad documents and duplicate
 * namespaces are refused. Each test writes its XML inline and passes it through the resolve
 * helper.
 */
package org.lannenix.sql.store;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lannenix.sql.store.namespace.SqlStoreNamespace;
import org.lannenix.sql.store.xml.DefaultSqlStoreXmlResolver;
import org.lannenix.sql.store.xml.SqlStoreXmlResolveException;
import org.lannenix.xml.resolver.DefaultXmlResolver;
import org.lannenix.xml.resolver.XmlResolveException;

class SqlStoreTest {

    /**
     * Builds a fresh resolver on every call and reads the string as UTF-8 bytes.
     */
    private static List<SqlStoreNamespace> resolve(String xml) throws Exception {
        return new DefaultSqlStoreXmlResolver(new DefaultXmlResolver())
                .resolve(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /** An sqlStore XML resolved into the store gives the generic SQL and each database's own. */
    @Test
    void resolvesXmlIntoStore() throws Exception {
        DefaultSqlStore store = new DefaultSqlStore();
        // The sql without databaseName is the generic entry, and the mysql entry with the same
        // name is kept alongside it. Elements other than namespace and sql are ignored, while
        // comments, surrounding whitespace and CDATA padding are trimmed from the stored text.
        store.addNamespaces(resolve("""
                <?xml version="1.0" encoding="UTF-8"?>
                <sqlStore>
                    <namespace name="user">
                        <!-- users -->
                        <sql name="find">
                            select * from t_user where id = ?
                        </sql>
                        <sql name="find" databaseName="mysql">select * from `t_user` where id = ?</sql>
                        <other name="skip">select 0</other>
                    </namespace>
                    <namespace name="order">
                        <sql name="count"><![CDATA[ select count(*) from t_order where n < ? ]]></sql>
                    </namespace>
                    <other name="skip"/>
                </sqlStore>
                """));

        // Without a database name, or with null, the generic entry is returned.
        assertEquals("select * from t_user where id = ?", store.getSql("user", "find"));
        assertEquals("select * from t_user where id = ?", store.getSql("user", "find", null));
        assertEquals("select * from `t_user` where id = ?", store.getSql("user", "find", "mysql"));
        assertEquals("select count(*) from t_order where n < ?", store.getSql("order", "count"));
        // Missing names and missing namespaces give null rather than an exception, with or without
        // a database name.
        assertNull(store.getSql("user", "skip"));
        assertNull(store.getSql("user", "count"));
        assertNull(store.getSql("none", "find"));
        assertNull(store.getSql("none", "find", "mysql"));
        // The top-level element that is not a namespace was not turned into one.
        assertNull(store.getNamespace("skip"));
    }

    /** Blank SQL names or contents and malformed XML fail to resolve; a namespace cannot be added twice. */
    @Test
    void rejectsBadXmlAndDuplicateNamespace() throws Exception {
        // A blank sql name fails resolution.
        assertThrows(SqlStoreXmlResolveException.class, () -> resolve("""
                <sqlStore><namespace name="a"><sql name=" ">select 1</sql></namespace></sqlStore>"""));
        // Content made only of a comment and whitespace counts as blank and fails too.
        assertThrows(SqlStoreXmlResolveException.class, () -> resolve("""
                <sqlStore><namespace name="a"><sql name="b"> <!-- none --> </sql></namespace></sqlStore>"""));
        // Malformed XML fails in the XML layer with XmlResolveException, not with the store
        // resolver's own exception.
        assertThrows(XmlResolveException.class, () -> resolve("<sqlStore><namespace name=\"a\"></sqlStore>"));

        // Two namespaces with the same name still resolve; the duplicate is only caught when added
        // to the store.
        List<SqlStoreNamespace> twice = resolve("""
                <sqlStore><namespace name="a"><sql name="b">select 1</sql></namespace>
                <namespace name="a"><sql name="c">select 2</sql></namespace></sqlStore>""");
        DefaultSqlStore store = new DefaultSqlStore();
        assertThrows(IllegalArgumentException.class, () -> store.addNamespaces(twice));
        // After the failed add, the second "a" namespace's SQL is absent from the store.
        assertNull(store.getSql("a", "c"));
    }

}
