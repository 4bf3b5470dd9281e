/*
 * Lists the column condition operators, each tagged with how many condition values it takes: 0, 1,
 * 2, or -1 for a list of one or more. The need* methods compare that count against the named
 * constants, so callers can pick how to bind values without switching on the constant.
 */
package org.lannenix.sql.condition.operator;

/**
 * sql 列条件操作符
 */
public enum SqlConditionOperator {

    /** like */
    LIKE((short) 1),

    /** not like */
    NOT_LIKE((short) 1),

    /** = **/
    EQUAL((short) 1),

    /** <>,不等于 */
    NOT_EQUAL((short) 1),

    /** 包含 */
    IN((short) -1),

    /** 不包含 */
    NOT_IN((short) -1),

    /** 大于小于 */
    BETWEEN((short) 2),

    /** 不在大于小于 */
    NOT_BETWEEN((short) 2),

    /** 是空的 */
    IS_NULL((short) 0),

    /** 非空的 */
    IS_NOT_NULL((short) 0),

    /** > */
    GREATER_THAN((short) 1),

    /** >= */
    GREATER_THAN_OR_EQUAL((short) 1),

    /** < */
    LESS_THAN((short) 1),

    /** <= */
    LESS_THAN_OR_EQUAL((short) 1),

    /**
     * IN and NOT_IN use -1 rather than a count, so a check such as getNeedValueNum() > 1 would
     * miss list operators; needListValue() covers them.
     */
    ;

    /** 0 值 - 不需要条件值 */
    public static final short ZERO_VALUE = 0;

    /** 1 值 - 需要一个条件值 */
    public static final short ONE_VALUE = 1;

    /** 2 值 - 需要两个条件值 */
    public static final short TWO_VALUE = 2;

    /** 列表值 - 需要一个或多个条件值 */
    public static final short LIST_VALUE = -1;

    /** 需要的值个数 */
    public final short NEED_VALUE_NUM;

    /**
     * The count is set once per constant and exposed both as a public final field and through
     * getNeedValueNum.
     */
    private SqlConditionOperator(short needValueNum) {
        this.NEED_VALUE_NUM = needValueNum;
    }

    /**
     * 该条件操作符的需要的条件值是否为0值
     * 
     * @return
     */
    public boolean needZeroValue() {
        return getNeedValueNum() == ZERO_VALUE;
    }

    /**
     * 该条件操作符的需要的条件值是否为1值
     * 
     * @return
     */
    public boolean needOneValue() {
        return getNeedValueNum() == ONE_VALUE;
    }

    /**
     * 该条件操作符的需要的条件值是否为2值
     * 
     * @return
     */
    public boolean needTwoValue() {
        return getNeedValueNum() == TWO_VALUE;
    }

    /**
     * 该条件操作符的需要的条件值是否为列表值
     * 
     * @return
     */
    public boolean needListValue() {
        return getNeedValueNum() == LIST_VALUE;
    }

    /**
     * 获取该条件操作符的需要的值个数
     * 
     * @return
     */
    public short getNeedValueNum() {
        return NEED_VALUE_NUM;
    }

}
