/*
 * Concrete factory that adds no behaviour and only passes its placeholder converter to the base
 * factory.
 */
package org.lannenix.sql.fragment.factory;

import org.lannenix.sql.fragment.placeholder.convert.PlaceholderSqlBoundConverter;

/**
 * 默认的sql片段工厂
 * 
 */
public class DefaultSqlFragmentFactory extends AbstractSqlFragmentFactory {

	/**
	 * A null converter is rejected by the parent constructor.
	 */
	public DefaultSqlFragmentFactory(PlaceholderSqlBoundConverter placeholderSqlBoundConverter) {
		super(placeholderSqlBoundConverter);
	}

}
