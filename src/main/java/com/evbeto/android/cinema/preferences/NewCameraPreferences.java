/*
 * Tabbed settings activity: each tab's category key is passed to selectCategory, which wires that
 * tab's preferences to the small listener classes in this package. Those listeners reach back
 * through the shared context field to show dialogs, finish the activity or start the folder
 * picker, whose result returns through onActivityResult. The activity also listens to the default
 * shared preferences between onCreate and onDestroy so the resolution list is rebuilt when
 * extended resolutions are toggled.
 */
package com.evbeto.android.cinema.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;

import com.evbeto.android.cinema.AppUtils;
import com.evbeto.android.cinema.CameraProfiles;
import com.evbeto.android.cinema.CinemaSettings;
import com.evbeto.android.cinema.R;
import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.CameraUtils;
import com.evbeto.android.corecamera.preferences.ListPreferenceEnable;
import com.evbeto.android.corecamera.preferences.NewBaseCameraPreferences;
import com.evbeto.android.corecamera.preferences.PathPreference;
import com.evbeto.android.corecamera.preferences.PreferenceTab;

@SuppressWarnings("deprecation")
public class NewCameraPreferences extends NewBaseCameraPreferences implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Category keys used both as tab identifiers in createHeaders and in selectCategory, which
	 * compares with equals, so a match needs a String holding the same text.
	 */
	public static final CharSequence generalCategory = "general_camcorder_settings";
	public static final CharSequence videoCategory = "video_settings";
	public static final CharSequence audioCategory = "audio_settings";
	public static final CharSequence viewfinderCategory = "viewfinder";
	public static final CharSequence aboutCategory = "about";

	/**
	 * The activity itself as Context; every helper listener in this package reads this field to
	 * build dialogs or open screens.
	 */
	Context context = this;

	/**
	 * Rebuilds the resolution list from CameraProfiles, using the extended-resolutions setting to
	 * choose which sizes to include and the shouldScanMedia result to choose labels and which
	 * entries can be picked.
	 */
	private void updateResolutionEntries() {

		// enable or disable resolutions
		ListPreferenceEnable resolutionPreference = (ListPreferenceEnable) findPreference("video_resolution_sz");
		boolean enableExtendedResolutions = new CinemaSettings(this).isShowExtendedResolutions(); 

		// get labels
		String[] labels;
		// When shouldScanMedia is true, the labels come from the WithPro variant and only non-pro
		// entries are enabled; otherwise plain labels are used and every entry is enabled.
		if (CameraUtils.shouldScanMedia(this)) {
			labels = CameraProfiles.getVideoSizeLabelsWithPro(enableExtendedResolutions);
		} else {
			labels = CameraProfiles.getVideoSizeLabels(enableExtendedResolutions);
		}

		// get values
		String[] values = CameraProfiles.getVideoSizeStrings(enableExtendedResolutions);

		// get enabled
		boolean[] enabled = null;
		if (CameraUtils.shouldScanMedia(this)) {
			enabled = CameraProfiles.getNonProFlags(enableExtendedResolutions);
		} else {
			enabled = CameraProfiles.getAllEnabledFlags(enableExtendedResolutions);
		}

		// Labels, values and enabled flags are set together and are read index by index, so the
		// three arrays must line up; with no labels the whole preference is disabled instead of
		// shown empty.
		if (labels.length > 0) {
			resolutionPreference.setEntries(labels);
			resolutionPreference.setEntryValues(values);
			resolutionPreference.setEntriesEnabled(enabled);
		} else {
			resolutionPreference.setEnabled(false);
		}
	}

	@Override
	protected final void selectCategory(CharSequence category) {

		// Listeners are attached each time a category is selected, each call replacing the
		// previous listener instance on the same preference.
		if (category.equals(generalCategory)) {
			// custom dir:
			// get the current value of the storage custom folder preference
			PathPreference pp = (PathPreference) findPreference("storage_custom_folder");
			// Shows the stored folder, or an empty path when none has been saved yet.
			pp.setPath(
					pp.getSharedPreferences().getString("storage_custom_folder", ""));

			// set the handler that opens the activity that we'll use to select a folder
			findPreference("storage_custom_folder").setOnPreferenceClickListener(
					new StorageFolderClickListener(this));

			// filename patterns
			findPreference("custom_filename_patterns").setOnPreferenceChangeListener(
					new CustomFileNameValidator(this));

			// reset preferences
			findPreference("reset_preferences").setOnPreferenceClickListener(
					new ResetPreferencesClickListener(this));

		} else if (category.equals(videoCategory)) {
			// create the list of video resolutions
			updateResolutionEntries();

			// warn when extended resolutions are turned on
			findPreference("show_extended_video_resolutions").setOnPreferenceChangeListener(
					new ExtendedResolutionsListener(this));

			// remove the option to buy the pro version if we are already the pro version
			if (!CameraUtils.shouldScanMedia(context)) {
	            // The buy_pro entry is removed from the video encoding category only when
	            // shouldScanMedia is false.
	            PreferenceCategory cat = (PreferenceCategory) findPreference("video_encoding_category");
	            cat.removePreference(findPreference("buy_pro"));
			}

			// Lock options are disabled rather than removed when the camera reported no support,
			// so they stay visible but cannot be changed.
			if (!CameraSettings.wasAeLockSupported()) {
				findPreference("lock_exposure_during_recording").setEnabled(false);
			}
			if (!CameraSettings.wasAwbLockSupported()) {
				findPreference("lock_white_balance_during_recording").setEnabled(false);
			}

		} else if (category.equals(audioCategory)) {
			findPreference("disable_agc").setOnPreferenceChangeListener(
					new AgcWarningListener(this));
			
		} else if (category.equals(viewfinderCategory)) {
			// nothing
		
		} else if (category.equals(aboutCategory)) {
			ListPreference langSel = (ListPreference) findPreference("language");
			langSel.setEntries(AppUtils.getLanguageNames());
			langSel.setEntryValues(AppUtils.getLanguageCodes());
			
			findPreference("show_help").setOnPreferenceClickListener(
					new ShowHelpClickListener(this));

			findPreference("show_camera_information").setOnPreferenceClickListener(
					new CameraInfoClickListener(this));

			findPreference("show_about_dialog").setOnPreferenceClickListener(
					new AboutDialogClickListener(this));
		}
	}

	@Override
	protected final PreferenceTab[] createHeaders() {
		selectCategory("set_image_parameters");
		selectCategory("show_help");
		
		// Five tabs are listed in this order, each pairing an icon with the key that
		// selectCategory matches.
		return new PreferenceTab[] {
				new PreferenceTab(R.drawable.config2,generalCategory),
				new PreferenceTab(R.drawable.video,videoCategory),
				new PreferenceTab(R.drawable.audio,audioCategory),
				new PreferenceTab(R.drawable.settings_viewfinder,viewfinderCategory),
				new PreferenceTab(R.drawable.information,aboutCategory)
		};

	}

	@Override
	protected final int getPreferencesResId() { return R.xml.preferences; }

	@Override
	public synchronized void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// Only successful results are handled; a cancelled folder picker leaves the stored folder
		// unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case StorageFolderClickListener.SELECT_STORAGE_FOLDER:
				// The request code must match the one StorageFolderClickListener uses to start the
				// picker, and RESULT_PATH is the extra that carries the chosen folder.
				String filePath = data.getStringExtra("RESULT_PATH");

				// commit writes synchronously, so the new folder is saved before the preference's
				// displayed path is updated.
				SharedPreferences.Editor edit = getPreferenceManager().getSharedPreferences().edit();
				edit.putString("storage_custom_folder", filePath);
				edit.commit();

				PathPreference pp = (PathPreference) findPreference("storage_custom_folder");
				pp.setPath(filePath);
				break;
			}
		}
	}

    /**
     * The theme is set before super.onCreate so the views the base class builds use it; the change
     * listener registered here is removed again in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

    	// Apply our own theme
        setTheme(R.style.RedDialog);
        
        // Handle basic stuff in base class
        super.onCreate(savedInstanceState);
        
        // Add the on preference change listener
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
       
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate so this
        // activity stops receiving preference callbacks once destroyed.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

	@Override
	public void onSharedPreferenceChanged(	final SharedPreferences sharedPreferences,
											final String key) {
		// Only this key triggers work; changes to any other preference are ignored here.
		if ("show_extended_video_resolutions".equals(key)) {
			// apply extended resolutions application-wide
			new CinemaSettings(this).getVideoResolution(true);
			
			// update the displayed list of resolutions
			updateResolutionEntries();
		}
	}

}
