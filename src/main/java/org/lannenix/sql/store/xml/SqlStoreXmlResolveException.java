/*
 * Signals a content error found while turning SQL store XML into namespaces, such as a sql element
 * with no name or no text. Because it is an XmlResolveException, callers of resolve can catch it
 * with other parse errors, and each constructor passes straight to the superclass.
 */
package org.lannenix.sql.store.xml;

import org.lannenix.xml.resolver.XmlResolveException;

/**
 * SQL Store xml解析异常
 */
public class SqlStoreXmlResolveException extends XmlResolveException {

	private static final long serialVersionUID = -5971485820622239800L;

	public SqlStoreXmlResolveException() {
		super();
	}

	public SqlStoreXmlResolveException(String message, Throwable cause) {
		super(message, cause);
	}

	public SqlStoreXmlResolveException(String message) {
		super(message);
	}

	public SqlStoreXmlResolveException(Throwable cause) {
		super(cause);
	}

}
