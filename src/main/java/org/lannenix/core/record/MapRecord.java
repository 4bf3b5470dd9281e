/*
 * A Map with String keys that forwards each overridden Map method, including equals, hashCode and
 * toString, to the map given to the constructor. Reads and writes therefore act on that map, and a
 * change made through either object is seen through the other.
 */
package org.lannenix.core.record;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 键值对记录，委托给构造时传入的 {@link Map}
 */
public class MapRecord implements Map<String, Object>, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Java serialization writes this wrapped map, so serializing a MapRecord fails if the map or
     * any of its values is not serializable.
     */
    private final Map<String, Object> map;

    /**
     * @param map 被委托的键值对，不允许为null
     */
    public MapRecord(Map<String, Object> map) {
        this.map = Objects.requireNonNull(map, "map");
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object put(String key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key);
    }

    @Override
    public void putAll(Map<? extends String, ? extends Object> m) {
        map.putAll(m);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<String> keySet() {
        return map.keySet();
    }

    @Override
    public Collection<Object> values() {
        return map.values();
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        // Equality is the wrapped map's, so a MapRecord equals any Map with the same entries, and
        // hashCode stays consistent with that.
        return map.equals(o);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }

}
