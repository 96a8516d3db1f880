/*
 * Draws a horizontal log-scaled selector for a list of exposure values and lets the user drag to
 * pick a step. setScale must run first: it computes each step's 0..1 position and picks the middle
 * step, and onDraw and onTouch both read those positions. onDraw paints a translucent ramp, a
 * pointer over the selected step, a tick per step, and the min, max and selected labels in the top
 * third. Drags change the selection through setSelectedIndex, which calls the onValueChanged hook
 * that subclasses override. populateValues is a second hook, which initPaints calls only in edit
 * mode.
 */
package com.evbeto.android.corecamera.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evbeto.android.corecamera.CameraUtils;
import com.evbeto.android.corecamera.common.ExposureValue;
import com.evbeto.android.corecamera.common.ExposureValueList;

@SuppressWarnings("UnusedDeclaration")
public class BaseScaleDisplay extends View implements View.OnTouchListener
{
	/**
	 * Set by setScale; onDraw draws nothing while it is null.
	 */
	private ExposureValueList scale;
	private ExposureValue selectedStep;

	private Paint textPaint;
	private Paint tickPaint;
	private Paint selectedPaint;
	private Paint backgroundPaint;
	private Path barPath;
	private Path pointerPath;

	private float tickHalfWidth;
	private float pointerHalfWidth;
	/**
	 * Fraction 0..1 of the width for each step, in the same order as scale.
	 */
	private float[] positions;
	private int selectedIndex;
	private boolean dragging = false;
	private float touchStartX;
	private int touchStartIndex;
	/**
	 * Smallest amount a drag may select; 0 means no limit, and initPaints resets it to 0.
	 */
	private double limitValue;

	public BaseScaleDisplay(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaints();
	}

	/**
	 * Calls onValueChanged before storing the new step, so the hook still sees the old
	 * selectedStep and selectedIndex. Touch moves call this on every event, even when the index
	 * does not change.
	 */
	private void setSelectedIndex(int index)
	{
		ExposureValue newStep = scale.get(index);
		onValueChanged();
		selectedStep = newStep;
		selectedIndex = index;
		invalidate();
	}

	/**
	 * Hook for subclasses to build their list and pass it to setScale; the base version does
	 * nothing.
	 */
	protected void populateValues()
	{

	}

	public final void setScale(ExposureValueList scale)
	{
		this.scale = scale;
		// Each position is (ln a - ln min) / (ln max - ln min); with apertures 2.8..7.1, the step
		// 4.2 gives ln 1.5 / ln 2.536, about 0.44.
		positions = new float[this.scale.size()];
		double ln_max = Math.log(this.scale.max().amount());
		double ln_min = Math.log(this.scale.min().amount());
		for (int i = 0; i < this.scale.size(); i++)
			positions[i] = (float) ((Math.log(this.scale.get(i).amount()) - ln_min) / (ln_max - ln_min));

		// The loop below leaves selectedIndex at the first step equal to middle(), or at 0 if none
		// matches, since every mismatch before a match writes 0.
		selectedStep = this.scale.middle();

		for (int i = 0; i < this.scale.size(); i++)
			if (this.scale.get(i).equals(selectedStep))
			{
				selectedIndex = i;
				break;
			} else
				selectedIndex = 0;
	}

	/**
	 * Hook run by setSelectedIndex before each new selection is stored.
	 */
	protected void onValueChanged()
	{

	}

