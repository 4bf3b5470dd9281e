package org.lannenix.core.record;

import java.io.Serializable;

/**
 * 记录（可序列化的标记接口）
 */
public interface Recordable extends Serializable {

}
