package com.evbeto.android.corecamera.common.storage;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * File operations that may need a platform-specific route on newer API levels.
 */
public interface FileAccess {
    boolean delete(String path);

    FileDescriptor openFileDescriptor(String path) throws IOException;

    OutputStream openOutputStream(String path) throws FileNotFoundException;
}
