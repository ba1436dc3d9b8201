/*
 * Result callback that delivers either a two-dimensional string table or a failure message.
 */
package com.mirelia.lib.interfaces;

public interface IReadDataCompleted {

	public void onReadDataSuccess(String[][] data);
	public void onReadDataFailed(String message);
	
}
