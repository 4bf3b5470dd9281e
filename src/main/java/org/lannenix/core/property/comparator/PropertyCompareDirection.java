package org.lannenix.core.property.comparator;

/**
 * 属性比较方向
 */
public enum PropertyCompareDirection {

    /**
     * 升序
     */
    ASC,

    /**
     * 降序
     */
    DESC

}
