/*
 * Builds a SQL string in two stages for SQLiteExecutor to run. append copies text into a buffer,
 * substituting {n} placeholders with params[n] and adding a trailing space after each piece.
 * addParam records named values that replaceColVals swaps in for :name tokens only when getQuery
 * or toString runs, so values may be added before or after the text that uses them.
 */
package com.mirelia.lib.sqlite;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SQLiteQuery extends SQLiteExecutor {
	private Context context;
	private StringBuilder q;
	private List<ColVal> colVals;
	
	public SQLiteQuery(Context context) {
		this.context = context;
		q = new StringBuilder();
		colVals = new ArrayList<ColVal>();
	}
	
	public SQLiteQuery(Context context, String query) {
		this.context = context;
		q = new StringBuilder();
		colVals = new ArrayList<ColVal>();
		append(query);
	}
	
	public SQLiteQuery(Context context, String query, CharSequence... params) {
		this.context = context;
		q = new StringBuilder();
		colVals = new ArrayList<ColVal>();
		append(query, params);
	}
	
	public void append(String query) {
		append(query, new CharSequence[]{});
	}
	
	// Replaces each {n} placeholder with params[n], doubling single quotes.
	public void append(String query, CharSequence... params) {
		String res = query;
		int i = res.indexOf("{");
		
		while (i != -1) {
			q.append(res.substring(0, i));
			res = res.substring(i + 1);
			i = res.indexOf("}");
			
			// The text between the braces must parse as an int index into params, so {0} selects
			// params[0].
			String num = res.substring(0, i);
			int iNum = Integer.parseInt(num);
			// A null param is written back into the caller's array as empty text.
			if (params[iNum] == null) {
				params[iNum] = "";
			}
			q.append(params[iNum].toString().replace("'", "''"));
			
			res = res.substring(i + 1);			
			i = res.indexOf("{");
		}
		q.append(res);
		q.append(" ");
	}
	
	public void addParam(String col, String val) {
		colVals.add(new ColVal(col, val));
	}
	
	private class ColVal {
		public String col;
		public String val;
		
		public ColVal(String col, String val) {
			this.col = col;
			this.val = val;
		}
	}
	
	private String replaceColVals() {		
		String s = q.toString();
		
		for (ColVal cv : colVals) {
			// Null becomes bare NULL and other values are quoted, so O'Neil becomes 'O''Neil'.
			String val = cv.val == null ? "NULL" : "'" + cv.val.replace("'", "''") + "'";
			s = s.replace(":" + cv.col, val);
		}
		
		return s;
	}
	
	@Override
	public String toString() {
		return replaceColVals();
	}
	
	@Override
	protected String getQuery() {
		return toString();
	}
	
	@Override
	protected Context getContext() {		
		return context;
	}
}
