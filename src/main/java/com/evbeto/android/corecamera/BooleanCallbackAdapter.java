/*
 * Receives boolean state changes for a CameraSettings owner and discards each new state without
 * acting on it.
 */
package com.evbeto.android.corecamera;

final class BooleanCallbackAdapter implements StateListener {

    final CameraSettings owner;

    BooleanCallbackAdapter(CameraSettings owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(boolean newState) {
    }
}
