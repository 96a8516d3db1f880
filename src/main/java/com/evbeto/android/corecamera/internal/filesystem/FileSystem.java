/*
 * Abstracts the operations that open a path for writing, as a stream or a descriptor, and that
 * delete it. Callers can then write files without knowing which access method is in use.
 */
package com.evbeto.android.corecamera.internal.filesystem;

import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public interface FileSystem {
	public OutputStream createOutputStream(String path) throws IOException; 
	public ParcelFileDescriptor createFileDescriptor(String path) throws FileNotFoundException, IOException;
	public boolean deleteFile(String path);
}
