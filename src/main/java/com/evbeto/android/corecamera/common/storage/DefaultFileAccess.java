package com.evbeto.android.corecamera.common.storage;

import java.io.File;
import java.io.FileDescriptor;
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
        return new FileOutputStream(new File(path));
    }

    @Override
    public FileDescriptor openFileDescriptor(String path) throws IOException {
        // The stream is not kept, so the caller cannot close it directly; only the descriptor is
        // returned.
        return new FileOutputStream(new File(path)).getFD();
    }

    @Override
    public boolean delete(String path) {
        File file = new File(path);
        // A path that does not exist counts as already deleted and returns true.
        boolean deleted = file.exists() ? false : true;
        if (deleted) {
            return deleted;
        }

        deleted = file.delete();
        return deleted;
    }
}
