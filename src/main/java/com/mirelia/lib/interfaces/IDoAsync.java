/*
 * Pair of no-argument callbacks, one for a processing step and one for completion.
 */
package com.mirelia.lib.interfaces;

public interface IDoAsync {

	public void onProcess();
	public void onDone();
	
}
