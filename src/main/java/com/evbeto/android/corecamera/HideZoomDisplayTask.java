package com.evbeto.android.corecamera;

import android.view.View;

/**
 * Hides the zoom display, drops the activity's reference to it and clears zoomHideScheduled.
 */
final class HideZoomDisplayTask implements Runnable {

    final BaseCamera camera;

    HideZoomDisplayTask(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void run() {
        // If the display is already null, for example after a pinch has ended, nothing changes and
        // zoomHideScheduled keeps its value.
        if (camera.zoomDisplay != null) {
            camera.zoomDisplay.setVisibility(View.GONE);
            camera.zoomDisplay = null;
            camera.zoomHideScheduled = false;
        }
    }
}
