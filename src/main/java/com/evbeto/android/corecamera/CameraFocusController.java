/*
 * Wraps one android.hardware.Camera to set focus and metering areas, AE and AWB locks and video
 * stabilization, and to run face detection. Each area, lock and stabilization setter reads the
 * current Camera.Parameters, changes one value and writes them back with setParameters. Face
 * detection registers this object as the camera's listener. Each callback then turns the driver's
 * Camera.Face array into DetectedFace objects and hands them to the FaceListener. That listener
 * ignores them until setFaceListener replaces it.
 */
package com.evbeto.android.corecamera;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls focus and metering areas, AE/AWB locks, video stabilization and face detection of a camera.
 */
public final class CameraFocusController implements Camera.FaceDetectionListener {

    /**
     * Weight given to the single area built by setFocusArea and setMeteringArea. It is public and
     * static, so a change applies to every controller's later calls. Camera.Area accepts weights
     * from 1 to 1000.
     */
    public static int focusAreaWeight = 1000;
    public static int maxAreaWeight = 1000;

    private Camera camera;
    private FaceListener faceListener;
    /**
     * Tracks whether detection was started here, so start and stop are each issued only when the
     * camera is in the other state.
     */
    private boolean faceDetectionRunning;

    public CameraFocusController(Camera camera) {
        this.camera = camera;
        this.faceListener = new NoOpFaceListener(this);
        this.faceDetectionRunning = false;
    }

    /**
     * Turns a size-based box into the edges that Rect needs: (100, 200, 50, 50) becomes left 100,
     * top 200, right 150, bottom 250.
     */
    public final void setMeteringAreaAt(int x, int y, int width, int height) {
        setMeteringArea(new Rect(x, y, x + width, y + height));
    }

    public final void setFocusArea(Rect touchRect) {
        Camera.Parameters parameters = camera.getParameters();
        java.util.List focusAreas = new java.util.ArrayList();
        // The list holds only this one area, so any earlier focus areas are replaced rather than
        // added to.
        focusAreas.add(new Camera.Area(touchRect, focusAreaWeight));
        parameters.setFocusAreas(focusAreas);
        camera.setParameters(parameters);
    }

    public final void setFaceListener(FaceListener faceListener) {
        this.faceListener = faceListener;
    }

    public final void setAutoExposureLock(boolean enabled) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setAutoExposureLock(enabled);
        camera.setParameters(parameters);
    }

    public final boolean isAutoExposureLockSupported() {
        return camera.getParameters().isAutoExposureLockSupported();
    }

    public final void setMeteringArea(Rect touchRect) {
        Camera.Parameters parameters = camera.getParameters();
        List meteringAreas = new ArrayList();
        meteringAreas.add(new Camera.Area(touchRect, focusAreaWeight));
        parameters.setMeteringAreas(meteringAreas);
        camera.setParameters(parameters);
    }

    public final void setAutoWhiteBalanceLock(boolean enabled) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setAutoWhiteBalanceLock(enabled);
        camera.setParameters(parameters);
    }

    public final boolean isAutoWhiteBalanceLockSupported() {
        return camera.getParameters().isAutoWhiteBalanceLockSupported();
    }

    public final int getMaxFocusAreas() {
        return camera.getParameters().getMaxNumFocusAreas();
    }

    public final void setVideoStabilizationEnabled(boolean enabled) {
        // Recording hint and stabilization are set together, and only on API 15 or later; on older
        // versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRecordingHint(enabled);
            parameters.setVideoStabilization(enabled);
            camera.setParameters(parameters);
        }
    }

    public final int getMaxMeteringAreas() {
        return camera.getParameters().getMaxNumMeteringAreas();
    }

    public final void setFaceDetectionEnabled(boolean enabled) {
        if(enabled){
            if(!faceDetectionRunning){
                try {
                    // The listener is registered before starting, so the first detection callback
                    // already reaches onFaceDetection.
                    camera.setFaceDetectionListener(this);
                    camera.startFaceDetection();
                    faceDetectionRunning = true;
                } catch(IllegalArgumentException ex) {
                    faceDetectionRunning = false;
                } catch(RuntimeException ex) {
                    faceDetectionRunning = false;
                    ex.printStackTrace();
                }
            }
        }else{
            if(faceDetectionRunning) {
                try {
                    // Clearing the listener first stops further callbacks. The flag is cleared
                    // even if stopping throws, so the next enable attempts a fresh start.
                    camera.setFaceDetectionListener(null);
                    camera.stopFaceDetection();
                    faceDetectionRunning = false;
                } catch(RuntimeException ex) {
                    faceDetectionRunning = false;
                    ex.printStackTrace();
                }
            }
        }
    }

    public final boolean isVideoStabilizationSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            return camera.getParameters().isVideoStabilizationSupported();
        else
            return false;
    }

    public final int getMaxDetectedFaces() {
        return camera.getParameters().getMaxNumDetectedFaces();
    }

    @Override
    public final void onFaceDetection(Camera.Face[] faces, Camera detectingCamera) {
        // Builds a new list for each callback, so an empty faces array still produces a call with
        // an empty list.
        List<DetectedFace> detectedFaces = new ArrayList<>();
        for (int i=0; i< faces.length; i++) {
            DetectedFace detFace = new DetectedFace(this);
            // Only the face rectangle is kept, in the coordinates the camera reports; the other
            // Camera.Face fields are dropped.
            detFace.bounds = faces[i].rect;
            detectedFaces.add(detFace);
        }
        faceListener.onFacesDetected(detectedFaces);
    }
}
