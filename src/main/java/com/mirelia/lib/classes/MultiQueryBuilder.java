/*
 * Keeps QueryBuilder objects in the order they were added.
 */
package com.mirelia.lib.classes;

import java.util.ArrayList;
import java.util.List;

public class MultiQueryBuilder {
	private List<QueryBuilder> qs;
	
	public MultiQueryBuilder() {
		qs = new ArrayList<>();
	}
	
	public void add(QueryBuilder q) {
		qs.add(q);
	}
	
	public void add(String s, CharSequence... params) {
		qs.add(new QueryBuilder(s, params));
	}
	
	public QueryBuilder get(int i) {
		return qs.get(i);
	}
	
	public int size() {
		return qs.size();
	}
	
	public List<QueryBuilder> getList() {
		// Returns the internal list itself, so changes made through it change this builder.
		return qs;
	}
}
