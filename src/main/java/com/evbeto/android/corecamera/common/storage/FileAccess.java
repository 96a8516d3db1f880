/*
 * Abstracts the three file operations the camera code needs by path, so an implementation can be
 * chosen per Android version at runtime.
 */
package com.evbeto.android.corecamera.common.storage;

import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public interface FileAccess {
    boolean delete(String path);

    ParcelFileDescriptor openFileDescriptor(String path) throws IOException;

    OutputStream openOutputStream(String path) throws FileNotFoundException;
}
