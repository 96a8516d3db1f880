/*
 * Called when a media scan finishes. If the scan produced a content URI, it saves the scanned path
 * and URI as last_picture and last_uri in default shared preferences.
 */
package com.evbeto.android.corecamera;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.preference.PreferenceManager;

final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

    private final Context context;

    MediaScanCompletionListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (uri != null) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // commit writes synchronously, so both keys are stored in one edit before the callback
            // returns.
            sharedPreferences.edit().putString("last_picture", path).putString("last_uri", uri.toString()).commit();
        }
    }
}
