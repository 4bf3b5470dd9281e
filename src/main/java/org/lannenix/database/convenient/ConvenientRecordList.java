/*
 * A record list on top of ListWrapper that starts either empty or filled from an existing list.
 */
package org.lannenix.database.convenient;

import java.util.List;

import org.lannenix.core.record.Recordable;
import org.lannenix.core.util.ListWrapper;

/**
 * 便捷数据库记录列表
 * 
 * @param <T> 列表数据类型
 *
 */
public final class ConvenientRecordList<T extends Recordable> extends ListWrapper<T> {

    private static final long serialVersionUID = 7575881990871173948L;

    /**
     * Empty
     */
    public ConvenientRecordList() {
    }

    /**
     * 
     * @param recordList 便捷记录列表
     */
    public ConvenientRecordList(List<T> recordList) {
        // Copies elements through addAll.
        addAll(recordList);
    }

}
