/*
 * Shows a bottom-anchored dialog of metering-mode buttons and an auto-exposure lock toggle, all
 * backed by the shared CameraSettings. When the layout is created, the dialog highlights the
 * current choices and hides the ones the camera lacks. The dialog handles every button click
 * itself: it writes the new value into the settings, notifies the OnChangeListener, then
 * dismisses. setOnChangeListener must be called before any click, because onClick calls the
 * listener without a check.
 */
package com.evbeto.android.corecamera.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.OnChangeListener;
import com.evbeto.android.corecamera.R;

public class SettingsMeteringMode extends BaseDialog implements OnClickListener {

	// The dialog
	private SettingsMeteringMode mDialog = this;

	private OnChangeListener listener;

	public SettingsMeteringMode(Context ctx, CameraSettings settings) {
		super(ctx, settings);
	}

	/**
	 * Show the dialog
	 */
	@Override
	public void show() {
		showDialog(R.layout.settings_metering_mode, new OnDialogCreated() {

			@Override
			public void onDialogCreated(View layout) {
				final Button cMeteringModeMatrix = (Button) layout.findViewById(R.id.cMeteringModeMatrix);
				final Button cMeteringModeCenter = (Button) layout.findViewById(R.id.cMeteringModeCenter);
				final Button cMeteringModeSpot = (Button) layout.findViewById(R.id.cMeteringModeSpot);
				final Button cMeteringModeTouch = (Button) layout.findViewById(R.id.cMeteringModeTouch);
				final ImageButton cAutoExposureLock = (ImageButton) layout.findViewById(R.id.cAutoExposureLock);
				
				cMeteringModeMatrix.setOnClickListener(mDialog);
				cMeteringModeCenter.setOnClickListener(mDialog);
				cMeteringModeSpot.setOnClickListener(mDialog);
				cMeteringModeTouch.setOnClickListener(mDialog);
				cAutoExposureLock.setOnClickListener(mDialog);

				// 0 = matrix, 1 = center, 2 = spot
				switch (mSettings.getMeteringMode()) {
					case 0:
						cMeteringModeMatrix.setBackgroundResource(R.drawable.button_hi);
						break;
					case 1:
						cMeteringModeCenter.setBackgroundResource(R.drawable.button_hi);
						break;
					case 2:
						cMeteringModeSpot.setBackgroundResource(R.drawable.button_hi);
						break;
				}
				
				// The lock button is shown only when the camera supports it, and it is highlighted
				// only while the lock is on.
				if (mSettings.isAeLockSupported()) {
					if (mSettings.isAeLockEnabled())
						cAutoExposureLock.setBackgroundResource(R.drawable.button_hi);
				} else {
					cAutoExposureLock.setVisibility(View.GONE);
				}
				
				// Touch metering depends on metering areas, so without them its button is removed
				// from the layout.
				if (!mSettings.hasMeteringAreas()) {
					cMeteringModeTouch.setVisibility(View.GONE);
				}
			}

		}, R.style.Animations_GrowFromBottom, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// Each branch maps a button id to a settings change, but the touch button changes nothing
		// and only shows a hint.
		int id = v.getId();
		if (id == R.id.cMeteringModeMatrix) {
			mSettings.setMeteringMode(0);
		} else if (id == R.id.cMeteringModeCenter) {
			mSettings.setMeteringMode(1);
		} else if (id == R.id.cMeteringModeSpot) {
			mSettings.setMeteringMode(2);
		} else if (id == R.id.cMeteringModeTouch) {
			showTouchMeteringHint();
		} else if (id == R.id.cAutoExposureLock) {
			// Flips the lock, so a click while it is on turns it off, and the reverse.
			mSettings.setAeLock(!mSettings.isAeLockEnabled());
		}
		// Runs for every click, including the touch hint, so the listener is told even when no
		// setting changed.
		listener.onChange();
		dismiss();
	}

	public void setOnChangeListener(OnChangeListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Shows the touch-and-hold hint as a short toast, using the context held by the base dialog.
	 */
	private void showTouchMeteringHint() {
		Toast.makeText(mContext, 
				R.string.touch_and_hold_the_metering_region,
				Toast.LENGTH_SHORT
		).show();
	}

}
