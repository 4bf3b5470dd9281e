package org.lannenix.core.sql.resultset;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * 结果集处理器
 */
public interface ResultSetResolver {

    /**
     * 将结果集解析为Map列表，每行一个Map，key为列标签，按列顺序
     * 
     * @param resultSet 结果集
     * @return 数据列表
     * @throws SQLException 读取结果集异常
     */
    List<Map<String, Object>> resolveToMap(ResultSet resultSet) throws SQLException;

}
