package com.mirelia.lib.mysql;

import android.os.AsyncTask;

/**
 * Runs MySQLSync in the background and hands the response to the handler on the main thread.
 */
public class MySQLAsync {

	public static void read(String query, IMySQLResponseHandler handler) {
		execute(query, false, handler);
	}
	
	public static void write(String query, IMySQLResponseHandler handler) {
		execute(query, true, handler);
	}
	
	/**
	 * Each call starts a new AsyncTask. The handler runs on the main thread and must not be null.
	 */
	private static void execute(final String query, final boolean write, final IMySQLResponseHandler handler) {
		new AsyncTask<Void, Void, MySQLResponse>() {
			@Override
			protected MySQLResponse doInBackground(Void... params) {
				// write picks the write address, otherwise the read address.
				return write ? MySQLSync.write(query) : MySQLSync.read(query);
			}

			@Override
			protected void onPostExecute(MySQLResponse response) {
				handler.onResponse(response);
			}
		}.execute();
	}
}
