package com.evbeto.android.corecamera;

/**
 * Ignores every enabled-state change; it keeps the settings object it is given but never reads it.
 */
final class NoOpAutoWhiteBalanceListener implements EnabledListener {

    final CameraSettings settings;

    NoOpAutoWhiteBalanceListener(CameraSettings cameraSettings) {
        settings = cameraSettings;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }
}
