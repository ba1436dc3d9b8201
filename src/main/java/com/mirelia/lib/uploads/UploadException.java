/*
 * Unchecked exception carrying an upload failure message, so callers need not declare it.
 */
package com.mirelia.lib.uploads;

public class UploadException extends RuntimeException {	
	private static final long serialVersionUID = -6670105392908173908L;

	public UploadException(String reason) {
		super(reason);
	}
}
