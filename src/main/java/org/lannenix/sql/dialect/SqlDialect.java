package org.lannenix.sql.dialect;

import java.util.List;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.condition.operator.SqlConditionOperatorResolver;
import org.lannenix.sql.datatype.SqlDataType;
import org.lannenix.sql.ddl.factory.SqlDataDefinitionLanguageFactory;
import org.lannenix.sql.function.factory.SqlFunctionFactory;
import org.lannenix.sql.order.direction.SqlOrderDirectionResolver;

/**
 * SQL方言
 * <p>
 * SQL方言拥有内部唯一标识{@link #getName()}，可以根据方言名称来区分其他方言。
 * 
 *
 */
public interface SqlDialect {

    // -------------------------------------------------------------------------------------------------
    // Base Sql

    /**
     * 获取基础删除sql
     * <p>
     * 例如：<code>delete from #{tableName} where</code>
     * 
     * @param tableName 表名
     * @return {@code tableName} 不存在表别名的基础删除sql
     * @throws NullPointerException 如果参数 {@code tableName}为null
     * 
     * @see #getBaseDeleteSql(String, String)
     */
    String getBaseDeleteSql(String tableName);

    /**
     * 获取基础删除sql
     * <p>
     * 例如：<code>delete from #{tableName} #{tableAlias} where</code>
     * 
     * @param tableName  表名
     * @param tableAlias 表别名
     * @return {@code tableName} 存在 {@code tableAlias} 的基础删除sql
     * @throws NullPointerException 如果参数 {@code tableName}为null，而 {@code tableAlias }为null不会抛出异常
     */
    String getBaseDeleteSql(String tableName, @Nullable String tableAlias);

    /**
     * 获取 {@code select *} 基础查询语句
     * <p>
     * 例如：<code>select * from #{tableName}</code>
     * 
     * @param tableName 表名
     * @return {@code tableName} 不存在表别名的基础查询sql
     * @throws SqlRuntimeException 如果参数 {@code tableName}为空
     */
    String getBaseSelectSql(String tableName);

    /**
     * 获取 {@code select *} 基础查询语句
     * <p>
     * 例如：<code>select #{tableAlias}.* from #{tableName} #{tableAlias}</code>
     * 
     * @param tableName  表名
     * @param tableAlias 表别名
     * @return {@code tableName} 存在 {@code tableAlias} 的基础查询sql
     * @throws SqlRuntimeException 如果参数 {@code tableName}为空，而 {@code tableAlias }为null不会抛出异常
     */
    String getBaseSelectSql(String tableName, @Nullable String tableAlias);

    /**
     * 获取基础的 {@code select} 查询语句
     * <p>
     * 例如：<code>select #{columns} from #{tableName}</code>
     * 
     * @param tableName 表名
     * @param columns   要查询的列
     * @return {@code tableName} 不存在表别名的基础查询sql
     * @throws SqlRuntimeException 如果参数 {@code tableName} 或 {@code columns} 为空
     */
    String getBaseSelectSql(String tableName, List<String> columns);

    /**
     * 获取基础的 {@code select} 查询语句
     * <p>
     * 例如：<code>select #{tableAlias}.#{item in columns} from #{tableName} #{tableAlias}</code>
     * 
     * @param tableName  表名
     * @param tableAlias 表别名
     * @param columns    要查询的列名
     * @return {@code tableName} 存在 {@code tableAlias} 的基础查询sql
     * @throws SqlRuntimeException 如果参数 {@code tableName}或 {@code columns} 为空，而 {@code
     *     tableAlias }为null不会抛出异常
     */
    String getBaseSelectSql(String tableName, @Nullable String tableAlias, List<String> columns);

    /**
     * 获取基础的 {@code count()} 查询语句
     * <p>
     * 例如：<code>select count(0) from #{tableName}</code>
     * 
     * @param tableName 表名
     * @return {@code tableName} 不存在表别名的基础查询sql
     * @throws SqlRuntimeException 如果参数 {@code tableName}为空
     */
    String getBaseCountSql(String tableName);

    /**
     * 获取基础的 {@code count()} 查询语句
     * <p>
     * 例如：<code>select count(0) from #{tableName} #{tableAlias}</code>
     * 
     * @param tableName  表名
     * @param tableAlias 表别名
     * @return {@code tableName} 存在 {@code tableAlias} 的基础查询sql
     * 
     * @throws SqlRuntimeException 如果参数 {@code tableName}为空，而 {@code tableAlias }为null不会抛出异常
     */
    String getBaseCountSql(String tableName, @Nullable String tableAlias);

    // -------------------------------------------------------------------------------------------------
    // Page Sql

    /**
     * 生成分页查询sql
     * 
     * @param sqlBound 原sql查询
     * @param pageNum  页号(从1开始)
     * @param pageSize 页大小
     * @return 分页查询sql绑定
     * @throws NullPointerException 如果参数 {@code sqlBound} 为null
     * @throws SqlRuntimeException  如果参数 {@code pageNum} {@code pageSize} 小于1
     * @throws SqlRuntimeException  如果方言不支持分页
     */
    SqlBound page(SqlBound sqlBound, int pageNum, int pageSize);

    // -------------------------------------------------------------------------------------------------
    // Dialect

    /**
     * 获取 {@link SqlDataType} 实现
     * 
     * @return 如果此方言不支持则为null
     */
    SqlDataType getSqlDataType();

    /**
     * 获取 {@link SqlConditionOperatorResolver} 实现
     * 
     * @return 如果此方言不支持则为null
     */
    SqlConditionOperatorResolver getSqlConditionOperatorResolver();

    /**
     * 获取 {@link SqlOrderDirectionResolver} 实现
     * 
     * @return 如果此方言不支持则为null
     */
    SqlOrderDirectionResolver getSqlOrderDirectionResolver();

    /**
     * 获取 {@link SqlFunctionFactory} 实现
     * 
     * @return 如果此方言不支持则为null
     */
    SqlFunctionFactory getSqlFunctionFactory();

    /**
     * 获取 {@link SqlDataDefinitionLanguageFactory} 实现
     * 
     * @return 如果此方言不支持则为null
     */
    SqlDataDefinitionLanguageFactory getSqlDataDefinitionLanguageFactory();

    /**
     * 获取方言名
     * 
     * @return 方言名
     */
    String getName();

}
