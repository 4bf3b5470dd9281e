package org.lannenix.xml.bind;

/**
 * XML与JavaBean的绑定转换
 */
public interface XmlBeanBinder {

    /**
     * 将对象转换为XML字符串
     * 
     * @param object 对象
     * @return XML字符串
     */
    String toXml(Object object);

    /**
     * 将XML字符串转换为对象
     * 
     * @param xml XML字符串
     * @return 对象
     */
    Object fromXml(String xml);

}
