package com.evbeto.android.corecamera;

/**
 * Event trigger for receiving callbacks about events.
 *
 */
public interface EventNotifier {

    /**
     * Called back when the event is triggered.
     */
    void onEventTriggered();
}
