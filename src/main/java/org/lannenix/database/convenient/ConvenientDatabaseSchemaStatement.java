package org.lannenix.database.convenient;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.lannenix.core.pair.PairsStatement;

/**
 * {@link ConvenientDatabaseSchema} 的注解声明
 * 
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConvenientDatabaseSchemaStatement {

    /**
     * 数据库
     * 
     * @return {@link ConvenientDatabaseSchema#getDatabase()} ， 默认为 {@link ConvenientDatabaseSchema#DEFAULT_DATABASE}
     */
    String database() default ConvenientDatabaseSchema.DEFAULT_DATABASE;

    /**
     * 表格
     * 
     * @return {@link ConvenientDatabaseSchema#getTable()}， 默认为空字符串
     */
    String table() default "";

    /**
     * 其他属性
     * 
     * @return 属性 {@link PairsStatement#map()}
     */
    PairsStatement attrMap() default @PairsStatement();

}
