/*
 * Change listener for the extended resolutions switch: turning it on shows a warning dialog that
 * can be suppressed, and the change is always accepted.
 */
package com.evbeto.android.cinema.preferences;

import android.preference.Preference;

import com.evbeto.android.cinema.R;
import com.evbeto.android.corecamera.utils.DoNotShowAgainDialog;

final class ExtendedResolutionsListener implements Preference.OnPreferenceChangeListener {
	
	final NewCameraPreferences preferences;

	ExtendedResolutionsListener(final NewCameraPreferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// equals(true) compares against a boxed Boolean, so only a Boolean true triggers the
		// warning.
		if (newValue.equals(true)) {
			// warning message
			new DoNotShowAgainDialog(preferences.context, "dnsa-extended-resolutions")
			.setMessage(R.string.extended_resolutions_warning_message)
			.setPositiveButton(android.R.string.ok, null)
			.show();
		}

		return true;
	}

}
