/*
 * Picks the FileAccess implementation for the running device: API level 19 (KitKat) and later get
 * the MediaStore-backed variant, and older levels get direct java.io access.
 */
package com.evbeto.android.corecamera.common.storage;

import android.content.Context;
import android.os.Build;

public final class FileAccessFactory {
    public static FileAccess create(Context context) {
        FileAccess fileAccess;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fileAccess = new KitkatFileAccess(context);
        } else {
            fileAccess = new DefaultFileAccess();
        }

        return fileAccess;
    }
}
