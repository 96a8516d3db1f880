package com.evbeto.android.corecamera;

final class CaptureStartTask implements EventNotifier {

    final BaseCamera camera;

    CaptureStartTask(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onEventTriggered() {
        // Updates the white balance icon before running the white balance hook.
        camera.updateWhiteBalanceIcon();
        camera.onWhiteBalanceChangedHook();
    }
}
