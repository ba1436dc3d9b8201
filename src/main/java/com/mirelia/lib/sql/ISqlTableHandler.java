/*
 * Receives a table read: the result on success, the status on failure.
 */
package com.mirelia.lib.sql;

public interface ISqlTableHandler {
	public void onSuccess(SqlTableResult result);
	public void onError(SqlResultStatus status);
}
