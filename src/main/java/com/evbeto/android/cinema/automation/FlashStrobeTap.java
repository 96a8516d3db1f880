/*
 * Implements Automatable with no behaviour: its three touch callbacks return false, so it claims
 * no gesture, and save, restore and configure do nothing.
 */
package com.evbeto.android.cinema.automation;

import android.content.SharedPreferences;

import com.evbeto.android.corecamera.CameraSettings;

public class FlashStrobeTap implements Automatable {
	
	@Override
	public boolean onTouchActivate(CameraSettings s) {
		return false;
	}

	@Override
	public boolean onTouchRelease(CameraSettings s) {
		return false;
	}

	@Override
	public boolean onTap(CameraSettings s) {
		return false;
	}

	@Override
	public void onSave(SharedPreferences prefs) {}
	
	@Override
	public void onRestore(SharedPreferences prefs) {}
	
	@Override
	public void configure() {}
	
}
