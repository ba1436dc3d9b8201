/*
 * Write outcome callback whose success reports which operation ran, as INSERT (5) or UPDATE (6).
 */
package com.mirelia.lib.interfaces;

public interface IWriteOrUpdateHandler {

	/**
	 * These are the values passed to onWriteDataSuccess to say which operation ran.
	 */
	public static final int INSERT = 5;
	public static final int UPDATE = 6;
	
	public void onWriteDataSuccess(int operation);
	public void onWriteDataFailed(String message);
	
}
