package com.evbeto.android.cinema.lite;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evbeto.android.corecamera.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

/**
 * Does the host's part for the lite start: one back camera on the device, the activity through
 * create/start/resume/visible, and the preview surface events Android would send.
 */
public final class MainHost {

    private MainHost() {
    }

    public static ActivityController<Main> start() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);

        ActivityController<Main> controller = Robolectric.buildActivity(Main.class)
                .create().start().resume().visible();
        SurfaceView preview = controller.get().findViewById(R.id.sPreview);
        SurfaceHolder holder = preview.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, preview.getWidth(), preview.getHeight());
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller;
    }
}
