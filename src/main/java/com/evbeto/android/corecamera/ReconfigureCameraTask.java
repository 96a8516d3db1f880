package com.evbeto.android.corecamera;

final class ReconfigureCameraTask implements EventNotifier {

    final BaseCamera camera;

    ReconfigureCameraTask(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onEventTriggered() {
        // Hides the meter rectangle and updates the metering icon before the metering hook runs.
        camera.hideMeterRect();
        camera.updateMeteringIcon();
        camera.onMeteringChangedHook();
    }
}
