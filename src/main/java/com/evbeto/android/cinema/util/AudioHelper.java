/*
 * Static wrappers over AudioManager for Bluetooth SCO on and off and for silencing and restoring
 * the ringer mode.
 */
package com.evbeto.android.cinema.util;

import android.content.Context;
import android.media.AudioManager;

public final class AudioHelper {
	/**
	 * -1 means nothing saved; shared by every caller in the process.
	 */
	private static int savedRingerMode = -1;
	
	public static void startBluetoothSco(Context context) {
		AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		manager.startBluetoothSco();
	}

	/**
	 * False silences the ringer; true restores the saved mode, and does nothing if none was
	 * saved.
	 */
	public static void setRingerEnabled(Context context, boolean enabled) {
		AudioManager manager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		if(!enabled) {
			savedRingerMode = manager.getRingerMode();
			manager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		}
		else if(savedRingerMode != -1) {
			// The saved mode is not cleared, so each later true call restores it again.
			manager.setRingerMode(savedRingerMode);
		}
	}
	
	public static void stopBluetoothSco(Context context) {
		AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		manager.stopBluetoothSco();
	}
}
