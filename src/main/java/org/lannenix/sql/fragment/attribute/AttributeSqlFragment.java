package org.lannenix.sql.fragment.attribute;

import java.util.Map;

import org.lannenix.core.util.map.AttrMap;
import org.lannenix.lang.Nullable;
import org.lannenix.sql.fragment.SqlFragment;

/**
 * 属性片段
 * <p>
 * 可添加属性的sql片段
 *
 */
public interface AttributeSqlFragment extends SqlFragment {

    /**
     * 添加单个属性
     * 
     * @param attrName 属性名称
     * @param value    属性值
     */
    void addAttr(String attrName, @Nullable Object value);

    /**
     * 添加多个属性
     * 
     * @param attrs 属性
     */
    void addAttrs(Map<String, Object> attrs);

    /**
     * 删除属性
     * 
     * @param attrName 属性名
     * @return 属性名是否存在，存在则删除成功
     */
    boolean removeAttr(String attrName);

    /**
     * 获取属性值
     * 
     * @param attrName 属性名
     * @return 属性名对应的属性值
     */
    @Nullable
    Object getAttrValue(String attrName);

    /**
     * 获取属性映射
     * 
     * @return 属性映射
     */
    AttrMap getAttrMap();

    /**
     * 判断是否存在属性
     * 
     * @param attrName 属性名
     * @return 属性是否存在
     */
    boolean containsAttr(String attrName);

    /**
     * 判断是否属性为空
     * 
     * @return 是否属性为空（没有任何属性）
     */
    boolean isEmptyAttr();
}
