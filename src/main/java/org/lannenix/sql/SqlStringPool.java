/*
 * Shared string constants for building SQL text: punctuation, the placeholder and keyword
 * fragments.
 */
package org.lannenix.sql;

/**
 * SQL字符串常量池
 */
public interface SqlStringPool {
    /** 空格 */
    public static final String SPACE = " ";
    /** 逗号 */
    public static final String COMMA = ",";
    /** 点 */
    public static final String DOT = ".";
    /** 空串 */
    public static final String EMPTY = "";
    /** 问号 */
    public static final String QUESTION_MARK = "?";
    /**
     * Keywords are lowercase and carry no surrounding spaces, so callers put SPACE between tokens
     * themselves.
     */
    public static final String GROUP_BY = "group by";
    public static final String HAVING = "having";
    public static final String ORDER_BY = "order by";
    public static final String LEFT_PARENTHESIS = "(";
    public static final String RIGHT_PARENTHESIS = ")";
    public static final String VALUES = "values";
    public static final String WHERE = "where";
    public static final String AND = "and";
    public static final String OR = "or";
    public static final String NOT = "not";
    public static final String EQUAL = "=";
    /**
     * Not-equal uses the <> form.
     */
    public static final String NOT_EQUAL = "<>";
    public static final String LIKE = "like";
    /**
     * Negated operators are single multi-word strings, so each can be emitted as one token.
     */
    public static final String NOT_LIKE = "not like";
    public static final String IN = "in";
    public static final String NOT_IN = "not in";
    public static final String BETWEEN = "between";
    public static final String NOT_BETWEEN = "not between";
    /**
     * The null tests take no value and so need no question mark after them.
     */
    public static final String IS_NULL = "is null";
    public static final String IS_NOT_NULL = "is not null";
    public static final String GREATER_THAN = ">";
    public static final String GREATER_THAN_OR_EQUAL = ">=";
    public static final String LESS_THAN = "<";
    public static final String LESS_THAN_OR_EQUAL = "<=";
}
