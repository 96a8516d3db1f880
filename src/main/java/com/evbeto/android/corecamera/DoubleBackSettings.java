package com.evbeto.android.corecamera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Utility class to query the preferences to determine whether the double back press mechanism is enabled
 */
public final class DoubleBackSettings {

    private SharedPreferences preferences;

    public DoubleBackSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final boolean isDoubleBackMechanismEnabled() {
        // Defaults to false when the preference was never saved.
        return preferences.getBoolean("use_double_back_mechanism", false);
    }
}
