package com.evbeto.android.corecamera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * This class controls the way in which volume keys should be used, alongside with the camera's preferences.
 */
public final class VolumeKeyController {

    public static String FUNCTION_PREF_KEY = "volume_keys_function";
    public static String REVERSE_PREF_KEY = "volume_keys_reverse";

    private Context context;
    private int function;
    private CameraSettings settings;
    private boolean reverse;
    private PrimaryVolumeListener primaryListener;
    private SecondaryVolumeListener secondaryListener;

    public VolumeKeyController(Context context, CameraSettings settings) {
        this.context = context;
        this.settings = settings;
        loadPreferences();
        this.primaryListener = new NoOpPrimaryVolumeListener(this);
        this.secondaryListener = new NoOpSecondaryVolumeListener(this);
    }

    /** Load the preferences from saved data */
    public final void loadPreferences() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The function is stored as a string preference; a value that is not an integer throws
        // NumberFormatException.
        function = Integer.parseInt(sharedPreferences.getString(FUNCTION_PREF_KEY, "0"));
        reverse = sharedPreferences.getBoolean(REVERSE_PREF_KEY, false);
    }

    /** Sets the secondary listener */
    public final void setSecondaryListener(SecondaryVolumeListener secondaryListener) {
        this.secondaryListener = secondaryListener;
    }

    /** Sets the primary listener (used for primary actions) */
    public final void setPrimaryListener(PrimaryVolumeListener primaryListener) {
        this.primaryListener = primaryListener;
    }

    /** Whether this function is enabled */
    public final boolean isEnabled() {
        // Any nonzero function, including an unknown value that the switch ignores, counts as
        // enabled.
        return function != FUNCTION_OFF;
    }

    /** To be called when a "volume up" key press is intercepted */
    public final void onVolumeUp() {
        handleVolumeKey(true);
    }

    /** To be called when a "volume down" key press is intercepted */
    public final void onVolumeDown() {
        handleVolumeKey(false);
    }

    /** Internal method for determining the action to be triggered */
    private void handleVolumeKey(boolean volumeUp) {

        //Distinguishes between normal and reverse states
        if(reverse) {
            // Reverse mode swaps the direction before dispatch, so every function below sees the
            // flipped key.
            volumeUp = !volumeUp;
        }

        //Triggers the action
        switch(function){
            // Unknown function codes match no case and do nothing, not even a secondary callback.
            case FUNCTION_OFF: break;
            case FUNCTION_ZOOM:
                if(volumeUp){
                    settings.zoomIn();
                }else{
                    settings.zoomOut();
                }
                secondaryListener.onSecondaryVolumeAction(FUNCTION_ZOOM);
                break;
            case FUNCTION_EV:
                // EV is only adjusted in exposure modes 0 and 3; in other modes the key does
                // nothing and no secondary callback fires.
                if(settings.getExposureMode() == 0 || settings.getExposureMode() == 3){
                    if(volumeUp){
                        settings.setExposureCompensation(settings.getEv()+1);
                    }else{
                        settings.setExposureCompensation(settings.getEv()-1);
                    }
                    secondaryListener.onSecondaryVolumeAction(FUNCTION_EV);
                }
                break;
            case FUNCTION_ISO:
                if(volumeUp){
                    settings.increaseIso();
                }else{
                    settings.decreaseIso();
                }
                secondaryListener.onSecondaryVolumeAction(FUNCTION_ISO);
                break;
            case FUNCTION_WHITE_BALANCE:
                if(volumeUp){
                    settings.nextWhiteBalance();
                }else{
                    settings.previousWhiteBalance();
                }
                secondaryListener.onSecondaryVolumeAction(FUNCTION_WHITE_BALANCE);
                break;
            case FUNCTION_NUMBER_OF_SHOTS:
                if(volumeUp){
                    // Bracket shots change in steps of 2; range checking is left to
                    // setBracketShots.
                    settings.setBracketShots(settings.getBracketShots()+2);
                }else{
                    settings.setBracketShots(settings.getBracketShots()-2);
                }
                secondaryListener.onSecondaryVolumeAction(FUNCTION_NUMBER_OF_SHOTS);
                break;
            case FUNCTION_EV_STEP:
                if(volumeUp){
                    settings.setBracketStopIndex(settings.getBracketStopIndex()+1);
                }else{
                    settings.setBracketStopIndex(settings.getBracketStopIndex()-1);
                }
                secondaryListener.onSecondaryVolumeAction(FUNCTION_EV_STEP);
                break;
            // Aperture, shutter speed and program shift are not applied here; they are only passed
            // to the primary listener as action codes.
            case FUNCTION_APERTURE:
                if(volumeUp){
                    primaryListener.onPrimaryVolumeAction(ACTION_APERTURE_UP);
                }else{
                    primaryListener.onPrimaryVolumeAction(ACTION_APERTURE_DOWN);
                }
                secondaryListener.onSecondaryVolumeAction(FUNCTION_APERTURE);
                break;
            case FUNCTION_SHUTTER_SPEED:
                if(volumeUp){
                    primaryListener.onPrimaryVolumeAction(ACTION_SHUTTER_SPEED_UP);
                }else{
                    primaryListener.onPrimaryVolumeAction(ACTION_SHUTTER_SPEED_DOWN);
                }
                secondaryListener.onSecondaryVolumeAction(FUNCTION_SHUTTER_SPEED);
                break;
            case FUNCTION_PROGRAM_ADJUST:
                if(volumeUp){
                    primaryListener.onPrimaryVolumeAction(ACTION_PROGRAM_APERTURE_YIELDING);
                }else{
                    primaryListener.onPrimaryVolumeAction(ACTION_PROGRAM_SHUTTER_YIELDING);
                }
                secondaryListener.onSecondaryVolumeAction(FUNCTION_PROGRAM_ADJUST);
                break;
        }
    }

    /** Controls off function */
    public static final int FUNCTION_OFF = 0;
    /** Controls zoom in / out function */
    public static final int FUNCTION_ZOOM = 7;
    /** Controls exposure compensation function */
    public static final int FUNCTION_EV = 2;
    /** Controls ISO adjustment function */
    public static final int FUNCTION_ISO = 3;
    /** Controls White balance adjustment function */
    public static final int FUNCTION_WHITE_BALANCE = 4;
    /** Controls number of bracket shots function */
    public static final int FUNCTION_NUMBER_OF_SHOTS = 5;
    /** Controls the amount of EV stops between bracket shots function */
    public static final int FUNCTION_EV_STEP = 6;
    /** Controls aperture adjustment function */
    public static final int FUNCTION_APERTURE = 1;
    /** Controls shutter speed adjustment function */
    public static final int FUNCTION_SHUTTER_SPEED = 8;
    /** Controls program mode adjustment function */
    public static final int FUNCTION_PROGRAM_ADJUST = 9;

    /**
     * The action codes start at 100 and do not overlap the 0 to 9 function codes.
     */
    public static final int ACTION_APERTURE_UP = 100;
    public static final int ACTION_APERTURE_DOWN = 101;

    public static final int ACTION_SHUTTER_SPEED_UP = 102;
    public static final int ACTION_SHUTTER_SPEED_DOWN = 103;

    public static final int ACTION_PROGRAM_APERTURE_YIELDING = 104;
    public static final int ACTION_PROGRAM_SHUTTER_YIELDING = 105;
}
