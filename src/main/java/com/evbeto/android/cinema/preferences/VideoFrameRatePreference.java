/*
 * Frame rate slider whose range is set at construction from the minimum and maximum frame rates
 * reported by CameraSettings, rounded inward to whole numbers.
 */
package com.evbeto.android.cinema.preferences;

import android.content.Context;
import android.util.AttributeSet;

import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.preferences.SeekBarPreference;

public class VideoFrameRatePreference extends SeekBarPreference {
    
    public VideoFrameRatePreference(Context context) {
        super(context);
        setupRange();
    }
    
    public VideoFrameRatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupRange();
    }

    public VideoFrameRatePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupRange();
    }
    
    private void setupRange() {
        // floor on the maximum and ceil on the minimum keep the integer range inside the reported
        // one, for example 29.97 gives 29 and 7.5 gives 8.
        setMaxValue((int)Math.floor(CameraSettings.getMaxFps())); // just in case, get rid of the part with decimals
        setMinValue((int)Math.ceil(CameraSettings.getMinFps()));
    }

}
