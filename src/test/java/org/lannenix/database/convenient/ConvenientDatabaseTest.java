/*
 * Checks the file-based convenient databases, which write their files under a JUnit temporary
 * directory. Records are written either by class, using the schema from the annotation or a
 * registered one, or by schema object. The tests check the returned counts, the lists read back
 * and the files on disk. Reads keep insertion order, and a table with no file reads as null, not
 * as an empty list. Interceptors given to create() change records before they are inserted or
 * updated.
 */
package org.lannenix.database.convenient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lannenix.core.interceptor.Invocation;
import org.lannenix.core.io.file.DefaultFileReadWriter;
import org.lannenix.core.io.serialize.DefaultSerializer;
import org.lannenix.core.matcher.ObjectMatcher;
import org.lannenix.core.pair.PairsStatement;
import org.lannenix.core.record.Recordable;
import org.lannenix.database.convenient.file.serialize.DefaultSerializeConvenientDatabaseFactory;
import org.lannenix.database.convenient.file.serialize.SerializeConvenientDatabaseProperties;
import org.lannenix.database.convenient.file.xml.DefaultXmlConvenientDatabaseFactory;
import org.lannenix.database.convenient.file.xml.XmlConvenientDatabaseProperties;
import org.lannenix.database.convenient.generic.GenericConvenientDatabase;
import org.lannenix.database.convenient.interceptor.ConvenientRecordInsertInterceptor;
import org.lannenix.database.convenient.interceptor.ConvenientRecordUpdateInterceptor;
import org.lannenix.xml.bind.DefaultXmlBeanBinder;
import org.lannenix.xml.text.DefaultXmlCompressFormat;

class ConvenientDatabaseTest {

    /**
     * Each attrMap pair is split at its first '=', so "b=x=y" gives key b and value x=y, as
     * getExtendAttributes shows. Database and table give the file path cdb/cdb_rec.serialize.
     */
    @ConvenientDatabaseSchemaStatement(database = "cdb", table = "cdb_rec", attrMap = @PairsStatement(map = { "a=1", "b=x=y" }))
    record Rec(String id, int rank) implements ConvenientRecordable {
        public Object getUUID() {
            return id;
        }
    }

    /**
     * Has no schema annotation, so it can be stored only after registerDatabaseSchema.
     */
    record Plain(String id) implements ConvenientRecordable {
        public Object getUUID() {
            return id;
        }
    }

    /**
     * With no values set, the XML test shows the database is "default" and the table is the simple
     * class name, CdbBean.
     */
    @ConvenientDatabaseSchemaStatement
    public static class CdbBean implements ConvenientRecordable {
        private String id;
        private String mark;

        public CdbBean() {
        }

        CdbBean(String id) {
            this.id = id;
        }

        public Object getUUID() {
            return id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }

    /**
     * Records compare by their fields, so copies read back from a file equal these constants.
     */
    private static final Rec A = new Rec("a", 1), B = new Rec("b", 2), C = new Rec("c", 3);

    /**
     * Each test gets a new directory, so the file databases don't share state.
     */
    @TempDir
    Path dir;

    /**
     * Files end up at dir/filedatabase/serialize/<database>/<table>.serialize, as the assertions
     * check.
     */
    private DefaultSerializeConvenientDatabaseFactory serializeFactory() {
        SerializeConvenientDatabaseProperties properties = new SerializeConvenientDatabaseProperties();
        properties.setDatabaseFileRootPath(dir.toString());
        return new DefaultSerializeConvenientDatabaseFactory().setFileReadWriter(new DefaultFileReadWriter())
                .setSerializer(new DefaultSerializer()).setDatabaseProperties(properties);
    }

    private static List<String> show(List<CdbBean> beans) {
        return beans.stream().map(b -> b.getId() + ":" + b.getMark()).toList();
    }

    /** Class-level insert, select, update, delete and insertOverride on the serialize database. */
    @Test
    void serializeDatabaseStoresAnnotatedRecords() {
        GenericConvenientDatabase db = serializeFactory().create();
        // Before any insert there is no table file: select gives null and update changes 0
        // records.
        assertNull(db.select(Rec.class));
        assertEquals(0, db.update(Rec.class, A, "a"));

        assertEquals(2, db.insert(Rec.class, List.of(A, B)));
        assertEquals(1, db.insert(Rec.class, C));
        assertEquals(List.of(A, B, C), db.select(Rec.class));
        assertEquals(B, db.select(Rec.class, "b"));
        assertNull(db.select(Rec.class, "z"));
        // Records come back in stored order (A, C), not in the order of the given ids.
        assertEquals(List.of(A, C), db.select(Rec.class, new Object[] { "c", "a" }));
        // The filter keeps b and c by rank, and the reversed comparator puts c (rank 3) first.
        assertEquals(List.of(C, B), db.select(Rec.class, r -> r.rank() > 1, Comparator.comparing(Rec::rank).reversed()));

        Rec b2 = new Rec("b", 20);
        // Replaces the whole record whose id is b with b2.
        assertEquals(1, db.update(Rec.class, b2, "b"));
        assertEquals(1, db.delete(Rec.class, "a"));
        assertEquals(List.of(b2, C), db.select(Rec.class));
        // insertOverride replaces all the table's records with the given one, so only A remains.
        assertEquals(1, db.insertOverride(Rec.class, A));
        assertEquals(List.of(A), db.select(Rec.class));

        assertEquals(Map.of("a", "1", "b", "x=y"), db.getDatabaseSchema(Rec.class).getExtendAttributes());
        assertTrue(Files.isRegularFile(dir.resolve("filedatabase/serialize/cdb/cdb_rec.serialize")));
    }

