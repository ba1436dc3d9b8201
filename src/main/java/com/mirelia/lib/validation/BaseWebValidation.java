package com.mirelia.lib.validation;

public abstract class BaseWebValidation extends BaseValidation{

	// 1003: valid, 1004: invalid, 2: query error, 3: network error
	protected int state;
	
	public BaseWebValidation(String message, boolean supportSync) {
		super(message, supportSync);
	}

	protected abstract int webValidate();
	
	@Override
	public boolean validate() {
		state=webValidate();
		
		if(state == 1003)
			return true;
		return false;
	}
	
	@Override
	public String getMessage() {
		if(state == 3)
			return "Terjadi kesalahan pada koneksi!";
		else if(state == 2)
			return "Terjadi kesalahan pada query!";
		
		return super.getMessage();
	}
}
