/*
 * Reads a JSON array of objects into a table of strings, either picking named fields or taking
 * every value of each object, and counts a JSON array's elements. Parse errors are printed and
 * give null, an empty table or 0 depending on the method.
 */
package com.mirelia.lib.utility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
	/**
	 * Row a holds element a's values for params in the given order; a missing key or a non-object
	 * element throws JSONException, so the whole result becomes null.
	 */
	public static String[][] getStringArray(String s,String... params) {
		String[][] res=null;
		
		try
		{
			JSONArray jA = new JSONArray(s);

			res = new String[jA.length()][];
			
			for(int a=0;a<jA.length();a++)
			{				
				JSONObject jO = jA.getJSONObject(a);
				res[a] = new String[params.length];
				
				for(int b=0;b<params.length;b++)
					res[a][b] = jO.getString(params[b]);
			}
		}
		catch (JSONException e)
		{
			res=null;
			e.printStackTrace();
		}

		return res;
	}	
	public static String[][] getStringArray(String s) {
		String[][] res=null;
		
		try
		{
			JSONArray jA = new JSONArray(s);
			res = new String[jA.length()][]; 

			for(int a=0;a<jA.length();a++)
			{				
				JSONObject jO = jA.getJSONObject(a);
				
				List<String> ls = new ArrayList<String>();
				
				Iterator<String> its = jO.keys();
				
				while(its.hasNext())
				{
					String key = its.next();
					ls.add(jO.getString(key));
				}
				
				String[] sRow=new String[ls.size()];
				
				// Copies the values in reverse of the keys' iteration order, so the column order
				// depends on that iteration.
				for(int b=0;b<sRow.length;b++)
					sRow[b] = ls.get(sRow.length-b-1);
				res[a] = sRow;
			}			
		}
		catch (JSONException e)
		{			
			e.printStackTrace();
		}
		
		if(res==null)
			res=new String[0][];

		return res;
	}	
	public static int getLength(String s) {
		int i=0;
		
		try
		{
			JSONArray jA = new JSONArray(s);
			i=jA.length();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return i;
	}
}
