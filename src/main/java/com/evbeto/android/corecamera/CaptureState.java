/*
 * Holds capture settings (flash, recording, front facing, and focus, zoom and exposure indexes),
 * which the constructor sets to false or index 0.
 */
package com.evbeto.android.corecamera;

/**
 * Represents a picture capture state.
 */
public final class CaptureState {

    private boolean flashEnabled;
    private boolean recording;
    private int focusIndex;
    private int zoomIndex;
    private boolean frontFacing;
    private int exposureIndex;

    public CaptureState() {
        flashEnabled = false;
        recording = false;
        focusIndex = 0;
        zoomIndex = 0;
        frontFacing = false;
        exposureIndex = 0;
    }
}
