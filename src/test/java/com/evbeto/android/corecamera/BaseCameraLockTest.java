package com.evbeto.android.corecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

/**
 * The AE/AWB lock labels follow the locks that a double tap on the preview toggles, through the
 * listeners BaseCamera hands to CameraSettings when it opens the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseCameraLockTest {

    /** A camera activity with just the lock labels that the listeners look up. */
    public static class Host extends BaseCamera {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            RelativeLayout root = new RelativeLayout(this);
            for (int id : new int[] {R.id.lAutoExposureLock, R.id.lAutoWhiteBalanceLock, R.id.lFocusLock}) {
                TextView label = new TextView(this);
                label.setId(id);
                root.addView(label);
            }
            setContentView(root);
        }

        @Override
        public void onCameraSetup() {
        }
    }

    @Test
    public void doubleTapShowsAndHidesTheLockLabels() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Host host = Robolectric.buildActivity(Host.class).create().get();
        host.surfaceReady = true;
        assertTrue(host.openCamera());
        Camera.Parameters parameters = host.camera.getParameters();
        parameters.set("auto-exposure-lock-supported", "true");
        parameters.set("auto-whitebalance-lock-supported", "true");
        View ae = host.findViewById(R.id.lAutoExposureLock);
        View awb = host.findViewById(R.id.lAutoWhiteBalanceLock);
        assertEquals(View.GONE, ae.getVisibility());

        CameraGestureListener gestures = new CameraGestureListener(host);
        gestures.onDoubleTap(null);
        assertEquals(View.VISIBLE, ae.getVisibility());
        assertEquals(View.VISIBLE, awb.getVisibility());
        assertTrue(host.camera.getParameters().getAutoExposureLock());

        gestures.onDoubleTap(null);
        assertEquals(View.GONE, ae.getVisibility());
        assertEquals(View.GONE, awb.getVisibility());
    }
}
