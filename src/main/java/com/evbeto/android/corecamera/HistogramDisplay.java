/*
 * Draws a translucent histogram overlay of a camera preview frame held as raw YUV bytes. The
 * caller fills yuvData, rgbPixels, previewWidth and previewHeight, then sets enabled and
 * invalidates the view. In RGB mode onDraw converts a subsample of the frame into rgbPixels, bins
 * each channel with computeHistogram and draws three stacked bar charts. In the other mode it bins
 * the luma bytes directly and draws one chart.
 */
package com.evbeto.android.corecamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class HistogramDisplay extends View {

	/**
	 * Scratch buffer that onDraw writes and computeHistogram reads; it needs room for
	 * (previewWidth/2)*(previewHeight/2) entries, the span the histograms scan.
	 */
	public int[] rgbPixels;
	/**
	 * Full luma plane of previewWidth*previewHeight bytes followed by interleaved V,U pairs; RGB
	 * mode reads into the chroma bytes, so it needs frameSize*3/2 bytes.
	 */
	public byte[] yuvData;

	public int previewWidth;
	public int previewHeight;

	Paint axisPaint;
	Paint redPaint;
	Paint greenPaint;
	Paint bluePaint;
	Paint yellowPaint;

	Paint backgroundPaint;

	public boolean enabled;

	private int displayMode;
	private int fillMode;

	RectF barRect;
	int redHistogram[];
	int greenHistogram[];
	int blueHistogram[];
	int lumaHistogram[];

	/**
	 * 187 of 255 is about 73% opaque, shared by the bars and the background so the preview stays
	 * visible beneath.
	 */
	private static int overlayAlpha = 187;

	public HistogramDisplay(Context context) {
		super(context);
		initPaints();
	}

	public HistogramDisplay(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	private void initPaints() {

		axisPaint = new Paint();
		axisPaint.setStyle(Paint.Style.FILL);
		axisPaint.setColor(Color.BLACK);
		axisPaint.setTextSize(25);

		redPaint = new Paint();
		redPaint.setStyle(Paint.Style.FILL);
		redPaint.setColor(Color.RED);
		redPaint.setAlpha(overlayAlpha);
		redPaint.setTextSize(25);

		greenPaint = new Paint();
		greenPaint.setStyle(Paint.Style.FILL);
		greenPaint.setColor(Color.GREEN);
		greenPaint.setAlpha(overlayAlpha);
		greenPaint.setTextSize(25);

		bluePaint = new Paint();
		bluePaint.setStyle(Paint.Style.FILL);
		bluePaint.setColor(Color.BLUE);
		bluePaint.setAlpha(overlayAlpha);
		bluePaint.setTextSize(25);

		yellowPaint = new Paint();
		yellowPaint.setStyle(Paint.Style.FILL);
		yellowPaint.setColor(0xFFFFCC00);
		yellowPaint.setAlpha(overlayAlpha);
		yellowPaint.setTextSize(25);

		backgroundPaint = new Paint();
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setColor(Color.BLACK);
		backgroundPaint.setAlpha(overlayAlpha);

		barRect = new RectF();

		yuvData = null;

		rgbPixels = null;

		// One bin per 8-bit value; the arrays are reused every frame and cleared before each fill.
		redHistogram = new int[256];
		greenHistogram = new int[256];
		blueHistogram = new int[256];
		lumaHistogram = new int[256];

		enabled = false;

		displayMode = 0;
		fillMode = 0;

	}

	/**
	 * channel: 0=red, 1=green, 2=blue
	 */
	private static void computeHistogram(int[] pixels, int[] hist, int width,
			int height, int channel) {

		for (int i = 0; i < 256; i++) {
			hist[i] = 0;
		}

		// Callers pass half width and height, so N is a quarter of the frame and the step of 4
		// samples every fourth entry: 640x480 gives N=76800 and 19200 samples.
		int N = width * height;

		// Channel 0 reads bits 16-23 and 1 reads bits 8-15; any other value falls to the default
		// and reads the low (blue) byte.
		switch (channel) {
		case 0:
			for (int i = 0; i < N; i += 4) {
				hist[(pixels[i] >> 16) & 0xff]++;
			}
			break;

		case 1:
			for (int i = 0; i < N; i += 4) {
				hist[(pixels[i] >> 8) & 0xff]++;
			}
			break;

		default:
			for (int i = 0; i < N; i += 4) {
				hist[(pixels[i]) & 0xff]++;
			}
			break;
		}

	}

	public final void setDisplayMode(int mode) {
		displayMode = mode;
	}

	public final void setFillMode(int mode) {
		fillMode = mode;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		int width = this.getWidth();
		int height = this.getHeight();

		// Bins 0 and 255 are not drawn, so 254 bars span the width: 508 px gives 2 px per bar.
		int totalBars = 256 - 2;
		float barWidth = width / (float) totalBars;

		if (this.enabled) {

			// fill mode 1: draw a translucent background behind the bars
			if (fillMode == 1)
				canvas.drawRect(0, 0, width, height, backgroundPaint);

			// display mode 0: RGB histograms, otherwise luma histogram
			if (displayMode == 0) {

				int[] rgb = rgbPixels;
				byte[] yuv = yuvData;

				final int frameHeight = previewHeight;
				final int frameWidth = previewWidth;
				final int frameSize = frameWidth * frameHeight;

				int r, g, b, y, u = 0, v = 0, uvp;

				// sample every other row and every other luma byte
				int yp = 0;
				// yp advances two bytes per column, so each pass over j consumes 2*frameWidth luma
				// bytes at even offsets, while uvp starts at the chroma row shared by rows j and
				// j+1.
				for (int j = 0; j < frameHeight; j += 2) {
					uvp = frameSize + (j >> 1) * frameWidth;
					u = 0;
					v = 0;
					for (int i = 0; i < frameWidth; i++) {
						// Fixed-point conversion scaled by 1024: luma minus 16, floored at 0,
						// times 1192; the chroma factors below use the same scale.
						y = 1192 * (Math.max(((yuv[yp] & 0xFF) - 16), 0));
						// V precedes U in each pair, and one pair read on an even column is reused
						// for the odd column after it.
						if ((i & 0x1) == 0x0) {
							v = (yuv[uvp++] & 0xFF) - 128;
							u = (yuv[uvp++] & 0xFF) - 128;
						}
						r = y + (1634 * v);
						g = y - (833 * v) - (400 * u);
						b = y + (2066 * u);
						// 262143 is 2^18-1, the 18-bit range of an 8-bit channel times 1024.
						r = r < 0 ? 0 : (r > 262143 ? 262143 : r);
						g = g < 0 ? 0 : (g > 262143 ? 262143 : g);
						b = b < 0 ? 0 : (b > 262143 ? 262143 : b);
						// Each shift keeps the top 8 of 18 bits: r<<6 lands bits 10-17 at 16-23,
						// so r=262143 gives 0xFF0000. Index (j>>2, i>>2) lets later samples
						// overwrite earlier ones in the same slot.
						rgb[(j >> 2) * frameWidth + (i >> 2)] = 0xff000000
								| ((r << 6) & 0xff0000 | (g >> 2) & 0xff00 | (b >> 10) & 0xff);
						yp += 2;
					}
				}

				computeHistogram(rgbPixels, redHistogram, previewWidth / 2,
						previewHeight / 2, 0);
				computeHistogram(rgbPixels, greenHistogram, previewWidth / 2,
						previewHeight / 2, 1);
				computeHistogram(rgbPixels, blueHistogram, previewWidth / 2,
						previewHeight / 2, 2);

				double redMax = 0;
				double greenMax = 0;
				double blueMax = 0;

				// Scaling ignores bins 0 and 255, which are not drawn, so clipped pixels do not
				// shrink the visible bars.
				for (int i = 1; i < 256 - 1; i++) {
					redMax = Math.max(redMax, redHistogram[i]);
					greenMax = Math.max(greenMax, greenHistogram[i]);
					blueMax = Math.max(blueMax, blueHistogram[i]);
				}

				// Three stacked bands with integer division: height 100 puts the red base at 33,
				// green at 66 and blue at 100, and every bar is capped at 33.
				int thirdHeight = height / 3;
				float len;

				barRect.bottom = thirdHeight;
				barRect.left = 0;
				barRect.right = barRect.left + barWidth;
				for (int i = 1; i < 256 - 1; i++) {
					// The fullest drawn bin gives len 1.0 and fills its band.
					len = (float) redHistogram[i] / (float) redMax;
					barRect.top = barRect.bottom
							- Math.min(thirdHeight, len * thirdHeight);
					canvas.drawRect(barRect, redPaint);
					barRect.left += barWidth;
					barRect.right += barWidth;
				}

				barRect.bottom = height / 3 * 2;
				barRect.left = 0;
				barRect.right = barRect.left + barWidth;
				for (int i = 1; i < 256 - 1; i++) {
					len = (float) greenHistogram[i] / (float) greenMax;
					barRect.top = barRect.bottom
							- Math.min(thirdHeight, len * thirdHeight);
					canvas.drawRect(barRect, greenPaint);
					barRect.left += barWidth;
					barRect.right += barWidth;
				}

				barRect.bottom = height;
				barRect.left = 0;
				barRect.right = barRect.left + barWidth;
				for (int i = 1; i < 256 - 1; i++) {
					len = (float) blueHistogram[i] / (float) blueMax;
					barRect.top = barRect.bottom
							- Math.min(thirdHeight, len * thirdHeight);
					canvas.drawRect(barRect, bluePaint);
					barRect.left += barWidth;
					barRect.right += barWidth;
				}

				// Separators between the red, green and blue bands.
				canvas.drawLine(0, thirdHeight, width, thirdHeight, axisPaint);
				canvas.drawLine(0, height / 3 * 2, width, height / 3 * 2,
						axisPaint);

			} else {

				byte[] yuv = yuvData;
				int[] hist = lumaHistogram;

				final int frameHeight = previewHeight;
				final int frameWidth = previewWidth;
				final int frameSize = frameWidth * frameHeight;

				for (int j = 0; j < 256; j++)
					hist[j] = 0;

				// Counts every luma byte, unlike the sampled RGB path.
				for (int i = 0; i < frameSize; i++)
					hist[yuv[i] & 0xFF]++;

				double max = 0;

				for (int i = 1; i < 256 - 1; i++) {
					max = Math.max(max, lumaHistogram[i]);
				}

				float len;

				barRect.bottom = height;
				barRect.left = 0;
				barRect.right = barRect.left + barWidth;
				// The single luma chart uses the full view height.
				for (int i = 1; i < 256 - 1; i++) {
					len = (float) lumaHistogram[i] / (float) max;
					barRect.top = barRect.bottom
							- Math.min(height, len * height);
					canvas.drawRect(barRect, yellowPaint);
					barRect.left += barWidth;
					barRect.right += barWidth;
				}

			}

		}

		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int width;
		int height;

		// Only EXACTLY yields a nonzero size, so the layout must give this view fixed dimensions.
		int specMode = MeasureSpec.getMode(widthMeasureSpec);
		int specSize = MeasureSpec.getSize(widthMeasureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			width = specSize;
		} else if (specMode == MeasureSpec.AT_MOST) {
			// Math.min(0, specSize) is always 0 for a non-negative size, so AT_MOST measures as zero.
			width = Math.min(0, specSize);
		} else {
			width = 0;
		}

		specMode = MeasureSpec.getMode(heightMeasureSpec);
		specSize = MeasureSpec.getSize(heightMeasureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			height = specSize;
		} else if (specMode == MeasureSpec.AT_MOST) {
			height = Math.min(0, specSize);
		} else {
			height = 0;
		}

		setMeasuredDimension(width, height);
	}

}
