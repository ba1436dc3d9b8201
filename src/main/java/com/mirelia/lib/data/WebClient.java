/*
 * Sends the params added so far as one form-encoded POST body to the address given at
 * construction, and returns the whole answer body decoded as UTF-8. Params build up across
 * addParam calls and nothing here clears them, so a second getResponse sends them again. Any
 * IOException, from opening the URL through reading the body, is returned as the failure string
 * instead of being thrown.
 */
package com.mirelia.lib.data;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Posts its params, form-encoded in UTF-8, to one address and gives back the answer.
 */
public class WebClient {
	private String url;
	private List<NameValuePair> params = new ArrayList<NameValuePair>();
	
	public WebClient(String url) {
		this.url = url;
	}
	
	public void addParam(NameValuePair param) {
		params.add(param);
	}
	
	/**
	 * @return the body of the answer, or RESPONSE_CONNECTION_FAILED followed by
	 * MSG_RESPONSE_FAILED when the server can't be reached
	 */
	public String getResponse() {
		HttpURLConnection conn = null;
		
		try {
			StringBuilder form = new StringBuilder();
			// Each name and value is percent-encoded on its own and the pairs are joined with "&":
			// ("a","x y") and ("b","1&2") give a=x+y&b=1%262.
			for (NameValuePair p : params) {
				if (form.length() > 0)
					form.append("&");
				form.append(URLEncoder.encode(p.getName(), "UTF-8"));
				form.append("=");
				form.append(URLEncoder.encode(p.getValue(), "UTF-8"));
			}
			
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			
			OutputStream os = conn.getOutputStream();
			os.write(form.toString().getBytes("UTF-8"));
			os.close();
			
			// HttpURLConnection throws an IOException here for an error status such as 404 or 500,
			// so such answers also come back as the failure string.
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = is.read(buffer)) != -1) {
				body.write(buffer, 0, count);
			}
			is.close();
			
			return body.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return ResponseConst.RESPONSE_CONNECTION_FAILED + ResponseConst.MSG_RESPONSE_FAILED;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}
