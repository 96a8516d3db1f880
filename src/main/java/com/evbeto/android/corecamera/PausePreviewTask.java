package com.evbeto.android.corecamera;

final class PausePreviewTask implements EventNotifier {

    final BaseCamera camera;

    PausePreviewTask(BaseCamera baseCamera) {
        this.camera = baseCamera;
    }

    @Override
    public final void onEventTriggered() {
        // Refreshes the ISO display before running the ISO hook.
        this.camera.updateIsoDisplay();
        this.camera.onIsoChangedHook();
    }
}
