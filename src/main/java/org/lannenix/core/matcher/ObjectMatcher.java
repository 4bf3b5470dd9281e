package org.lannenix.core.matcher;

import java.util.function.Predicate;

/**
 * 对象匹配器
 * 
 * @param <T> 对象类型
 */
@FunctionalInterface
public interface ObjectMatcher<T> extends Predicate<T> {

}
