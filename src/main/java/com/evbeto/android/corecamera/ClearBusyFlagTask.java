package com.evbeto.android.corecamera;

/**
 * Runnable that clears the camera activity's zoomKeyDown flag each time it runs.
 */
final class ClearBusyFlagTask implements Runnable {

    final BaseCamera camera;

    ClearBusyFlagTask(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void run() {
        camera.zoomKeyDown = false;
    }
}
