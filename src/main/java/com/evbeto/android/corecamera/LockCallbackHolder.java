package com.evbeto.android.corecamera;

/**
 * Holder for a single lock callback.
 */
public final class LockCallbackHolder {

    /**
     * Holds one lock callback and an enabled flag; synchronized so the flag is set atomically.
     */
    private LockCallback listener;
    private boolean enabled;

    public LockCallbackHolder() {
        listener = null;
        enabled = true;
    }

    /** Enables or disables the listener */
    public final synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (this.enabled) {
            if (listener != null) {
                LockCallback callback = listener;
            }
        }
    }
}
