package com.evbeto.android.cinema.preferences;

import android.content.Context;
import android.util.AttributeSet;

import com.evbeto.android.cinema.CinemaSettings;
import com.evbeto.android.corecamera.preferences.SeekBarDialog;

/**
 * Audio sampling rate slider ranged from the default rate, the same pattern as the bitrate slider.
 */
public class AudioSamplingRatePreference extends WarningSeekBarPreference {


    public AudioSamplingRatePreference(Context context) {
        super(context);
        setupRange();
    }

    public AudioSamplingRatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupRange();
    }

    public AudioSamplingRatePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupRange();
    }
    
    private void setupRange() {
    	
    	// up to 50% more.
    	setMaxValue((int) (CinemaSettings.getDefaultAudioSampleRate()* 1.5f));
    	
    	// The default rate is both the recommended mark and the starting value below.
    	setRecommendedValue(CinemaSettings.getDefaultAudioSampleRate());
    }

    @Override
    public final SeekBarDialog createSeekBarConfig() {
    	SeekBarDialog config = super.createSeekBarConfig();
    	config.startTracking();
    	config.setCurrentValue(CinemaSettings.getDefaultAudioSampleRate());
    	return config;
    }

}
