/*
 * Change listener that checks a new custom filename pattern with CameraSettings and rejects it,
 * after showing an error dialog, when the pattern is not valid.
 */
package com.evbeto.android.cinema.preferences;

import android.app.AlertDialog;
import android.preference.Preference;

import com.evbeto.android.cinema.R;
import com.evbeto.android.corecamera.CameraSettings;

final class CustomFileNameValidator implements Preference.OnPreferenceChangeListener {
	
	final NewCameraPreferences preferences;

	CustomFileNameValidator(final NewCameraPreferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		if (!CameraSettings.isValidFilenamePattern((String) newValue)) {
			// not valid
			AlertDialog.Builder bld = new AlertDialog.Builder(preferences.context);
			bld.setMessage(R.string.the_custom_file_name_is_not_valid)
					.setPositiveButton(preferences.context.getString(R.string.ok), null).create()
					.show();
			// Returning false rejects the change, so the stored pattern keeps its previous value
			// and the user must enter it again.
			return false;
		} else {
			// then OK
			return true;
		}
	}
}
