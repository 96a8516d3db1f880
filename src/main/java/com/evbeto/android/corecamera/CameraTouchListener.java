/*
 * Handles touches on the camera preview: one finger can drag the spot meter rectangle, and two
 * fingers pinch to zoom. Each event is first passed to the activity's gesture detector. Flags and
 * values kept on the activity (draggingMeter, pinching, pinchStartDistance, pinchStartZoom) then
 * carry the gesture from down through move to up. A second finger going down records the starting
 * span and zoom and fades in the focal length text and zoom display, and a second finger lifting
 * ends the pinch and fades both out. Returning true consumes every event.
 */
package com.evbeto.android.corecamera;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

final class CameraTouchListener implements View.OnTouchListener {

    final BaseCamera camera;

    CameraTouchListener(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        float pinchDistance;

        camera.gestureDetector.onTouchEvent(event);
        // Masking the action removes the pointer index bits, so multi-touch POINTER_DOWN and
        // POINTER_UP events reach their own cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                camera.draggingMeter = false;
                // A touch can start dragging the meter rectangle only in metering mode 3.
                if (camera.controller.getMeteringMode() == 3) {
                    ImageView meterRect = (ImageView) camera.findViewById(R.id.iMeterRect);
                    // The rectangle's bounds are relative to the shared parent, so the touched
                    // view's left and top are subtracted to compare them with the view-local event
                    // coordinates; touches exactly on an edge do not count.
                    if ((int) event.getX() > meterRect.getLeft() - v.getLeft() && (int) event.getX() < meterRect.getRight() - v.getLeft()) {
                        if ((int) event.getY() > meterRect.getTop() - v.getTop() && (int) event.getY() < meterRect.getBottom() - v.getTop()) {
                            camera.draggingMeter = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting a finger ends any pinch, even while autofocus is locked.
                camera.pinching = false;
                // While autofocus is locked, the lock label flashes and the long-press and meter-drag
                // flags are left unchanged.
                if (camera.controller.isAutoFocusLocked()) {
                    camera.findViewById(R.id.lFocusLock).startAnimation(AnimationUtils.loadAnimation(camera, R.anim.aware));
                    break;
                }
                camera.meterLongPressed = false;
                camera.draggingMeter = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (camera.pinching) {
                    pinchDistance = CameraUtils.getPinchDistance(event);
                    // Spans of 10 px or less are ignored, including the 0 returned when a second
                    // pointer is missing.
                    if (pinchDistance > 10F) {
                        // Zoom scales with the span ratio measured from the start of the pinch;
                        // for example, starting at zoom 2.0 with a 200 px span, a 300 px span sets
                        // 1.5 * 2.0 = 3.0.
                        float pinchRatio = pinchDistance / camera.pinchStartDistance;
                        camera.controller.setZoomLevel(pinchRatio * camera.pinchStartZoom);
                        if (camera.focalLengthView != null) {
                            // The label shows the controller's crop factor rounded to a whole
                            // number, so 27.6 is displayed as 28mm.
                            camera.focalLengthView.setText(String.format("%dmm", Math.round(camera.controller.getCropFactor())));
                        }
                        if (camera.zoomDisplay != null) {
                            camera.zoomDisplay.setZoom(camera.controller.getZoomFactor());
                        }
                    }
                } else if (camera.draggingMeter) {
                    // With no pinch under way, a drag that began inside the meter rectangle moves
                    // the meter to the finger position.
                    camera.showMeterAt((int) event.getX(), (int) event.getY(), false);
                }
                break;
            default:
                break;
            // Although default comes before this case, Java matches case labels by value, so
            // pointer events still reach the cases below.
            case MotionEvent.ACTION_POINTER_DOWN:
                camera.pinchStartDistance = CameraUtils.getPinchDistance(event);
                // A pinch starts only when the fingers are more than 10 px apart and zoom is
                // supported, which also keeps the later division by pinchStartDistance away from
                // zero.
                if (camera.pinchStartDistance > 10F && camera.controller.isZoomSupported()) {
                    camera.pinchStartZoom = camera.controller.getZoomFactor();
                    camera.pinching = true;
                    // The null checks make each view get looked up and faded in only once per
                    // pinch, so a repeated second-finger event does not restart the animation.
                    if (camera.focalLengthView == null) {
                        camera.focalLengthView = (TextView) camera.findViewById(R.id.t35MmFocalLength);
                        camera.focalLengthView.setVisibility(View.VISIBLE);
                        camera.focalLengthView.startAnimation(AnimationUtils.loadAnimation(camera, R.anim.fade_in));
                    }
                    if (camera.zoomDisplay == null) {
                        camera.zoomDisplay = (ZoomDisplay) camera.findViewById(R.id.zdZoomDisplay);
                        // The zoom display is given the lens view angle, focal length, maximum
                        // zoom ratio and current zoom before it becomes visible.
                        camera.zoomDisplay.setViewAngle(camera.controller.getHorizontalViewAngle());
                        camera.zoomDisplay.setDistance(camera.controller.getFocalLength());
                        camera.zoomDisplay.setMaxZoom(camera.controller.getMaxZoomRatio());
                        camera.zoomDisplay.setZoom(camera.controller.getZoomFactor());
                        camera.zoomDisplay.setVisibility(View.VISIBLE);
                        camera.zoomDisplay.startAnimation(AnimationUtils.loadAnimation(camera, R.anim.fade_in));
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Setting the view fields back to null makes the next pinch look them up and fade
                // them in again.
                camera.pinching = false;
                if (camera.focalLengthView != null) {
                    camera.focalLengthView.setVisibility(View.GONE);
                    camera.focalLengthView.startAnimation(AnimationUtils.loadAnimation(camera, R.anim.fade_out));
                    camera.focalLengthView = null;
                }
                if (camera.zoomDisplay != null) {
                    camera.zoomDisplay.setVisibility(View.GONE);
                    camera.zoomDisplay.startAnimation(AnimationUtils.loadAnimation(camera, R.anim.fade_out));
                    camera.zoomDisplay = null;
                }
                break;
        }
        return true;
    }
}
