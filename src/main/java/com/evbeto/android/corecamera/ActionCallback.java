package com.evbeto.android.corecamera;

/**
 * Listener for single events.
 */
public interface ActionCallback {

    /**
     * Called back when the event is triggered.
     */
    void onActionTriggered();
}
