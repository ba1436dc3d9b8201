package com.mirelia.lib.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the name of the local database that SQLiteQuery works on.
 */
public class SQLiteManager {
	/**
	 * Shared by the whole app, and read by every SQLiteQuery.
	 */
	private static String dbName;
	
	/**
	 * Must be set before any query runs. A null or "" name counts as unset.
	 */
	public static void setDbName(String name) {
		dbName = name;
	}
	
	public static boolean isDbNameSet() {
		return dbName != null && !dbName.equals("");
	}
	
	/**
	 * Opens the database, creating it when it doesn't exist yet. Each call gives a new handle,
	 * which the caller closes.
	 */
	public static SQLiteDatabase getDatabase(Context context) {
		return context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	}
}
