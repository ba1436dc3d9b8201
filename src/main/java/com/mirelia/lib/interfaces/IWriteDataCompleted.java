/*
 * Write outcome callback: success carries no data, and failure carries a message.
 */
package com.mirelia.lib.interfaces;

public interface IWriteDataCompleted {

	public void onWriteDataSuccess();
	public void onWriteDataFailed(String message);
	
}
