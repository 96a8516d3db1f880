/*
 * Image-tuning popup with seek bars for sharpness, saturation and contrast. Each bar is
 * zero-based: its max is the setting's range width and its progress is the value minus the
 * minimum. onProgressChanged reverses this by adding the minimum back, writes the result to the
 * settings and updates the matching label. Only user drags write values. The done button and
 * close() dismiss the popup, and no change listener is notified here.
 */
package com.evbeto.android.corecamera.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.R;

public class SettingsImageParameters extends BaseDialog implements OnClickListener, OnSeekBarChangeListener {

	/**
	 * Assigned in show()'s callback and read by onProgressChanged to echo new values.
	 */
	private TextView tContrast, tSaturation, tSharpness;
	private SettingsImageParameters mDialog=this;

	public SettingsImageParameters(Context ctx, CameraSettings settings) {
		super(ctx, settings);
		
	}

	
	public void show() {
		
		showDialog(R.layout.settings_image_parameters, new OnDialogCreated() {
			
			@Override
			public void onDialogCreated(View layout) {
				Button cDone = (Button) layout.findViewById(R.id.cSetImageParameters);
				cDone.setOnClickListener(mDialog);
				// Find Sharpness bar
				SeekBar sSharpness = (SeekBar) layout.findViewById(R.id.sSharpness);
				// SeekBar progress starts at 0, so ranges are shifted. With min -2, max 2 and
				// current 1, the bar gets max 4 and progress 3.
				sSharpness.setMax(mSettings.getMaxSharpness() - mSettings.getMinSharpness());
				sSharpness.setProgress(mSettings.getSharpness() - mSettings.getMinSharpness());
				sSharpness.setOnSeekBarChangeListener(mDialog);
				// Find saturation bar
				SeekBar sSaturation = (SeekBar) layout.findViewById(R.id.sSaturation);
				sSaturation.setMax(mSettings.getMaxSaturation() - mSettings.getMinSaturation());
				sSaturation.setProgress(mSettings.getSaturation() - mSettings.getMinSaturation());
				sSaturation.setOnSeekBarChangeListener(mDialog);
				// Find contrast bar
				SeekBar sContrast = (SeekBar) layout.findViewById(R.id.sContrast);
				sContrast.setMax(mSettings.getMaxContrast() - mSettings.getMinContrast());
				sContrast.setProgress(mSettings.getContrast() - mSettings.getMinContrast());
				sContrast.setOnSeekBarChangeListener(mDialog);
				// Find value labels
				tContrast = (TextView) layout.findViewById(R.id.tContrast);
				tSaturation = (TextView) layout.findViewById(R.id.tSaturation);
				tSharpness = (TextView) layout.findViewById(R.id.tSharpness);
				// Update values
				tSharpness.setText(String.valueOf(mSettings.getSharpness()));
				tSaturation.setText(String.valueOf(mSettings.getSaturation()));
				tContrast.setText(String.valueOf(mSettings.getContrast()));
				
			}
		}, R.style.Animations_GrowFromCenter, Gravity.CENTER,0,0);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cSetImageParameters) {
			this.dismiss();
		}

	}
	
	/**
	 * A public way to close the popup, since dismiss() is protected.
	 */
	public void close(){
		this.dismiss();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The fromUser guard keeps the setProgress calls in show() from writing values back.
		if (fromUser) {
			int id = seekBar.getId();
			if (id == R.id.sSaturation) {
				// Progress 3 with min -2 gives 1, the inverse of the mapping used in show().
				int val = mSettings.getMinSaturation() + progress;
				mSettings.setSaturation(val);
				tSaturation.setText(String.valueOf(val));
			} else if (id == R.id.sSharpness) {
				int val = mSettings.getMinSharpness() + progress;
				mSettings.setSharpness(val);
				tSharpness.setText(String.valueOf(val));
			} else if (id == R.id.sContrast) {
				int val = mSettings.getMinContrast() + progress;
				mSettings.setContrast(val);
				tContrast.setText(String.valueOf(val));
			}
		}
	}

	/**
	 * Values are applied while dragging, so start and stop of tracking need no handling.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}


	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
	
}
