/*
 * Turns volume key presses into camera actions chosen by a preference. updatePreferences loads the
 * selected function and whether up and down are swapped; volumeUp and volumeDown then either
 * change the shared CameraSettings directly or ask the host, through OnActionRequest, to fire the
 * shutter, focus, or step a grid or crop guide. After each handled press the function code goes to
 * OnActionExecuted. Both listeners start as no-ops, so presses before any listener is set do not
 * hit a null.
 */
package com.evbeto.android.corecamera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class KeyController {

	public static String KEY_VOLUME_KEYS_FUNCTION       = "volume_keys_function";
	public static String KEY_VOLUME_KEYS_REVERSE        = "volume_keys_reverse";

	/**
	 * The volume_keys_function preference holds one of these function codes, 0 to 9.
	 */
	public static final int ACTION_NONE          = 0;
	public static final int ACTION_SHUTTER_FOCUS = 1;
	public static final int ACTION_EV     = 2;
	public static final int ACTION_ISO    = 3;
	public static final int ACTION_WB     = 4;
	public static final int ACTION_BRK_FRAMES   = 5;
	public static final int ACTION_BRK_STEP     = 6;
	public static final int ACTION_ZOOM         = 7;
	public static final int ACTION_GRID         = 8;
	public static final int ACTION_CROP_GUIDE   = 9;

    /**
     * Request codes for actions the host must carry out; they start at 100, so they never overlap
     * the function codes 0 to 9.
     */
    public static final int ACTION_SHUTTER            = 100;
    public static final int ACTION_FOCUS              = 101;
    public static final int ACTION_NEXT_GRID          = 102;
    public static final int ACTION_PREVIOUS_GRID      = 103;
    public static final int ACTION_NEXT_CROP_GUIDE    = 104;
    public static final int ACTION_PREVIOUS_CROP_GUIDE= 105;

	private Context mContext;
	private CameraSettings mSettings;
	private OnActionRequest mOnActionRequestListener;
	private OnActionExecuted mOnActionExecutedListener;
	private int mVolumeKeysAction;
	private boolean mInvertVolumeKeys;

	public KeyController(Context context, CameraSettings settings){
		mContext = context;
		mSettings = settings;
		updatePreferences();
		mOnActionRequestListener = new OnActionRequest(){
			@Override public void onActionRequest(int action) {}
		};
		mOnActionExecutedListener = new OnActionExecuted(){
			@Override public void onActionExecuted(int action) {}
		};
	}

	public interface OnActionRequest{
		public void onActionRequest(int action);
	}
	
	public void setOnActionRequestListener(OnActionRequest listener){
		mOnActionRequestListener = listener;
	}
	
	public interface OnActionExecuted{
		public void onActionExecuted(int action);
	}
	
	public void setOnActionExecutedListener(OnActionExecuted listener){
		mOnActionExecutedListener = listener;
	}

	public void updatePreferences(){
		SharedPreferences global_prefs = PreferenceManager.getDefaultSharedPreferences(mContext); 
		// The preference is text, so "3" selects ACTION_ISO; text that is not a number throws
		// here, and a number that matches no case makes key presses do nothing.
		mVolumeKeysAction = Integer.parseInt(global_prefs.getString(KEY_VOLUME_KEYS_FUNCTION,"0"));
		mInvertVolumeKeys = global_prefs.getBoolean(KEY_VOLUME_KEYS_REVERSE,false);
	}

	public boolean volumeKeysHaveFunction(){
		// Only 0 counts as no function, so an unknown code such as 42 still returns true even
		// though volumeKey ignores it.
		return mVolumeKeysAction!=ACTION_NONE;
	}

	public void volumeUp(){
		volumeKey(true);
	}

	public void volumeDown(){
		volumeKey(false);
	}

	private void volumeKey(boolean up){
		// With reverse on, volume up acts as down; for ISO, up then calls decreaseIso.
		if (mInvertVolumeKeys) up = !up;
		switch(mVolumeKeysAction){
		case ACTION_SHUTTER_FOCUS:
			// Up asks for the shutter and down asks for focus.
			if (up) mOnActionRequestListener.onActionRequest(ACTION_SHUTTER);
			else mOnActionRequestListener.onActionRequest(ACTION_FOCUS);
			mOnActionExecutedListener.onActionExecuted(ACTION_SHUTTER_FOCUS);
			break;
		case ACTION_EV:
			// EV can only be changed in exposure modes 0 and 3
			if ((mSettings.getExposureMode()==0) || (mSettings.getExposureMode()==3)){
				// Each press moves compensation by one step; in any other exposure mode the press
				// is dropped and no executed callback is sent.
				if (up) mSettings.setExposureCompensation(mSettings.getEv()+1);
				else mSettings.setExposureCompensation(mSettings.getEv()-1);
				mOnActionExecutedListener.onActionExecuted(ACTION_EV);
			}
			break;
		case ACTION_ISO:
			if (up) 	mSettings.increaseIso();
			else mSettings.decreaseIso();
			mOnActionExecutedListener.onActionExecuted(ACTION_ISO);
			break;
		case ACTION_WB:
			if (up)		mSettings.nextWhiteBalance();
			else mSettings.previousWhiteBalance();
			mOnActionExecutedListener.onActionExecuted(ACTION_WB);
			break;
		case ACTION_BRK_FRAMES:
			// Bracket frames change by 2 per press, so 3 becomes 5; any limits are left to
			// setBracketShots.
			if (up)		mSettings.setBracketShots(mSettings.getBracketShots() + 2);
			else mSettings.setBracketShots(mSettings.getBracketShots() - 2);
			mOnActionExecutedListener.onActionExecuted(ACTION_BRK_FRAMES);
			break;
		case ACTION_BRK_STEP:
			// The bracket stop index moves by one per press; its range is left to
			// setBracketStopIndex.
			if (up)		mSettings.setBracketStopIndex(mSettings.getBracketStopIndex() + 1);
			else mSettings.setBracketStopIndex(mSettings.getBracketStopIndex() - 1);
			mOnActionExecutedListener.onActionExecuted(ACTION_BRK_STEP);
			break;
		case ACTION_ZOOM:
			if (up)		mSettings.zoomIn();
			else mSettings.zoomOut();
			mOnActionExecutedListener.onActionExecuted(ACTION_ZOOM);
			break;
		case ACTION_GRID:
			// Grid and crop guide changes are handed to the host as next or previous requests
			// rather than applied here.
			if (up)	mOnActionRequestListener.onActionRequest(ACTION_NEXT_GRID);
			else mOnActionRequestListener.onActionRequest(ACTION_PREVIOUS_GRID);
			mOnActionExecutedListener.onActionExecuted(ACTION_GRID);
			break;
		case ACTION_CROP_GUIDE:
			if (up)	mOnActionRequestListener.onActionRequest(ACTION_NEXT_CROP_GUIDE);
			else mOnActionRequestListener.onActionRequest(ACTION_PREVIOUS_CROP_GUIDE);
			mOnActionExecutedListener.onActionExecuted(ACTION_CROP_GUIDE);
			break;
		}
	}
}
