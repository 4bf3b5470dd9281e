/*
 * Re-indents XML text with an identity XSLT that drops whitespace-only text between elements. The
 * stylesheet is compiled once in the constructor into Templates, which are thread-safe. Each
 * format call creates its own Transformer, because a transformer is not thread-safe.
 */
package org.lannenix.xml.text;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.Templates;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * 默认的XML压缩格式转换器，使用javax.xml.transform缩进
 */
public class DefaultXmlCompressFormat implements XmlCompressFormat {

    /**
     * 去掉有子元素的节点下的纯空白文本后缩进输出，其余内容原样复制（纯文本元素的空白保留）
     */
    private static final String FORMAT_XSLT = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
            + "<xsl:output indent=\"yes\"/>"
            + "<xsl:template match=\"@*|node()\"><xsl:copy><xsl:apply-templates select=\"@*|node()\"/></xsl:copy></xsl:template>"
            + "<xsl:template match=\"*[*]/text()[not(normalize-space())]\"/>"
            + "</xsl:stylesheet>";

    private final Templates formatTemplates;

    public DefaultXmlCompressFormat() {
        try {
            // A stylesheet error fails construction with IllegalStateException, so the problem
            // does not first appear on a format call.
            formatTemplates = TransformerFactory.newInstance().newTemplates(new StreamSource(new StringReader(FORMAT_XSLT)));
        } catch (TransformerConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String format(String xml) {
        StringWriter writer = new StringWriter();
        try {
            // Malformed input becomes an IllegalArgumentException. The default output method also
            // writes an XML declaration, and the indent width is left to the processor.
            formatTemplates.newTransformer().transform(new StreamSource(new StringReader(xml)), new StreamResult(writer));
        } catch (TransformerException e) {
            throw new IllegalArgumentException(e);
        }
        return writer.toString();
    }

}
