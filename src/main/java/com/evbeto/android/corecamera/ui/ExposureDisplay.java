/*
 * Feeds twelve shutter-speed steps, from 0.00025 to 12, to the base scale view and overrides its
 * selection hook. As with the aperture view, populateValues runs only through initPaints in edit
 * mode.
 */
package com.evbeto.android.corecamera.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.evbeto.android.corecamera.exposure.ShutterSpeedValue;
import com.evbeto.android.corecamera.exposure.ShutterSpeedValueList;

public class ExposureDisplay extends BaseScaleDisplay
{
	private ExposureHolder holder = new ExposureDisplayHolder(this);

	public ExposureDisplay(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaints();
	}

	@Override
	protected final void populateValues()
	{
		// Amounts rise with index and span a ratio of 48000, so on the log scale 0.04 sits near
		// 0.47 of the width and 1.0 near 0.77.
		ShutterSpeedValue[] shutterSpeeds =
		{
				new ShutterSpeedValue(0.00025,  "0"),
				new ShutterSpeedValue(0.0005,   "1"),
				new ShutterSpeedValue(0.001,    "2"),
				new ShutterSpeedValue(0.002,    "3"),
				new ShutterSpeedValue(0.004,    "4"),
				new ShutterSpeedValue(0.008,    "5"),
				new ShutterSpeedValue(0.02,     "6"),
				new ShutterSpeedValue(0.04,     "7"),
				new ShutterSpeedValue(1.0,      "8"),
				new ShutterSpeedValue(2.0,      "9"),
				new ShutterSpeedValue(5.0,      "10"),
				new ShutterSpeedValue(12.0,     "11")
		};
		ShutterSpeedValueList shutterSpeedList = new ShutterSpeedValueList(shutterSpeeds);
		setScale(shutterSpeedList);
	}

	@Override
	protected final void onValueChanged()
	{
		@SuppressWarnings("ConstantConditions") ExposureHolder h = holder;
	}
}
