/*
 * Outcome callback: success carries no data, and failure carries a message string.
 */
package com.mirelia.lib.interfaces;

public interface IValidationHandler {

	public void onValidationSuccess();
	public void onValidationFailed(String message);
	
}
