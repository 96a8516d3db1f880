/*
 * Shows the auto exposure lock label on the camera screen while the reported flag is true, and
 * sets it to GONE when the flag is false.
 */
package com.evbeto.android.corecamera;

import android.view.View;

final class AutoExposureLockListener implements FlagListener {

    final BaseCamera camera;

    AutoExposureLockListener(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onFlagChanged(boolean locked) {
        camera.findViewById(R.id.lAutoExposureLock).setVisibility(locked ? View.VISIBLE : View.GONE);
    }
}
