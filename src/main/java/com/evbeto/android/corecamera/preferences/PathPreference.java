package com.evbeto.android.corecamera.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * A preference that shows a folder path as its summary; the folder itself is chosen elsewhere.
 */
public class PathPreference extends Preference {

    public PathPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The path is only shown as the summary; nothing is stored here.
     */
    public void setPath(String path) {
        setSummary(path);
    }
}
