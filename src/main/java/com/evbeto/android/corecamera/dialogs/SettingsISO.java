/*
 * ISO picker popup: show() wires eight buttons to this object and highlights the one that equals
 * the current ISO value, where -1 means auto. It then hides options beyond the range reported by
 * getMaxIso and getMinIso. A click writes that button's ISO number, notifies the listener and
 * closes the popup. The Auto and 100 buttons are never hidden, so at least those two always show.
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

public class SettingsISO extends BaseDialog implements OnClickListener {

	private OnChangeListener listener;
	/**
	 * Lets the anonymous callback register this dialog as the click listener.
	 */
	private SettingsISO mDialog=this;

	public SettingsISO(Context ctx, CameraSettings settings) {
		super(ctx, settings);
	}

	public void show() {
		
		showDialog(R.layout.settings_iso, new OnDialogCreated() {

			@Override
			public void onDialogCreated(View layout) {
				Button cIsoAuto = (Button) layout.findViewById(R.id.cIsoAuto);
				Button cIso50 = (Button) layout.findViewById(R.id.cIso50);
				Button cIso100 = (Button) layout.findViewById(R.id.cIso100);
				Button cIso200 = (Button) layout.findViewById(R.id.cIso200);
				Button cIso400 = (Button) layout.findViewById(R.id.cIso400);
				Button cIso800 = (Button) layout.findViewById(R.id.cIso800);
				Button cIso1600 = (Button) layout.findViewById(R.id.cIso1600);
				Button cIso3200 = (Button) layout.findViewById(R.id.cIso3200);

				cIsoAuto.setOnClickListener(mDialog);
				cIso50.setOnClickListener(mDialog);
				cIso100.setOnClickListener(mDialog);
				cIso200.setOnClickListener(mDialog);
				cIso400.setOnClickListener(mDialog);
				cIso800.setOnClickListener(mDialog);
				cIso1600.setOnClickListener(mDialog);
				cIso3200.setOnClickListener(mDialog);

				// The switch matches literal ISO numbers, so a value such as 125 leaves no button
				// highlighted.
				switch (mSettings.getIso()) {
				case 100:
					cIso100.setBackgroundResource(R.drawable.button_hi);
					break;
				case 200:
					cIso200.setBackgroundResource(R.drawable.button_hi);
					break;
				case 400:
					cIso400.setBackgroundResource(R.drawable.button_hi);
					break;
				case 800:
					cIso800.setBackgroundResource(R.drawable.button_hi);
					break;
				case 1600:
					cIso1600.setBackgroundResource(R.drawable.button_hi);
					break;
				case 3200:
					cIso3200.setBackgroundResource(R.drawable.button_hi);
					break;
				case 50:
					cIso50.setBackgroundResource(R.drawable.button_hi);
					break;
				case -1:
					cIsoAuto.setBackgroundResource(R.drawable.button_hi);
					break;
				}
				/* Adjust available options based on current ISO range */
				int maxIso = mSettings.getMaxIso();
				int minIso = mSettings.getMinIso();
				// A max of zero or less skips the upper checks, so every high option stays
				// visible. The checks cascade: a max of 800 hides 3200 (800 <= 1600) and 1600 (800
				// <= 800) but keeps 800.
				if(maxIso>0){
				if (maxIso <= 1600) {
					cIso3200.setVisibility(View.GONE);
				}
				if (maxIso <= 800) {
					cIso1600.setVisibility(View.GONE);
				}
				if (maxIso <= 400) {
					cIso800.setVisibility(View.GONE);
				}
				if (maxIso <= 200) {
					cIso400.setVisibility(View.GONE);
				}
				if (maxIso <= 100) {
					cIso200.setVisibility(View.GONE);
				}
				}
				/* Adjust available options based on current ISO range */
				if(minIso>0){
					if (minIso >= 100) {
					cIso50.setVisibility(View.GONE);
				    }
				}

			}
		}, R.style.Animations_GrowFromBottom, Gravity.BOTTOM,0,0);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cIso50) {
			mSettings.setIso(50);
		} else if (id == R.id.cIso100) {
			mSettings.setIso(100);
		} else if (id == R.id.cIso200) {
			mSettings.setIso(200);
		} else if (id == R.id.cIso400) {
			mSettings.setIso(400);
		} else if (id == R.id.cIso800) {
			mSettings.setIso(800);
		} else if (id == R.id.cIso1600) {
			mSettings.setIso(1600);
		} else if (id == R.id.cIso3200) {
			mSettings.setIso(3200);
		} else if (id == R.id.cIsoAuto) {
			// -1 selects automatic ISO
			mSettings.setIso(-1);
		}

		// Every click notifies the listener and then closes the popup.
		listener.onChange();
		dismiss();
	}

	public void setOnChangeListener(OnChangeListener listener) {
		this.listener = listener;
	}

}
