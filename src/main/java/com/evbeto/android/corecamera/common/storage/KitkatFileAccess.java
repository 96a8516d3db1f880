/*
 * Adds a MediaStore fallback on top of DefaultFileAccess. Rows in the external Files table are
 * matched by their "_data" column, which holds the file path. openOutputStream tries the direct
 * route first. openFileDescriptor always goes through MediaStore. delete tries the direct route
 * and, if that fails, runs a sequence of MediaStore deletes and inserts, then checks whether the
 * file is gone. The open methods can return null, so callers must check.
 */
package com.evbeto.android.corecamera.common.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

// Goes through MediaStore when the file cannot be handled directly
public final class KitkatFileAccess extends DefaultFileAccess implements FileAccess {
    private Context context;
    private final Uri filesUri;

    KitkatFileAccess(Context context) {
        super();
        // All row lookups and inserts in this class target this one content URI for the external
        // volume.
        this.filesUri = MediaStore.Files.getContentUri("external");
        this.context = context;
    }

    @Override
    public final OutputStream openOutputStream(String path) throws FileNotFoundException {
        OutputStream stream = null;
        try {
            // Any exception from the direct open, not only FileNotFoundException, sends the call
            // down the MediaStore route.
            stream = super.openOutputStream(path);
        } catch (Exception e) {
            ContentResolver resolver = this.context.getContentResolver();
            // Removes any existing row for the same path before inserting, so the insert below
            // does not sit beside an older row for this file.
            resolver.delete(this.filesUri, "_data=?", new String[]{path});
            ContentValues values = new ContentValues();
            values.put("_data", path);
            Uri uri = resolver.insert(this.filesUri, values);
            if (uri != null) {
                try {
                    // The result stays null when the insert returns no URI or the open is refused;
                    // a FileNotFoundException from the resolver still propagates to the caller.
                    stream = resolver.openOutputStream(uri);
                } catch (SecurityException securityException) {
                    securityException.printStackTrace();
                    Log.d("KitkatHackFileSystem", "Kitkat hack createOutputStream: " + securityException.getMessage());
                }
            } else {
                Log.d("KitkatHackFileSystem", "Kitkat hack: null uri");
            }
        }

        return stream;
    }

    @Override
    public final ParcelFileDescriptor openFileDescriptor(String path) throws FileNotFoundException {
        // Unlike openOutputStream, this method does not try the file directly first; it always
        // replaces the MediaStore row and opens it in mode "w".
        ParcelFileDescriptor descriptor = null;
        ContentResolver resolver = this.context.getContentResolver();
        resolver.delete(this.filesUri, "_data=?", new String[]{path});
        ContentValues values = new ContentValues();
        values.put("_data", path);
        Uri uri = resolver.insert(this.filesUri, values);
        if (uri != null) {
            try {
                descriptor = resolver.openFileDescriptor(uri, "w");
            } catch (SecurityException e) {
                e.printStackTrace();
                Log.d("KitkatHackFileSystem", "Kitkat hack createOutputStream: " + e.getMessage());
            }
        } else {
            Log.d("KitkatHackFileSystem", "Kitkat hack: null uri");
        }

        return descriptor;
    }

    @Override
    public final boolean delete(String path) {
        boolean deleted = false;
        // The parent returns true when the file was missing or was removed, so the MediaStore
        // sequence runs only when direct deletion failed.
        if (super.delete(path)) {
            deleted = true;
        } else {
            Log.d("KitkatHackFileSystem", "Kitkat hack: delete " + path);
            String[] selectionArgs = new String[]{path};
            ContentResolver resolver = this.context.getContentResolver();
            // The row is deleted from the Files table, then a row is inserted into the Images
            // table, and then the Files row is deleted again; the order of these three calls is
            // kept as written.
            resolver.delete(this.filesUri, "_data=?", selectionArgs);
            ContentValues values = new ContentValues();
            values.put("_data", path);
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            resolver.delete(this.filesUri, "_data=?", selectionArgs);
            // Success is judged only by whether the file is gone afterwards, not by the row counts
            // the resolver calls return.
            if (!new File(path).exists()) {
                deleted = true;
            }
        }

        return deleted;
    }
}
