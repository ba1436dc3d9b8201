/*
 * Builds query text by replacing numbered placeholders with given values, adding a space after
 * each appended piece.
 */
package com.mirelia.lib.classes;

public class QueryBuilder {
	private StringBuilder q;
	
	public QueryBuilder() {
		q = new StringBuilder();
	}
	
	public QueryBuilder(String s) {
		q = new StringBuilder();
		append(s);
	}
	
	public QueryBuilder(String s, CharSequence... params) {
		q = new StringBuilder();
		append(s, params);
	}
	
	public void append(String s) {
		append(s, new CharSequence[]{});
	}

	/**
	 * String dengan parameter sequence
	 * Bentuk String:
	 * 'abc' , {0} , 'def' , {1} , 'ghi'
	 * @param s
	 * @param params
	 */
	public void append(String s, CharSequence... params) {
		String res = s;
		
		int i = res.indexOf("{");
		// For example, "id = {0}" with "5" gives "id = 5 ". Values go in exactly as given, without
		// quotes. A "{" with no later "}", or a non-numeric or out-of-range index, throws.
		while (i != -1) {
			q.append(res.substring(0, i));
			res = res.substring(i + 1);
			
			int j = res.indexOf("}");
			String num = res.substring(0, j);
			
			int iNum = Integer.parseInt(num);
			// A null value is also replaced by an empty string in the caller's array.
			if (params[iNum] == null)
				params[iNum] = "";
			q.append(params[iNum].toString());
			
			res = res.substring(j + 1);
			
			i = res.indexOf("{");
		}
		q.append(res);
		q.append(" ");
	}
	
	@Override
	public String toString() {
		return q.toString();
	}
}
