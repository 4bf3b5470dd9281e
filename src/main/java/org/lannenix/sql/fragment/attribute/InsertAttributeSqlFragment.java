package org.lannenix.sql.fragment.attribute;

/**
 * 添加属性片段
 * <p>
 * 一般用于生成添加语句。<br>
 * 例如value语句<br>
 *
 */
public interface InsertAttributeSqlFragment extends AttributeSqlFragment {

}
