package com.evbeto.android.corecamera;

import android.hardware.Camera;
import android.view.View;

/**
 * Copies each camera preview frame into the histogram view and asks the view to redraw. The view's
 * buffers are sized from the camera's preview size and sized again whenever the frame length
 * changes.
 */
public final class HistogramPreviewCallback implements Camera.PreviewCallback
{
    final BaseCamera camera;

    public HistogramPreviewCallback(BaseCamera baseCamera)
    {
        this.camera = baseCamera;
    }

    @Override
    public final void onPreviewFrame(final byte[] frameData, final Camera hardwareCamera)
    {
        final HistogramDisplay histogramDisplay = (HistogramDisplay) camera.findViewById(R.id.hdHistogramDisplay);
        // Setup runs on the first frame, while the display is not yet enabled, and again when the
        // frame length no longer matches the stored buffer, for example after the preview size
        // changes.
        if (!histogramDisplay.enabled || frameData.length != histogramDisplay.yuvData.length)
        {
            histogramDisplay.enabled = true;
            histogramDisplay.setVisibility(View.VISIBLE);
            final android.hardware.Camera.Parameters cameraParameters = hardwareCamera.getParameters();
            histogramDisplay.previewWidth = cameraParameters.getPreviewSize().width;
            histogramDisplay.previewHeight = cameraParameters.getPreviewSize().height;
            // The pixel buffer holds a quarter of the preview's pixels; a 640x480 preview gives
            // 640 * 480 / 4 = 76800 ints.
            histogramDisplay.rgbPixels = new int[histogramDisplay.previewWidth * histogramDisplay.previewHeight / 4];
            histogramDisplay.yuvData = new byte[frameData.length];
        }
        // Copying into the view's own array keeps its data separate from the array the camera
        // passed to this callback.
        System.arraycopy(frameData, 0, histogramDisplay.yuvData, 0, frameData.length);
        histogramDisplay.invalidate();
    }

}
