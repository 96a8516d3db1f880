package com.evbeto.android.corecamera;

/**
 * Listener interface for location services events.
 */
public interface LocationEventListener {

    /**
     * Called when location updates start or stop, or the location changes.
     *
     * @param event event type
     */
    void onLocationEvent(int event);
}
