/*
 * Unchecked exception for SQL execution failures that carries either a message or a cause, and can
 * be caught as SqlRuntimeException.
 */
package org.lannenix.sql.executor;

import org.lannenix.sql.SqlRuntimeException;

/**
 * SQL执行异常
 */
public class SqlExecuteException extends SqlRuntimeException {

    private static final long serialVersionUID = 1L;

    public SqlExecuteException(String message) {
        super(message);
    }

    public SqlExecuteException(Throwable cause) {
        super(cause);
    }

}