    /** A record class needs the schema annotation or a registered schema. */
    @Test
    void classWithoutSchemaIsRejected() {
        GenericConvenientDatabase db = serializeFactory().create();
        assertThrows(ConvenientDatabaseException.class, () -> db.insert(Plain.class, new Plain("p")));
        assertThrows(ConvenientDatabaseException.class, () -> db.select(Plain.class));

        db.registerDatabaseSchema(Plain.class, new ConvenientDatabaseSchema(null, "cdb_plain"));
        assertEquals(1, db.insert(Plain.class, new Plain("p")));
        assertEquals(new Plain("p"), db.select(Plain.class, "p"));
    }

    /** Formatted XML table file, default database and table name, one round trip. */
    @Test
    void xmlDatabaseWritesFormattedXml() throws Exception {
        XmlConvenientDatabaseProperties properties = new XmlConvenientDatabaseProperties();
        properties.setDatabaseFileRootPath(dir.toString());
        // With format on, the table file is written as indented XML by the compress format.
        properties.setFormat(true);
        GenericConvenientDatabase db = new DefaultXmlConvenientDatabaseFactory().setFileReadWriter(new DefaultFileReadWriter())
                .setXmlBeanBinder(new DefaultXmlBeanBinder()).setXmlCompressFormat(new DefaultXmlCompressFormat())
                .setDatabaseProperties(properties).create();

        assertEquals(2, db.insert(CdbBean.class, List.of(new CdbBean("a"), new CdbBean("b"))));
        CdbBean c = new CdbBean("c");
        c.setMark("m");
        // The stored record becomes the one passed in, so id b is replaced by c, mark m.
        assertEquals(1, db.update(CdbBean.class, c, "b"));
        assertEquals(1, db.delete(CdbBean.class, "a"));
        assertEquals(List.of("c:m"), show(db.select(CdbBean.class)));

        // Default database folder, and the simple class name as the file name.
        String xml = Files.readString(dir.resolve("filedatabase/xml/default/CdbBean.xml"));
        // The file must equal the formatted XML of a ConvenientRecordList holding the remaining
        // records.
        String raw = new DefaultXmlBeanBinder().toXml(new ConvenientRecordList<>(List.of(c)));
        assertTrue(xml.startsWith("<?xml"));
        assertEquals(new DefaultXmlCompressFormat().format(raw), xml);
    }

    /** Schema-level calls: insert, update with null condition, delete by condition, delete of the table. */
    @Test
    void schemaLevelCalls() {
        GenericConvenientDatabase db = serializeFactory().create();
        ConvenientDatabaseSchema schema = new ConvenientDatabaseSchema("cdb", "cdb_schema");
        // On a table with no file, a schema-level update with a null condition changes 0 records.
        assertEquals(0, db.update(schema, A, null));

        assertEquals(2, db.insert(schema, List.of(A, B)));
        // A null condition matches every record, so both A and B become C.
        assertEquals(2, db.update(schema, C, null));
        assertEquals(1, db.insert(schema, A));
        assertEquals(List.of(C, C, A), db.select(schema));
        // The matcher removes both copies of C, so the count is 2.
        assertEquals(2, db.delete(schema, (Rec r) -> r.id().equals("c")));
        assertEquals(List.of(A), db.select(schema));

        // Deleting by schema alone removes the table file and returns 1. Afterwards select gives
        // null.
        assertEquals(1, db.delete(schema));
        assertNull(db.select(schema));
        assertFalse(Files.exists(dir.resolve("filedatabase/serialize/cdb/cdb_schema.serialize")));
    }

    /** Insert and update interceptors run before class-level and schema-level writes. */
    @Test
    void interceptorsMarkInsertedAndUpdatedRecords() {
        // Anonymous subclasses override the pre-hooks to set a mark, so the stored records show
        // which hook ran.
        ConvenientRecordInsertInterceptor onInsert = new ConvenientRecordInsertInterceptor() {
            @Override
            protected void preInsert(Invocation invocation, Recordable record) {
                ((CdbBean) record).setMark("i");
            }
        };
        ConvenientRecordUpdateInterceptor onUpdate = new ConvenientRecordUpdateInterceptor() {
            @Override
            protected void preUpdate(Invocation invocation, Recordable record) {
                ((CdbBean) record).setMark("u");
            }
        };
        GenericConvenientDatabase db = serializeFactory().create(List.of(onInsert, onUpdate));
        ConvenientDatabaseSchema schema = db.getDatabaseSchema(CdbBean.class);

        db.insert(CdbBean.class, new CdbBean("a"));
        db.insert(schema, List.of(new CdbBean("b")));
        assertEquals(List.of("a:i", "b:i"), show(db.select(CdbBean.class)));

        // The update hook marks the new record, so c is stored with mark u in place of b.
        db.update(schema, new CdbBean("c"), (CdbBean x) -> x.getId().equals("b"));
        assertEquals(List.of("a:i", "c:u"), show(db.select(CdbBean.class)));
        // The cast picks the ObjectMatcher overload for null. Null matches both records, so both
        // become d marked u.
        assertEquals(2, db.update(CdbBean.class, new CdbBean("d"), (ObjectMatcher<CdbBean>) null));
        assertEquals(List.of("d:u", "d:u"), show(db.select(CdbBean.class)));
    }

}
