/*
 * Does file access directly on java.io paths: it opens write streams, opens write-only descriptors
 * that create or truncate the file, and deletes files. It is the implementation used before KitKat
 * and the fallback that KitkatFileAccess tries first.
 */
package com.evbeto.android.corecamera.common.storage;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DefaultFileAccess implements FileAccess {
    public DefaultFileAccess() {
        super();
    }

    @Override
    public OutputStream openOutputStream(String path) throws FileNotFoundException {
        // FileOutputStream creates the file or truncates an existing one, and throws
        // FileNotFoundException when the path cannot be opened for writing.
        return new FileOutputStream(new File(path));
    }

    @Override
    public ParcelFileDescriptor openFileDescriptor(String path) throws IOException {
        // The caller owns the returned descriptor and closes it when it no longer needs it.
        return ParcelFileDescriptor.open(new File(path),
                ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
    }

    @Override
    public boolean delete(String path) {
        File file = new File(path);
        // A path with no file counts as already deleted, so delete returns true without touching
        // the disk.
        boolean deleted = file.exists() ? false : true;
        if (deleted) {
            return deleted;
        }

        // Otherwise the result is whatever File.delete reports, and it is false when the file
        // could not be removed.
        deleted = file.delete();
        return deleted;
    }
}
