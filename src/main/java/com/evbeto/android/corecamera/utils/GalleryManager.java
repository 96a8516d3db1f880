/*
 * Opens an image or video in an external viewer, either straight from a Uri or after asking the
 * media scanner to index a file path to obtain one. With a path, open or openVideo connects to the
 * scanner and onMediaScannerConnected starts the scan. onScanCompleted then stores the resulting
 * Uri and calls the same open method again, which now takes the Uri branch. Failures reach the
 * listener as one of two error codes.
 */
package com.evbeto.android.corecamera.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class GalleryManager implements MediaScannerConnection.MediaScannerConnectionClient {

    private static final String IMAGE_TYPE = "image/jpeg";
    private static final String VIDEO_TYPE = "video/*";
    private MediaScannerConnection mConnection;
    private String mScanPath;
    private Uri mUri;
    private Context mContext;
    private OnGalleryManagerError mErrorListener;
    private boolean mScanImages;

    // --------- Error definitions ----------------------
    public static final int ERROR_ACTIVITY_NOT_FOUND = 0;
    public static final int ERROR_URI_DOES_NOT_EXIST = 1;
    // --------------------------------------------------

    public GalleryManager(Context context, String imagePath) {
        mContext = context;
        mScanPath = imagePath;
        mUri = null;
    }

    /**
     * Leaves the scan path unset, so this instance depends on the Uri branch of open and
     * openVideo.
     */
    public GalleryManager(Context context, Uri uri) {
        mContext = context;
        mUri = uri;
    }

    public void open(OnGalleryManagerError errorListener) {
        // The listener is kept on both paths, so a missing viewer is reported when a Uri was given.
        mErrorListener = errorListener;
        // Without a Uri, the viewer is launched later from onScanCompleted. mScanImages records
        // which open call to repeat and which MIME type to scan with.
        if (mUri == null) {
            mScanImages=true;
            startScan();
        } else {

            try {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(mUri, "image/*");
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                if (mErrorListener != null) {
                    mErrorListener.onGalleryManagerError(ERROR_ACTIVITY_NOT_FOUND);
                }
            }
        }
    }

    public void openVideo(OnGalleryManagerError errorListener) {
        mErrorListener = errorListener;
        if (mUri == null) {
            mScanImages=false;
            startScan();
        } else {

            try {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(mUri, "video/*");
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                if (mErrorListener != null) {
                    mErrorListener.onGalleryManagerError(ERROR_ACTIVITY_NOT_FOUND);
                }
            }
        }
    }

    private void startScan() {
        // Disconnects any earlier connection before the reference is replaced, so that connection
        // is not left open.
        if (mConnection != null) {
            mConnection.disconnect();
        }
        mConnection = new MediaScannerConnection(mContext, this);
        mConnection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        if (mConnection != null){
            mConnection.scanFile(mScanPath, mScanImages? IMAGE_TYPE : VIDEO_TYPE);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        try {
            // A null Uri means the scan produced no media entry, which is reported as
            // ERROR_URI_DOES_NOT_EXIST. A stored Uri is reused by later open calls, which then
            // skip the scan.
            if (uri != null) {
                mUri = uri;
                if (mScanImages) {
                    open(mErrorListener);
                } else {
                    openVideo(mErrorListener);
                }
            } else {
                if (mErrorListener != null) {
                    mErrorListener.onGalleryManagerError(ERROR_URI_DOES_NOT_EXIST);
                }
            }
        } finally {
            // Runs after the reopen call. Because mUri is already set by then, that call starts no
            // new scan, so this disconnects the same connection that just finished.
            mConnection.disconnect();
            mConnection=null;
        }
    }

    public interface OnGalleryManagerError {
        void onGalleryManagerError(int errorCode);
    }

}
