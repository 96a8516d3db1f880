package com.evbeto.android.corecamera;

/**
 * Callback method for notifying a state changed.
 *
 */
public interface StateListener {

    /**
     * Whether the state is enabled or not.
     *
     * @param state enabled or not
     */
    void onStateChanged(boolean state);
}
