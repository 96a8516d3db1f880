/*
 * Implements the marker interface, which has no methods, while holding a reference to its
 * CameraSettings owner.
 */
package com.evbeto.android.corecamera;

final class NoOpAdapter implements MarkerInterface {

    final CameraSettings owner;

    NoOpAdapter(CameraSettings owner) {
        this.owner = owner;
    }
}
