/*
 * Uploads an Uploadable to ServerManager.UPLOAD_URL on an AsyncTask, sending its name, the target
 * path and its bytes as Base64 text through WebClient. Local read failures and server replies
 * share one string format whose first character is a result code, which onPostExecute splits from
 * the message.
 */
package com.mirelia.lib.uploads;

import android.os.AsyncTask;
import android.util.Base64;

import com.mirelia.lib.data.ResponseConst;
import com.mirelia.lib.data.WebClient;
import com.mirelia.lib.manager.ServerManager;
import com.mirelia.lib.utility.Convert;

import java.io.ByteArrayOutputStream;

import org.apache.http.message.BasicNameValuePair;

public class FileUploade {
	public interface UploadCompleted {
		public void onSuccess();
		public void onError(String reason);
	}
	
	Uploadable file;
	String path;
	
	public FileUploade(Uploadable file, String path) {
		this.file = file;
		this.path = path;
	}
	
	public void upload(final UploadCompleted callBack) {
		AsyncTask<Void, Void, String> t = new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				WebClient client = new WebClient(ServerManager.UPLOAD_URL);
				ByteArrayOutputStream outStream = null;
				
				try {
					outStream = file.getByteArray();
				} catch (UploadException e) {
					// The "0" prefix makes a local read failure look like an error reply, so
					// onPostExecute routes it to onError.
					return "0" + e.getMessage();
				}
				
				// Base64.DEFAULT inserts line breaks into long output.
				String b64 = Base64.encodeToString(outStream.toByteArray(), Base64.DEFAULT);				

				client.addParam(new BasicNameValuePair("name", file.getName()));
				client.addParam(new BasicNameValuePair("path", path));
				client.addParam(new BasicNameValuePair("content", b64));

				return client.getResponse();
			}

			@Override
			protected void onPostExecute(String result) {				
				if (callBack != null) {
					// First character is the result code, the rest is the message
					int resultCode = Convert.getInt(result.substring(0, 1));

					if (resultCode == ResponseConst.RESPONSE_SUCCESS) {
						callBack.onSuccess();						
					} else if (resultCode == 0) {
						callBack.onError(result.substring(1));
					}
				}
			}
		};
		
		t.execute();
	}
}
