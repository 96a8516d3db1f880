package com.evbeto.android.corecamera;

/**
 * Marker interface.
 *
 */
public interface MarkerInterface {
}
