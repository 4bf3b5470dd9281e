/*
 * Renders each SqlOrder as its column, a space, and the direction text from the dialect's
 * resolver. Entries are joined with commas, and the optional "order by" prefix is applied; no
 * params are bound.
 */
package org.lannenix.sql.fragment.order;

import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;
import org.lannenix.sql.fragment.SqlFragmentException;
import org.lannenix.sql.order.direction.SqlOrderDirectionResolver;

public class DefaultOrderSqlFragment extends AbstractOrderSqlFragment {
    @Override
    public SqlBound getSqlBound(SqlDialect sqlDialect) {
        if (isEmptyOrderColumn()) {
            //SQL 排序不能为空
            throw new SqlFragmentException("顺序列不能为空");
        }
        SqlOrderDirectionResolver orderDirectionResolver = sqlDialect.getSqlOrderDirectionResolver();
        // For orders on id and then name, this gives "id D1,name D2", where D1 and D2 are whatever
        // the resolver returns.
        String orderBySqlFragment = getOrderColumns().stream()
                .map(x -> x.getColumn() + " " + x.getDirection(orderDirectionResolver)).collect(Collectors.joining(","));
        return new SqlBound(prefixAppendOrderByIf(orderBySqlFragment), ArrayUtils.EMPTY_OBJECT_ARRAY);
    }
}
