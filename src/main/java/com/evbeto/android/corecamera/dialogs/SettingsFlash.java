/*
 * Flash-mode picker popup: show() wires seven buttons to this object, highlights the one that
 * matches the current integer flash mode, and hides modes the settings report as unsupported. In
 * exposure mode 3 it also hides auto, on and red-eye. A click writes that button's mode code,
 * notifies the listener and closes the popup. The button-to-code mapping (auto 0, slow sync 1, on
 * 2, off 3, continuous 4, red-eye 5, red-eye fix 6) appears in the highlight switch, the support
 * checks and onClick, so all three must stay in step.
 */
package com.evbeto.android.corecamera.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.OnChangeListener;
import com.evbeto.android.corecamera.R;

public class SettingsFlash extends BaseDialog implements OnClickListener {

	private OnChangeListener listener;
	/**
	 * Lets the anonymous callback register this dialog as the click listener.
	 */
	private SettingsFlash mDialog=this;

	public SettingsFlash(Context ctx, CameraSettings settings) {
		super(ctx, settings);
	}


	public void show() {
		
		
		showDialog(R.layout.settings_flash, new OnDialogCreated() {

			@Override
			public void onDialogCreated(View layout) {
				Button cFlashAuto = (Button) layout.findViewById(R.id.cFlashAuto);
				Button cFlashOn = (Button) layout.findViewById(R.id.cFlashOn);
				Button cFlashOff = (Button) layout.findViewById(R.id.cFlashOff);
				Button cFlashSlowSync = (Button) layout.findViewById(R.id.cFlashSlowSync);
				Button cFlashContinuous = (Button) layout.findViewById(R.id.cFlashContinuous);
				Button cFlashRedEye = (Button) layout.findViewById(R.id.cFlashRedEye);
				Button cFlashRedEyeFix = (Button) layout.findViewById(R.id.cFlashRedEyeFix);

				cFlashAuto.setOnClickListener(mDialog);
				cFlashOn.setOnClickListener(mDialog);
				cFlashOff.setOnClickListener(mDialog);
				cFlashSlowSync.setOnClickListener(mDialog);
				cFlashContinuous.setOnClickListener(mDialog);
				cFlashRedEye.setOnClickListener(mDialog);
				cFlashRedEyeFix.setOnClickListener(mDialog);

				// Codes follow the mapping above. A mode outside 0 to 6 leaves every button
				// unhighlighted.
				switch (mSettings.getFlashMode()) {
				case 0:
					cFlashAuto.setBackgroundResource(R.drawable.button_hi);
					break;
				case 1:
					cFlashSlowSync.setBackgroundResource(R.drawable.button_hi);
					break;
				case 2:
					cFlashOn.setBackgroundResource(R.drawable.button_hi);
					break;
				case 3:
					cFlashOff.setBackgroundResource(R.drawable.button_hi);
					break;
				case 4:
					cFlashContinuous.setBackgroundResource(R.drawable.button_hi);
					break;
				case 5:
					cFlashRedEye.setBackgroundResource(R.drawable.button_hi);
					break;
				case 6:
					cFlashRedEyeFix.setBackgroundResource(R.drawable.button_hi);
					break;
				}

				// Hiding happens inside the callback, before BaseDialog measures, so the popup
				// shrinks to the buttons that remain.
				if (!mSettings.supportsFlashMode(0))
					cFlashAuto.setVisibility(View.GONE);
				if (!mSettings.supportsFlashMode(2))
					cFlashOn.setVisibility(View.GONE);
				if (!mSettings.supportsFlashMode(3))
					cFlashOff.setVisibility(View.GONE);
				if (!mSettings.supportsFlashMode(1))
					cFlashSlowSync.setVisibility(View.GONE);
				if (!mSettings.supportsFlashMode(4))
					cFlashContinuous.setVisibility(View.GONE);
				if (!mSettings.supportsFlashMode(5))
					cFlashRedEye.setVisibility(View.GONE);
				if (!mSettings.supportsFlashMode(6)) 
					cFlashRedEyeFix.setVisibility(View.GONE);
				
				// Exposure mode 3 hides the auto, on and red-eye flash modes
				if (mSettings.getExposureMode() == 3) {
					// These run after the support checks, so the buttons stay hidden even when
					// supported. A current mode among them keeps its highlight but is not visible.
					cFlashAuto.setVisibility(View.GONE);
					cFlashOn.setVisibility(View.GONE);
					cFlashRedEye.setVisibility(View.GONE);
				}

			}
		}, R.style.Animations_GrowFromLeft, Gravity.LEFT,0,0);
	}

	@Override
	public void onClick(View v) {
		// Each id sets the same code that the highlight switch uses for that button.
		int id = v.getId();
		if (id == R.id.cFlashAuto) {
			mSettings.setFlashMode(0);
		} else if (id == R.id.cFlashOn) {
			mSettings.setFlashMode(2);
		} else if (id == R.id.cFlashOff) {
			mSettings.setFlashMode(3);
		} else if (id == R.id.cFlashSlowSync) {
			mSettings.setFlashMode(1);
		} else if (id == R.id.cFlashContinuous) {
			mSettings.setFlashMode(4);
		} else if (id == R.id.cFlashRedEye) {
			mSettings.setFlashMode(5);
		} else if (id == R.id.cFlashRedEyeFix) {
			mSettings.setFlashMode(6);
		}

		// Every click, even from an unknown id, notifies the listener and then closes the popup.
		listener.onChange();
		dismiss();
	}

	public void setOnChangeListener(OnChangeListener listener) {
		this.listener = listener;
	}
	
}
