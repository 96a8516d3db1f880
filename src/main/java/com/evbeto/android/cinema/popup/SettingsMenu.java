/*
 * Popup with four toggle buttons for stabilization, histogram, grid and crop guides. The
 * constructor settles the shared grid and crop-guide defaults from the overlay, and
 * showSettingsMenu inflates the layout through SettingsMenuInitializer, which wires the buttons to
 * onClick and sets histogramEnabled. Each click writes the flipped value and closes the popup.
 */
package com.evbeto.android.cinema.popup;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;

import com.evbeto.android.cinema.R;
import com.evbeto.android.corecamera.CameraOverlay;
import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.popup.BasePopup;

public final class SettingsMenu extends BasePopup implements View.OnClickListener {
    /**
     * Static, so the first menu built fixes these values for every later instance once they are
     * non-zero.
     */
    private static int gridDefault = 0;
    private static int cropGuidesDefault = 0;
    CameraOverlay overlay;
    SharedPreferences preferences;
    boolean histogramEnabled;

	public SettingsMenu(Context context, CameraSettings settings, CameraOverlay overlay) {
		super(context, settings);
        this.overlay = overlay;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Grid type and crop guide mode restored when the guides are switched back on
        if(gridDefault == 0 && this.overlay.getGridType() != 0) {
            // A grid type of 3 at the first build makes gridDefault 3, and later builds keep it.
            gridDefault = this.overlay.getGridType();
        }
        else if(gridDefault == 0) {
            gridDefault = 2;
        }

        // Same rule as the grid: a stored mode of 0 picks up a non-zero current mode, or else the
        // default 11; a stored mode is kept.
        if(cropGuidesDefault == 0 && this.overlay.getAspectMode() != 0) {
            cropGuidesDefault = this.overlay.getAspectMode();
        }
        else if(cropGuidesDefault == 0) {
            cropGuidesDefault = 11;
        }
	}
	
	public final void showSettingsMenu() {
		showPopup(R.layout.settings_menu, new SettingsMenuInitializer(this), com.evbeto.android.corecamera.R.style.Animations_GrowFromLeft, Gravity.LEFT);
	}

	@Override
	public void onClick(View view) {
		int buttonId = view.getId();
		if(buttonId == R.id.cImageStabilization) {
			settings.setStabilization(!settings.isStabilizationOn());
		}
		else if(buttonId == R.id.cShowHistogram) {
            // Relies on histogramEnabled having been read by the initializer when the popup was
            // shown.
            preferences.edit().putBoolean("show_histogram", !histogramEnabled).commit();
		}
        else if(buttonId == R.id.cShowGrid) {
            // Toggles from the overlay's current grid, not the stored preference: grid 0 writes
            // gridDefault, such as "2", and any other grid writes "0".
            if(overlay.getGridType() == 0) {
                preferences.edit().putString("grid", String.valueOf(gridDefault)).commit();
            }
            else {
                preferences.edit().putString("grid", String.valueOf(0)).commit();
            }
        }
        else if(buttonId == R.id.cShowCropGuides) {
            if(overlay.getAspectMode() == 0) {
                preferences.edit().putString("crop_guides", String.valueOf(cropGuidesDefault)).commit();
            }
            else {
                preferences.edit().putString("crop_guides", String.valueOf(0)).commit();
            }
        }


        // Runs for every click, including the stabilization toggle.
        dismiss();
	}
}
