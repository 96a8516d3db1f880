/*
 * Shows a bottom-anchored dialog of white-balance presets and an auto-white-balance lock toggle
 * backed by the shared CameraSettings. When the layout is created, it highlights the current
 * preset and hides the presets the open camera does not list as supported. It also hides the lock
 * when the camera does not support it. Each click writes the chosen preset or flips the lock,
 * notifies the listener set through setOnChangeListener, and dismisses the dialog.
 */
package com.evbeto.android.corecamera.dialogs;

import android.content.Context;
import android.hardware.Camera.Parameters;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.OnChangeListener;
import com.evbeto.android.corecamera.R;

import java.util.HashMap;

public class SettingsWhiteBalance extends BaseDialog implements View.OnClickListener {

	// The dialog
	private SettingsWhiteBalance mDialog = this;

	private OnChangeListener listener;

	public SettingsWhiteBalance(Context ctx, CameraSettings settings) {
		super(ctx, settings);
	}

	/**
	 * Show the dialog
	 */
	@Override
	public void show() {

		showDialog(R.layout.settings_white_balance, new OnDialogCreated() {

			@Override
			public void onDialogCreated(View layout) {
				final Button cAuto = (Button) layout.findViewById(R.id.cWhiteBalanceAuto);
				final Button cCloudy = (Button) layout.findViewById(R.id.cWhiteBalanceCloudy);
				final Button cFluorescent = (Button) layout.findViewById(R.id.cWhiteBalanceFluorescent);
				final Button cIncandescent = (Button) layout.findViewById(R.id.cWhiteBalanceIncandescent);
				final Button cSunny = (Button) layout.findViewById(R.id.cWhiteBalanceSunny);
				final Button cWarmFluorescent = (Button) layout.findViewById(R.id.cWhiteBalanceWarmFluorescent);
				final Button cAutoWhiteBalanceLock = (Button) layout.findViewById(R.id.cAutoWhiteBalanceLock);

				cAuto.setOnClickListener(mDialog);
				cCloudy.setOnClickListener(mDialog);
				cFluorescent.setOnClickListener(mDialog);
				cIncandescent.setOnClickListener(mDialog);
				cSunny.setOnClickListener(mDialog);
				cWarmFluorescent.setOnClickListener(mDialog);
				cAutoWhiteBalanceLock.setOnClickListener(mDialog);
				
				// Keys are the camera's own white-balance strings, so one map serves both to
				// highlight the current value and to filter against the supported list.
				HashMap<String, Button> map = new HashMap<String, Button>();
				map.put(Parameters.WHITE_BALANCE_AUTO, cAuto);
				map.put(Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT, cCloudy);
				map.put(Parameters.WHITE_BALANCE_DAYLIGHT, cSunny);
				map.put(Parameters.WHITE_BALANCE_FLUORESCENT, cFluorescent);
				map.put(Parameters.WHITE_BALANCE_INCANDESCENT, cIncandescent);
				map.put(Parameters.WHITE_BALANCE_WARM_FLUORESCENT, cWarmFluorescent);
				
				// A current value with no button in the map, including null, highlights nothing.
				if (map.containsKey(mSettings.getWhiteBalance())) { 
					map.get( mSettings.getWhiteBalance() ).setBackgroundResource(R.drawable.button_hi);
				}
				
				// Hide the buttons of unsupported white balance modes
				if (CameraSettings.getCamera().getParameters().getSupportedWhiteBalance() != null) {
					for (String wb : CameraSettings.getCamera().getParameters().getSupportedWhiteBalance()) {
						map.remove(wb);
					}
					
					for (Button b : map.values()) {
						b.setVisibility(View.GONE);
					}
				}

				// The lock button is kept only when the camera supports it, and it is highlighted
				// while the lock is on.
				if (mSettings.isAwbLockSupported()) {
					if (mSettings.isAwbLockEnabled())
						cAutoWhiteBalanceLock.setBackgroundResource(R.drawable.button_hi);
				} else {
					cAutoWhiteBalanceLock.setVisibility(View.GONE);
				}
			}

		}, R.style.Animations_GrowFromBottomLeft, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// Each id selects its Parameters constant: the sunny button maps to daylight and the
		// cloudy button to cloudy daylight.
		int id = v.getId();
		if (id == R.id.cWhiteBalanceAuto) {
			mSettings.setWhiteBalance(Parameters.WHITE_BALANCE_AUTO);
		} else if (id == R.id.cWhiteBalanceCloudy) {
			mSettings.setWhiteBalance(Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT);
		} else if (id == R.id.cWhiteBalanceFluorescent) {
			mSettings.setWhiteBalance(Parameters.WHITE_BALANCE_FLUORESCENT);
		} else if (id == R.id.cWhiteBalanceIncandescent) {
			mSettings.setWhiteBalance(Parameters.WHITE_BALANCE_INCANDESCENT);
		} else if (id == R.id.cWhiteBalanceSunny) {
			mSettings.setWhiteBalance(Parameters.WHITE_BALANCE_DAYLIGHT);
		} else if (id == R.id.cWhiteBalanceWarmFluorescent) {
			mSettings.setWhiteBalance(Parameters.WHITE_BALANCE_WARM_FLUORESCENT);
		} else if (id == R.id.cAutoWhiteBalanceLock) {
			// Toggles the lock relative to its current state instead of setting a fixed value.
			mSettings.setAwbLock(!mSettings.isAwbLockEnabled());
		}
		// Called after every click, so a listener must be set before the dialog is shown.
		listener.onChange();
		dismiss();
	}

	public void setOnChangeListener(OnChangeListener listener) {
		this.listener = listener;
	}

}
