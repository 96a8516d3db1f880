/*
 * Static helpers over the system AudioManager: one method mutes by switching the ringer to silent
 * and later restores the saved mode, and the other two start and stop Bluetooth SCO audio.
 */
package com.evbeto.android.cinema.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtils {
	
	/**
	 * -1 means no ringer mode has been saved yet, so enabling before any disable changes nothing.
	 */
	private static int mPreviousRingerMode = -1;
	
	public static void enableSystemSounds(Context context, boolean enable){
		final AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		if(!enable){
			// Each disable overwrites the saved mode with whatever the ringer mode is at that
			// moment.
			mPreviousRingerMode = mgr.getRingerMode();
			mgr.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		}
		else if(mPreviousRingerMode != -1) mgr.setRingerMode(mPreviousRingerMode);
	}
	
	public static void startBluetoothSco(Context context){
		final AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		mgr.startBluetoothSco();
	}
	
	public static void stopBluetoothSco(Context context){
		final AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		mgr.stopBluetoothSco();
	}
}
