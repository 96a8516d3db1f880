package com.evbeto.android.corecamera;

/**
 * Ignores every flag change; it keeps the settings object it is given but never reads it.
 */
final class NoOpAutoExposureListener implements FlagListener {

    final CameraSettings settings;

    NoOpAutoExposureListener(CameraSettings cameraSettings) {
        settings = cameraSettings;
    }

    @Override
    public final void onFlagChanged(boolean flag) {
    }
}
