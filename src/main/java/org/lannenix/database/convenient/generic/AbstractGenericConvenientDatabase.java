/*
 * Implements the class-based record API on top of schema-based operations from its superclass.
 * Each public insert, delete, update or select resolves the record class to a
 * ConvenientDatabaseSchema and then works on that schema. Schemas are cached per class, either
 * registered explicitly or built from the ConvenientDatabaseSchemaStatement annotation. Deletes
 * and updates by condition work as read-modify-write: they select the whole table, change the list
 * in memory, and rewrite it with insertOverride.
 */
package org.lannenix.database.convenient.generic;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.lannenix.commons.lang.annotation.AnnotationUtil;
import org.lannenix.commons.util.ListUtil;
import org.lannenix.core.matcher.ObjectMatcher;
import org.lannenix.core.pair.Pairs;
import org.lannenix.core.pair.PairsStatement;
import org.lannenix.core.record.Recordable;
import org.lannenix.database.convenient.AbstractConvenientDatabase;
import org.lannenix.database.convenient.ConvenientDatabaseException;
import org.lannenix.database.convenient.ConvenientDatabaseSchema;
import org.lannenix.database.convenient.ConvenientDatabaseSchemaStatement;
import org.lannenix.database.convenient.ConvenientRecordable;
import org.lannenix.lang.Nullable;

/**
 * 抽象数据库实现
 */
