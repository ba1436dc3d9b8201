/*
 * Single no-argument callback; ActFilePicker passes one to Dialogs.customDialog to confirm a file.
 */
package com.mirelia.lib.interfaces;

public interface IDialogClick {

	public void onClick();
	
}
