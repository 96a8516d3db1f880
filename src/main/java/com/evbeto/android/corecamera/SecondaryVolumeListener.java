package com.evbeto.android.corecamera;

/**
 * Listener interface for secondary actions.
 */
public interface SecondaryVolumeListener {

    /**
     * Secondary action triggered.
     *
     * @param function secondary action identifier
     */
    void onSecondaryVolumeAction(int function);
}
