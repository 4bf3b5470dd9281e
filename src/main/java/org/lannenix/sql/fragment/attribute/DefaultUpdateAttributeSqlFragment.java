/*
 * Turns the stored attributes into the assignment list of an update's set part, one "name = ?" per
 * attribute, with the values as parameters in map order.
 */
package org.lannenix.sql.fragment.attribute;

import java.util.stream.Collectors;

import org.lannenix.core.util.map.AttrMap;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.SqlFragmentException;
import org.lannenix.sql.fragment.SqlFragmentSpliceUtils;

/**
 * 默认的更新语句 sql 属性片段实现。
 * <p>
 * 调用 {@link #getSqlBound(SqlDialect)} 方法返回一个 sql 邦卯对象。<br>
 * sql 样例如："T_NAME = ?,T_ID = ?"<br>
 * 对于每一个参数键值分别使用 = 和 , 分割
 * <p>
 *
 */
public class DefaultUpdateAttributeSqlFragment extends AbstractAttributeSqlFragment implements UpdateAttributeSqlFragment {

    /**
     * <font color=red><b>获取 sql 语句及邦卯参数</b></font><br>
     * 
     * @return 如果属性为空则默认返回 null
     */
    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) throws SqlFragmentException {
        if (isEmptyAttr()) {
            // Empty attributes give null, not an exception, so callers have to check the result
            // before using it.
            return null;
        }
        AttrMap attrs = getAttrMap();
        // Each name is spliced with spaces, so T_NAME and T_ID give "T_NAME = ?,T_ID = ?" with no
        // space after the comma.
        String sql = attrs.keySet().stream().map(x -> SqlFragmentSpliceUtils.spliceSqlFragment(x, "=", "?")).collect(Collectors.joining(","));

        return new SqlBound(sql, attrs.values().toArray());
    }

}
