package com.evbeto.android.corecamera;

import android.view.View;
import android.widget.TextView;

final class AutoWhiteBalanceLockListener implements EnabledListener {

    final BaseCamera camera;

    AutoWhiteBalanceLockListener(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        ((TextView) camera.findViewById(R.id.lAutoWhiteBalanceLock)).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
