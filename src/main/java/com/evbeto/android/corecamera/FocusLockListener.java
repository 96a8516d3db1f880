package com.evbeto.android.corecamera;

import android.view.View;

/**
 * Shows the focus lock label while the reported state is locked, and sets it to GONE, freeing its
 * layout space, otherwise.
 */
final class FocusLockListener implements StateListener {

    final BaseCamera camera;

    FocusLockListener(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onStateChanged(boolean locked) {
        camera.findViewById(R.id.lFocusLock).setVisibility(locked ? View.VISIBLE : View.GONE);
    }
}
