package org.lannenix.database.convenient;

import org.lannenix.core.record.Recordable;
import org.lannenix.core.uuid.UUIDable;

/**
 * 便捷数据库能够处理 且具备UUID属性的对象
 * 
 */
public interface ConvenientRecordable extends Recordable, UUIDable {

}
