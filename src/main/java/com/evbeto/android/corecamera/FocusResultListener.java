package com.evbeto.android.corecamera;

import android.hardware.Camera;

final class FocusResultListener implements Camera.AutoFocusCallback {

    final BaseCamera camera;

    FocusResultListener(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera hardwareCamera) {
        // The idle hook runs before the focus state is set.
        camera.onIdleHook();
        boolean focused = CameraSettings.isOverrideDevice(success);
        if (focused) {
            camera.setFocusState(1);
        } else {
            camera.setFocusState(2);
        }
        // Cleared before the auto focus hook so that the hook sees focusing as finished.
        camera.autoFocusing = false;
        camera.onAutoFocusHook(focused);
    }
}
