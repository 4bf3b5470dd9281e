/*
 * Gives executable SQL fragments two optional pieces of state: a factory that builds the base
 * SqlBound for a given dialect, and an accumulated array of table names. The constructor that is
 * used decides for the object's whole life whether a base SqlBound exists, because the factory
 * field is final. Table names can be set while the object is alive: subclasses either append them
 * or replace them, and the public getters read them back.
 */
package org.lannenix.sql.fragment.executable;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;
import org.lannenix.commons.lang.ArrayUtil;
import org.lannenix.lang.Nullable;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.bound.SqlBoundFactory;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.AbstractSqlFragment;

/**
 * 抽象的通用可执行片段
 * 
 */
public abstract class AbstractGenericExecutableSqlFragment extends AbstractSqlFragment implements GenericExecutableSqlFragment {

    /**
     * 基础的SQLBound 工厂
     */
    @Nullable
    private final SqlBoundFactory baseSqlBoundFactory;

    /**
     * 表名
     */
    @Nullable
    private String[] tableNames;

    /**
     * @param baseSqlBoundFactory 基础的参数绑定的SQL工厂
     */
    public AbstractGenericExecutableSqlFragment(SqlBoundFactory baseSqlBoundFactory) {
        // A factory supplied here is required, so existBaseSqlBound is true for any object built
        // through this constructor.
        this.baseSqlBoundFactory = Objects.requireNonNull(baseSqlBoundFactory, "baseSqlBoundFactory");
    }

    /**
     * Builds a fragment that has no base SqlBound, so getBaseSqlBound returns null for every
     * dialect.
     */
    public AbstractGenericExecutableSqlFragment() {
        this.baseSqlBoundFactory = null;
    }

    /**
     * @return 基础的SQLBound
     */
    @Override
    public SqlBound getBaseSqlBound(SqlDialect sqlDialect) {
        // Checks for the factory first so that a fragment with no factory returns null instead of
        // dereferencing the null field.
        if (!existBaseSqlBound()) {
            return null;
        }
        // A new call to the factory is made on every invocation, so the dialect passed in decides
        // the SqlBound that is returned.
        return baseSqlBoundFactory.createSqlBound(sqlDialect);
    }

    /**
     * @return 是否存在基础的SqlBound
     */
    @Override
    public boolean existBaseSqlBound() {
        return null != baseSqlBoundFactory;
    }

    /**
     * 获取第一个表名
     * 
     * @return 第一个表名
     */
    @Override
    public String getTableName() {
        // Returns only the first entry, so if addTableNames("a", "b") was the only call made, this
        // gives "a".
        return ArrayUtil.getFirst(tableNames);
    }

    /**
     * Hands back the stored array reference as it is, and this is null until a table name has been
     * added or set.
     */
    @Override
    public String[] getTableNames() {
        return tableNames;
    }

    /**
     * 是否存在表名
     */
    @Override
    public boolean existTableName() {
        // ArrayUtils.isNotEmpty is false both for a null array and for a zero-length array, so
        // setTableNames() with no arguments also counts as having no table name.
        return ArrayUtils.isNotEmpty(getTableNames());
    }

    /**
     * @param tableNames 添加表名，可以为多个
     */
    protected void addTableNames(String... tableNames) {
        // A null varargs array is ignored, which leaves any table names already stored untouched.
        if (null == tableNames) {
            return;
        }
        // ArrayUtils.addAll creates a new array and keeps the order. For example, existing {"a"}
        // plus ("b", "c") becomes {"a", "b", "c"}, and a null existing array becomes a copy of the
        // arguments.
        this.tableNames = ArrayUtils.addAll(this.tableNames, tableNames);
    }

    /**
     * Replaces the whole list with the given array reference, and unlike addTableNames it stores
     * null too.
     */
    protected void setTableNames(String... tableNames) {
        this.tableNames = tableNames;
    }
}
