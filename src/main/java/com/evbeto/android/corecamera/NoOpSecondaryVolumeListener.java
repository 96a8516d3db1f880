/*
 * Default secondary listener set by VolumeKeyController's constructor; it ignores every function
 * notice until setSecondaryListener replaces it.
 */
package com.evbeto.android.corecamera;

final class NoOpSecondaryVolumeListener implements SecondaryVolumeListener {
    final VolumeKeyController controller;

    NoOpSecondaryVolumeListener(VolumeKeyController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSecondaryVolumeAction(int function) {
    }
}
