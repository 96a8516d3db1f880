package com.evbeto.android.corecamera;

final class CaptureFinishTask implements EventNotifier {

    final BaseCamera camera;

    CaptureFinishTask(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onEventTriggered() {
        camera.updateFocusModeIcon();
        // Focus mode 3 refreshes the focus point and mode 2 runs the face focus hook; the
        // focus mode hook always runs.
        if (camera.controller.getFocusMode() == 3) {
            camera.refreshFocusPoint();
        }
        if (camera.controller.getFocusMode() == 2) {
            camera.onFaceFocusModeHook();
        }
        camera.onFocusModeChangedHook();
    }
}
