package com.evbeto.android.corecamera.internal.filesystem;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StandardFileSystem implements FileSystem { 

	@Override
	public OutputStream createOutputStream(String path) throws IOException {
		return new FileOutputStream(new File(path));
	}

	@Override
	public boolean deleteFile(String path) {
		File f = new File(path);
		// A missing file counts as deleted, so deleting twice returns true.
		return !f.exists() || f.delete();
	}

	@Override
	public FileDescriptor createFileDescriptor(String path) throws FileNotFoundException, IOException {
		// The stream is not kept, so the caller cannot close it.
		return new FileOutputStream(new File(path)).getFD();
	}
	
}
