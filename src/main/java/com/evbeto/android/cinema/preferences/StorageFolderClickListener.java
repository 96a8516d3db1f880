/*
 * Click handler that starts the FileDialog picker in directory selection mode at the external
 * storage root and expects the chosen path back in the settings activity.
 */
package com.evbeto.android.cinema.preferences;

import android.content.Intent;
import android.os.Environment;
import android.preference.Preference;

import com.lamerman.FileDialog;

final class StorageFolderClickListener implements Preference.OnPreferenceClickListener {

	/**
	 * Request code that NewCameraPreferences.onActivityResult checks, so both sides must keep the
	 * same value.
	 */
	static final int SELECT_STORAGE_FOLDER = 1001;
	final NewCameraPreferences preferences;

	StorageFolderClickListener(final NewCameraPreferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		// get the activity to choose a directory

		Intent intent = new Intent(preferences.getBaseContext(), FileDialog.class);
		intent.putExtra("START_PATH", Environment.getExternalStorageDirectory().getPath());
		intent.putExtra("CAN_SELECT_DIR", true);
		intent.putExtra("SELECTION_MODE", 1);

		// file filter
		intent.putExtra("FORMAT_FILTER", new String[] {"."});

		// The picked folder arrives later in the activity's onActivityResult, not in this method.
		preferences.startActivityForResult(intent, SELECT_STORAGE_FOLDER);

		return true;
	}

}