public abstract class AbstractGenericConvenientDatabase extends AbstractConvenientDatabase
        implements GenericConvenientDatabase {

    /**
     * 便利型数据库方案表
     */
    private final Map<Class<?>, ConvenientDatabaseSchema> convenientDatabaseSchemaMap = new LinkedHashMap<>();

    /**
     * Registration replaces any earlier schema for the same class, including one that was built
     * from the annotation.
     */
    @Override
    public void registerDatabaseSchema(Class<? extends Recordable> recordClass,
            ConvenientDatabaseSchema databaseSchema) throws ConvenientDatabaseException {
        convenientDatabaseSchemaMap.put(recordClass, databaseSchema);
    }

    @Override
    public ConvenientDatabaseSchema getDatabaseSchema(Class<? extends Recordable> recordClass)
            throws ConvenientDatabaseException {
        ConvenientDatabaseSchema databaseSchema = convenientDatabaseSchemaMap.get(recordClass);
        if (null != databaseSchema) {
            return databaseSchema;
        }

        // On a cache miss the schema is built from the annotation. Only a non-null result is
        // cached, so a class without the annotation is looked up again on every call.
        databaseSchema = buildDatabaseSchema(recordClass);
        if (null == databaseSchema) {
            return null;
        }
        registerDatabaseSchema(recordClass, databaseSchema);
        return databaseSchema;
    }

    /**
     * 构建 数据库方案
     * @param recordClass
     * @return
     * @throws ConvenientDatabaseException
     */
    @Nullable
    public static ConvenientDatabaseSchema buildDatabaseSchema(Class<? extends Recordable> recordClass)
            throws ConvenientDatabaseException {
        ConvenientDatabaseSchemaStatement convenientDatabaseSchemaStatement = AnnotationUtil.getAnnotation(recordClass,
                ConvenientDatabaseSchemaStatement.class, true);
        // Without the annotation no schema exists and null is returned; validateDatabaseSchema
        // later turns that null into an exception for the callers that need a schema.
        if (null == convenientDatabaseSchemaStatement) {
            return null;
        }
        String database = convenientDatabaseSchemaStatement.database();
        String table = convenientDatabaseSchemaStatement.table();
        // A blank table name falls back to the class's simple name, e.g. class com.x.Order with
        // table "" maps to table "Order". The database name is used as given.
        if (StringUtils.isBlank(table)) {
            table = recordClass.getSimpleName();
        }
        ConvenientDatabaseSchema convenientDatabaseSchema = new ConvenientDatabaseSchema(database, table);
        PairsStatement pairsStatement = convenientDatabaseSchemaStatement.attrMap();
        // The extra attributes declared in attrMap are copied into the schema's extend attributes
        // through the left-to-right map built by Pairs.
        convenientDatabaseSchema.getExtendAttributes().putAll(Pairs.buildPairs(pairsStatement).getMapLeftRight());
        return convenientDatabaseSchema;
    }

    // 插入记录
    @Override
    public <T extends ConvenientRecordable> Integer insert(Class<T> recordClass, T record)
            throws ConvenientDatabaseException {
        // Arrays.asList wraps the single record in a one-element fixed-size list. The false flag
        // separates a plain insert from insertOverride.
        return insert(recordClass, Arrays.asList(record), false);
    }

    @Override
    public <T extends ConvenientRecordable> Integer insert(Class<T> recordClass, List<T> records)
            throws ConvenientDatabaseException {
        return insert(recordClass, records, false);
    }

    @Override
    public <T extends ConvenientRecordable> Integer insertOverride(Class<T> recordClass, T record)
            throws ConvenientDatabaseException {
        return insert(recordClass, Arrays.asList(record), true);
    }

    @Override
    public <T extends ConvenientRecordable> Integer insertOverride(Class<T> recordClass, List<T> records)
            throws ConvenientDatabaseException {
        return insert(recordClass, records, true);
    }

    /**
     * All four public inserts go through this method: it resolves the schema, fails if none
     * exists, then hands the list and the override flag to the schema-based insert.
     */
    protected <T extends ConvenientRecordable> Integer insert(Class<T> recordClass, List<? extends Recordable> recordList,
            boolean override) {
        ConvenientDatabaseSchema databaseSchema = getDatabaseSchema(recordClass);
        validateDatabaseSchema(recordClass, databaseSchema);
        return insert(databaseSchema, recordList, override);
    }

    // 删除记录
    @Override
    public Integer delete(Class<? extends ConvenientRecordable> recordClass) throws ConvenientDatabaseException {
        // This delegates straight to the schema-based delete, and no records are read here.
        return delete(getDatabaseSchema(recordClass));
    }

    @Override
    public Integer delete(Class<? extends ConvenientRecordable> recordClass, Object uuid) throws ConvenientDatabaseException {
        // ArrayUtils.toArray wraps the single uuid in a one-element array so that the array
        // overload does the matching.
        return delete(recordClass, ArrayUtils.toArray(uuid));
    }

    @Override
    public Integer delete(Class<? extends ConvenientRecordable> recordClass, Object[] uuids)
            throws ConvenientDatabaseException {
        // Matching uses ArrayUtils.contains, which compares with equals, so the given uuids must
        // be of the same type as getUUID returns; an Integer 1 does not equal a Long 1.
        return delete(recordClass,
                item -> ArrayUtils.contains(uuids, item.getUUID()));
    }

    @Override
    public <T extends ConvenientRecordable> Integer delete(Class<T> recordClass,
            ObjectMatcher<T> deleteCondition) throws ConvenientDatabaseException {
        List<T> recordList = select(recordClass);
        if (CollectionUtils.isEmpty(recordList)) {
            // A null or empty table returns 0 without writing anything.
            return 0;
        }
        int size = recordList.size();
        recordList.removeIf(x -> deleteCondition.test(x));
        // For example, with 5 records of which 2 match, 3 remain. Those 3 are rewritten and 2 is
        // returned.
        int removeNum = size - recordList.size();
        // The survivors replace the whole table. This requires select to return a list that
        // removeIf can modify.
        insertOverride(recordClass, recordList);
        return removeNum;
    }

    // 更新记录
    @Override
    public <T extends ConvenientRecordable> Integer update(Class<T> recordClass, T record, Object uuid)
            throws ConvenientDatabaseException {
        return update(recordClass, record, ArrayUtils.toArray(uuid));
    }

    @Override
    public <T extends ConvenientRecordable> Integer update(Class<T> recordClass, T record, Object[] uuids)
            throws ConvenientDatabaseException {
        return update(recordClass, record,
                item -> ArrayUtils.contains(uuids, item.getUUID()));
    }

    @Override
    public <T extends ConvenientRecordable> Integer update(Class<T> recordClass, T record,
            ObjectMatcher<T> condition) throws ConvenientDatabaseException {
        List<T> recordList = select(recordClass);
        // Only a null list returns early; an empty list still goes through insertOverride below.
        if (null == recordList) {
            return 0;
        }
        int updateSize = 0;
        ListIterator<T> listIterator = recordList.listIterator();
        while (listIterator.hasNext()) {
            T next = listIterator.next();
            // A null condition matches every record. Each match is replaced by the same record
            // instance, e.g. uuids {a, b} matching two rows leaves both slots holding record and
            // returns 2.
            if (condition == null || condition.test(next)) {
                updateSize++;
                listIterator.set(record);
            }
        }
        // The table is rewritten even when nothing matched.
        insertOverride(recordClass, recordList);
        return updateSize;
    }

    @Override
    public <T extends ConvenientRecordable> List<T> select(Class<T> recordClass) throws ConvenientDatabaseException {
        // The null condition and null comparator are passed on unchanged to the schema-based
        // select.
        return select(recordClass, null, null);
    }

    @Override
    public <T extends ConvenientRecordable> T select(Class<T> recordClass, Object uuid) throws ConvenientDatabaseException {
        // This returns index 0 of the matches through ListUtil.get. If several records share the
        // uuid, the first in list order wins.
        return ListUtil.get(select(recordClass, ArrayUtils.toArray(uuid)), 0);
    }


    @Override
    public <T extends ConvenientRecordable> List<T> select(Class<T> recordClass, Object[] uuids)
            throws ConvenientDatabaseException {
        return select(recordClass, item -> ArrayUtils.contains(uuids, item.getUUID()));
    }

    // 查询记录
    @Override
    public <T extends ConvenientRecordable> List<T> select(Class<T> recordClass, ObjectMatcher<T> selectCondition)
            throws ConvenientDatabaseException {
        return select(recordClass, selectCondition, null);
    }

    @Override
    public <T extends ConvenientRecordable> List<T> select(Class<T> recordClass, ObjectMatcher<T> selectCondition,
            Comparator<T> comparator) throws ConvenientDatabaseException {
        ConvenientDatabaseSchema databaseSchema = getDatabaseSchema(recordClass);
        validateDatabaseSchema(recordClass, databaseSchema);
        return select(databaseSchema, selectCondition, comparator);
    }

    /**
     * ConvenientDatabaseException is thrown here without a throws clause, so it is unchecked. Its
     * message names the record class and the annotation that would declare its schema.
     */
    protected void validateDatabaseSchema(Class<? extends Recordable> recordClass, ConvenientDatabaseSchema databaseSchema) {
        if (null == databaseSchema) {
            throw new ConvenientDatabaseException("没有找到" + recordClass.getName() + "数据库配置，"
                    + "此类型没有注册数据库配置，或者没有标注"
                    + ConvenientDatabaseSchemaStatement.class.getSimpleName()
                    + "注解进行声明数据库配置");
        }
    }

}
