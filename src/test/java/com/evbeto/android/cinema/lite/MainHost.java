/*
 * Prepares a Robolectric device for Main and starts it: camera 0, its video sizes, a camcorder
 * profile, free-space stats and the "media" content provider are all set up before the activity is
 * built. After the lifecycle calls, the preview surface callbacks are fired by hand and the looper
 * is idled, so the returned controller holds a screen ready for capture taps. MediaStoreProvider
 * keeps uri-to-path rows in memory and opens real files for them, which lets recorded clips land
 * on disk.
 */
package com.evbeto.android.cinema.lite;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evbeto.android.corecamera.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * Does the host's part for the lite start: one back camera on the device, the activity through
 * create/start/resume/visible, and the preview surface events Android would send. The device
 * also lists 1280x720 and 640x480 video sizes, holds a 720p camcorder profile for that camera, 1 GiB free under DCIM and a
 * media store that creates the files it is given.
 */
public final class MainHost {

    private MainHost() {
    }

    public static ActivityController<Main> start() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // Opened only to seed its parameters, then released so the screen can open the camera
        // itself.
        Camera camera = Camera.open(0);
        if (camera.getParameters().get("video-size-values") == null) { // unless a test gave other sizes
            camera.getParameters().set("video-size-values", "1280x720,640x480");
        }
        camera.release();
        // Profile for camera 0 at QUALITY_HIGH: 1280x720 H.264 at 30 fps and 12 Mbps with AAC
        // stereo at 128 kbps and 48 kHz in an MPEG-4 file; the first argument is the duration, 60.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                60, CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                12000000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 128000, 48000, 2));
        // At Robolectric's 4096-byte blocks, 262144 blocks is 1 GiB.
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 262144, 262144, 262144);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");

        // visible() attaches the window, so the preview view has a size for the surface events
        // below.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class)
                .create().start().resume().visible();
        SurfaceView preview = controller.get().findViewById(R.id.sPreview);
        SurfaceHolder holder = preview.getHolder();
        // The fake holder does not call its callbacks by itself, so each one gets the created and
        // changed events a device would send, sized to the preview view.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, preview.getWidth(), preview.getHeight());
        }
        // Runs work the screen posted in answer to the surface events before any test acts on it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller;
    }

    /** The device's media store: rows hold a file path (_data), opened for writing as a real file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Each row uri returned by insert, mapped to the file path given as its _data value.
         */
        private final Map<Uri, String> paths = new HashMap<>();
        private long rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri row = ContentUris.withAppendedId(uri, ++rows);
            paths.put(row, values.getAsString("_data"));
            return row;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Ignores the uri and selection and removes every row whose path equals args[0]. It
            // returns 1 when any row matched, even several, and 0 when args is null or nothing
            // matched.
            return paths.values().removeIf(path -> args != null && path.equals(args[0])) ? 1 : 0;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Only uris returned by insert can be opened.
            if (!paths.containsKey(uri)) {
                throw new FileNotFoundException(uri.toString());
            }
            // parseMode turns the resolver's mode string into open flags; "w", for example, means
            // write-only with create and truncate, so a new row's file is created on disk.
            return ParcelFileDescriptor.open(new File(paths.get(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * Queries, types and updates are not served by this store.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
