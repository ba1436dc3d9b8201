package com.mirelia.lib.interfaces;

/**
 * Synchronous validation returning the result directly.
 */
public interface IValidateSync {

	/**
	 * 
	 * @return true validation succeed. false otherwise
	 */
	public boolean validateSycn();
	
}
