/*
 * Keeps name/value pairs in one AttrMap created per instance; subclasses read it through
 * getAttrMap and turn the names into SQL text and the values into parameters.
 */
package org.lannenix.sql.fragment.attribute;

import java.util.Map;

import org.lannenix.core.util.map.AttrMap;
import org.lannenix.sql.fragment.AbstractSqlFragment;

/**
 * 可有属性的sql片段
 * 
 */
public abstract class AbstractAttributeSqlFragment extends AbstractSqlFragment implements AttributeSqlFragment {

    private final AttrMap attrMap;

    protected AbstractAttributeSqlFragment() {
        super();
        this.attrMap = new AttrMap();
    }

    @Override
    public void addAttr(String attrName, Object value) {
        attrMap.put(attrName, value);
    }

    @Override
    public void addAttrs(Map<String, Object> attrs) {
        attrMap.putAll(attrs);
    }

    @Override
    public boolean removeAttr(String attrName) {
        // True whenever the name was there, also when its value was null.
        boolean exist = attrMap.containsKey(attrName);
        attrMap.remove(attrName);
        return exist;
    }

    @Override
    public Object getAttrValue(String attrName) {
        return attrMap.get(attrName);
    }

    @Override
    public AttrMap getAttrMap() {
        // The live map is returned, so changes a caller makes to it show up in later SQL
        // generation.
        return this.attrMap;
    }

    @Override
    public boolean containsAttr(String attrName) {
        return attrMap.containsKey(attrName);
    }

    @Override
    public boolean isEmptyAttr() {
        return attrMap.isEmpty();
    }
}
