/*
 * Adapts checks that return a status code to the boolean validate, keeping the code so getMessage
 * can report connection and query failures instead of the stored message.
 */
package com.mirelia.lib.validation;

import com.mirelia.lib.data.ResponseConst;

public abstract class BaseWebValidation extends BaseValidation{

	// One of ResponseConst's VALIDATION_SUCCESS, VALIDATION_FAILED, RESPONSE_QUERY_FAILED, RESPONSE_CONNECTION_FAILED
	protected int state;
	
	public BaseWebValidation(String message, boolean supportSync) {
		super(message, supportSync);
	}

	protected abstract int webValidate();
	
	@Override
	public boolean validate() {
		state=webValidate();
		
		if(state == ResponseConst.VALIDATION_SUCCESS)
			return true;
		return false;
	}
	
	/**
	 * Reads state left by the last validate call; before any call it holds Java's default of 0.
	 */
	@Override
	public String getMessage() {
		if(state == ResponseConst.RESPONSE_CONNECTION_FAILED)
			return ResponseConst.MSG_RESPONSE_FAILED;
		else if(state == ResponseConst.RESPONSE_QUERY_FAILED)
			return ResponseConst.MSG_QUERY_FAILED;
		
		return super.getMessage();
	}
}
