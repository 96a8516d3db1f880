/*
 * Shows a slide-in menu with four toggles: image stabilization, histogram, grid and crop guides.
 * The constructor settles the static last-used grid and crop-guide values. show lays out the
 * buttons, routes their clicks to this dialog and highlights those that are on. onClick flips one
 * setting, either on the camera settings or in default preferences, tells the optional listener
 * and closes the menu. The two static values, once set, carry over to every later menu.
 */
package com.evbeto.android.cinema.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.evbeto.android.cinema.R;
import com.evbeto.android.corecamera.CameraOverlay;
import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.OnChangeNotifyListener;
import com.evbeto.android.corecamera.dialogs.BaseDialog;

public class SettingsMenu extends BaseDialog implements OnClickListener {

	/**
	 * The overlay's current grid type and aspect mode decide both which buttons are highlighted
	 * and what a toggle writes.
	 */
	private CameraOverlay mCameraOverlay;
	private SharedPreferences mPreferences;

	/**
	 * Set from preferences when the menu is shown; onClick stores its opposite, so it must still
	 * hold that value.
	 */
	private boolean mShowHistogram;

	// 0 means no grid / no crop guides
	private static int mLastGrid = 0;
	private static int mLastCropGuides = 0;

	private OnChangeNotifyListener listener;

	/**
	 * Used as the click listener inside the anonymous callback, where this would mean the
	 * callback.
	 */
	private SettingsMenu mDialog = this;

	public SettingsMenu(Context ctx, CameraSettings settings,
			CameraOverlay overlay) {
		super(ctx, settings);

		mCameraOverlay = overlay;
		mPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);

		// Takes the overlay grid when none was remembered and one is showing, else 2 when none was
		// remembered; a remembered value is kept.
		if ((mLastGrid == 0)
				&& (mCameraOverlay.getGridType() != 0)) {
			mLastGrid = mCameraOverlay.getGridType();
		} else if (mLastGrid == 0) {
			mLastGrid = 2;
		}

		// Same rule as for the grid, with 11 as the crop-guide mode when nothing was remembered or
		// showing.
		if ((mLastCropGuides == 0)
				&& (mCameraOverlay.getAspectMode() != 0)) {
			mLastCropGuides = mCameraOverlay.getAspectMode();
		} else if (mLastCropGuides == 0) {
			mLastCropGuides = 11;
		}

	}

	@Override
	public void show() {

		// The buttons can only be looked up and wired inside this callback, once the layout view
		// exists.
		showDialog(R.layout.settings_menu, new OnDialogCreated() {

			@Override
			public void onDialogCreated(View layout) {

				ImageButton cImageStabilization = (ImageButton) layout
						.findViewById(R.id.cImageStabilization);
				ImageButton cShowHistogram = (ImageButton) layout
						.findViewById(R.id.cShowHistogram);
				ImageButton cShowGrid = (ImageButton) layout
						.findViewById(R.id.cShowGrid);
				ImageButton cShowCropGuides = (ImageButton) layout
						.findViewById(R.id.cShowCropGuides);

				cImageStabilization.setOnClickListener(mDialog);
				cShowHistogram.setOnClickListener(mDialog);
				cShowGrid.setOnClickListener(mDialog);
				cShowCropGuides.setOnClickListener(mDialog);

				// ------------------------------------------\
				// ---------- Image stabilization -----------\
				// ------------------------------------------\

				if (!mSettings.isStabilizationSupported()) {

					// Hiding the button means the stabilization branch in onClick only runs where
					// stabilization is supported.
					cImageStabilization.setVisibility(View.GONE);

				} else {

					// The button_hi background marks a setting as on; buttons that are off keep
					// their layout background.
					if (mSettings.isStabilizationOn()) {
						cImageStabilization
								.setBackgroundResource(com.evbeto.android.corecamera.R.drawable.button_hi);
					}

				}

				// ------------------------------------------\
				// -------------- Histogram -----------------\
				// ------------------------------------------\

				mShowHistogram = mPreferences.getBoolean("show_histogram",
						false);
				if (mShowHistogram) {
					cShowHistogram.setBackgroundResource(com.evbeto.android.corecamera.R.drawable.button_hi);
				}

				// ------------------------------------------\
				// --- Grid + Horizon & Crop guides ---------\
				// ------------------------------------------\

				if (mCameraOverlay.getGridType() != 0) {
					// Highlight follows what the overlay draws now, not the stored preference.
					cShowGrid.setBackgroundResource(com.evbeto.android.corecamera.R.drawable.button_hi);
				}
				if (mCameraOverlay.getAspectMode() != 0) {
					cShowCropGuides.setBackgroundResource(com.evbeto.android.corecamera.R.drawable.button_hi);
				}

			}

		}, com.evbeto.android.corecamera.R.style.Animations_GrowFromLeft,
				Gravity.LEFT, 0, 0);

	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		if (id == R.id.cImageStabilization) {
			// Stabilization changes the camera settings directly, while the other three toggles
			// only write preferences.
			mSettings.setStabilization(!mSettings.isStabilizationOn());

		} else if (id == R.id.cShowHistogram) {
			// commit writes at once, so the new value is stored before the listener hears of it
			// and the menu closes.
			mPreferences.edit().putBoolean("show_histogram", !mShowHistogram)
					.commit();

		} else if (id == R.id.cShowGrid) {
			// With no grid showing, the remembered style is stored as a string, such as "2" by
			// default; with a grid showing, "0" turns it off.
			if (mCameraOverlay.getGridType() == 0) {
				mPreferences.edit()
						.putString("grid", String.valueOf(mLastGrid)).commit();
			} else {
				mPreferences.edit()
						.putString("grid", String.valueOf(0))
						.commit();
			}

		} else if (id == R.id.cShowCropGuides) {

			// With no guides showing, the remembered mode is stored, such as "11" by default;
			// otherwise "0" hides them.
			if (mCameraOverlay.getAspectMode() == 0) {
				mPreferences.edit()
						.putString("crop_guides", String.valueOf(mLastCropGuides))
						.commit();
			} else {
				mPreferences.edit()
						.putString("crop_guides",
								String.valueOf(0)).commit();
			}

		}

		// The listener hears which toggle changed; every click closes the dialog, so each toggle
		// needs the menu to be opened again.
		if (listener != null) listener.onChangeNotify(id);
		dismiss();
	}

	/**
	 * Optional; with no listener, clicks still change the setting and close the menu.
	 */
	public void setOnChangeListener(OnChangeNotifyListener listener) {
		this.listener = listener;
	}

}
