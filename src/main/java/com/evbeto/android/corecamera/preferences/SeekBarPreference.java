package com.evbeto.android.corecamera.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * An int preference edited with a seek bar in a dialog. The range comes from android:min and
 * android:max (or setMinValue/setMaxValue); the chosen value is stored with putInt.
 */
public class SeekBarPreference extends Preference {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int minValue;
    private int maxValue;
    /**
     * Stays -1 unless setRecommendedValue is called; the dialog receives it as it stands.
     */
    private int recommendedValue = -1;
    private int defaultValue;

    public SeekBarPreference(Context context) {
        super(context);
        // Without attributes the range is 0 to 100, the same fallbacks readRange uses.
        maxValue = 100;
    }

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        readRange(attrs);
    }

    public SeekBarPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readRange(attrs);
    }

    private void readRange(AttributeSet attrs) {
        // Read from the android namespace, so android:min and android:max in the XML set the
        // range. A missing attribute falls back to 0 for min and 100 for max.
        minValue = attrs.getAttributeIntValue(ANDROID_NS, "min", 0);
        maxValue = attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /** Marks a value on the dialog's scale; values above it are drawn as the unsafe part. */
    public void setRecommendedValue(int recommendedValue) {
        this.recommendedValue = recommendedValue;
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // An XML default that is absent becomes 0.
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // Only a fresh default is kept here. A persisted value is read from storage each time the
        // dialog opens, and this field is just the fallback passed to getPersistedInt.
        if (!restorePersistedValue) {
            this.defaultValue = (Integer) defaultValue;
        }
    }

    /** Builds the dialog, opened at the stored value (or the default when none is stored). */
    public SeekBarDialog createSeekBarConfig() {
        SeekBarDialog config = new SeekBarDialog(getContext(), this, minValue, maxValue, recommendedValue);
        config.startTracking();
        config.setCurrentValue(getPersistedInt(defaultValue));
        return config;
    }

    /** Whether the chosen value may be stored; a subclass may warn first. */
    public boolean warnIfUnsafe(SeekBarDialog seekBarDialog, int valueToSet) {
        return true;
    }

    @Override
    protected void onClick() {
        createSeekBarConfig().show();
    }

    void onValueChosen(SeekBarDialog seekBarDialog, int value) {
        // The && short-circuits, so the change listener is not asked when warnIfUnsafe refuses.
        // Nothing is stored unless both agree.
        if (warnIfUnsafe(seekBarDialog, value) && callChangeListener(value)) {
            persistInt(value);
        }
    }
}
