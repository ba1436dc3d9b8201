/*
 * Shared status codes for responses and validation, with Indonesian error messages for failed
 * connections and queries.
 */
package com.mirelia.lib.data;

public class ResponseConst {
	public static final int RESPONSE_SUCCESS = 1;
	public static final int RESPONSE_QUERY_FAILED = 2;
	public static final int RESPONSE_CONNECTION_FAILED = 3;
	
	public static final int VALIDATION_SUCCESS = 1003;
	public static final int VALIDATION_FAILED = 1004;
	
	public static final String MSG_RESPONSE_FAILED = "Terjadi kesalahan pada koneksi!";
	public static final String MSG_QUERY_FAILED = "Terjadi kesalahan pada query!";
}
