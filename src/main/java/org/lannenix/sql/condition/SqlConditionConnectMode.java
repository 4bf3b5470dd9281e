/*
 * The two ways a condition is joined to the others: and, or.
 */
package org.lannenix.sql.condition;

/**
 * 条件连接方式
 */
public enum SqlConditionConnectMode {

    /**
     * and
     */
    AND,

    /**
     * or
     */
    OR,
    ;
}
