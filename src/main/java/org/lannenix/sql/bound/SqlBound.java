/*
 * Pairs a SQL string with its positional parameters; both references are final, and params passes
 * through ObjectUtil.getIfNull with an empty array as the fallback.
 */
package org.lannenix.sql.bound;

import java.io.Serializable;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;
import org.lannenix.commons.lang.ObjectUtil;
import org.lannenix.commons.lang.StringUtil;
import org.lannenix.lang.Nullable;

/**
 * sql组成：sql 和 参数
 */
public class SqlBound implements Serializable {

    private static final long serialVersionUID = 45698238537708195L;

    private final String sql;
    private final Object[] params;

    public SqlBound(String sql) {
        // Delegates with null parameters, which the two-argument constructor hands to getIfNull
        // along with the empty-array fallback.
        this(sql, null);
    }

    public SqlBound(String sql, @Nullable Object[] params) {
        this.sql = StringUtil.requireNonBlank(sql, "sql");
        this.params = ObjectUtil.getIfNull(params, ArrayUtils.EMPTY_OBJECT_ARRAY);
    }

    /**
     * @return 返回 sql
     */
    public String getSql() {
        return sql;
    }

    /**
     * @return 返回 params
     */
    public Object[] getParams() {
        // Returns the stored array itself, not a copy.
        return params;
    }

    @Override
    public String toString() {
        StringBuilder print = new StringBuilder();
        print.append("sql : " + sql);
        print.append("\n");
        // Arrays.asList prints the values, such as [1, a], instead of the array's identity string.
        print.append("params : " + Arrays.asList(params));
        return print.toString();
    }
}
