package org.lannenix.database.convenient.file.xml;

import org.lannenix.database.convenient.file.FileConvenientDatabase;
import org.lannenix.xml.bind.XmlBeanBinder;
import org.lannenix.xml.text.XmlCompressFormat;

/**
 * xml 方式实现的便利型数据库
 */
public interface XmlConvenientDatabase extends FileConvenientDatabase {

    /**
     * 获取 xml bean 绑定
     * @return xml bean 绑定
     */
    XmlBeanBinder getXmlBeanBinder();

    /**
     * 获取 xml 压缩格式 转换器
     * @return xml 压缩格式 转换器
     */
    XmlCompressFormat getXmlCompressFormat();

    /**
     * 获取 便利型数据库配置
     */
    @Override
    XmlConvenientDatabaseProperties getDatabaseProperties();
}
