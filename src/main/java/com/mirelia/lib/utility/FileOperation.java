/*
 * Deletes a file or a whole directory tree, children before parents, and uses this to empty the
 * picasso-cache folder under the app's cache directory.
 */
package com.mirelia.lib.utility;

import android.content.Context;

import java.io.File;

public class FileOperation {
	public static void clearPicasso(Context context){
		DeleteRecursive(new File(context.getCacheDir(), "picasso-cache"));
	}
	public static void DeleteRecursive(File fileOrDirectory) {
	    if (fileOrDirectory.isDirectory())
	        for (File child : fileOrDirectory.listFiles())
	            DeleteRecursive(child);
	    fileOrDirectory.delete();
	}
}
