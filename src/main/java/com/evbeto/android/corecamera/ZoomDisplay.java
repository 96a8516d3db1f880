package com.evbeto.android.corecamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ZoomDisplay View class displays the current zoom in (optical) mm and allows the photographer to visualize zoom changes and
 * where's the digital zoom in relation to the optical.
 */
public class ZoomDisplay extends View {
    /** The width of the thumb to show the current zoom level */
    private static float THUMB_WIDTH_DP = 5;
    /** The width of the stroke of the entire region */
    private static float STROKE_WIDTH_DP = 2;

    /** Paint object to draw the text */
    private Paint textPaint;
    /** Paint object to draw the zoom thumb */
    private Paint thumbPaint;
    /*** Paint object to draw the stroke */
    private Paint strokePaint;
    /** Current zoom level */
    private float currentZoom;
    /** Maximum zoom level */
    private float maxZoom;
    /** View angle in degrees */
    private float viewAngle;
    /** Distance to subject */
    private float distance;

    public ZoomDisplay(Context context) {
        super(context);
        init();
    }

    public ZoomDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        // Initialize the paint objects
        textPaint= new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setShadowLayer(dpToPx(3), 0, 0, Color.BLACK);
        textPaint.setAntiAlias(true);


        thumbPaint = new Paint();
        thumbPaint.setColor(Color.BLACK);
        thumbPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(STROKE_WIDTH_DP));

        // Default values
        setZoom(1f);
        maxZoom = 0;
        distance = 0;
        viewAngle = 0;
    }

    /** Converts dp units to pixels depending on the display's density */
    private int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to the nearest pixel, e.g. 2dp at
        // density 1.5 gives 3px.
        return (int) (dp * scale + 0.5f);
    }

    /** Computes the focal length of the lens from the viewAngle and subject's distance */
    private float computeFocalLengthMm(float zoom) {
        // Zero is the unset default for both fields; returning 0 avoids dividing by zero and shows
        // "0mm".
        if (viewAngle == 0 || distance == 0) {
            return 0;
        }
        final float sensorSize = 36f;
        return sensorSize * distance / (float) (Math.tan(viewAngle / 360 * Math.PI) * 2 * distance) * zoom;
    }

    /**
     * Sets the zoom to dislpay (1 = no zoom, 2 = 2x digital zoom applied)
     * @param zoom Zoom level
     */
    public final void setZoom(float zoom) {
        this.currentZoom = zoom;
        this.invalidate();
    }

    /**
     * Sets the maximum amount of zoom available
     * @param maxZoom Maximum amount of zoom available (1 = no zoom, 2 = 2x digital zoom)
     */
    public final void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /** Set the current View angle in degrees */
    public final void setViewAngle(float viewAngle) {
        // Set the view angle
        this.viewAngle = viewAngle;
    }

    /** Set the distance to the subject */
    public final void setDistance(float distance) {
        // Set the distance
        this.distance = distance;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text size follows the view height, so the labels always fill the strip vertically.
        textPaint.setTextSize(this.getHeight());

        float opticalMin = computeFocalLengthMm(1);
        float opticalMax = computeFocalLengthMm(maxZoom);

        String minString = String.format("%dmm", Math.round(opticalMin));
        String maxString = String.format("%dmm", Math.round(opticalMax));

        // The measured width includes a trailing space, which leaves a gap between each label and
        // the bar.
        final float minLabelWidth = textPaint.measureText(String.format("%s ", minString));
        final float maxLabelWidth = textPaint.measureText(String.format("%s ", maxString));
        final float thumbWidth = dpToPx(THUMB_WIDTH_DP);

        canvas.drawText(minString, 0, this.getHeight(), textPaint);

        // The bar spans the width left between the two labels; the minus-one insets keep the
        // stroke inside the view.
        RectF rect = new RectF(minLabelWidth, 0, this.getWidth()-maxLabelWidth-1, this.getHeight()-1);
        // Filled with the white text paint first, then outlined by the black stroke drawn on top.
        canvas.drawRoundRect(rect, this.getHeight() / 2f, this.getHeight() / 2f, textPaint);
        canvas.drawRoundRect(rect, this.getHeight() / 2f, this.getHeight() / 2f, strokePaint);


        // The thumb is only drawn when a zoom range exists; with maxZoom of 1 or less the position
        // formula would divide by zero or run backwards.
        if (currentZoom >= 1 && maxZoom > 1) {
            RectF thumbRect = new RectF();
            // Maps zoom 1..maxZoom linearly onto the free track width. Example: zoom 2 of max 3 on
            // a 105px bar with a 5px thumb puts the left edge 50px in.
            thumbRect.left = rect.left + ((((currentZoom-1)/(maxZoom-1))*(rect.right-rect.left-thumbWidth)));
            thumbRect.right = thumbRect.left + thumbWidth;
            thumbRect.top = 0;
            thumbRect.bottom = rect.bottom;
            canvas.drawRoundRect(thumbRect, this.getHeight() / 2f, this.getHeight() / 2f, thumbPaint);
        }
        // The max label starts one pixel past the bar's right edge.
        canvas.drawText(maxString, rect.right+1, this.getHeight(), textPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth, desiredHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            desiredWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // The bar and labels are drawn to the view's size, so it takes all the size offered.
            desiredWidth = widthSize;
        } else {
            desiredWidth = 0;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        if (heightMode == MeasureSpec.EXACTLY) {
            desiredHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            desiredHeight = heightSize;
        } else {
            desiredHeight = 0;
        }

        setMeasuredDimension(desiredWidth, desiredHeight);
    }
}
