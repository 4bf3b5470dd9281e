/*
 * Wraps a DOM node and exposes its name and children as wrappers. Each child listing builds a new
 * list, using XmlElement for element children so callers can read attributes.
 */
package org.lannenix.xml;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XML节点，包装DOM节点
 */
public class XmlNode {

    private final Node node;

    public XmlNode(Node node) {
        // Null is rejected here, so the other methods can use node without checks.
        this.node = Objects.requireNonNull(node, "node");
    }

    /**
     * 获取节点名
     * 
     * @return 节点名
     */
    public String getNodeName() {
        return node.getNodeName();
    }

    /**
     * 获取子节点列表，元素子节点为{@link XmlElement}
     * 
     * @return 子节点列表
     */
    public XmlNodeList<XmlNode> getChildNodes() {
        // A DOM NodeList is live, so copying it into a list takes a snapshot of the children at
        // call time.
        NodeList childNodes = node.getChildNodes();
        List<XmlNode> list = new ArrayList<>(childNodes.getLength());
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node child = childNodes.item(i);
            // Text, comment and other non-element children stay plain XmlNode.
            list.add(child instanceof Element ? new XmlElement((Element) child) : new XmlNode(child));
        }
        return new XmlNodeList<>(list);
    }

}
