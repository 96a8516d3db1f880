/*
 * Shows the auto white balance lock label while the reported state is enabled, and sets it to
 * GONE, taking no layout space, when disabled.
 */
package com.evbeto.android.corecamera;

import android.view.View;

final class AutoWhiteBalanceLockListener implements EnabledListener {

    final BaseCamera camera;

    AutoWhiteBalanceLockListener(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        camera.findViewById(R.id.lAutoWhiteBalanceLock).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
