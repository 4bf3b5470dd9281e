/*
 * Holds a list of node wrappers without copying it, so later changes to the passed list show
 * through getList.
 */
package org.lannenix.xml;

import java.util.List;
import java.util.Objects;

/**
 * XML节点列表
 * 
 * @param <T> 节点类型
 */
public class XmlNodeList<T extends XmlNode> {

    private final List<T> list;

    public XmlNodeList(List<T> list) {
        this.list = Objects.requireNonNull(list, "list");
    }

    /**
     * 获取节点列表
     * 
     * @return 节点列表
     */
    public List<T> getList() {
        return list;
    }

}
