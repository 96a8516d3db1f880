/*
 * Draws a plain linear ruler: four ticks along the top with labels at the bottom taken from min
 * and max, plus an optional red line along the top from value up to max. Each setter stores its
 * field and invalidates, so the next onDraw uses it. initPaints sets the defaults: range 0..100,
 * value 100, compact labels and a hidden marker.
 */
package com.evbeto.android.corecamera.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class ScaleView extends View
{

	private Paint linePaint;
	private Paint textPaint;
	private Paint markerPaint;
	private int min;
	private int max;
	private boolean markerVisible;
	private int value;
	private boolean compact;

	public ScaleView(Context context)
	{
		super(context);
		initPaints();
	}

	public ScaleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaints();
	}

	public ScaleView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initPaints();
	}

	/**
	 * Divides the larger argument by the smaller as floats; for two positive ints the ratio is at
	 * least 1, so the result is true.
	 */
	public static boolean isRatioAbove(int src, int dst)
	{
		final float ratio = (float) Math.max(src, dst) / Math.min(src, dst);
		return ratio > 0.001;
	}

	private void initPaints()
	{
		linePaint = new Paint();
		linePaint.setColor(Color.WHITE);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(1);

		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);

		markerPaint = new Paint();
		markerPaint.setColor(Color.RED);
		markerPaint.setStyle(Paint.Style.STROKE);
		markerPaint.setStrokeWidth(5);

		setMax(100);
		markerVisible = false;

		setValue(100);
		setMin(0);
		setCompact(true);
	}

	/**
	 * The thresholds are strict: 1000 prints as "1000", 1500 as "1.5K" and 2500000 as "2.5M".
	 * Locale.ENGLISH keeps the decimal separator a dot.
	 */
	public static String formatValue(int value)
	{
		if (value > 1000000000)
			return String.format(Locale.ENGLISH, "%.1fG", (float) value / 1E09);
		else if (value > 1000000)
			return String.format(Locale.ENGLISH, "%.1fM", (float) value / 1E06);
		else if (value > 1000)
			return String.format(Locale.ENGLISH, "%.1fK", (float) value / 1000.0);
		else
			return String.format(Locale.ENGLISH, "%d", value);
	}

	/**
	 * Does not invalidate, so the marker shows up on the next redraw.
	 */
	public final void enableMarker()
	{
		markerVisible = true;
	}

	public final void setMax(int max)
	{
		this.max = max;
		invalidate();
	}

	public final void setCompact(boolean compact)
	{
		this.compact = compact;
		invalidate();
	}

	public final void setMin(int min)
	{
		this.min = min;
		invalidate();
	}

	public final boolean isCompact()
	{
		return compact;
	}

	public final void setValue(int value)
	{
		this.value = value;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		textPaint.setTextSize(getHeight() / 2);
		// The marker runs along the top edge from value's fraction of the range to the right edge:
		// min 0, max 100 and value 25 on a 400px view draw it from 100 to 400.
		if (markerVisible && value < max)
		{
			float markerStart = (value - min) / (float) (max - min);
			canvas.drawLine(markerStart * getWidth(), 0, getWidth(), 0, markerPaint);
		}
		int repetitions = 3;

		for (int i = 0; i <= repetitions; i++)
		{
			float ratio = i / (float) repetitions;
			float x;
			// The last tick is pulled 2px in so it stays inside the view.
			if (ratio == 1)
				x = getWidth() - 2;
			else
				x = ratio * getWidth();
			canvas.drawLine(x, 0, x, getHeight() / 3, linePaint);
			if (ratio == 0)
				textPaint.setTextAlign(Paint.Align.LEFT);
			else if (ratio == 1)
				textPaint.setTextAlign(Paint.Align.RIGHT);
			else

				textPaint.setTextAlign(Paint.Align.CENTER);

			// The cast truncates toward zero: with 0..100 the labels are 0, 33, 66 and 100.
			int tickValue = (int) (min + (max - min) * ratio);
			String formattedValue = compact ? formatValue(tickValue) : String.format(Locale.ENGLISH, "%d", tickValue);
			canvas.drawText(formattedValue, x, getHeight(), textPaint);
		}
	}
}
