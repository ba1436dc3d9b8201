/*
 * Holds the status and message plus an ordered list of SqlIds collected by
 * MySQLResponse.toMultWrite. getIds returns the live list, and get(i) throws outside
 * 0..idCount()-1.
 */
package com.mirelia.lib.sql;

import java.util.ArrayList;
import java.util.List;

public class SqlMultiWriteResult extends SqlResultStatus {
	private List<SqlId> ids = new ArrayList<SqlId>();
	
	public SqlMultiWriteResult(SqlStatus status, String message) {
		super(status, message);
	}
	
	public void addId(SqlId id) {
		ids.add(id);
	}
	
	public void removeId(SqlId id) {
		ids.remove(id);
	}
	
	public List<SqlId> getIds() {
		return ids;
	}
	
	public SqlId get(int i) {
		return ids.get(i);
	}
	
	public int idCount() {
		return ids.size();
	}
	
	public boolean hasId() {
		if (ids.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

}
