/*
 * Exposure-compensation popup: show() wires the decrease and increase buttons to this object,
 * configures the StopsDisplay from the settings' EV range, step and bracketing, then renders
 * through updateEVValue. Each click moves the EV index by one and renders again. Every render
 * calls the listener, including the first one during show(), so setOnChangeListener must be called
 * before show().
 */
package com.evbeto.android.corecamera.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.OnChangeListener;
import com.evbeto.android.corecamera.R;
import com.evbeto.android.corecamera.StopsDisplay;

import java.util.Locale;

public class SettingsEV extends BaseDialog implements OnClickListener {

	private TextView tv;
	private OnChangeListener listener;
	/**
	 * Gives the anonymous callback a reference to this dialog, since this inside the callback is
	 * the callback itself.
	 */
	private SettingsEV mDialog=this;
	private StopsDisplay sd;
        
	public SettingsEV(Context ctx, CameraSettings settings) {
		super(ctx, settings);
	}


	public void show() {
            
            showDialog(R.layout.settings_ev, new OnDialogCreated() {

			
			@Override
			public void onDialogCreated(View layout) {
                        Button cDecrease = (Button) layout.findViewById(R.id.cDecrease);
				cDecrease.setOnClickListener(mDialog);
				Button cIncrease = (Button) layout.findViewById(R.id.cIncrease);
				cIncrease.setOnClickListener(mDialog);
				Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/digital-7_mono.ttf");
				tv = (TextView) layout.findViewById(R.id.tCurrentEV);
				tv.setTypeface(tf);
			
				sd = (StopsDisplay) layout.findViewById(R.id.sdCompensationDisplay);
				sd.setMinStops(mSettings.getMinEv());
				sd.setMaxStops(mSettings.getMaxEv());
				sd.setStepSize(mSettings.getExposureStep());
				sd.setIndicatorPosition(mSettings.getEv());
				sd.setMarkCount(mSettings.getBracketShots());
				sd.setMarkSpacing(mSettings.getBracketStopIndex());
				sd.redraw();
				
				// The first render fills the label and indicator and also notifies the listener.
				updateEVValue();
			} }, R.style.Animations_GrowFromBottomRight, Gravity.BOTTOM
					,0,0);
	}

	@Override
	public void onClick(View v) {
		// The new index is not clamped here, so range limits rest on setExposureCompensationValue.
		int currentEv = mSettings.getEv();
		// A click from any other id changes nothing but still renders and notifies.
		int id = v.getId();
		if (id == R.id.cDecrease) {
			mSettings.setExposureCompensationValue(currentEv - 1);
		} else if (id == R.id.cIncrease) {
			mSettings.setExposureCompensationValue(currentEv + 1);
		}
		updateEVValue();
	}

	private void updateEVValue() {
		// The label is the EV index times the step size, so index 2 with step 0.5 shows "1.0".
		// Locale.ENGLISH keeps the dot as the decimal separator.
		tv.setText(String.format(Locale.ENGLISH, "%.1f", mSettings.getEv() * mSettings.getExposureStep()));
		sd.setIndicatorPosition(mSettings.getEv());
		sd.redraw();
		// The listener must already be set, because it is called on every render.
		listener.onChange();
	}

	public void setOnChangeListener(OnChangeListener listener) {
		this.listener = listener;
	}

	
}
