/*
 * Plain mutable holder for the four settings used to open a JDBC connection: driver class, URL,
 * user name and password. No value is checked or defaulted here, and each stays null until its
 * setter is called.
 */
package org.lannenix.sql.executor;

/**
 * 数据源属性
 */
public class DataSourceProperties {

    /**
     * 驱动类名
     */
    private String driverClassName;

    /**
     * 连接地址
     */
    private String url;

    /**
     * 用户名
     */
    private String username;

    /**
     * 密码
     */
    private String password;

    public String getDriverClassName() {
        return driverClassName;
    }

    public void setDriverClassName(String driverClassName) {
        this.driverClassName = driverClassName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
