package com.evbeto.android.corecamera;

import android.view.View;
import android.widget.TextView;

final class FocusLockListener implements StateListener {

    final BaseCamera camera;

    FocusLockListener(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onStateChanged(boolean flag) {
        ((TextView) camera.findViewById(R.id.lFocusLock)).setVisibility(flag ? View.VISIBLE : View.GONE);
    }
}
