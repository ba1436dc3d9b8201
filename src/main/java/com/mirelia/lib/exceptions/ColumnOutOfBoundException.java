/*
 * Unchecked exception for a column index past the end: with length 5 and req 7, the message
 * reports 4 as the max.
 */
package com.mirelia.lib.exceptions;

public class ColumnOutOfBoundException extends RuntimeException {

	private static final long serialVersionUID = -5733413742982570039L;

	public ColumnOutOfBoundException(int length, int req) {
		super("Kolom max adalah " + (length - 1) + ", " + req + " direquest");
	}

}
