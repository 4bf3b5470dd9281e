/*
 * Builds every convenience overload of the database contract on two primitives that subclasses
 * supply: a three-argument insert that takes an override flag, and the three-argument select.
 * Delete and update both work as read-modify-write. They load the whole table through select and
 * change that list in memory. Then they write the full list back through insertOverride. This
 * means the list returned by select must be mutable, and the stored table is rewritten as a whole,
 * not patched record by record.
 */
package org.lannenix.database.convenient;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.collections4.CollectionUtils;
import org.lannenix.core.matcher.ObjectMatcher;
import org.lannenix.core.record.Recordable;

/**
 * 基于java集合实现的便捷数据库抽象。
 * 
 */
public abstract class AbstractConvenientDatabase implements ConvenientDatabase {

    @Override
    public Integer insert(ConvenientDatabaseSchema databaseSchema, Recordable record) throws ConvenientDatabaseException {
        // Arrays.asList wraps the single record in a fixed-size list of one element, so it takes
        // the same path as a batch insert.
        return insert(databaseSchema, Arrays.asList(record), false);
    }

    @Override
    public Integer insert(ConvenientDatabaseSchema databaseSchema, List<? extends Recordable> recordList) throws ConvenientDatabaseException {
        return insert(databaseSchema, recordList, false);
    }

    @Override
    public Integer insertOverride(ConvenientDatabaseSchema databaseSchema, Recordable record) throws ConvenientDatabaseException {
        // The override flag asks the subclass to replace the table's existing records with the
        // given ones rather than append to them.
        return insert(databaseSchema, Arrays.asList(record), true);
    }

    @Override
    public Integer insertOverride(ConvenientDatabaseSchema databaseSchema, List<? extends Recordable> recordList) throws ConvenientDatabaseException {
        return insert(databaseSchema, recordList, true);
    }

    /**
     * 插入记录
     * 
     * @param <T> 记录类型
     * @param databaseSchema 数据库模式
     * @param recordList 记录列表
     * @param override 是否覆盖 如果为false则不进行覆盖，否则进行覆盖
     * @return 插入数量
     * @throws ConvenientDatabaseException 便捷数据库异常
     */
    protected abstract <T extends Recordable> Integer insert(ConvenientDatabaseSchema databaseSchema, List<? extends Recordable> recordList, boolean override)
            throws ConvenientDatabaseException;

    @Override
    public Integer delete(ConvenientDatabaseSchema databaseSchema) throws ConvenientDatabaseException {
        // This matcher accepts every record, so every record is removed and an empty list is
        // written back.
        return delete(databaseSchema, (x) -> true);
    }

    @Override
    public <T extends Recordable> Integer delete(ConvenientDatabaseSchema databaseSchema, ObjectMatcher<T> deleteCondition) throws ConvenientDatabaseException {
        // Delegates to select with no condition and no comparator, so the list holds the whole
        // table in stored order.
        List<T> recordList = select(databaseSchema);
        // Both null (nothing stored yet) and an empty table return 0 without writing anything.
        if (CollectionUtils.isEmpty(recordList)) {
            return 0;
        }
        int size = recordList.size();
        recordList.removeIf((x) -> deleteCondition.test(x));
        // Example: 5 records, 2 match the condition, 3 remain, so 5 - 3 = 2 is returned.
        int removeNum = size - recordList.size();
        // The survivors are rewritten with override, so removed records disappear from storage;
        // the write also happens when nothing matched.
        insertOverride(databaseSchema, recordList);
        return removeNum;
    }

    @Override
    public <T extends Recordable> Integer update(ConvenientDatabaseSchema databaseSchema, T record, ObjectMatcher<T> condition)
            throws ConvenientDatabaseException {
        List<T> recordList = select(databaseSchema);
        // 尚无数据时没有可更新的记录
        if (null == recordList) {
            return 0;
        }
        int updateSize = 0;
        ListIterator<T> listIterator = recordList.listIterator();
        while (listIterator.hasNext()) {
            T next = listIterator.next();
            // A null condition matches every record. Each match is replaced by the same record
            // instance, so 3 matches leave that one object in the list 3 times.
            if (condition == null || condition.test(next)) {
                updateSize++;
                // set replaces the element the iterator just returned, so the positions of all
                // records are kept.
                listIterator.set(record);
            }
        }
        // The list is written back even when updateSize is 0.
        insertOverride(databaseSchema, recordList);
        return updateSize;
    }

    @Override
    public <T extends Recordable> List<T> select(ConvenientDatabaseSchema databaseSchema) throws ConvenientDatabaseException {
        // Both null means no filtering and no sorting.
        return select(databaseSchema, null, null);
    }

    @Override
    public <T extends Recordable> List<T> select(ConvenientDatabaseSchema databaseSchema, ObjectMatcher<T> selectCondition)
            throws ConvenientDatabaseException {
        return select(databaseSchema, selectCondition, null);
    }

}
