/*
 * Single callback that receives a response as one string.
 */
package com.mirelia.lib.interfaces;

public interface IResponseReceived {

	public void onResponseReceived(String response);
	
}
