package org.lannenix.sql.ddl;

import java.util.List;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.ddl.model.SqlColumn;
import org.lannenix.sql.ddl.model.SqlTable;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.executor.SqlExecutor;
import org.lannenix.sql.fragment.factory.SqlFragmentFactory;

/**
 * 数据定义语言接口
 */
public interface SqlDataDefinitionLanguage {

    /**
     * 创建表
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param table noNull 表
     * @param columns nonull 列数组
     * @return 是否创建成功
     */
    public Integer createTable(@Nullable String schemaName, SqlTable table, List<SqlColumn> columns);

    /**
     * 删除表
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName nonull 表名称
     * @return 是否删除成功
     */
    public Integer dropTable(@Nullable String schemaName, String tableName);

    /**
     * 查询表
     * 
     * @param schemaName nullable 空时，为默认schema
     * @return SqlTable 列表
     */
    public List<SqlTable> queryTable(@Nullable String schemaName);

    /**
     * 获取表
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName
     * @return 获取的表，若没有则返回null
     */
    public @Nullable SqlTable getTable(@Nullable String schemaName, String tableName);

    /**
     * 重命名
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName
     * @param newTableName
     * @return 是否重命名成功
     */
    public Integer renameTable(@Nullable String schemaName, String tableName, String newTableName);

    /**
     * 添加列
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName
     * @param column noNull 添加的列
     * @return 是否添加成功
     */
    public Integer addColumn(@Nullable String schemaName, String tableName, SqlColumn column);

    /**
     * 删除列
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName
     * @param columnName
     * @return 是否删除成功
     */
    public Integer dropColumn(@Nullable String schemaName, String tableName, String columnName);

    /**
     * 修改列
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName
     * @param oldColumnName 旧的列
     * @param newColumn 新的列
     * @return 是否修改成功
     */
    public Integer modifyColumn(@Nullable String schemaName, String tableName, String oldColumnName,
            SqlColumn newColumn);

    /**
     * 查询列
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName
     * @return
     */
    public List<SqlColumn> queryColumn(@Nullable String schemaName, String tableName);

    /**
     * 获取指定的列
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName
     * @param columnName
     * @return
     */
    public SqlColumn getColumn(@Nullable String schemaName, String tableName, String columnName);

    /**
     * 获取主键列集合
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName
     * @return
     */
    public List<SqlColumn> queryPrimaryKeyColumn(@Nullable String schemaName, String tableName);

    /**
     * 设置键
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName
     * @param primaryKey
     * @return 是否修改成功
     */
    public Integer setPrimaryKey(@Nullable String schemaName, String tableName, String primaryKey);

    /**
     * 设置键
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName
     * @param multiPrimaryKey 联合主键
     * @return 是否修改成功
     */
    public Integer setPrimaryKey(@Nullable String schemaName, String tableName, String[] multiPrimaryKey);

    /**
     * 删除主键
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName
     * @return 是否修改成功
     */
    public Integer dropPrimaryKey(@Nullable String schemaName, String tableName);

    /**
     * 删除主键
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName
     * @param primaryKey
     * @return 是否修改成功
     */
    public Integer dropPrimaryKey(@Nullable String schemaName, String tableName, String primaryKey);

    /**
     * 删除主键
     * 
     * @param schemaName nullable 空时，为默认schema
     * @param tableName
     * @param multiPrimaryKey 联合主键
     * @return 是否修改成功
     */
    public Integer dropPrimaryKey(@Nullable String schemaName, String tableName, String[] multiPrimaryKey);

    /** 获取方言 */
    public SqlDialect getSqlDialect();

    /** 获取sql片段工厂 */
    public SqlFragmentFactory getSqlFragmentFactory();

    /** 获取sql执行器 */
    public SqlExecutor getSqlExecutor();
}
