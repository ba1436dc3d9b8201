/*
 * A string id with an ordered list of child SqlIds, forming a tree. The no-argument constructor
 * leaves id null until setId is called.
 */
package com.mirelia.lib.sql;

import java.util.ArrayList;
import java.util.List;

public class SqlId {

	private String id;
	
	List<SqlId> subs = new ArrayList<SqlId>();
	
	public SqlId() {
		
	}
	
	public SqlId(String id) {
		this.id = id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	
	public void addSub(SqlId sub) {
		subs.add(sub);
	}
	
	public SqlId sub(int i) {
		return subs.get(i);
	}
	
	public List<SqlId> getSubs() {
		return subs;
	}
}
