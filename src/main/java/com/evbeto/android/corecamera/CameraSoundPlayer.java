/*
 * Plays short camera sounds for focus results and the shutter through MediaPlayer, keeping one
 * player alive at a time. Each event must pass three gates before it plays: the ringer is in
 * normal mode, the camera_sound preference is on, and setMuted has not muted it. loadPreferences
 * sets the enabled flag and a 0 to 1 volume from default shared preferences, and can be called
 * again when they change.
 */
package com.evbeto.android.corecamera;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

public final class CameraSoundPlayer {

    private MediaPlayer player;
    private AudioManager audioManager;
    private Context context;
    private float volume;
    private boolean soundEnabled;
    private boolean muted;

    public CameraSoundPlayer(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        loadPreferences(PreferenceManager.getDefaultSharedPreferences(context));
        muted = false;
    }

    private void playSound(int resId) {
        try {
            // Each call releases the previous MediaPlayer and creates a new one in its place.
            if (player != null) {
                player.release();
            }
            // MediaPlayer.create returns null when the resource cannot be prepared, so the null
            // check skips playback instead of failing.
            player = MediaPlayer.create(context, resId);
            if (player != null) {
                player.setVolume(volume, volume);
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playSoundForEvent(int event) {
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            if (soundEnabled && !muted) {
                // An event code outside the five SOUND_ constants plays nothing.
                switch (event) {
                    case SOUND_AF_SUCCESS:
                        playSound(R.raw.focus_success);
                        break;
                    case SOUND_SHUTTER_OPEN:
                        playSound(R.raw.shutter_d200_open);
                        break;
                    case SOUND_SHUTTER_CLOSE:
                        playSound(R.raw.shutter_d200_close);
                        break;
                    case SOUND_SHUTTER_FULL:
                        playSound(R.raw.shutter_d200);
                        break;
                    case SOUND_AF_ERROR:
                        playSound(R.raw.focus_error);
                        break;
                }
            }
        }
    }

    /** Loads the preferences for the camera sound */
    public final void loadPreferences(SharedPreferences sharedPreferences) {
        soundEnabled = sharedPreferences.getBoolean("camera_sound", true);
        // The stored string is a percentage: "50" gives 0.5, while "150" gives 1.5 and is capped
        // to 1 below. A non-numeric string throws NumberFormatException out of this method.
        volume = Float.parseFloat(sharedPreferences.getString("camera_sound_volume", "50")) / 100;
        if (volume > 1) {
            volume = 1;
        }
        // A negative volume is not clamped but turns sound off entirely; for example "-10" gives
        // -0.1 and disables playback.
        if (volume < 0) {
            soundEnabled = false;
        }
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
    }

    public static final int SOUND_AF_SUCCESS = 0;
    public static final int SOUND_SHUTTER_OPEN = 1;
    public static final int SOUND_SHUTTER_CLOSE = 2;
    public static final int SOUND_SHUTTER_FULL = 3;
    public static final int SOUND_AF_ERROR = 4;
}
