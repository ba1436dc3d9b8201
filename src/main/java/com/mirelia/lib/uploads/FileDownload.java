/*
 * Downloads a path relative to ServerManager.BASE_URL into destPath + name on an AsyncTask and
 * reports to a DownloadCompleted callback. The background step returns null on success or an error
 * message. onPostExecute runs on the UI thread and maps null to onSuccess and any text to onError.
 * Progress percentages reach onProgress only when the server reports a content length. destPath is
 * joined directly to name, so it needs its own trailing separator.
 */
package com.mirelia.lib.uploads;

import android.os.AsyncTask;

import com.mirelia.lib.manager.ServerManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownload {
	public interface DownloadCompleted {
		public void onSuccess();
		public void onProgress(int percent);
		public void onError(String reason);
	}
	
	private String sourcePath, destPath, name;

	public FileDownload(String sourcePath, String destPath, String name) {
		this.sourcePath = sourcePath;
		this.destPath = destPath;
		this.name = name;
	}
	
	public void download(final DownloadCompleted callBack) {
		AsyncTask<Void, Integer, String> t = new AsyncTask<Void, Integer, String>() {
			@Override
			protected String doInBackground(Void... params) {				
				String res = null;
				HttpURLConnection conn = null;
				InputStream is = null;
				FileOutputStream fos = null;
				 
				File dir = new File(destPath);
				if (!dir.exists()) {
					// mkdir creates only the last directory level, and a failure here surfaces
					// later when the output stream opens.
					dir.mkdir();
				}				
				
				try {
					URL url = new URL(ServerManager.BASE_URL + "/" + sourcePath);
					conn = (HttpURLConnection) url.openConnection();
					conn.connect();
					
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						// A response other than 200 returns early, and the finally block still
						// disconnects.
						return "Server error : " + conn.getResponseMessage();
					}
					
					int fileLength = conn.getContentLength();
					is = conn.getInputStream();
					fos = new FileOutputStream(destPath + name);					
					
					byte data[] = new byte[4096];
					long total = 0;
					int count;
					
					while ((count = is.read(data)) != -1) {
						total += count;
						
						if (fileLength > 0) {
							// total is a long, so total * 100 cannot overflow; for example, 2048
							// of 8192 bytes gives 25.
							int progress = (int)(total * 100 / fileLength);							
							publishProgress(progress);
						}
						
						fos.write(data, 0, count);
					}					
				} catch (MalformedURLException e) {					
					e.printStackTrace();
					res = e.getMessage();
				} catch (IOException e) {
					e.printStackTrace();
					res = e.getMessage();
				} finally {
					try {
						if (fos != null) { fos.close(); }
						if (is != null) { is.close(); }
					} catch (IOException e) { }

					if (conn != null) {
						conn.disconnect();
					}
				}
				
				return res;
			}
			
			@Override
			protected void onProgressUpdate(Integer... values) {
				if (callBack != null) {
					callBack.onProgress(values[0]);
				}
			}
			
			@Override
			protected void onPostExecute(String result) {								
				if (callBack != null) {
					if (result == null) {
						callBack.onSuccess();
					} else {
						callBack.onError(result);
					}
				}
			}
		};
		
		t.execute();		
	}
}
