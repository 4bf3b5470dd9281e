package org.lannenix.sql.fragment.executable;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;

/**
 * 通用可执行片段
 * 
 */
public interface GenericExecutableSqlFragment extends ExecutableSqlFragment{
    
    /**
     * 获取基础的SqlBound
     * 
     * <pre>
     * 	如果不存在，那么返回null;
     *  否则返回基础的SqlBound
     * </pre>
     * 
     * @param sqlDialect sql方言
     * @return 基础的SqlBound ，如果不存则返回null
     */
    public @Nullable SqlBound getBaseSqlBound(SqlDialect sqlDialect);
    
    /**
     * 是否存在基础SqlBound
     * 
     * @return 是否存在基础SqlBound
     */
    public boolean existBaseSqlBound();
    
    
    /**
     * 获取表名
     * <pre>
     * 	如果表名有多个，这里获取第一个
     * </pre>
     * 
     * @return 表名
     */
    public @Nullable String getTableName();
    
    /**
     * 获取表名列表
     * 
     * @return 表名列表
     */
    public @Nullable String[] getTableNames();
    
    /**
     * 判断是否存在表名
     * @return 是否存在表名
     */
    public boolean existTableName();
    
}
