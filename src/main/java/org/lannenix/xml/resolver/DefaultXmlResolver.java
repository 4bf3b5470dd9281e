/*
 * Parses an XML stream into a DOM document with a default-configured JDK builder and wraps the
 * result. Parser setup and syntax errors become XmlResolveException, while read errors pass out as
 * IOException.
 */
package org.lannenix.xml.resolver;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.lannenix.xml.XmlDocument;
import org.xml.sax.SAXException;

/**
 * 默认的XML资源解析器，使用JDK的DOM解析器
 */
public class DefaultXmlResolver implements XmlResolver {

    @Override
    public XmlDocument resolve(InputStream inputStream) throws XmlResolveException, IOException {
        try {
            // A new factory and builder are created per call, so calls share no parser state.
            return new XmlDocument(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream));
        } catch (ParserConfigurationException | SAXException e) {
            throw new XmlResolveException(e);
        }
    }

}
