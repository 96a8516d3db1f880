package com.evbeto.android.corecamera;

final class ResumePreviewTask implements EventNotifier {

    final BaseCamera camera;

    ResumePreviewTask(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onEventTriggered() {
        // Refreshes the stops display before running the EV hook.
        camera.updateStopsDisplay();
        camera.onEvChangedHook();
    }
}
