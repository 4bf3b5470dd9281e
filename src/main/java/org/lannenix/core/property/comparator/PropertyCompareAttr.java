/*
 * Holds the three settings of one property comparison: the property name, the getter that reads
 * its value from an object, and whether to compare ascending or descending. All three are fixed at
 * construction, have only getters, and are stored as given, without null checks.
 */
package org.lannenix.core.property.comparator;

import org.lannenix.core.property.value.PropertyValueGetter;

/**
 * 属性比较信息
 */
public class PropertyCompareAttr {

    /**
     * 属性名
     */
    private final String property;

    /**
     * 属性值获取器
     */
    private final PropertyValueGetter propertyValueGetter;

    /**
     * 比较方向
     */
    private final PropertyCompareDirection propertyCompareDirection;

    public PropertyCompareAttr(String property, PropertyValueGetter propertyValueGetter,
            PropertyCompareDirection propertyCompareDirection) {
        this.property = property;
        this.propertyValueGetter = propertyValueGetter;
        this.propertyCompareDirection = propertyCompareDirection;
    }

    public String getProperty() {
        return property;
    }

    public PropertyValueGetter getPropertyValueGetter() {
        return propertyValueGetter;
    }

    public PropertyCompareDirection getPropertyCompareDirection() {
        return propertyCompareDirection;
    }

}
