/*
 * Supplies the shared SQL-building code and lazily cached dialect components for SqlDialect
 * implementations. Base select and count SQL is assembled as an ordered list of fragments handed
 * to SqlFragmentSpliceUtils. When a table alias is present, it is placed after the table name and,
 * in select SQL, qualifies the columns; one-argument overloads pass a null alias. Five component
 * getters each cache the result of an init hook in a field, and call that hook through the
 * synchronized getValueSync only while the field is still null. Three hooks are abstract and two
 * default to the Default resolvers, while paging is rejected unless a subclass overrides page.
 */
package org.lannenix.sql.dialect;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.lannenix.commons.lang.StringUtil;
import org.lannenix.sql.SqlRuntimeException;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.condition.operator.DefaultSqlConditionOperatorResolver;
import org.lannenix.sql.condition.operator.SqlConditionOperatorResolver;
import org.lannenix.sql.datatype.SqlDataType;
import org.lannenix.sql.ddl.factory.SqlDataDefinitionLanguageFactory;
import org.lannenix.sql.fragment.SqlFragmentSpliceUtils;
import org.lannenix.sql.function.factory.SqlFunctionFactory;
import org.lannenix.sql.order.direction.DefaultSqlOrderDirectionResolver;
import org.lannenix.sql.order.direction.SqlOrderDirectionResolver;

/**
 * 方言抽象实现
 *
 */
public abstract class AbstractSqlDialect implements SqlDialect {

    /**
     * The name is fixed at construction and is the key under which SqlDialects registers the
     * dialect (case-insensitively). Its lower-cased form is also what SqlDialects looks for
     * between colons in a JDBC URL.
     */
    private final String name;

    /**
     * This and the four fields below hold the cached results of their init hooks. Each stays null
     * until its getter first runs, and stays null afterwards if the hook returns null, in which
     * case the hook runs again on every later call.
     */
    private SqlDataType sqlDataType;

    private SqlConditionOperatorResolver sqlConditionOperatorResolver;

    private SqlOrderDirectionResolver sqlOrderDirectionResolver;

    private SqlFunctionFactory sqlFunctionFactory;

    private SqlDataDefinitionLanguageFactory sqlDataDefinitionLanguageFactory;

    /**
     * 构造器
     * 
     * @param name 方言名称
     * 
     * @throws NullPointerException  如果方言名称为null
     * @throws IllegalStateException 如果方言名称为空
     */
    protected AbstractSqlDialect(String name) {
        this.name = StringUtil.requireNonBlank(name, "name");
    }

    // -------------------------------------------------------------------------------------------------
    // Base Sql

    /**
     * {@inheritDoc}
     * 
     * @see #getBaseDeleteSql(String, String)
     */
    @Override
    public String getBaseDeleteSql(String tableName) {
        // The two-argument form receives a null alias, so the single-table delete is built with no
        // alias.
        return getBaseDeleteSql(tableName, null);
    }

    /**
     * {@inheritDoc}
     * <p>
     * 此方法为基础查询方法
     * 
     * @see #getBaseSelectSql(String, String)
     */
    @Override
    public String getBaseSelectSql(String tableName) {
        // The cast picks the (String, String) overload; a bare null would be ambiguous with
        // getBaseSelectSql(String, List).
        return getBaseSelectSql(tableName, (String) null);
    }

