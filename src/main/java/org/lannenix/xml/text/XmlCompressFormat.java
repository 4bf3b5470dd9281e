package org.lannenix.xml.text;

/**
 * XML压缩格式转换器
 */
public interface XmlCompressFormat {

    /**
     * 格式化（缩进）XML字符串
     * 
     * @param xml XML字符串
     * @return 格式化后的XML字符串
     */
    String format(String xml);

}
