package org.lannenix.sql.fragment.executable;

import org.lannenix.sql.fragment.SqlFragment;

/**
 * 可执行的sql片段
 * 
 */
public interface ExecutableSqlFragment extends SqlFragment{

}
