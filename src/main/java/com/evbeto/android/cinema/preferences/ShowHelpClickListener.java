/*
 * Preference click handler that opens the help with the settings activity's context and reports
 * the click as handled.
 */
package com.evbeto.android.cinema.preferences;

import android.preference.Preference;

import com.evbeto.android.cinema.AppUtils;

final class ShowHelpClickListener implements Preference.OnPreferenceClickListener {
	
	final NewCameraPreferences preferences;

	ShowHelpClickListener(final NewCameraPreferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		AppUtils.openHelp(preferences.context);
		return true;
	}
}
