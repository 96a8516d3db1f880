/*
 * Callback that reports a change together with an integer command code.
 */
package com.evbeto.android.corecamera;

public interface OnChangeNotifyListener {
	public void onChangeNotify(int cmd);
}
