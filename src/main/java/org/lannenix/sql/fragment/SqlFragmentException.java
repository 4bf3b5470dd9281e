/*
 * Unchecked, message-only exception for SQL fragment errors, and a subtype of SqlRuntimeException.
 */
package org.lannenix.sql.fragment;

import org.lannenix.sql.SqlRuntimeException;

/**
 * SQL分片异常
 */
public class SqlFragmentException extends SqlRuntimeException {

    private static final long serialVersionUID = 1L;

    public SqlFragmentException(String message) {
        super(message);
    }

}
