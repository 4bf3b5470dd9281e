package org.lannenix.sql.fragment.condition;

import org.lannenix.sql.fragment.SqlFragment;

/**
 * 条件sql片段。
 * <p>
 * 常用来构建条件插入sql语句。例如<b>where语句</b>
 * 
 *
 */
public interface ConditionSqlFragment extends SqlFragment {

    /**
     * 是否前置追加where字符串
     * <p>
     * 默认为 true
     * 
     * @return 是否前置追加where字符串
     */
    boolean isPrefixAppendWhere();

    /**
     * 设置是否前置追加where字符串
     * <p>
     * 注意：如果没准备好，请勿调用部分或所有的set*方法。否则会出现意想不到的结果
     * 
     * @param prefixAppendWhere 是否前置追加where字符串
     */
    void setPrefixAppendWhere(boolean prefixAppendWhere);
}
