/*
 * Unchecked base exception for the SQL layer, with constructors that pass message and cause
 * straight to RuntimeException. SqlExecuteException and SqlFragmentException extend it, so
 * catching it covers both.
 */
package org.lannenix.sql;

/**
 * SQL运行时异常
 */
public class SqlRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SqlRuntimeException() {
        super();
    }

    public SqlRuntimeException(String message) {
        super(message);
    }

    public SqlRuntimeException(Throwable cause) {
        super(cause);
    }

    public SqlRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

}
