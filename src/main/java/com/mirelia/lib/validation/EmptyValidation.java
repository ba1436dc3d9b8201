/*
 * Fails when an EditText holds no text, with a message built from the field name.
 */
package com.mirelia.lib.validation;

import android.annotation.SuppressLint;
import android.widget.EditText;

public class EmptyValidation extends BaseValidation {

	EditText txt;
	
	public EmptyValidation(EditText txt, String name) {
		super(formatMessage(name), true);
		this.txt=txt;
	}

	@Override
	public boolean validate() {
		if(txt.getText().length()==0)
			return false;
		return true;
	}

	@SuppressLint("DefaultLocale")
	protected static String formatMessage(String name)
	{
		// Capitalises only the first letter, so "nAMA" becomes "Nama"; an empty name throws.
		name=name.substring(0, 1).toUpperCase()+name.substring(1).toLowerCase();
		return name+" tidak boleh kosong!";
	}
}
