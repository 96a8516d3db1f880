/*
 * Horizontal audio level meter view. onDraw shows the left part of a meter bitmap across the top
 * third, its width set by level over a 32767 maximum, with a fixed dB scale of ticks and labels
 * below. The level comes from a MediaRecorder's max amplitude or from an AudioMonitor, not both,
 * since setting one clears the other. scheduleUpdate reads the active source, redraws and posts a
 * refresh task 30 ms later, which calls it again. Polling stops once that source is set to null.
 */
package com.evbeto.android.cinema;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class AudioLevel extends View {
    /**
     * 136 of 255, roughly half-opaque.
     */
    private static int overlayAlpha = 136;
    private Paint backgroundPaint;
    private Rect bitmapSource;
    private Rect bitmapTarget;
    private Paint barPaint;
    private int level;
    private Paint linePaint;
    private Handler handler;
    private Bitmap meterBitmap;
    AudioMonitor monitor;
    private int maxLevel;
    MediaRecorder recorder;
    private Paint textPaint;

    public AudioLevel(Context context) {
        super(context);
        initialize();
    }

    public AudioLevel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public AudioLevel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        handler = new Handler();
        // 32767 is the largest positive 16-bit sample value, the top of getMaxAmplitude's range.
        maxLevel = 32767;
        level = 0;
        recorder = null;
        barPaint = new Paint();
        barPaint.setColor(Color.GREEN);
        barPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setShadowLayer(3, 0, 0, Color.BLACK);
        textPaint.setAntiAlias(true);
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(android.graphics.Color.BLACK);
        backgroundPaint.setAlpha(overlayAlpha);
        backgroundPaint.setStyle(Paint.Style.FILL);
        meterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.audio_meter);
        // Starts as the whole bitmap; onDraw narrows its right edge to the current level.
        bitmapSource = new Rect(0, 0, meterBitmap.getWidth(), meterBitmap.getHeight());
        bitmapTarget = new Rect();
    }

    private void setLevel(int level) {
        this.level = level;
        invalidate();
    }

    // Draws a scale label with its tick at the given fraction of the width.
    private void drawLabel(Canvas canvas, float factor, String label) {
        float x;
        // The end labels are aligned inward so their text stays inside the view; inner labels are
        // centred on their tick.
        if (factor == 0.f) {
            textPaint.setTextAlign(Paint.Align.LEFT);
        } else if (factor == 1.f) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
        } else {
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (factor == 1.f) {
            // At the right end x is pulled in by the text paint's stroke width; elsewhere, for
            // example, factor 1/6 on a 600 px view gives x = 100.
            x = getWidth() - textPaint.getStrokeWidth();
        } else {
            x = factor * getWidth();
        }
        canvas.drawText(label, x, getHeight(), textPaint);
        // Each tick runs from half the height up to one third, just under the meter bar.
        canvas.drawLine(x, getHeight() / 2, x, getHeight() / 3, linePaint);
    }

    final void scheduleUpdate() {
        if (recorder != null) {
            try {
                // If getMaxAmplitude throws, the level keeps its previous value and polling still
                // continues.
                setLevel(recorder.getMaxAmplitude());
            } catch (Exception ignored) {}
            if (recorder != null)
                handler.postDelayed(new RecorderRefreshTask(this), 30);
        } else if (monitor != null) {
            // AudioMonitor.getLevel is half the loop's average absolute sample, so the monitor bar
            // reaches at most about half the scale.
            setLevel(monitor.getLevel());
            if (monitor != null)
                handler.postDelayed(new MonitorRefreshTask(this), 30);
        }
    }

    public final void setRecorder(MediaRecorder recorder) {
        // Clearing the monitor first keeps only one source and one refresh chain active.
        if (recorder != null)
            setMonitor(null);
        this.recorder = recorder;
        if (this.recorder != null)
            scheduleUpdate();
    }

    public final void setMonitor(AudioMonitor monitor) {
        // Clearing the recorder first keeps only one source and one refresh chain active.
        if (monitor != null)
            setRecorder(null);
        this.monitor = monitor;
        if (this.monitor != null)
            scheduleUpdate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(getHeight() / 3.f);
        // The float cast keeps the fraction: on a 300 px wide bitmap, level 16384 gives 300 ×
        // 16384 / 32767 ≈ 150 px of source.
        bitmapSource.right = (int) ((float) meterBitmap.getWidth() * level / maxLevel);
        bitmapTarget.right = (int) ((float) getWidth() * level / maxLevel);
        // The bar fills the top third; the labels use the bottom third, with text size one third
        // of the height.
        bitmapTarget.bottom = getHeight() / 3;
        canvas.drawBitmap(meterBitmap, bitmapSource, bitmapTarget, barPaint);
        // Labels sit at sixths of the width, from minus infinity at the left to 0 dB at the right.
        drawLabel(canvas, 0.f, "-\u221E");
        drawLabel(canvas, 1.f / 6, "20");
        drawLabel(canvas, 2.f / 6, "10");
        drawLabel(canvas, 0.5f, "7");
        drawLabel(canvas, 4.f / 6, "5");
        drawLabel(canvas, 5.f / 6, "3");
        drawLabel(canvas, 1.f, "dB 0");
    }
}
