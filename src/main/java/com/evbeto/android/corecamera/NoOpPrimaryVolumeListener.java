/*
 * Default primary listener set by VolumeKeyController's constructor; it ignores aperture, shutter
 * speed and program actions until setPrimaryListener replaces it.
 */
package com.evbeto.android.corecamera;

final class NoOpPrimaryVolumeListener implements PrimaryVolumeListener {
    final VolumeKeyController controller;

    NoOpPrimaryVolumeListener(VolumeKeyController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPrimaryVolumeAction(int action) {
    }
}
