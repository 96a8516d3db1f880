package com.evbeto.android.corecamera;

/**
 * Ignores every action callback; it keeps the settings object it is given but never reads it.
 */
final class NoOpActionListener implements ActionCallback {

    final CameraSettings settings;

    NoOpActionListener(CameraSettings cameraSettings) {
        settings = cameraSettings;
    }

    @Override
    public final void onActionTriggered() {
    }
}
