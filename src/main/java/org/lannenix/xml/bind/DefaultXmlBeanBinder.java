/*
 * Converts objects to and from XML with the JavaBeans XMLEncoder and XMLDecoder, passing through a
 * UTF-8 byte array in both directions.
 */
package org.lannenix.xml.bind;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 默认的XML与JavaBean绑定，使用{@link XMLEncoder}和{@link XMLDecoder}，UTF-8编码
 */
public class DefaultXmlBeanBinder implements XmlBeanBinder {

    @Override
    public String toXml(Object object) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Closing the encoder flushes the written object into the buffer, so the buffer is read
        // only after the try block ends.
        try (XMLEncoder encoder = new XMLEncoder(outputStream)) {
            encoder.writeObject(object);
        }
        return outputStream.toString(StandardCharsets.UTF_8);
    }

    @Override
    public Object fromXml(String xml) {
        try (XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))) {
            // Only the first object in the document is read and returned.
            return decoder.readObject();
        }
    }

}
