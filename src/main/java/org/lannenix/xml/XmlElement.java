/*
 * Wraps a DOM element and adds attribute and text access to the node API.
 */
package org.lannenix.xml;

import org.w3c.dom.Element;

/**
 * XML元素，包装DOM元素
 */
public class XmlElement extends XmlNode {

    private final Element element;

    public XmlElement(Element element) {
        super(element);
        // The element is kept again with its Element type so attribute and text calls need no cast
        // from the base class's Node.
        this.element = element;
    }

    /**
     * 获取属性值
     * 
     * @param name 属性名
     * @return 属性值，属性不存在时为空字符串
     */
    public String getAttribute(String name) {
        return element.getAttribute(name);
    }

    /**
     * 获取元素及其子孙节点的文本内容
     * 
     * @return 文本内容
     */
    public String getTextContent() {
        return element.getTextContent();
    }

}
