package org.lannenix.database.convenient;

import java.util.Comparator;
import java.util.List;

import org.lannenix.core.matcher.ObjectMatcher;
import org.lannenix.core.record.Recordable;
import org.lannenix.lang.Nullable;

/**
 * 便捷数据库。 便于对数据进行快速的 插删改查。 如果使用java集合实现则并发使用时需注意，可在一定程度上使用读写锁加强 而如果需要保证数据安全性 并发处理稍微麻烦，考虑将其并发在一个服务器上执行即可
 * 
 */
public interface ConvenientDatabase {

    /**
     * 插入数据
     * 
     * @param databaseSchema 数据库模式
     * @param record 记录
     * @return 插入数量
     * @throws ConvenientDatabaseException 便捷数据库异常
     */
    Integer insert(ConvenientDatabaseSchema databaseSchema, Recordable record) throws ConvenientDatabaseException;

    /**
     * 插入数据
     * 
     * @param databaseSchema 数据库模式
     * @param recordList 记录列表
     * @return 插入数量
     * @throws ConvenientDatabaseException 便捷数据库异常
     */
    Integer insert(ConvenientDatabaseSchema databaseSchema, List<? extends Recordable> recordList) throws ConvenientDatabaseException;

    /**
     * 插入数据 并覆盖已有的记录
     * 
     * @param databaseSchema 数据库模式
     * @param record 记录
     * @return 插入数量
     * @throws ConvenientDatabaseException 便捷数据库异常
     */
    Integer insertOverride(ConvenientDatabaseSchema databaseSchema, Recordable record) throws ConvenientDatabaseException;

    /**
     * 插入数据 并覆盖已有的记录
     * 
     * @param databaseSchema 数据库模式
     * @param recordList 记录列表
     * @return 插入数量
     * @throws ConvenientDatabaseException 便捷数据库异常
     */
    Integer insertOverride(ConvenientDatabaseSchema databaseSchema, List<? extends Recordable> recordList) throws ConvenientDatabaseException;

    /**
     * 删除指定数据库模式的数据
     * 
     * @param databaseSchema 数据库模式
     * @return 删除数量
     * @throws ConvenientDatabaseException 便捷数据库异常
     */
    Integer delete(ConvenientDatabaseSchema databaseSchema) throws ConvenientDatabaseException;

    /**
     * 删除指定数据库模式（如果数据库中的数据匹配了deleteCondition） 的数据
     * 
     * @param databaseSchema 数据库模式
     * @param deleteCondition 删除条件
     * @return 删除数量
     * @throws ConvenientDatabaseException 便捷数据库异常
     */
    <T extends Recordable> Integer delete(ConvenientDatabaseSchema databaseSchema, ObjectMatcher<T> deleteCondition) throws ConvenientDatabaseException;

    /**
     * 更新数据
     * 
     * @param databaseSchema 数据库模式
     * @param record 记录
     * @param condition 更新条件 为null则匹配所有
     * @return 更新数量
     * @throws ConvenientDatabaseException 便捷数据库异常
     */
    <T extends Recordable> Integer update(ConvenientDatabaseSchema databaseSchema, T record, @Nullable ObjectMatcher<T> condition)
            throws ConvenientDatabaseException;

    /**
     * 查询所有数据
     * 
     * @param <T> 数据类型
     * @param databaseSchema 数据库模式
     * @return 查询的数据列表
     * @throws ConvenientDatabaseException 便捷数据库异常
     */
    @Nullable
    <T extends Recordable> List<T> select(ConvenientDatabaseSchema databaseSchema) throws ConvenientDatabaseException;

    /**
     * 查询所有数据
     * 
     * @param <T> 数据类型
     * @param databaseSchema 数据库模式
     * @param selectCondition 查询条件 如果为null则匹配所有
     * @return 查询的数据列表 如果第一次使用时，未存在数据则返回null
     * @throws ConvenientDatabaseException 便捷数据库异常
     */
    @Nullable
    <T extends Recordable> List<T> select(ConvenientDatabaseSchema databaseSchema, @Nullable ObjectMatcher<T> selectCondition)
            throws ConvenientDatabaseException;

    /**
     * 查询所有数据
     * 
     * @param <T> 数据类型
     * @param databaseSchema 数据库模式
     * @param selectCondition 查询条件 为null则匹配所有
     * @param comparator 排序条件 为null则不进行排序
     * @return 查询的数据列表 如果第一次使用时，未存在数据则返回null
     * @throws ConvenientDatabaseException 便捷数据库异常
     */
    @Nullable
    <T extends Recordable> List<T> select(ConvenientDatabaseSchema databaseSchema, @Nullable ObjectMatcher<T> selectCondition, @Nullable Comparator<T> comparator)
            throws ConvenientDatabaseException;

}
