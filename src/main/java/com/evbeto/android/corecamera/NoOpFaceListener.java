/*
 * Default face listener that CameraFocusController installs; it ignores every face list until
 * setFaceListener replaces it.
 */
package com.evbeto.android.corecamera;

import java.util.List;

final class NoOpFaceListener implements FaceListener {

    final CameraFocusController controller;

    NoOpFaceListener(CameraFocusController controller) {
        this.controller = controller;
    }

    @Override
    public final void onFacesDetected(List<DetectedFace> faces) {
    }
}
