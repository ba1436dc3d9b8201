/*
 * Contract for upload sources: a name, a type tag and the full content bytes.
 */
package com.mirelia.lib.uploads;

import java.io.ByteArrayOutputStream;

public interface Uploadable {
	String getName();
	String getType();	
	ByteArrayOutputStream getByteArray() throws UploadException;
}
