/*
 * Turns the stored attributes into the column list and values part of an insert, with one
 * placeholder per column and the attribute values as parameters in the same iteration order.
 */
package org.lannenix.sql.fragment.attribute;

import java.util.Set;
import java.util.stream.Collectors;

import org.lannenix.core.util.map.AttrMap;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.SqlFragmentException;
import org.lannenix.sql.fragment.SqlFragmentSpliceUtils;

/**
 * 默认的添加语句 sql 属性片段实现。
 * <p>
 * 调用 {@link #getSqlBound(SqlDialect)} 方法返回一个 sql 邦卯对象。其中：<br>
 * sql 样例如：(T_NAME,T_ID) values (?,?) <br>
 * 属性名和属性值（param）的Set分别以“,""(""values"")"分割。 <br>
 * 例如key有一个 T_NAME 值为 2 则的sql为：(T_NAME) values (?)
 * <p>
 *
 */
public class DefaultInsertAttributeSqlFragment extends AbstractAttributeSqlFragment implements InsertAttributeSqlFragment {

    /**
     * <font color=red><b>获取 sql 语句及邦卯参数</b></font><br>
     * 
     * @throws SqlFragmentException 如果属性为空
     */
    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) throws SqlFragmentException {
        // Empty attributes are rejected with an exception, unlike the update fragment, which
        // returns null in that case.
        if (isEmptyAttr()) {
            throw new SqlFragmentException("属性不能为空");
        }
        AttrMap attrs = getAttrMap();

        // Column order and parameter order both come from iterating this one map, which keeps each
        // placeholder matched to its value.
        Set<String> attrNames = attrs.keySet();

        String valuesLeftSql = attrNames.stream().collect(Collectors.joining(",", "(", ")"));
        String valuesRightSql = attrNames.stream().map(x -> "?").collect(Collectors.joining(",", "(", ")"));
        // With T_NAME and T_ID stored this gives "(T_NAME,T_ID) values (?,?)" and two parameters.
        String sql = SqlFragmentSpliceUtils.spliceSqlFragment(valuesLeftSql, "values", valuesRightSql);

        return new SqlBound(sql, attrs.values().toArray());
    }

}
