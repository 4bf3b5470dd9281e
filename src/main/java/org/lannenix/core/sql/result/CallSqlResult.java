package org.lannenix.core.sql.result;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.lannenix.lang.Nullable;

/**
 * 存储过程调用结果，按参数下标保存 OUT 参数的返回值
 */
public class CallSqlResult {

    /**
     * OUT 参数值，key为参数下标
     */
    private final Map<Integer, Object> outValues;

    /**
     * @param outValues OUT 参数值，key为参数下标，不允许为null
     */
    public CallSqlResult(Map<Integer, Object> outValues) {
        this.outValues = Collections.unmodifiableMap(new TreeMap<>(Objects.requireNonNull(outValues, "outValues")));
    }

    /**
     * 获取 OUT 参数值
     * 
     * @param index 参数下标，从1开始
     * @return 参数值，不存在返回null
     */
    @Nullable
    public Object getOutValue(int index) {
        return outValues.get(index);
    }

}
