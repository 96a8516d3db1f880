/*
 * Forwards each list of detected faces to the camera's overlay, which takes them as its focus
 * areas.
 */
package com.evbeto.android.corecamera;

import java.util.List;

final class BaseCameraFaceListener implements FaceListener {

    final BaseCamera camera;

    BaseCameraFaceListener(BaseCamera camera) {
        this.camera = camera;
    }

    @Override
    public final void onFacesDetected(List<DetectedFace> facesList) {
        camera.cameraOverlay.setFocusAreas(facesList);
    }
}