	/**
	 * Runs from this constructor and again from the ApertureDisplay and ExposureDisplay
	 * constructors, so it also registers the touch listener and resets limitValue each time.
	 */
	protected final void initPaints()
	{
		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		tickPaint = new Paint();
		tickPaint.setColor(Color.WHITE);
		tickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		tickPaint.setAntiAlias(true);

		selectedPaint = new Paint();
		selectedPaint.setColor(Color.RED);
		selectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		backgroundPaint = new Paint();
		backgroundPaint.setColor(Color.BLACK);
		backgroundPaint.setAlpha(128);
		backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		backgroundPaint.setAntiAlias(true);

		barPath = new Path();
		pointerPath = new Path();
		// In the editor preview, fixed pixel sizes are used and populateValues fills the scale; on
		// a device the half widths come from 1dp and 6dp converted by CameraUtils.
		if (isInEditMode())
		{
			populateValues();

			tickHalfWidth = 1;
			pointerHalfWidth = 6;
		} else
		{
			tickHalfWidth = CameraUtils.dpToPx(1, getResources()) / 2f;
			pointerHalfWidth = CameraUtils.dpToPx(6, getResources()) / 2f;
		}

		setOnTouchListener(this);

		limitValue = 0;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (scale != null)
		{
			float width = getWidth();
			float height = getHeight();
			float textPosition = 2f * height / 6;

			barPath.reset();
			float limitPos = 0;

			if (limitValue == 0)
			{
				// There is no limit!
				barPath.moveTo(0, height);
			} else
			{
				double ln_max = Math.log(scale.max().amount());
				double ln_min = Math.log(scale.min().amount());

				// Same log mapping as setScale, so the ramp starts where the limit falls on the
				// diagonal; a 0 limit takes the other branch because its log is negative infinity.
				limitPos = (float) ((Math.log(limitValue) - ln_min) / (ln_max - ln_min));
				barPath.moveTo(limitPos * width, (1f - limitPos) * height);
			}
			// The filled shape lies under the diagonal up to the top-right corner, then runs down
			// the right edge; with a limit it also runs back along the bottom to limitPos before
			// closing.
			barPath.lineTo(width, 0);
			barPath.lineTo(width, height);
			if (limitValue == 0)
			{
				barPath.close();
			} else
			{
				barPath.lineTo(limitPos * width, height);
				barPath.close();

			}
			canvas.drawPath(barPath, backgroundPaint);

			// The pointer is a five-point shape whose body spans 3/6 to 4/6 of the height, with
			// its tip at 5/6, where the ticks begin.
			float rectangleMiddleX = positions[selectedIndex] * width;

			pointerPath.reset();
			pointerPath.moveTo(rectangleMiddleX, 5f * height / 6);
			pointerPath.lineTo(rectangleMiddleX - pointerHalfWidth, 4f * height / 6);
			pointerPath.lineTo(rectangleMiddleX - pointerHalfWidth, 3f * height / 6);
			pointerPath.lineTo(rectangleMiddleX + pointerHalfWidth, 3f * height / 6);
			pointerPath.lineTo(rectangleMiddleX + pointerHalfWidth, 4f * height / 6);
			pointerPath.close();

			canvas.drawPath(pointerPath, tickPaint);

			for (int i = 0; i < scale.size(); i++)
			{
				float left = positions[i] * width - tickHalfWidth;
				float right = positions[i] * width + tickHalfWidth;
				canvas.drawRect(left, 5f * height / 6, right, height, tickPaint);
				// The selected tick is drawn again in red, at twice the half width, over the white
				// one.
				if (i == selectedIndex)
				{
					left = positions[i] * width - 2 * tickHalfWidth;
					right = positions[i] * width + 2 * tickHalfWidth;
					canvas.drawRect(left, 5f * height / 6, right, height, selectedPaint);
				}
			}

			// Text size equals the baseline offset, 2/6 of the height, so labels fill the top
			// third.
			textPaint.setTextSize(textPosition);

			String min = scale.min().label();
			String max = scale.max().label();

			textPaint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(min, 0, textPosition, textPaint);
			textPaint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(max, width, textPosition, textPaint);

			float minTextSize = textPaint.measureText(min);
			float maxTextSize = textPaint.measureText(max);
			String selectedLabel = selectedStep.label();
			float selectedTextSize = textPaint.measureText(selectedLabel);

			// Keeps the centered selected label between the min and max labels: with a 20px min
			// label and a 30px selected label at x=0, 0 - 15 < 20, so its center moves to 35.
			float selectedPosition = positions[selectedIndex] * width;
			if (selectedPosition - selectedTextSize / 2 < minTextSize)
				selectedPosition = minTextSize + selectedTextSize / 2;
			else if (selectedPosition + selectedTextSize / 2 > width - maxTextSize)
				selectedPosition = width - maxTextSize - selectedTextSize / 2;

			textPaint.setTextAlign(Paint.Align.CENTER);
			// A translucent box exactly as wide as the selected label sits behind it.
			canvas.drawRect(selectedPosition - selectedTextSize / 2, 0, selectedPosition + selectedTextSize / 2, textPosition, backgroundPaint);
			canvas.drawText(selectedLabel, selectedPosition, textPosition, textPaint);
		}

	}

