/*
 * Base class that gives every subclass instance its own insertion-ordered map of extra named
 * attributes, carried along when the object is serialized.
 */
package org.lannenix.core.support;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 扩展属性支持
 */
public abstract class ExtendAttributeSupport implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 扩展属性
     */
    private final Map<String, Object> extendAttributes = new LinkedHashMap<>();

    /**
     * @return 扩展属性（可修改）
     */
    public Map<String, Object> getExtendAttributes() {
        // Returns the live map rather than a copy, so callers' puts and removes change this object
        // directly.
        return extendAttributes;
    }

}
