/*
 * Passes when two EditTexts hold exactly the same text, compared case-sensitively, and names both
 * fields in its message.
 */
package com.mirelia.lib.validation;

import android.annotation.SuppressLint;
import android.widget.EditText;

public class EqualValidation extends BaseValidation {
	EditText txt1,txt2;
	
	public EqualValidation(EditText txt1, EditText txt2, String name1, String name2) {
		super(formatMessage(name1,name2), true);
		this.txt1=txt1;
		this.txt2=txt2;
	}

	@Override
	public boolean validate() {
		String s1 = txt1.getText().toString();
		String s2 = txt2.getText().toString();
		
		if(s1.equals(s2))
			return true;
		
		return false;
	}
	
	@SuppressLint("DefaultLocale")
	protected static String formatMessage(String name1, String name2)
	{
		// Only the first name is capitalised: ("password", "Konfirmasi") gives "Password dan
		// konfirmasi harus sama!".
		String s1 = name1.substring(0, 1).toUpperCase()+name1.substring(1).toLowerCase();
		String s2 = name2.toLowerCase();
		return s1+" dan "+s2+" harus sama!";
	}
}
