package org.lannenix.database.convenient.generic;

import java.util.Comparator;
import java.util.List;

import org.lannenix.core.matcher.ObjectMatcher;
import org.lannenix.database.convenient.ConvenientDatabase;
import org.lannenix.database.convenient.ConvenientDatabaseException;
import org.lannenix.database.convenient.ConvenientRecordable;
import org.lannenix.lang.Nullable;

/**
 * 便利的数据库操作对象
 * 
 *
 */
public interface GenericConvenientDatabase extends ConvenientDatabase , ConvenientDatabaseSchemaRegister {
    
    /**
     * 新增记录
     * @param <T> 记录类型
     * @param recordClass 记录类型包装
     * @param record 记录对象
     * @return 插入成功的记录数
     * @throws ConvenientDatabaseException
     */
    <T extends ConvenientRecordable> Integer insert(Class<T> recordClass, T record) throws ConvenientDatabaseException;
    
    /**
     * 新增记录
     * @param <T> 记录类型
     * @param recordClass 记录类型包装
     * @param recordList 记录对象列表
     * @return 插入成功的记录数
     * @throws ConvenientDatabaseException
     */
    <T extends ConvenientRecordable> Integer insert(Class<T> recordClass, List<T> recordList) throws ConvenientDatabaseException;
    
    /**
     * 新增或覆盖更新记录<br>
     * 与{@link #insert(Class, ConvenientRecordable)}不同，覆盖更新将两个任务合并为同一个任务。 当有唯一约束问题时，覆盖记录。
     * @param <T> 记录类型
     * @param recordClass 记录类型包装
     * @param record 记录对象
     * @return 插入或更新成功的记录数
     * @throws ConvenientDatabaseException 
     */
    <T extends ConvenientRecordable> Integer insertOverride(Class<T> recordClass, T record) throws ConvenientDatabaseException;
    
    /**
     * 新增或覆盖更新多个记录<br>
     * 与{@link #insert(Class, List)}不同，覆盖更新将两个任务合并为同一个任务。 当有唯一约束问题时，覆盖记录。
     * @param <T> 记录类型
     * @param recordClass 记录类型包装
     * @param recordList 记录对列表象
     * @return 插入或更新成功的记录数
     * @throws ConvenientDatabaseException 
     */
    <T extends ConvenientRecordable> Integer insertOverride(Class<T> recordClass, List<T> recordList) throws ConvenientDatabaseException;
    
    /**
     * 删除所有数据
     * @param recordClass 记录类型包装
     * @return 删除成功的记录数
     * @throws ConvenientDatabaseException
     */
    Integer delete(Class<? extends ConvenientRecordable> recordClass) throws ConvenientDatabaseException;

    /**
     * 删除数据
     * @param recordClass 记录类型包装
     * @param uuid 主键
     * @return 删除成功的记录数
     * @throws ConvenientDatabaseException
     */
    Integer delete(Class<? extends ConvenientRecordable> recordClass , Object uuid) throws ConvenientDatabaseException;

    /**
     * 删除数据
     * @param recordClass 记录类型包装
     * @param uuids 多个主键
     * @return 删除成功的记录数
     * @throws ConvenientDatabaseException
     */
    Integer delete(Class<? extends ConvenientRecordable> recordClass , Object[] uuids) throws ConvenientDatabaseException;

    /**
     * 删除数据
     * @param recordClass 记录类型包装
     * @param condition 删除条件
     * @return 删除成功的记录数
     * @throws ConvenientDatabaseException
     */
    <T extends ConvenientRecordable> Integer delete(Class<T> recordClass, ObjectMatcher<T> condition) throws ConvenientDatabaseException;

    /**
     * 更新数据<br>
     * 调用此方法时，请保证record中的属性与数据库中字段为null或空字符串的一致
     * 
     * @param <T> 记录类型
     * @param recordClass 记录类型包装
     * @param record 全部属性的记录对象
     * @param uuid 主键
     * @return 更新成功的记录数
     */
    <T extends ConvenientRecordable> Integer update(Class<T> recordClass, T record, Object uuid) throws ConvenientDatabaseException;

    /**
     * 更新数据<br>
     * 调用此方法时，请保证record中的属性与数据库中字段为null或空字符串的一致
     * 
     * @param <T> 记录类型
     * @param recordClass 记录类型包装
     * @param record record全部属性的记录对象
     * @param uuids 多个主键
     * @return 更新成功的记录数
     */
    <T extends ConvenientRecordable> Integer update(Class<T> recordClass, T record, Object[] uuids) throws ConvenientDatabaseException;

    /**
     * 更新数据<br>
     * 调用此方法时，请保证record中的属性与数据库中字段为null或空字符串的一致
     * 
     * @param <T> 记录类型
     * @param recordClass 记录类型包装
     * @param record record全部属性的记录对象
     * @param condition 更新条件 可空
     * @return 更新成功的记录数
     */
    <T extends ConvenientRecordable> Integer update(Class<T> recordClass, T record,
            @Nullable ObjectMatcher<T> condition) throws ConvenientDatabaseException;

    /**
     * 查询所有数据<br>
     * 建议在确定数据量较少时使用该操作方法
     * 
     * @param <T> 记录类型
     * @param recordClass 记录类型包装
     * @return 查询的结果 可空
     */
    @Nullable
    <T extends ConvenientRecordable> List<T> select(Class<T> recordClass) throws ConvenientDatabaseException;

    /**
     * 查询数据 
     * @param <T> 记录类型
     * @param recordClass 记录类型包装
     * @param uuid 主键
     * @return 查询的结果 可空
     */
    @Nullable
    <T extends ConvenientRecordable> T select(Class<T> recordClass, Object uuid) throws ConvenientDatabaseException;

    /**
     * 查询数据 
     * @param <T> 记录类型
     * @param recordClass 记录类型包装
     * @param uuids 多个主键
     * @return 查询的结果 可空
     */
    @Nullable
    <T extends ConvenientRecordable> List<T> select(Class<T> recordClass, Object[] uuids) throws ConvenientDatabaseException;

    /**
     * 查询数据列表
     * @param <T> 记录类型
     * @param recordClass 记录类型包装
     * @param condition 查询条件 可空
     * @return 查询的结果 可空
     */
    @Nullable
    <T extends ConvenientRecordable> List<T> select(Class<T> recordClass, @Nullable ObjectMatcher<T> condition) throws ConvenientDatabaseException;

    /**
     * 查询数据列表
     * @param <T> 记录类型
     * @param recordClass 记录类型包装
     * @param condition 查询条件 可空
     * @param comparator 排序器 可空
     * @return 查询的结果 可空
     */
    @Nullable
    <T extends ConvenientRecordable> List<T> select(Class<T> recordClass, @Nullable ObjectMatcher<T> condition, @Nullable Comparator<T> comparator) throws ConvenientDatabaseException;
}
