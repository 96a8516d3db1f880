package com.evbeto.android.corecamera;

import android.view.View;
import android.widget.TextView;

final class AutoExposureLockListener implements FlagListener {

    final BaseCamera camera;

    AutoExposureLockListener(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onFlagChanged(boolean flag) {
        ((TextView) camera.findViewById(R.id.lAutoExposureLock)).setVisibility(flag ? View.VISIBLE : View.GONE);
    }
}
