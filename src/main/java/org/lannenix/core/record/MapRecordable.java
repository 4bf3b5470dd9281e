package org.lannenix.core.record;

/**
 * 键值对形式的记录
 */
public interface MapRecordable extends Recordable {

}
