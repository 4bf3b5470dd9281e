/*
 * Renders a SqlBound as literal SQL text by putting each parameter, in order, into the next
 * question mark.
 */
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
        // 从上一个填入的值之后找下一个占位符，值中的问号不被替换
        int index = -1;
        for (Object param : params) {
            index = sql.indexOf(SqlStringPool.QUESTION_MARK, index + 1);
            // Parameters beyond the last placeholder are ignored; with fewer parameters the
            // remaining question marks stay as they are.
            if (index < 0) {
                break;
            }
            // Null becomes the bare word null; any other value is quoted through its toString, so
            // 5 becomes '5'.
            String value = null == param ? String.valueOf(param) : "'" + param + "'";
            sql = StringUtil.replace(sql, index + 1, index + 1, value);
            // For the value 'a?' (four characters) the index moves three further, onto the closing
            // quote, so the next search starts after the inserted text.
            index += value.length() - 1;
        }
        return sql;
    }
}
