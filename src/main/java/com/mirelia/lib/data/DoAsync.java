/*
 * Runs a handler's onProcess on an AsyncTask background thread, then its onDone on the main
 * thread.
 */
package com.mirelia.lib.data;

import android.os.AsyncTask;

import com.mirelia.lib.interfaces.IDoAsync;

import java.lang.ref.WeakReference;

/**
 * Memproses data di background thread.
 * Pastikan interface dihandle dengan benar.
 */
public class DoAsync {
	public static void doAsync(final IDoAsync handler) {
		// Only a weak reference is kept, so a callback is skipped if the handler has been
		// collected. onProcess can run while onDone does not.
		final WeakReference<IDoAsync> wh = new WeakReference<IDoAsync>(handler);
		AsyncTask<Void, Void, Void> t = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				IDoAsync h = wh.get();
				if (h != null) h.onProcess();
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				IDoAsync h = wh.get();
				if (h != null) h.onDone();
			}
		};
		t.execute();
	}
}
