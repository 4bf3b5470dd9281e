/*
 * Unchecked exception for pagination failures, extending SqlRuntimeException so callers need not
 * declare it; the constructors pass message and cause straight through.
 */
package org.lannenix.sql.page;

import org.lannenix.sql.SqlRuntimeException;

/**
 * 分页处理异常
 * 
 *
 */
public class PageHandleException extends SqlRuntimeException {

	private static final long serialVersionUID = -5727581630095234428L;

	public PageHandleException() {
		super();
	}

	public PageHandleException(String message) {
		super(message);
	}

	public PageHandleException(Throwable cause) {
		super(cause);
	}

	public PageHandleException(String message, Throwable cause) {
		super(message, cause);
	}

}
