/*
 * Declares the callbacks an automation gets: setup, touch press, release and tap against camera
 * settings, and saving or restoring its state in preferences.
 */
package com.evbeto.android.cinema.automation;

import android.content.SharedPreferences;

import com.evbeto.android.corecamera.CameraSettings;

public interface Automatable {

	void configure();
		
	boolean onTouchActivate(CameraSettings settings);

	boolean onTouchRelease(CameraSettings settings);
	
	boolean onTap(CameraSettings settings);
	
	void onSave(SharedPreferences prefs);
	void onRestore(SharedPreferences prefs);
	
	String toString();
	
}
