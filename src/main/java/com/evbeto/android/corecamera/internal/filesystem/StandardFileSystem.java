/*
 * Performs file operations directly on paths with java.io and ParcelFileDescriptor. It is the
 * default FileSystem and the first attempt made by its MediaStore subclass.
 */
package com.evbeto.android.corecamera.internal.filesystem;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StandardFileSystem implements FileSystem { 

	@Override
	public OutputStream createOutputStream(String path) throws IOException {
		// Creates the file or truncates an existing one; a missing parent directory or denied
		// access throws FileNotFoundException.
		return new FileOutputStream(new File(path));
	}

	@Override
	public boolean deleteFile(String path) {
		File f = new File(path);
		// A path that does not exist counts as deleted, so deleting the same path twice returns
		// true both times.
		return !f.exists() || f.delete();
	}

	/**
	 * Opens the file write-only, creating it if needed and discarding any old content.
	 */
	@Override
	public ParcelFileDescriptor createFileDescriptor(String path) throws FileNotFoundException, IOException {
		// The caller owns the returned descriptor and closes it when it no longer needs it.
		return ParcelFileDescriptor.open(new File(path),
				ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
	}
	
}
