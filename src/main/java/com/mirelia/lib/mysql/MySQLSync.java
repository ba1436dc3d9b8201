/*
 * Sends a query as the form field "query" to the read or write URL from ServerManager and wraps
 * the returned text in a MySQLResponse. read and write differ only in the URL.
 */
package com.mirelia.lib.mysql;

import com.mirelia.lib.data.WebClient;
import com.mirelia.lib.manager.ServerManager;

import org.apache.http.message.BasicNameValuePair;

public class MySQLSync {

	public static MySQLResponse read(String query) {
		WebClient client = new WebClient(ServerManager.READ_URL);
		client.addParam(new BasicNameValuePair("query", query));
		return new MySQLResponse(client.getResponse());
	}
	
	public static MySQLResponse write(String query) {
		WebClient client = new WebClient(ServerManager.WRITE_URL);
		client.addParam(new BasicNameValuePair("query", query));
		return new MySQLResponse(client.getResponse());
	}
}
