/*
 * Collects checks and runs them in insertion order, stopping at the first failure and reporting
 * its message, either on a background task with callbacks or directly on the calling thread. Both
 * paths show a progress dialog while running.
 */
package com.mirelia.lib.validation;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.mirelia.lib.interfaces.IValidationHandler;

import java.util.ArrayList;
import java.util.List;

public class Validation {
	List<BaseValidation> vals=new ArrayList<BaseValidation>();
	Context mContext;
	
	public Validation(Context context) {
		mContext=context;
	}
	
	public void add(BaseValidation val)
	{
		vals.add(val);
	}
	
	public void validate(final IValidationHandler val) {
		final ProgressDialog prog = new ProgressDialog(mContext);
		prog.setMessage("Validating...");
		prog.show();
		
		new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... arg0) {
				// Runs off the main thread, so web checks may block here; onPostExecute closes the
				// dialog and then calls the handler on the main thread.
				for (BaseValidation v : vals)
					if (!v.validate())
						return v.getMessage();
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				prog.dismiss();
				if (result == null)
					val.onValidationSuccess();
				else
					val.onValidationFailed(result);
			}

		}.execute();
	}
	
	public String validateSync() {
		final ProgressDialog prog = new ProgressDialog(mContext);
		prog.setMessage("Validating...");
		prog.show();
		
		for (BaseValidation v : vals) {			
			// A single check that is not sync-capable aborts the run with a fixed message, even if
			// earlier checks passed.
			if (!v.getSupportSync()) {
				prog.dismiss();
				return "Some of validations require async operation!";
			}
			if(!v.getSupportSync() || !v.validate()) {
				prog.dismiss();
				// A null message becomes "", so null stays reserved for success.
				if(v.getMessage()==null)
					return "";
				else
					return v.getMessage();
			}
		}
		
		prog.dismiss();
		
		return null;
	}
}
