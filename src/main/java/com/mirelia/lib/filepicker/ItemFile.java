package com.mirelia.lib.filepicker;

/**
 * One entry of the file picker: a file, a folder, or the "..." entry that goes up.
 */
public class ItemFile {
	private String name, path;
	private boolean isDir, isUp;
	
	public ItemFile(String name, String path, boolean isDir, boolean isUp) {
		this.name = name;
		this.path = path;
		this.isDir = isDir;
		this.isUp = isUp;
	}
	
	public String getName() {
		return name;
	}
	
	public String getPath() {
		return path;
	}
	
	public boolean isDir() {
		return isDir;
	}
	
	public boolean isUp() {
		return isUp;
	}
	
	/**
	 * The name after its last dot, or "" when it has none.
	 */
	public String getExtension() {
		// The last dot counts, so "a.tar.gz" gives "gz". A name ending in a dot gives "".
		int i = name.lastIndexOf(".");
		if (i == -1)
			return "";
		return name.substring(i + 1);
	}
}
