/*
 * Callback with no arguments, for being told that something changed.
 */
package com.evbeto.android.corecamera;

public interface OnChangeListener {
	public void onChange();
}
