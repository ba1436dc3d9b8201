/*
 * Holds one cell value as an Object and converts its toString form through Convert on each get. A
 * null value makes every getter throw NullPointerException.
 */
package com.mirelia.lib.sql;

import com.mirelia.lib.utility.Convert;

public class SqlColumn {
	private Object data;
	
	public SqlColumn(Object data) {
		this.data = data;
	}
	
	public int getInt() {
		return Convert.getInt(data.toString());
	}
	
	public float getFloat() {
		return Convert.getFloat(data.toString());
	}
	
	public double getDouble() {
		return Convert.getDouble(data.toString());
	}
	
	public boolean getBoolean() {
		return Convert.getBoolean(data.toString());
	}
	
	public String get() {
		return data.toString();
	}
}
