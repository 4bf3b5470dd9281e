package org.lannenix.xml.resolver;

import java.io.IOException;
import java.io.InputStream;

import org.lannenix.xml.XmlDocument;

/**
 * XML资源解析器
 */
public interface XmlResolver {

    /**
     * 解析XML输入流
     * 
     * @param inputStream XML输入流
     * @return XML文档
     * @throws XmlResolveException XML解析异常
     * @throws IOException IO异常
     */
    XmlDocument resolve(InputStream inputStream) throws XmlResolveException, IOException;

}
