/*
 * One no-argument method that implementers fill with the action to run.
 */
package com.mirelia.lib.interfaces;

public interface IMultiTap {

	public void onMultiTap();
	
}
