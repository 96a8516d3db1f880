package com.evbeto.android.corecamera;

import java.util.List;

/**
 * Passes face detection results straight to the owner's face detection listener.
 */
final class ForwardingFacesListener implements FaceListener {

    final CameraSettings owner;

    ForwardingFacesListener(CameraSettings owner) {
        this.owner = owner;
    }

    @Override
    public final void onFacesDetected(List<DetectedFace> facesList) {
        owner.facesListener.onFacesDetected(facesList);
    }
}
