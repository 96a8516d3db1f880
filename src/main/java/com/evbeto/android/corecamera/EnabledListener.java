package com.evbeto.android.corecamera;

/**
 * Callback for enabled status changes.
 */
public interface EnabledListener {

    /**
     * Whether it is enabled or not
     *
     * @param enabled enabled or not
     */
    void onEnabledChanged(boolean enabled);
}
