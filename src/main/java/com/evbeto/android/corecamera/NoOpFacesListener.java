/*
 * FaceListener for a CameraSettings owner that ignores every list of detected faces it receives.
 */
package com.evbeto.android.corecamera;

import java.util.List;

final class NoOpFacesListener implements FaceListener {

    final CameraSettings owner;

    @Override
    public final void onFacesDetected(List<DetectedFace> faces) {
    }

    NoOpFacesListener(CameraSettings owner) {
        this.owner = owner;
    }
}
