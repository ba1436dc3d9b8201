/*
 * Receives a multi-set read: the result on success, the status on failure.
 */
package com.mirelia.lib.sql;

public interface ISqlMultiHandler {
	public void onSuccess(SqlMultiResult result);
	public void onError(SqlResultStatus status);
}
