package com.evbeto.android.cinema.preferences;

import android.content.Context;
import android.util.AttributeSet;

import com.evbeto.android.cinema.CinemaSettings;
import com.evbeto.android.corecamera.preferences.SeekBarDialog;

/**
 * Video bitrate slider with more room than the audio sliders: up to twice the default value.
 */
public class VideoBitratePreference extends WarningSeekBarPreference {

    public VideoBitratePreference(Context context) {
        super(context);
        setupRange();
    }
    
    public VideoBitratePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupRange();
    }

    public VideoBitratePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupRange();
    }
    
    private void setupRange() {
        // Allow up to 100% more
    	setMaxValue((int) (CinemaSettings.getDefaultVideoBitRate() * 2.0f));
    	setRecommendedValue(CinemaSettings.getDefaultVideoBitRate());
    }
    
    @Override
    public final SeekBarDialog createSeekBarConfig() {
    	SeekBarDialog config = super.createSeekBarConfig();
    	config.startTracking();
    	// The slider opens at the default bitrate, which is also the recommended value.
    	config.setCurrentValue(CinemaSettings.getDefaultVideoBitRate());
    	return config;
    }

}
