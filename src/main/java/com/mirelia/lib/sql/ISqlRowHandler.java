/*
 * Receives a single-row read: the result on success, the status on failure.
 */
package com.mirelia.lib.sql;

public interface ISqlRowHandler {
	public void onSuccess(SqlRowResult result);
	public void onError(SqlResultStatus status);
}
