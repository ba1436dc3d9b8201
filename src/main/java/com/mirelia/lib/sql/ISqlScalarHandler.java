/*
 * Receives a single-value read: the result on success, the status on failure.
 */
package com.mirelia.lib.sql;

public interface ISqlScalarHandler {
	public void onSuccess(SqlScalarResult result);
	public void onError(SqlResultStatus status);
}
