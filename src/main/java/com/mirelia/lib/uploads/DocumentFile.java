/*
 * Uploadable document read from a file path. getByteArray loads the whole file into memory in one
 * read, sizing the buffer from File.length. It turns a missing or unreadable file into an
 * UploadException whose message holds the path.
 */
package com.mirelia.lib.uploads;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DocumentFile implements Uploadable {
	private String name, path;

	public DocumentFile(String name, String path) {
		this.name = name;
		this.path = path;
	}
		
	@Override
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public String getType() {
		return "DOCUMENT";
	}
	
	@Override
	public ByteArrayOutputStream getByteArray() throws UploadException {
		ByteArrayOutputStream res = null;
		
		// The buffer is sized before the stream opens, so a missing file gives length 0 and then
		// fails at FileInputStream.
		File file = new File(path);
		int size = (int) file.length();
		byte[] ba = new byte[size];
			
		try {
			BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
			bis.read(ba, 0, size);
			bis.close();
			
			res = new ByteArrayOutputStream(size);
			res.write(ba, 0, size);			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new UploadException("File '" + path + "' tidak dapat ditemukan");
		} catch (IOException e) {
			e.printStackTrace();
			throw new UploadException("File '" + path + "' tidak dapat dibaca");
		}
		
		return res;
	}
}
