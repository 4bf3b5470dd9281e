package org.lannenix.core.sql.param;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.lannenix.lang.Nullable;

/**
 * 存储过程调用参数，按参数下标（从1开始）记录 IN 参数值与 OUT 参数类型。
 * 同一下标可同时为 IN 与 OUT（即 INOUT 参数）。
 */
public class SqlParam {

    /**
     * IN 参数值，key为参数下标
     */
    private final Map<Integer, Object> inParams = new TreeMap<>();

    /**
     * OUT 参数类型（{@link java.sql.Types}），key为参数下标
     */
    private final Map<Integer, Integer> outParams = new TreeMap<>();

    /**
     * 设置 IN 参数值
     * 
     * @param index 参数下标，从1开始
     * @param value 参数值
     * @return 当前对象
     */
    public SqlParam setIn(int index, @Nullable Object value) {
        inParams.put(index, value);
        return this;
    }

    /**
     * 注册 OUT 参数
     * 
     * @param index   参数下标，从1开始
     * @param sqlType 参数类型，见 {@link java.sql.Types}
     * @return 当前对象
     */
    public SqlParam registerOut(int index, int sqlType) {
        outParams.put(index, sqlType);
        return this;
    }

    /**
     * @return IN 参数值（只读），key为参数下标
     */
    public Map<Integer, Object> getInParams() {
        return Collections.unmodifiableMap(inParams);
    }

    /**
     * @return OUT 参数类型（只读），key为参数下标
     */
    public Map<Integer, Integer> getOutParams() {
        return Collections.unmodifiableMap(outParams);
    }

}
