/*
 * Plays short camera feedback sounds from raw resources through one MediaPlayer. The constructor
 * reads the on/off switch and the volume from the default shared preferences, and
 * updateSoundPreferences can be called again when they change. play maps a sound constant to a
 * resource and plays it only if the ringer mode is normal, sounds are on and mute is off. Each
 * play releases the previous player before it creates the next one, so a new sound cuts off the
 * one still playing.
 */
package com.evbeto.android.corecamera;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

public class CameraSound {
	public static final String KEY_CAMERA_SOUND		= "camera_sound";
	public static final String KEY_CAMERA_SOUND_VOLUME		= "camera_sound_volume";
	
	/**
	 * Ids accepted by play; any other value falls through its switch and plays nothing.
	 */
	public static final int SOUND_FOCUS_SUCCESS=0;	
	public static final int SOUND_SHUTTER_D200_OPEN=1;
	public static final int SOUND_SHUTTER_D200_CLOSE=2;
	public static final int SOUND_SHUTTER_D200=3;		
	public static final int SOUND_FOCUS_ERROR=4;

	public static final int SHUTTER_SOUND_SET_D200=0;

	private MediaPlayer mMediaPlayer;
	private Context mContext;
	private AudioManager mAudioManager;
	private boolean mMuteActive;

	public CameraSound(Context context){
		mContext = context;
		mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context); 
		updateSoundPreferences(prefs);
		setMuteActive(false);
	}

	private boolean mActive;
	private static final String DEFAULT_CAMERA_SOUND_VOLUME="50";
	private float mVolume;
	
	public void updateSoundPreferences(SharedPreferences prefs){
		mActive=prefs.getBoolean(KEY_CAMERA_SOUND, true);
		// The volume is stored as a percent string, so "50" becomes 0.5; 150 clamps to 1, while a
		// negative value turns sounds off instead. A non-numeric string makes parseFloat throw,
		// and from the constructor that exception escapes.
		mVolume = Float.parseFloat(prefs.getString(KEY_CAMERA_SOUND_VOLUME, DEFAULT_CAMERA_SOUND_VOLUME))/100;
		if (mVolume>1) mVolume=1;
		if (mVolume<0) mActive=false;
	}
	
	public boolean getPlayCameraSounds(){
		return mActive;
	}
	public void setPlayCameraSounds(boolean value){
		mActive=value;
	}

	public boolean isMuteActive() {
		return mMuteActive;
	}

	public void setMuteActive(boolean muteActive) {
		this.mMuteActive = muteActive;
	}

	public void play(int snd){
		// The ringer check comes first, so vibrate or silent mode stops every sound even when the
		// preference has sounds on.
		if (mAudioManager.getRingerMode()!=AudioManager.RINGER_MODE_NORMAL) return;
		if (!mActive) return;
		if (isMuteActive()) return;
		switch (snd){
		case SOUND_FOCUS_SUCCESS:
			mediaPlay(R.raw.focus_success);
			break;
		case SOUND_SHUTTER_D200_OPEN:
			mediaPlay(R.raw.shutter_d200_open);
			break;			
		case SOUND_SHUTTER_D200_CLOSE:
			mediaPlay(R.raw.shutter_d200_close);
			break;			
		case SOUND_SHUTTER_D200:
			mediaPlay(R.raw.shutter_d200);
			break;			
		case SOUND_FOCUS_ERROR:
			mediaPlay(R.raw.focus_error);
			break;
		}
	}


	private void mediaPlay(int resourceID) {
		try {
			// A new player is created on every call; the previous one is released first.
			if (mMediaPlayer!=null) mMediaPlayer.release();
			// create returns null when the resource cannot be prepared; nothing plays then, and
			// the null field means the next call skips release.
			mMediaPlayer = MediaPlayer.create(mContext, resourceID);
			if (mMediaPlayer!=null){
				mMediaPlayer.setVolume(mVolume, mVolume);
				mMediaPlayer.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
