/*
 * Reads every remaining row of a ResultSet into a list of maps, one map per row, keyed by column
 * label in column order.
 */
package org.lannenix.core.sql.resultset;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认结果集处理器
 */
public class DefaultResultSetResolver implements ResultSetResolver {

    @Override
    public List<Map<String, Object>> resolveToMap(ResultSet resultSet) throws SQLException {
        final ResultSetMetaData metaData = resultSet.getMetaData();
        final int columnCount = metaData.getColumnCount();
        final List<Map<String, Object>> dataMapList = new ArrayList<>();
        while (resultSet.next()) {
            final Map<String, Object> dataMap = new LinkedHashMap<>();
            for (int i = 1; i <= columnCount; i++) {
                // Labels follow SQL aliases; if two columns share a label, the later column's
                // value overwrites the earlier one in that row's map.
                dataMap.put(metaData.getColumnLabel(i), resultSet.getObject(i));
            }
            dataMapList.add(dataMap);
        }
        return dataMapList;
    }

}
