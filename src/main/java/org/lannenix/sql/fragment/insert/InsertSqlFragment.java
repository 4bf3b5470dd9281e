package org.lannenix.sql.fragment.insert;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.fragment.attribute.InsertAttributeSqlFragment;
import org.lannenix.sql.fragment.executable.GenericExecutableSqlFragment;

/**
 * insert 类型的sql表达式
 * 
 *
 */
public interface InsertSqlFragment extends GenericExecutableSqlFragment {

	/**
	 * 获取 insert 子表达式
	 * 
	 * @return 插入表达式或者null
	 */
	@Nullable
	public InsertAttributeSqlFragment getInsertAttributeSqlFragment();
}
