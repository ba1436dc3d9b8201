/*
 * Static holder of the server base URL and the read, write and upload endpoint URLs built from it.
 * setBaseAddress prefers the contents of the "base" asset and falls back to the address the caller
 * gives; only its first call has any effect. getExecutor returns MySQLExecutor once initMySQL has
 * run, and NotInitExecutor otherwise.
 */
package com.mirelia.lib.manager;

import android.content.Context;

import com.mirelia.lib.data.AssetReader;
import com.mirelia.lib.mysql.MySQLExecutor;
import com.mirelia.lib.sql.IExecutor;
import com.mirelia.lib.sql.NotInitExecutor;

public class ServerManager {

	private static String MODE;
	public static String BASE_URL;
	
	public static String READ_URL;
	public static String WRITE_URL;
	public static String UPLOAD_URL;
	
	private static final String READ_PHP = "/read.php";
	private static final String WRITE_PHP = "/write.php";
	private static final String UPLOAD_PHP = "/upload.php";
	
	private static boolean isBaseAddressInit = false;
	
	public static void setBaseAddress(Context context, String defaultAddress) {

		// After the first call, later calls are ignored even if they pass a different default;
		// calling initMySQL directly still replaces the URLs.
		if (!isBaseAddressInit) {
			
			String base = AssetReader.ReadFiles(context, "base");
			// A null result from reading the asset selects defaultAddress.
			if(base != null)
				initMySQL(base);
			else
				initMySQL(defaultAddress);
			
			isBaseAddressInit = true;
		}	
	}
	
	public static void initMySQL(String baseUrl) {

		MODE = "MySQL";
		BASE_URL = baseUrl;

		// Each endpoint is plain concatenation: base "srv" gives "srv/read.php", so a base ending
		// in "/" yields a doubled slash.
		READ_URL = BASE_URL + READ_PHP;
		WRITE_URL = BASE_URL + WRITE_PHP;
		UPLOAD_URL = BASE_URL + UPLOAD_PHP;
	}

	public static IExecutor getExecutor() {
		// MODE is null until initMySQL runs; calling equals on the literal handles that null and
		// selects NotInitExecutor.
		if ("MySQL".equals(MODE))
			return MySQLExecutor.getInstance();
		else
			return NotInitExecutor.getInstance();
	}
	
}
