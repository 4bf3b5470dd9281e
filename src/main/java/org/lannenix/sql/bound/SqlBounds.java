package org.lannenix.sql.bound;

import org.apache.commons.lang3.ArrayUtils;
import org.lannenix.commons.lang.StringUtil;
import org.lannenix.sql.SqlStringPool;

/**
 * {@link SqlBound} 工具
 * 
 * @see SqlBound
 */
public final class SqlBounds {

    private SqlBounds() {

    }

    /**
     * 将参数（加单引号）依次填入占位符（问号），转化为sql
     * 
     * @param sqlBound 不允许为null
     * @return 返回转化后的sql
     */
    public static String toSql(SqlBound sqlBound) {
        String sql = sqlBound.getSql();
        Object[] params = sqlBound.getParams();
        if (ArrayUtils.isEmpty(params)) {
            return sql;
        }
        for (Object param : params) {
            if (null == param) {
                sql = StringUtil.replaceFirst(sql, SqlStringPool.QUESTION_MARK, null);
            } else {
                sql = StringUtil.replaceFirst(sql, SqlStringPool.QUESTION_MARK, new StringBuilder().append("'").append(param.toString()).append("'").toString());
            }
        }
        return sql;
    }
}
