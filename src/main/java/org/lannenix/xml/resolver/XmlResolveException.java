/*
 * Checked exception for XML parse failures, so callers of resolve must handle or declare it. The
 * constructors cover message, cause, both or neither.
 */
package org.lannenix.xml.resolver;

/**
 * XML解析异常
 */
public class XmlResolveException extends Exception {

    private static final long serialVersionUID = 1L;

    public XmlResolveException() {
        super();
    }

    public XmlResolveException(String message, Throwable cause) {
        super(message, cause);
    }

    public XmlResolveException(String message) {
        super(message);
    }

    public XmlResolveException(Throwable cause) {
        super(cause);
    }

}
