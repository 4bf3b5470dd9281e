/*
 * Column-to-value record built on MapRecord. Rows are filled with set or setColumns, then read
 * back as arrays of names and values or as typed Time and Timestamp values.
 */
package org.lannenix.sql.record;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.lannenix.core.record.MapRecord;
import org.lannenix.core.record.MapRecordable;

/**
 * SQL记录 对象。键值对 对象
 * 
 * 
 */
public class SqlRecord extends MapRecord implements MapRecordable {
	private static final long serialVersionUID = 1474695239634500326L;

	/**
	 * Defaults to a LinkedHashMap so columns iterate in insertion order.
	 */
	public SqlRecord() {
		this(LinkedHashMap::new);
	}

	/**
	 * The supplier is called once and the map it returns goes to the Map constructor.
	 */
	public SqlRecord(Supplier<Map<String, Object>> mapFactory) {
		this(mapFactory.get());
	}
	
	public SqlRecord(Map<String, Object> map) {
		super(map);
	}

	/**
	 * Returns this so calls can be chained, e.g. new SqlRecord().set("id", 1).set("name", "a").
	 */
	public SqlRecord set(String column, Object value) {
		super.put(column, value);
		return this;
	}

	/**
	 * 设置 列-值 信息
	 * 
	 * @param columns 设置的列-值 信息
	 * @return 当前对象
	 */
	public SqlRecord setColumns(Map<String, Object> columns) {
		super.putAll(columns);
		return this;
	}

	/**
	 * 获取列名数组
	 * 
	 * @return 列名数组
	 */
	public String[] getColumnNames() {
		Set<String> columnNameSet = super.keySet();
		return columnNameSet.toArray(new String[columnNameSet.size()]);
	}

	/**
	 * 获取列值数组
	 * 
	 * @return 列值数组
	 */
	public Object[] getColumnValues() {
		Collection<Object> columnValueCollection = super.values();
		return columnValueCollection.toArray(new Object[columnValueCollection.size()]);
	}

	public Time getTime(String column) {
		// A value of another type makes the cast throw ClassCastException; a null value passes
		// through as null.
		return (Time) get(column);
	}

	public Time getTime(String column, Time defaultValue) {
		// The default replaces any null returned by getTime.
		Time value = getTime(column);
		return value != null ? value : defaultValue;
	}

	public Timestamp getTimestamp(String column) {
		return (Timestamp) get(column);
	}

	public Timestamp getTimestamp(String column, Timestamp defaultValue) {
		Timestamp value = getTimestamp(column);
		return value != null ? value : defaultValue;
	}

}
