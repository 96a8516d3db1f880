/*
 * Runs the camera activity's setup again each time the action callback fires.
 */
package com.evbeto.android.corecamera;

final class CameraRestartListener implements ActionCallback {

    final BaseCamera camera;

    CameraRestartListener(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onActionTriggered() {
        camera.onCameraSetup();
    }
}
