/*
 * Base for one check whose validate subclasses supply, holding the message to report on failure
 * and a flag saying whether validateSync may run it.
 */
package com.mirelia.lib.validation;

public abstract class BaseValidation {
	private String mMessage;
	private boolean isSupportSync=false;
	
	public BaseValidation(String message, boolean supportSync)
	{
		mMessage=message;
		isSupportSync=supportSync;
	}
	
	public boolean getSupportSync()
	{
		return isSupportSync;
	}
	
	public void setMessage(String message)
	{
		mMessage=message;
	}
	
	public abstract boolean validate();
	
	public String getMessage()
	{
		return mMessage;
	}
}
