/*
 * Dialog-like screen for entering a base address. It is prefilled from the first line of the
 * app-private "base" file. On OK the text goes to ServerManager.initMySQL and is written back to
 * that file.
 */
package com.mirelia.lib.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.mirelia.lib.R;
import com.mirelia.lib.data.AssetReader;
import com.mirelia.lib.manager.ServerManager;

public class ActivitySetBaseAddress extends Activity {
	EditText txtBaseAddress;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_get_base_address);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		txtBaseAddress = (EditText) findViewById(R.id.txtBaseAddress);
		
		String s = AssetReader.ReadFiles(this, "base");
		if (s != null) {
			txtBaseAddress.setText(s);
		}
	}
	
	public void clickOK(View v) {
		// Empty input counts as cancel, so the stored address and the ServerManager state are left
		// unchanged.
		if (txtBaseAddress.getText().toString().equals("")) {
			clickCancel(null);
			return;
		}
		
		ServerManager.initMySQL(txtBaseAddress.getText().toString());
		// Overwrites the file, so the next launch shows this value.
		AssetReader.WriteFiles(this, "base", txtBaseAddress.getText().toString());
		
		setResult(RESULT_OK);
		finish();
	}
	
	public void clickCancel(View v) {
		setResult(RESULT_CANCELED);
		finish();
	}
}
