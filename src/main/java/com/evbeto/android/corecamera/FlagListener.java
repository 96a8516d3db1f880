package com.evbeto.android.corecamera;

/**
 * Callback with a single boolean parameter, representing a flag.
 */
public interface FlagListener {

    /**
     * Called when the flag changes state.
     *
     * @param flagActive The new state of the flag.
     */
    void onFlagChanged(boolean flagActive);
}
