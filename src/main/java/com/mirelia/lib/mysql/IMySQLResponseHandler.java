/*
 * Callback that receives the wrapped server reply from MySQLAsync.
 */
package com.mirelia.lib.mysql;

public interface IMySQLResponseHandler {
	public void onResponse(MySQLResponse response);
}
