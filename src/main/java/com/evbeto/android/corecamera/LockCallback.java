package com.evbeto.android.corecamera;

/**
 * Callback interface held by {@link LockCallbackHolder}.
 *
 */
public interface LockCallback {
}
