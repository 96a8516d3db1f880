/*
 * Click handler for the reset entry: it asks for confirmation and starts the reset only from the
 * positive button, through ResetConfirmListener.
 */
package com.evbeto.android.cinema.preferences;

import android.app.AlertDialog;
import android.preference.Preference;

import com.evbeto.android.cinema.R;

final class ResetPreferencesClickListener implements Preference.OnPreferenceClickListener {
	
	final NewCameraPreferences preferences;

	ResetPreferencesClickListener(final NewCameraPreferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		// The cancel button has no listener, so it just closes the dialog and nothing is cleared.
		new AlertDialog.Builder(preferences)
				.setMessage(R.string.reset_settings_dialog_message)
				.setPositiveButton(R.string.yes_reset_settings, new ResetConfirmListener(preferences))
				.setNegativeButton(android.R.string.cancel, null)
				.create().show();
		return true;
	}

}
