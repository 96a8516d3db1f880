/*
 * Extends the plain file system with a MediaStore fallback for external storage. A stream first
 * tries direct file access. If that fails, it removes any media row for the path, inserts a fresh
 * row, and opens the returned content URI for writing. Descriptors always take the MediaStore
 * route. Deletion tries the plain delete first and then asks the media provider to remove the
 * file.
 */
package com.evbeto.android.corecamera.internal.filesystem;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Falls back to writing and deleting files on external storage through the
 * MediaStore when direct file access is denied, by first letting the media
 * provider remove any previous file at the same path.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class KitkatHackFileSystem extends StandardFileSystem implements FileSystem {

	/**
	 * Supplies the ContentResolver used by every provider-based path.
	 */
	private Context mContext;
	
	private static final String TAG = "KitkatHackFileSystem";

	/**
	 * Files table on external storage, whose _data column holds absolute file paths and is matched
	 * by the selections below.
	 */
	private final Uri FILES_URI = MediaStore.Files.getContentUri("external"); 
	
	KitkatHackFileSystem(Context context) {
		mContext = context;
	}
	
	@Override
	public OutputStream createOutputStream(String path)  throws IOException {

		OutputStream fileOutputStream = null; 
		
		try {
			// Any exception from the direct open, not only an IOException, switches to the
			// provider route.
			fileOutputStream = super.createOutputStream(path);
		} catch (Exception e) {
			ContentResolver resolver = mContext.getContentResolver();
			// Removes any existing row for this path so the insert below starts from a fresh
			// entry.
			resolver.delete(FILES_URI, "_data=?", new String[]{path});
			ContentValues cv = new ContentValues();
			cv.put(MediaStore.MediaColumns.DATA, path);
			final Uri uri = resolver.insert( FILES_URI, cv);
			// If the insert returns no URI or opening is refused, the method returns null instead
			// of throwing, so callers must check the result.
			if (uri != null) {
				try {
					fileOutputStream = resolver.openOutputStream(uri);
				} catch (SecurityException se) {
					se.printStackTrace();
					Log.d(TAG,"Kitkat hack createOutputStream: " + se.getMessage());
				}
			} else {
				Log.d(TAG, "Kitkat hack: null uri");
			}
		}
		
		return fileOutputStream;
	}

	@Override
	public ParcelFileDescriptor createFileDescriptor(String path) throws FileNotFoundException, IOException {
		// Unlike createOutputStream, this skips direct access and goes through the provider every
		// time.
		ContentResolver resolver = mContext.getContentResolver();
		resolver.delete(FILES_URI, "_data=?", new String[]{path});
		ContentValues cv = new ContentValues();
		cv.put(MediaStore.MediaColumns.DATA, path);
		final Uri uri = resolver.insert( FILES_URI, cv);
		if (uri != null) {
			try {
				// The caller owns the returned descriptor and closes it when it no longer needs it.
				return resolver.openFileDescriptor(uri, "w");
			} catch (SecurityException se) {
				se.printStackTrace();
				Log.d(TAG,"Kitkat hack createOutputStream: " + se.getMessage());
			}
		} else {
			Log.d(TAG, "Kitkat hack: null uri");
		}
		// Null means no descriptor could be opened, whether the insert failed or access was
		// refused.
		return null;		
	}

	@Override
	public boolean deleteFile(String path) {
		boolean deleted = super.deleteFile(path);
		// Runs only when the plain delete failed. It deletes the Files row, inserts the path as an
		// image, then deletes the Files row again.
		if (!deleted) {
			Log.d(TAG, "Kitkat hack: delete " + path);
			final String selection = "_data=?";
			final String[] selectionArgs = {path};
			ContentResolver resolver = mContext.getContentResolver();
			resolver.delete(FILES_URI, selection, selectionArgs);
			ContentValues cv = new ContentValues();
			cv.put(MediaStore.MediaColumns.DATA, path);
			resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
			resolver.delete(FILES_URI, selection, selectionArgs);
			// The result comes from whether the file still exists, not from the provider's delete
			// counts.
			deleted = !(new File(path)).exists();
		}
			
		return deleted;
	}
	
	
}
