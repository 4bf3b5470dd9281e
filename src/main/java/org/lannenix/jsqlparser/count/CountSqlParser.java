package org.lannenix.jsqlparser.count;

/**
 * 查询数量sql解析器
 * 
 */
public interface CountSqlParser {

    /**
     * 获取count sql
     */
    public String getSmartCountSql(String sql);

}
