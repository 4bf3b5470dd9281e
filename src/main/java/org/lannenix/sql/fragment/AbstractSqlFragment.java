package org.lannenix.sql.fragment;

import org.lannenix.sql.SqlStringPool;

/**
 * 抽象的 sql 片段对象
 */
public abstract class AbstractSqlFragment implements SqlFragment, SqlStringPool {

}
