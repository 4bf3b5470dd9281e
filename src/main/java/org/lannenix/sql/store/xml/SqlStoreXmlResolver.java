package org.lannenix.sql.store.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.lannenix.sql.store.namespace.SqlStoreNamespace;
import org.lannenix.xml.resolver.XmlResolveException;
import org.lannenix.xml.resolver.XmlResolver;

/**
 * SQL Store xml 资源解析器
 */
public interface SqlStoreXmlResolver {

    /**
     * 出入配置文件流来解析配置文件获取SQL Store命名空间列表
     * 
     * @param inputStream 配置文件
     * @return SQL Store命名空间列表
     * @throws XmlResolveException 解析异常
     * @throws IOException IO异常
     */
    List<SqlStoreNamespace> resolve(InputStream inputStream) throws XmlResolveException, IOException;
    
    
    /**
     * 获取XML资源解析器
     * 
     * @return XML资源解析器
     */
    XmlResolver getXmlResolver();

}
