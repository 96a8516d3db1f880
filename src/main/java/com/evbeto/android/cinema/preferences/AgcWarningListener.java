/*
 * Change listener for the disable_agc preference: a new value of Boolean true shows a disclaimer
 * dialog with a single OK button, and any other value shows nothing.
 */
package com.evbeto.android.cinema.preferences;

import android.preference.Preference;

import com.evbeto.android.cinema.R;
import com.evbeto.android.corecamera.utils.DoNotShowAgainDialog;

/**
 * Shows a disclaimer when the disable_agc preference is turned on.
 */
final class AgcWarningListener implements Preference.OnPreferenceChangeListener {
	
	final NewCameraPreferences preferences;

	AgcWarningListener(final NewCameraPreferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		if (newValue instanceof Boolean) {
			if ((Boolean) newValue == true) {
				new DoNotShowAgainDialog(preferences.context, "disable-agc-activation")
					.setMessage(R.string.disable_agc_disclaimer)
					.setPositiveButton(android.R.string.ok, null)
					.alwaysShow()
					.show();
			}
		}
		// Returning true lets the preference store the new value in every case; the dialog only
		// informs and cannot veto the change.
		return true;
	}

}
