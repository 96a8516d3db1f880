package com.evbeto.android.cinema.preferences;

import android.content.Context;
import android.util.AttributeSet;

import com.evbeto.android.cinema.CinemaSettings;
import com.evbeto.android.corecamera.preferences.SeekBarDialog;

/**
 * Audio bitrate slider whose range comes from the default bitrate of the back camera's
 * high-quality profile, not from the stored setting.
 */
public class AudioBitratePreference extends WarningSeekBarPreference {
    
    public AudioBitratePreference(Context context) {
        super(context);
        setupRange();
    }

    public AudioBitratePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupRange();
    }

    public AudioBitratePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupRange();
    }
    
    private void setupRange() {
    	// up to 50% more.
    	setMaxValue((int) (CinemaSettings.getDefaultAudioBitRate() * 1.5f));
    	
    	// The recommended mark sits on the default bitrate, the value the slider starts from.
    	setRecommendedValue(CinemaSettings.getDefaultAudioBitRate());
    }
    
    @Override
    public final SeekBarDialog createSeekBarConfig() {
    	SeekBarDialog config = super.createSeekBarConfig();
    	// Tracking starts before the current value is set.
    	config.startTracking();
    	config.setCurrentValue(CinemaSettings.getDefaultAudioBitRate());
    	return config;
    }

}