	/**
	 * Both minimums are 0, so only EXACTLY specs give a nonzero size; an AT_MOST spec, as
	 * wrap_content gives, yields min(0, size) = 0.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Try for a width based on our minimum
		int minw = 0;
		int w;
		int wmode = MeasureSpec.getMode(widthMeasureSpec);
		int wsize = MeasureSpec.getSize(widthMeasureSpec);
		if (wmode == MeasureSpec.EXACTLY)
			w = wsize;
		else if (wmode == MeasureSpec.AT_MOST)
			w = Math.min(minw, wsize);
		else
			w = minw;

		int minh = 0;
		int h;
		int hmode = MeasureSpec.getMode(heightMeasureSpec);
		int hsize = MeasureSpec.getSize(heightMeasureSpec);
		if (hmode == MeasureSpec.EXACTLY)
			h = hsize;
		else if (hmode == MeasureSpec.AT_MOST)
			h = Math.min(minh, hsize);
		else
			h = minh;
		setMeasuredDimension(w, h);
	}

	/**
	 * Needs setScale to have run, since moves index positions and scale. Returning true for DOWN
	 * keeps the later events of the gesture coming to this listener.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				dragging = true;
				touchStartX = event.getX();
				touchStartIndex = selectedIndex;
				return true;
			case MotionEvent.ACTION_MOVE:
				if (dragging)
				{
					float dx = event.getX() - touchStartX;
					float x = dx / getWidth();
					// The drag is measured from the touch-down point, not from the last move:
					// starting at aperture 2.8 (position 0) on a 600px view, a 300px drag gives
					// newPos 0.5.
					float newPos = positions[touchStartIndex] + x;
					if (newPos > 1f)
					{
						// Past the right end selects the last index and past the left end selects
						// index 0, the ends of a scale sorted by rising amount.
						if (this.scale.get(positions.length - 1).amount() >= limitValue)
							setSelectedIndex(positions.length - 1);
					} else if (newPos < 0f)
					{
						double stepAmount = this.scale.get(0).amount();
						if (stepAmount >= limitValue)
							setSelectedIndex(0);
					} else
					{
						boolean matched = false;
						for (int i = 1; i < positions.length; i++)
						{
							double lowerPos;
							double upperPos;
							// Ordering each neighbouring pair lets the interval test work
							// whichever way the positions run.
							if (positions[i - 1] > positions[i])
							{
								lowerPos = positions[i];
								upperPos = positions[i - 1];
							} else
							{
								lowerPos = positions[i - 1];
								upperPos = positions[i];
							}

							// A match selects the interval's later index i: newPos 0.5 against
							// aperture positions 0.44 and 0.75 selects 5.6 (index 3). If that step
							// is below the limit, later intervals are still checked.
							if (newPos >= lowerPos && newPos <= upperPos)
							{
								double stepAmount = this.scale.get(i).amount();
								if (stepAmount >= limitValue)
								{
									setSelectedIndex(i);
									matched = true;
									break;
								}
							}
						}
						// No allowed step under the finger: fall back to the last allowed one
						if (!matched)
						{
							// Scanning from the end means the highest index whose amount meets the
							// limit wins; with limit 0 and positive amounts, that is the last
							// step.
							for (int i = positions.length - 1; i >= 0; i--)
							{
								double stepAmount = this.scale.get(i).amount();
								if (stepAmount >= limitValue)
								{
									setSelectedIndex(i);
									break;
								}
							}
						}
					}
				}
				return true;

			// UP ends the drag and leaves the selection where the last move put it.
			case MotionEvent.ACTION_UP:
				if (dragging)
				{
					dragging = false;
				}
				return true;
			// CANCEL and OUTSIDE return false without changing the selection.
			case MotionEvent.ACTION_CANCEL:
				return false;
			case MotionEvent.ACTION_OUTSIDE:
				return false;
		}
		return false;
	}

}
