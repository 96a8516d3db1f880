/*
 * Feeds six aperture steps to the base scale view and overrides its selection hook. populateValues
 * runs only from initPaints in edit mode, so at runtime the scale stays unset until setScale is
 * called.
 */
package com.evbeto.android.corecamera.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.evbeto.android.corecamera.exposure.ApertureValue;
import com.evbeto.android.corecamera.exposure.ApertureValueList;

@SuppressWarnings("UnusedDeclaration")
public class ApertureDisplay extends BaseScaleDisplay
{
	private ApertureHolder holder = new ApertureDisplayHolder(this);

	public ApertureDisplay(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaints();
	}

	@Override
	protected final void populateValues()
	{
		// Amounts rise with index, so setScale maps 2.8 to position 0 and 7.1 to 1, and 4.2 lands
		// near 0.44.
		ApertureValue[] values =
		{
				new ApertureValue(2.8,  "0"),
				new ApertureValue(3.2,  "1"),
				new ApertureValue(4.2,  "2"),
				new ApertureValue(5.6,  "3"),
				new ApertureValue(6.3,  "4"),
				new ApertureValue(7.1,  "5")
		};
		ApertureValueList list = new ApertureValueList(values);
		setScale(list);

	}

	@Override
	protected final void onValueChanged()
	{
		@SuppressWarnings("ConstantConditions") ApertureHolder h = holder;
	}

}
