/*
 * Parses an XML stream into a list of SQL namespaces. The injected XmlResolver builds the
 * document. resolve walks the document's top-level children and keeps only sqlStore nodes, then
 * within each keeps only namespace nodes, passing each to resolveNamespaceNode. That method
 * creates a namespace from the name attribute and adds every sql child under its name and
 * databaseName attributes, with the text trimmed. Nodes with other names are skipped at every
 * level, and namespaces are returned in document order with no merging or duplicate check.
 */
package org.lannenix.sql.store.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.lannenix.sql.store.namespace.DefaultSqlStoreNamespace;
import org.lannenix.sql.store.namespace.SqlStoreNamespace;
import org.lannenix.xml.XmlDocument;
import org.lannenix.xml.XmlElement;
import org.lannenix.xml.XmlNode;
import org.lannenix.xml.XmlNodeList;
import org.lannenix.xml.resolver.XmlResolveException;
import org.lannenix.xml.resolver.XmlResolver;

/**
 * 默认的SQL Store xml 解析器
 */
public class DefaultSqlStoreXmlResolver implements SqlStoreXmlResolver {

    /**
     * sqlStore节点名
     */
    public static final String SQL_STORE_NODENAME = "sqlStore";

    /**
     * namespace节点名
     */
    public static final String NAMESPACE_NODENAME = "namespace";

    /**
     * sql节点名
     */
    public static final String SQL_NODENAME = "sql";

    private final XmlResolver xmlResolver;

    public DefaultSqlStoreXmlResolver(XmlResolver xmlResolver) {
        this.xmlResolver = Objects.requireNonNull(xmlResolver, "xmlResolver");
    }

    @Override
    public List<SqlStoreNamespace> resolve(InputStream inputStream) throws XmlResolveException, IOException {
        // 获取xmlDocument对象
        XmlDocument xmlDocument = xmlResolver.resolve(inputStream);

        // 1. sqlStore节点
        XmlNodeList<XmlNode> sqlStoreNodeList = xmlDocument.getChildNodes();

        // 配置文件中可能包含多个sqlStore节点，因此需要循环遍历
        List<SqlStoreNamespace> sqlStoreNamespaceList = new ArrayList<>();
        for (XmlNode sqlStoreNode : sqlStoreNodeList.getList()) {

            String sqlStoreNodeName = sqlStoreNode.getNodeName();
            // A child with any other name is skipped rather than rejected.
            if (!SQL_STORE_NODENAME.equals(sqlStoreNodeName)) {
                continue;
            }
            // 2. namespace节点
            XmlNodeList<XmlNode> namespaceNodeList = sqlStoreNode.getChildNodes();
            for (XmlNode namespaceNode : namespaceNodeList.getList()) {
                if (!NAMESPACE_NODENAME.equals(namespaceNode.getNodeName())) {
                    continue;
                }
                sqlStoreNamespaceList.add(resolveNamespaceNode(namespaceNode));
            }
        }
        return sqlStoreNamespaceList;
    }

    /**
     * 解析namespace节点
     * 
     * @param namespaceNode namespace节点
     * @return 解析后的namespace
     * @throws XmlResolveException XML解析异常
     */
    protected SqlStoreNamespace resolveNamespaceNode(XmlNode namespaceNode) throws XmlResolveException {
        // namespace元素
        XmlElement namespaceElement = (XmlElement) namespaceNode;
        // A blank name makes the DefaultSqlStoreNamespace constructor below fail, so a nameless
        // namespace element aborts the parse.
        String namespaceName = namespaceElement.getAttribute("name");

        // SQL存储的命名空间
        SqlStoreNamespace sqlStoreNamespace = new DefaultSqlStoreNamespace(namespaceName);

        // 3. SQL节点
        XmlNodeList<XmlNode> sqlNodeList = namespaceNode.getChildNodes();
        // Two sql elements with the same name and databaseName leave only the later one's SQL,
        // because addSql replaces the earlier entry.
        for (XmlNode sqlNode : sqlNodeList.getList()) {
            if (!SQL_NODENAME.equals(sqlNode.getNodeName())) {
                continue;
            }
            // sql元素
            XmlElement sqlElement = (XmlElement) sqlNode;
            String sqlName = sqlElement.getAttribute("name");
            // A nameless sql element fails the whole parse with the namespace name in the message.
            if (StringUtils.isBlank(sqlName)) {
                throw new SqlStoreXmlResolveException("解析失败：命名空间[" + namespaceName + "]下存在空名称的SQL节点。");
            }
            // Whatever getAttribute returns here becomes the key's database name, so sql elements
            // with no databaseName are stored under the name and an absent database name.
            String databaseName = sqlElement.getAttribute("databaseName");

            // 提取SQL内容
            String textContent = sqlElement.getTextContent();
            // Trimming only non-blank text avoids calling trim on null; for example "\n  SELECT
            // 1\n" becomes "SELECT 1".
            if (StringUtils.isNotBlank(textContent)) {
                textContent = textContent.trim();
            }
            // Absent or whitespace-only content fails the parse, naming the element as
            // namespace.sqlName.
            if (StringUtils.isBlank(textContent)) {
                throw new SqlStoreXmlResolveException("解析失败：" + namespaceName + "." + sqlName + "的SQL内容为空。");
            }
            // 将SQL添加值SQL存储命名空间中
            sqlStoreNamespace.addSql(sqlName, databaseName, textContent);
        }

        return sqlStoreNamespace;
    }

    @Override
    public XmlResolver getXmlResolver() {
        return xmlResolver;
    }

}
