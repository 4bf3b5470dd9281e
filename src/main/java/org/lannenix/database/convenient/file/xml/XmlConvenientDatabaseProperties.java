/*
 * Properties for the XML database. The directory name and table file type are both "xml". The
 * format flag, off by default, makes DefaultXmlConvenientDatabase pass written XML through
 * XmlCompressFormat.
 */
package org.lannenix.database.convenient.file.xml;

import org.lannenix.database.convenient.file.FileConvenientDatabaseProperties;

/**
 * xml 方式实现的便利型数据库配置
 */
public class XmlConvenientDatabaseProperties extends FileConvenientDatabaseProperties {

    /**
     * 是否格式化xml字符串
     */
    private boolean format = false;

    public XmlConvenientDatabaseProperties() {
        setDatabaseFileImplDirName("xml");
        setDatabaseFileTableFileType("xml");
    }

    public boolean isFormat() {
        return format;
    }

    public void setFormat(boolean format) {
        this.format = format;
    }

}
