/*
 * Wraps a DOM document as an XmlNode so it shares the node API.
 */
package org.lannenix.xml;

import org.w3c.dom.Document;

/**
 * XML文档，包装DOM文档
 */
public class XmlDocument extends XmlNode {

    public XmlDocument(Document document) {
        super(document);
    }

}
