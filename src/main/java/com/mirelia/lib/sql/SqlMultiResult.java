/*
 * Holds the status and message from SqlResultStatus plus an ordered list of result sets, as filled
 * by MySQLResponse.toMulti. getResultSets returns the live list, and get(i) throws outside
 * 0..resultCount()-1.
 */
package com.mirelia.lib.sql;

import java.util.ArrayList;
import java.util.List;

public class SqlMultiResult extends SqlResultStatus {
	private List<SqlResultSet> resultSets = new ArrayList<SqlResultSet>();
	
	public SqlMultiResult(SqlStatus status, String message) {
		super(status, message);
	}
	
	public void addResultSet(SqlResultSet resultSet) {
		resultSets.add(resultSet);
	}
	
	public void removeResultSet(SqlResultSet resultSet) {
		resultSets.remove(resultSet);
	}
	
	public List<SqlResultSet> getResultSets() {
		return resultSets;
	}
	
	public SqlResultSet get(int i) {
		return resultSets.get(i);
	}
	
	public int resultCount() {
		return resultSets.size();
	}
	
	public boolean hasResult() {
		if (resultSets.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
}
