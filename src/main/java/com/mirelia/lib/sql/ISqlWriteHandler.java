/*
 * Receives a single write: the result on success, the status on failure.
 */
package com.mirelia.lib.sql;

public interface ISqlWriteHandler {
	public void onSuccess(SqlWriteResult result);
	public void onError(SqlResultStatus status);
}
