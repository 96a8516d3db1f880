/*
 * Turns preview gestures into camera actions on the BaseCamera: a double tap toggles the AE and
 * AWB locks, and a long press places the metering area. Single taps go to
 * BaseCamera.handlePreviewTap, and canTakePicture decides which single-tap callback handles a tap,
 * so each tap is handled once.
 */
package com.evbeto.android.corecamera;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

final class CameraGestureListener extends GestureDetector.SimpleOnGestureListener {

    final BaseCamera camera;

    CameraGestureListener(BaseCamera camera) {
        this.camera = camera;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // The AE/AWB locks toggle only when both are supported; otherwise a toast explains
        // it is unsupported.
        if (camera.controller.isAeLockSupported() && camera.controller.isAwbLockSupported()) {
            camera.controller.setAeLock(!camera.controller.isAeLockEnabled());
            // Reads the AE state after toggling it, so the AWB lock always ends up matching it.
            camera.controller.setAwbLock(camera.controller.isAeLockEnabled());
        } else {
            Toast.makeText(camera, R.string.ae_l_awb_l_is_not_supported, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        if (camera.controller.hasMeteringAreas()) {
            // After the meter is shown at the touch point, this records that it was placed by a
            // long press.
            camera.showMeterAt((int) e.getX(), (int) e.getY(), true);
            camera.meterLongPressed = true;
        } else {
            Toast.makeText(camera, R.string.touch_metering_is_not_supported, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // When canTakePicture is true, onSingleTapUp already handled the tap, so returning false
        // keeps it from being handled twice. Otherwise the tap is handled only here, after the
        // double-tap timeout confirms it was a single tap.
        if (camera.canTakePicture()) {
            return false;
        } else {
            BaseCamera.handlePreviewTap(camera, e);
            return true;
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {

        if (camera.canTakePicture()) {
            BaseCamera.handlePreviewTap(camera, e);
            return true;
        } else {
            return false;
        }
    }
}
