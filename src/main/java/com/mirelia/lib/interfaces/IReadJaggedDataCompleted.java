/*
 * Same success/failure shape as IReadDataCompleted, but it delivers a three-dimensional string
 * array.
 */
package com.mirelia.lib.interfaces;

public interface IReadJaggedDataCompleted {

	public void onReadDataSuccess(String[][][] data);
	public void onReadDataFailed(String message);
	
}
