package com.evbeto.android.corecamera;

import android.graphics.Rect;

/**
 * Stores data about a detected face
 */
public final class DetectedFace {

    public Rect bounds;
    /**
     * The controller that created this face.
     */
    final CameraFocusController owner;

    public DetectedFace(CameraFocusController controller) {
        this.owner = controller;
    }
}
