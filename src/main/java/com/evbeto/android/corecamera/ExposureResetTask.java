package com.evbeto.android.corecamera;

final class ExposureResetTask implements EventNotifier {

    final BaseCamera camera;

    ExposureResetTask(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onEventTriggered() {
        // Updates the flash icon before running the capture hook.
        camera.updateFlashIcon();
        camera.onCaptureHook();
    }
}
