/*
 * String-keyed map that iterates in insertion order. The copy constructor keeps the source map's
 * iteration order.
 */
package org.lannenix.core.util.map;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 属性键值对，保持插入顺序
 */
public class AttrMap extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    public AttrMap() {
        super();
    }

    public AttrMap(Map<String, Object> map) {
        super(map);
    }

}
