/*
 * Ordered list of SqlRow objects. getRows exposes the live list, and row(i) throws
 * IndexOutOfBoundsException unless 0 <= i < rowCount().
 */
package com.mirelia.lib.sql;

import java.util.ArrayList;
import java.util.List;

public class SqlExtCol {
	private List<SqlRow> rows = new ArrayList<SqlRow>();
	
	public void addRow(SqlRow row) {
		rows.add(row);
	}
	
	/**
	 * Removes only the first row equal to the argument.
	 */
	public void removeRow(SqlRow row) {
		rows.remove(row);
	}
	
	public List<SqlRow> getRows() {
		return rows;
	}
	
	public SqlRow row(int i) {
		return rows.get(i);
	}
	
	public boolean hasRow() {
		if (rows.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public int rowCount() {
		return rows.size();
	}
}
