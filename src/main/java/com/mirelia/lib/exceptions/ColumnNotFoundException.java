/*
 * Unchecked exception whose message embeds the name of the column that could not be found.
 */
package com.mirelia.lib.exceptions;

public class ColumnNotFoundException extends RuntimeException {
	
	private static final long serialVersionUID = -4925422077934190371L;

	public ColumnNotFoundException(String column)
	{
		super("Kolom " + column + " tidak dapat ditemukan");
	}
	
}
