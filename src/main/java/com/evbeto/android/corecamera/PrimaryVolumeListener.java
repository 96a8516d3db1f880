package com.evbeto.android.corecamera;

/**
 * Listener for the primary action.
 */
public interface PrimaryVolumeListener {

    /**
     * Called back when the action can be executed.
     *
     * @param action action identifier
     */
    void onPrimaryVolumeAction(int action);
}
