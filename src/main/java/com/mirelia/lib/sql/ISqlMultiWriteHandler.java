/*
 * Receives a multi-id write: the result on success, the status on failure.
 */
package com.mirelia.lib.sql;

public interface ISqlMultiWriteHandler {
	public void onSuccess(SqlMultiWriteResult result);
	public void onError(SqlResultStatus status);
}
