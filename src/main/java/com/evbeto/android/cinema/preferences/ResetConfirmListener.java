/*
 * Positive-button handler of the reset confirmation: it clears every key in the default shared
 * preferences, then shows a notice whose OK button finishes the settings activity.
 */
package com.evbeto.android.cinema.preferences;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.evbeto.android.cinema.R;

final class ResetConfirmListener implements DialogInterface.OnClickListener {
	
	final NewCameraPreferences preferences;

	ResetConfirmListener(final NewCameraPreferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// commit writes synchronously, so the preferences are already empty when the notice
		// appears.
		PreferenceManager.getDefaultSharedPreferences(preferences.context).edit().clear().commit();
		new AlertDialog.Builder(preferences.context)
				.setMessage(R.string.the_application_settings_have_been_reset)
				.setPositiveButton(android.R.string.ok, new ResetDoneListener(this))
				.create().show();
	}

}
