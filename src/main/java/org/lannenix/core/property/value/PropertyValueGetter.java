package org.lannenix.core.property.value;

/**
 * 属性值获取器
 */
@FunctionalInterface
public interface PropertyValueGetter {

    /**
     * 获取对象的属性值
     * 
     * @param object 对象
     * @param property 属性名
     * @return 属性值
     */
    Object getValue(Object object, String property);

}
