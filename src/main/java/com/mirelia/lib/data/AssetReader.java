/*
 * Reads text from bundled assets and from app-private files, and writes app-private files. The
 * read methods return null on failure instead of throwing. ReadParam fills "@n@" placeholders
 * through ReplaceParam.
 */
package com.mirelia.lib.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
	/**
	 * Membaca konten asset
	 * @param context
	 * @param name
	 * @return null bila terjadi error
	 */
	public static String Read(Context context, String name) {
		String res = null;
		AssetManager am = context.getAssets();
		try {
			InputStream is = am.open(name);
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			StringBuilder sb = new StringBuilder();
			
			// Copies the asset one character at a time, so the whole content, line breaks
			// included, is returned.
			int c = br.read();
			while (c != -1) {
				sb.append((char)c);
				c = br.read();
			}
			br.close();
			res = sb.toString();
			
			if (res == null)
				Toast.makeText(context, "Gagal membaca data!", Toast.LENGTH_SHORT).show();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
	/**
	 * Membaca konten asset, dengan parameter
	 * Parameter diletakkan pada teks secara inline,
	 * antara tanda '@'
	 * 'aaaaa' @0@ 'bbbbb'
	 * @param context
	 * @param name
	 * @param param
	 * @return null bila terjadi error
	 */
	public static String ReadParam(Context context, String name, String... param) {
		String res = null;
		AssetManager am = context.getAssets();
		
		try {
			InputStream is = am.open(name);
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			
			// Only the first line is used. An empty asset gives null text, which ReplaceParam
			// turns into a null result and the toast below.
			String text = br.readLine();
			br.close();
			res = ReplaceParam(text, param);
			
			if (res == null)
				Toast.makeText(context, "Gagal membaca data!", Toast.LENGTH_SHORT).show();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
	public static String ReadFiles(Context context, String name) {
		String res = null;
		
		try {
			InputStream is = context.openFileInput(name);
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			
			// Only the first line is returned. The result is null when the file is empty, missing
			// or unreadable.
			res = br.readLine();
			
			br.close();
			isr.close();
			is.close();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
	public static void WriteFiles(Context context, String name, String content) {
		try {
			// MODE_PRIVATE replaces any existing content, and the text is encoded with the
			// platform default charset.
			FileOutputStream fos = context.openFileOutput(name, Context.MODE_PRIVATE);
			fos.write(content.getBytes());
			fos.close();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private static String ReplaceParam(String text, String[] param) {
		String res = null;
		
		try {
			StringBuilder sb = new StringBuilder();
			
			int left;
			// Each pair of '@' encloses an index into param; for example, "a @0@ b" with param
			// {"x"} gives "a x b".
			while ( (left = text.indexOf("@")) != -1) {
				sb.append(text.substring(0, left));
				text = text.substring(left + 1);
				
				int right = text.indexOf("@");
				int i = Integer.parseInt(text.substring(0, right));			
				text = text.substring(right + 1);
				
				sb.append(param[i]);
			}
			sb.append(text);

			res = sb.toString();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
}
