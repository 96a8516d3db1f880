package com.evbeto.android.cinema.popup;

import android.view.View;
import android.widget.ImageButton;

import com.evbeto.android.cinema.R;
import com.evbeto.android.corecamera.popup.ViewInitializer;

/**
 * ViewInitializer class for the settings menu view
 *
 */
final class SettingsMenuInitializer implements ViewInitializer {
    final SettingsMenu settingsMenu;

	SettingsMenuInitializer(SettingsMenu settingsMenu) {
        this.settingsMenu = settingsMenu;
	}

	@Override
	public final void initialize(View popupView) {
		ImageButton imageStabilizationButton = (ImageButton) popupView.findViewById(R.id.cImageStabilization);
		ImageButton histogramButton = (ImageButton) popupView.findViewById(R.id.cShowHistogram);
        ImageButton showGridButton = (ImageButton) popupView.findViewById(R.id.cShowGrid);
        ImageButton showCropGuidesButton = (ImageButton) popupView.findViewById(R.id.cShowCropGuides);

        imageStabilizationButton.setOnClickListener(settingsMenu);
        histogramButton.setOnClickListener(settingsMenu);
        showGridButton.setOnClickListener(settingsMenu);
        showCropGuidesButton.setOnClickListener(settingsMenu);

        // Image stabilization not supported: hide the button
		if (!settingsMenu.settings.isStabilizationSupported()) {
			// Hidden buttons are never highlighted, so an unsupported stabilization setting shows
			// nothing.
			imageStabilizationButton.setVisibility(View.GONE);
		}
        // Image stabilization setting already on: set button colour
		else if(settingsMenu.settings.isStabilizationOn()) {
			imageStabilizationButton.setBackgroundResource(com.evbeto.android.corecamera.R.drawable.button_hi);
		}

        // show histogram configuration for button colour
        settingsMenu.histogramEnabled = settingsMenu.preferences.getBoolean("show_histogram", false);
        if(settingsMenu.histogramEnabled) {
            histogramButton.setBackgroundResource(com.evbeto.android.corecamera.R.drawable.button_hi);
        }

        // grid visible: set button colour
        if(settingsMenu.overlay.getGridType() != 0) {
            showGridButton.setBackgroundResource(com.evbeto.android.corecamera.R.drawable.button_hi);
        }

        // crop guides set to any of the ratios: set button colour
        if(settingsMenu.overlay.getAspectMode() != 0) {
            showCropGuidesButton.setBackgroundResource(com.evbeto.android.corecamera.R.drawable.button_hi);
        }
	}
}
