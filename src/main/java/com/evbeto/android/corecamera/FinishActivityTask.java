package com.evbeto.android.corecamera;

/**
 * Runnable that closes the camera activity by calling finish on it when run.
 */
final class FinishActivityTask implements Runnable {

    final BaseCamera camera;

    FinishActivityTask(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void run() {
        camera.finish();
    }
}
