/*
 * Parses strings into booleans and numbers, returning false or 0 when parsing fails, and formats
 * numbers as text with up to two decimals or as rupiah amounts with dots between thousands.
 */
package com.mirelia.lib.utility;

import java.text.DecimalFormat;

public class Convert {
	public static boolean getBoolean(String b) {				
		try
		{
			return Boolean.parseBoolean(b);
		}
		catch(Exception e)
		{
			return false;
		}
	}
	public static double getDouble(String d) {
		try
		{
			return Double.parseDouble(d);
		}
		catch(Exception e)
		{
			return 0;
		}
	}
	public static float getFloat(String f) {
		try
		{
			return Float.parseFloat(f);
		}
		catch(Exception e)
		{
			return 0;
		}
	}
	public static int getInt(String i) {		
		try
		{
			return Integer.parseInt(i);
		}
		catch(Exception e)
		{
			return 0;
		}
	}
		public static String toStringTwoDecimal(double d) {		
	        DecimalFormat df = new DecimalFormat("#.##");
	        
	        return df.format(d);
	}
	public static String toDuit(int duit) {
		return toDuit(duit+"");
	}
	public static String toDuit(String duit) {
		String res="";
		int count=0;
		
		// Walks the characters from right to left, prepending each one and adding a dot after
		// every third unless it is the leftmost, so "1234567" becomes "1.234.567".
		for(int a=duit.length()-1;a>=0;a--)
		{
			String c = String.valueOf(duit.charAt(a));
			res = c + res;
			count++;
			
			if (count%3==0 && a>0)
			{
				res = "." +res;
			}						
		}
		
		res = "Rp " +res;
		return res;
	}
}
