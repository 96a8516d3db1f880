package com.evbeto.android.corecamera;

import java.util.List;

/**
 * Listener interface for face events.
 */
public interface FaceListener {

    /**
     * Called for a list of all the faces currently detected.
     *
     * @param faces list of detected faces
     */
    void onFacesDetected(List<DetectedFace> faces);
}
