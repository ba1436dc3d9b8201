/*
 * Write outcome callback in which both success and failure carry a message string.
 */
package com.mirelia.lib.interfaces;

public interface IWriteUploadDataCompleted {

	public void onWriteDataSuccess(String message);
	public void onWriteDataFailed(String message);
	
}
