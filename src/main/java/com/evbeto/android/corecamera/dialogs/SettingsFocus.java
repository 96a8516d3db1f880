/*
 * Focus-mode picker popup: show() wires six mode buttons and a lock toggle, highlights the current
 * mode (auto 0, macro 1, faces 2, tap 3, infinity 4, continuous 5), hides unsupported modes and
 * highlights the lock button when autofocus is locked. A click sets the mode or flips the lock,
 * notifies the listener and closes the popup. The same codes appear in the switch, the support
 * checks and onClick, so they must match.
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

public class SettingsFocus extends BaseDialog implements OnClickListener {

	private OnChangeListener listener;
	/**
	 * Lets the anonymous callback register this dialog as the click listener.
	 */
	private SettingsFocus mDialog=this;

	public SettingsFocus(Context ctx, CameraSettings settings) {
		super(ctx, settings);
	}

	public void show() {
		
		showDialog(R.layout.settings_focus, new OnDialogCreated() {

			@Override
			public void onDialogCreated(View layout) {
				
				Button cFocusModeAuto = (Button) layout.findViewById(R.id.cFocusModeAuto);
				Button cFocusModeMacro = (Button) layout.findViewById(R.id.cFocusModeMacro);
				Button cFocusModeFaces = (Button) layout.findViewById(R.id.cFocusModeFaces);
				Button cFocusModeContinuous = (Button) layout.findViewById(R.id.cFocusModeContinuous);
				Button cFocusModeTap = (Button) layout.findViewById(R.id.cFocusModeTap);
				Button cFocusModeInfinity = (Button) layout.findViewById(R.id.cFocusModeInfinity);
				Button cFocusLock = (Button) layout.findViewById(R.id.cFocusLock);

				cFocusModeAuto.setOnClickListener(mDialog);
				cFocusModeMacro.setOnClickListener(mDialog);
				cFocusModeFaces.setOnClickListener(mDialog);
				cFocusModeContinuous.setOnClickListener(mDialog);
				cFocusModeTap.setOnClickListener(mDialog);
				cFocusModeInfinity.setOnClickListener(mDialog);
				cFocusLock.setOnClickListener(mDialog);

				// The lock button has no case here because lock state is tracked apart from the
				// mode.
				switch (mSettings.getFocusMode()) {
				case 0:
					cFocusModeAuto.setBackgroundResource(R.drawable.button_hi);
					break;
				case 1:
					cFocusModeMacro.setBackgroundResource(R.drawable.button_hi);
					break;
				case 2:
					cFocusModeFaces.setBackgroundResource(R.drawable.button_hi);
					break;
				case 3:
					cFocusModeTap.setBackgroundResource(R.drawable.button_hi);
					break;
				case 4:
					cFocusModeInfinity.setBackgroundResource(R.drawable.button_hi);
					break;
				case 5:
					cFocusModeContinuous.setBackgroundResource(R.drawable.button_hi);
					break;
				}

				// Auto has no support check, so it and the lock button always show.
				if (!mSettings.isFocusModeSupported(1))
					cFocusModeMacro.setVisibility(View.GONE);
				if (!mSettings.isFocusModeSupported(4))
					cFocusModeInfinity.setVisibility(View.GONE);
				if (!mSettings.isFocusModeSupported(3))
					cFocusModeTap.setVisibility(View.GONE);
				if (!mSettings.isFocusModeSupported(2))
					cFocusModeFaces.setVisibility(View.GONE);
				if (!mSettings.isFocusModeSupported(5))
					cFocusModeContinuous.setVisibility(View.GONE);

				// The lock highlight is independent of the mode highlight, so two buttons can be
				// highlighted at once.
				if (mSettings.isAutoFocusLocked())
					cFocusLock.setBackgroundResource(R.drawable.button_hi);
				
			}
		}, R.style.Animations_GrowFromBottom, Gravity.BOTTOM,0,0);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cFocusModeAuto) {
			mSettings.setFocusMode(0);
		} else if (id == R.id.cFocusModeMacro) {
			mSettings.setFocusMode(1);
		} else if (id == R.id.cFocusModeFaces) {
			mSettings.setFocusMode(2);
			// Choosing face focus also sets exposure mode 0.
			mSettings.setExposureMode(0);
		} else if (id == R.id.cFocusModeContinuous) {
			mSettings.setFocusMode(5);
		} else if (id == R.id.cFocusModeInfinity) {
			mSettings.setFocusMode(4);
		} else if (id == R.id.cFocusModeTap) {
			mSettings.setFocusMode(3);
		} else if (id == R.id.cFocusLock) {
			// Reads the current lock state and writes its inverse, so each click toggles it.
			mSettings.setAutoFocusLock(!mSettings.isAutoFocusLocked());
		}

		// A lock toggle also closes the popup, like a mode choice.
		listener.onChange();
		dismiss();
	}

	public void setOnChangeListener(OnChangeListener listener) {
		this.listener = listener;
	}

}
