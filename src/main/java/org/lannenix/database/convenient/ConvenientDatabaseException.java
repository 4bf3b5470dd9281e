package org.lannenix.database.convenient;

/**
 * 便捷数据库异常
 * 
 */
public class ConvenientDatabaseException extends RuntimeException {

    private static final long serialVersionUID = 464538305059527290L;

    /**
     * 构造便捷数据库异常
     */
    public ConvenientDatabaseException() {
    }

    /**
     * 构造便捷数据库异常
     * 
     * @param message 消息
     * @param cause 引起异常
     */
    public ConvenientDatabaseException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * 构造便捷数据库异常
     * 
     * @param message 消息
     */
    public ConvenientDatabaseException(String message) {
        super(message);
    }

    /**
     * 构造便捷数据库异常
     * 
     * @param cause 引起异常
     */
    public ConvenientDatabaseException(Throwable cause) {
        super(cause);
    }

}
