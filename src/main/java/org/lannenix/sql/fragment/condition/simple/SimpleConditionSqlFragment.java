package org.lannenix.sql.fragment.condition.simple;

import org.lannenix.sql.fragment.condition.ConditionSqlFragment;

/**
 * 简单条件语句片段
 *
 */
public interface SimpleConditionSqlFragment extends ConditionSqlFragment {

}
