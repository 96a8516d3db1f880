package com.evbeto.android.corecamera;

final class ExposureResetTask implements EventNotifier {

    final BaseCamera camera;

    ExposureResetTask(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onEventTriggered() {
        // Updates the flash icon before running the flash mode hook.
        camera.updateFlashIcon();
        camera.onFlashModeChangedHook();
    }
}
