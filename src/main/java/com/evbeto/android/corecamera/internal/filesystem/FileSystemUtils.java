/*
 * Chooses the FileSystem implementation: the MediaStore fallback bound to the given context when
 * Util.isKitkat() is true, otherwise the plain path-based one.
 */
package com.evbeto.android.corecamera.internal.filesystem;

import android.content.Context;

import com.evbeto.android.corecamera.Util;

public class FileSystemUtils {

	public static FileSystem getFileSystemInstance(Context context) {
		return Util.isKitkat() ? new KitkatHackFileSystem(context) : new StandardFileSystem();
	}
	
}
