package org.lannenix.core.pair;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 键值对的注解声明，用作其他注解的属性
 * 
 * @see Pairs#buildPairs(PairsStatement)
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface PairsStatement {

    /**
     * 键值对，每一项的格式为 {@code left=right}，以第一个 {@code =} 分隔
     * 
     * @return 键值对，默认为空
     */
    String[] map() default {};

}
