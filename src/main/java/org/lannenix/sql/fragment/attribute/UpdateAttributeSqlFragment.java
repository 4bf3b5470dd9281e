package org.lannenix.sql.fragment.attribute;

/**
 * 更新属性片段
 * <p>
 * 一般用于生成update 语句时，可代表set语句部分
 * 
 *
 */
public interface UpdateAttributeSqlFragment extends AttributeSqlFragment {

}