    /**
     * {@inheritDoc}
     * 
     * 【格式】
     * <ul>
     * <li>如果不存在表别名：<code>select * from #{tableName}</code></li>
     * <li>如果存在表别名：<code>select #{tableAlias}.* from #{tableName} #{tableAlias}</code></li>
     * </ul>
     */
    @Override
    public String getBaseSelectSql(String tableName, String tableAlias) {
        // A table name that is null, empty or only whitespace is rejected before any SQL is built.
        if (StringUtils.isBlank(tableName)) {
            throw new SqlRuntimeException("表名不能为空");
        }
        // A null, empty or whitespace-only alias counts as no alias.
        if (StringUtils.isBlank(tableAlias)) {
            return SqlFragmentSpliceUtils.spliceSqlFragment("select", "*", "from", tableName);
        } else {
            // For example, table "user" with alias "u" gives the fragments "select", "u.*",
            // "from", "user", "u".
            return SqlFragmentSpliceUtils.spliceSqlFragment("select", tableAlias + ".*", "from", tableName, tableAlias);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see #getBaseSelectSql(String, String, List)
     */
    @Override
    public String getBaseSelectSql(String tableName, List<String> columns) {
        return getBaseSelectSql(tableName, null, columns);
    }

    /**
     * {@inheritDoc}
     * 
     * 【格式】
     * <ul>
     * <li>如果不存在表别名：<code>select #{columns} from #{tableName}</code></li>
     * <li>如果存在表别名：<code>select #{tableAlias}.#{item in columns} from #{tableName} #{tableAlias}</code></li>
     * </ul>
     */
    @Override
    public String getBaseSelectSql(String tableName, String tableAlias, List<String> columns) {
        if (StringUtils.isBlank(tableName)) {
            throw new SqlRuntimeException("表名不能为空");
        }
        // Both a null and an empty column list are rejected, since a select with no columns cannot
        // be built.
        if (CollectionUtils.isEmpty(columns)) {
            throw new SqlRuntimeException("查询的列名不能为空");
        }
        List<String> sqlFragment = new ArrayList<>();
        sqlFragment.add("select");
        if (StringUtils.isBlank(tableAlias)) {
            // For example, columns ["id", "name"] become the single fragment "id,name". With alias
            // "u", the other branch gives "u.id,u.name".
            sqlFragment.add(columns.stream().collect(Collectors.joining(",")));
        } else {
            sqlFragment.add(columns.stream().map(x -> tableAlias + "." + x).collect(Collectors.joining(",")));
        }
        sqlFragment.add("from");
        sqlFragment.add(tableName);
        // The alias is declared after the table name only under the same condition that made it
        // qualify the columns above, so a qualifying alias is never left undeclared.
        if (StringUtils.isNotBlank(tableAlias)) {
            sqlFragment.add(tableAlias);
        }
        return SqlFragmentSpliceUtils.spliceSqlFragment(sqlFragment);
    }

    /**
     * {@inheritDoc}
     * 
     * @see #getBaseCountSql(String, String)
     */
    @Override
    public String getBaseCountSql(String tableName) {
        return getBaseCountSql(tableName, null);
    }

    /**
     * {@inheritDoc}
     * 
     * 【格式】
     * <ul>
     * <li>如果不存在表别名：<code>select count(0) from #{tableName}</code></li>
     * <li>如果存在表别名：<code>select count(0) from #{tableName} #{tableAlias}</code></li>
     * </ul>
     */
    @Override
    public String getBaseCountSql(String tableName, String tableAlias) {
        if (StringUtils.isBlank(tableName)) {
            throw new SqlRuntimeException("表名不能为空");
        }
        if (StringUtils.isBlank(tableAlias)) {
            // count(0) counts every row, and the select list is the same with or without an alias.
            return SqlFragmentSpliceUtils.spliceSqlFragment(
                    "select", "count(0)",
                    "from", tableName);
        } else {
            return SqlFragmentSpliceUtils.spliceSqlFragment(
                    "select", "count(0)",
                    "from", tableName,
                    tableAlias);
        }
    }

    // -------------------------------------------------------------------------------------------------
    // Page Sql

    /**
     * {@inheritDoc}
     * 
     * 此实现抛出 {@link SqlRuntimeException} 异常
     * 
     * @throws SqlRuntimeException not support page
     */
    @Override
    public SqlBound page(SqlBound sqlBound, int pageNum, int pageSize) {
        // Every call fails here, naming the dialect in the message, so a dialect supports paging
        // only by overriding this method.
        throw new SqlRuntimeException("方言[" + getName() + "]不支持分页！");
    }

    // -------------------------------------------------------------------------------------------------
    // Dialect

    /**
     * {@inheritDoc}
     * 
     * @see #initSqlDataType()
     */
    @Override
    public SqlDataType getSqlDataType() {
        // Once the field is set, it is returned without taking the lock.
        if (null != sqlDataType) {
            return sqlDataType;
        }
        // The current field value and the hook are passed to getValueSync, which returns the
        // existing value or calls initSqlDataType. The result is stored here because getValueSync
        // itself assigns nothing.
        sqlDataType = getValueSync(sqlDataType, () -> initSqlDataType());
        return sqlDataType;
    }

    /**
     * 初始化 {@link SqlDataType} 实现
     * 
     * @return 如果不支持则为null
     */
    protected abstract SqlDataType initSqlDataType();

    /**
     * {@inheritDoc}
     * 
     * @see #initSqlConditionOperatorResolver()
     */
    @Override
    public SqlConditionOperatorResolver getSqlConditionOperatorResolver() {
        if (null != sqlConditionOperatorResolver) {
            return sqlConditionOperatorResolver;
        }
        // The same caching steps as getSqlDataType, with initSqlConditionOperatorResolver as the
        // hook.
        sqlConditionOperatorResolver = getValueSync(sqlConditionOperatorResolver, () -> initSqlConditionOperatorResolver());
        return sqlConditionOperatorResolver;
    }

    /**
     * 初始化 {@link SqlConditionOperatorResolver} 实现
     * <p>
     * 默认实现创建 {@link DefaultSqlConditionOperatorResolver}
     * 
     * @return 如果不支持则为null
     */
    protected SqlConditionOperatorResolver initSqlConditionOperatorResolver() {
        // A subclass may override this to supply its own resolver, or return null to mark the
        // feature as unsupported.
        return new DefaultSqlConditionOperatorResolver();
    }

    /**
     * {@inheritDoc}
     * 
     * @see #initSqlOrderDirectionResolver()
     */
    @Override
    public SqlOrderDirectionResolver getSqlOrderDirectionResolver() {
        if (null != sqlOrderDirectionResolver) {
            return sqlOrderDirectionResolver;
        }
        // The same caching steps as getSqlDataType, with initSqlOrderDirectionResolver as the
        // hook.
        sqlOrderDirectionResolver = getValueSync(sqlOrderDirectionResolver, () -> initSqlOrderDirectionResolver());
        return sqlOrderDirectionResolver;
    }

    /**
     * 初始化 {@link SqlOrderDirectionResolver} 实现
     * <p>
     * 默认实现创建 {@link DefaultSqlOrderDirectionResolver}
     * 
     * @return 如果不支持则为null
     */
    protected SqlOrderDirectionResolver initSqlOrderDirectionResolver() {
        return new DefaultSqlOrderDirectionResolver();
    }

    /**
     * {@inheritDoc}
     * 
     * @see #initSqlFunctionFactory()
     */
    @Override
    public SqlFunctionFactory getSqlFunctionFactory() {
        if (null != sqlFunctionFactory) {
            return sqlFunctionFactory;
        }
        // The same caching steps as getSqlDataType, with the abstract initSqlFunctionFactory as
        // the hook.
        sqlFunctionFactory = getValueSync(sqlFunctionFactory, () -> initSqlFunctionFactory());
        return sqlFunctionFactory;
    }

    /**
     * 初始化 {@link SqlFunctionFactory} 实现
     * 
     * @return 如果不支持则为null
     */
    protected abstract SqlFunctionFactory initSqlFunctionFactory();

    /**
     * {@inheritDoc}
     * 
     * @see #initSqlDataDefinitionLanguageFactory()
     */
    @Override
    public SqlDataDefinitionLanguageFactory getSqlDataDefinitionLanguageFactory() {
        if (null != sqlDataDefinitionLanguageFactory) {
            return sqlDataDefinitionLanguageFactory;
        }
        // The same caching steps as getSqlDataType, with the abstract
        // initSqlDataDefinitionLanguageFactory as the hook.
        sqlDataDefinitionLanguageFactory = getValueSync(sqlDataDefinitionLanguageFactory, () -> initSqlDataDefinitionLanguageFactory());
        return sqlDataDefinitionLanguageFactory;
    }

    /**
     * 初始化 {@link SqlDataDefinitionLanguageFactory} 实现
     * 
     * @return 如果不支持则为null
     */
    protected abstract SqlDataDefinitionLanguageFactory initSqlDataDefinitionLanguageFactory();

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return name;
    }

    // -------------------------------------------------------------------------------------------------
    // tool

    /**
     * 同步创建值
     * 
     * @param <T>           值类型
     * @param value         值
     * @param valueSupplier 提供值的方法
     * @return 返回值
     */
    protected synchronized <T> T getValueSync(T value, Supplier<T> valueSupplier) {
        // The method locks on this dialect instance and checks only the value that the caller
        // passed in, not the field itself.
        if (null != value) {
            return value;
        }
        // The supplier's result is returned as is, including null; the caller decides whether to
        // store it.
        return valueSupplier.get();
    }

}
