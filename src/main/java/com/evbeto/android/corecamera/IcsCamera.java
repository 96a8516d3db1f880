/*
 * Wraps an android.hardware.Camera to expose exposure and white balance locks, single focus and
 * metering areas, video stabilization and face detection. Each setter fetches the current
 * Parameters, changes one value and writes them back. Face detection registers this object as the
 * camera's listener, turns each reported Camera.Face into a DetectedFace that keeps only its
 * rectangle, and passes the list to a replaceable OnFacesDetected callback, which starts as a
 * no-op. mFaceDetectionRunning records whether detection was started, so repeated enable or
 * disable calls do nothing.
 */
package com.evbeto.android.corecamera;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class IcsCamera implements Camera.FaceDetectionListener{

	/**
	 * Weight given to the single focus or metering area; 1000 is the top of the Camera.Area weight
	 * range.
	 */
	public static int MAX_WEIGHT=1000;
	public static int MAX_DIM=1000;


	private Camera mCamera;
	private OnFacesDetected mOnFacesDetectedListener;
	private boolean mFaceDetectionRunning;

	public IcsCamera(Camera camera){
		mCamera = camera;
		setOnFacesDetectedListener(new OnFacesDetected(){
			@Override
			public void onFacesDetected(List<DetectedFace> faces) {}		
		});
		mFaceDetectionRunning = false;
	}

	public boolean isAutoExposureLockSupported(){
		Camera.Parameters p = mCamera.getParameters();
		return p.isAutoExposureLockSupported();
	}

	public void setAutoExposureLock(boolean v){
		Camera.Parameters p = mCamera.getParameters();
		p.setAutoExposureLock(v);
		mCamera.setParameters(p);
	}

	public boolean isAutoWhiteBalanceLockSupported(){
		Camera.Parameters p = mCamera.getParameters();
		return p.isAutoWhiteBalanceLockSupported();
	}

	public void setAutoWhiteBalanceLock(boolean v){
		Camera.Parameters p = mCamera.getParameters();
		p.setAutoWhiteBalanceLock(v);
		mCamera.setParameters(p);
	}

	public int getMaxNumFocusAreas(){
		Camera.Parameters p = mCamera.getParameters();
		return p.getMaxNumFocusAreas();
	}

	public int getMaxNumMeteringAreas(){
		Camera.Parameters p = mCamera.getParameters();
		return p.getMaxNumMeteringAreas();
	}

	public void setFocusArea(int x, int y, int w, int h){
		// Turns origin and size into corners: x=-100, y=-50, w=200, h=100 gives left -100, top
		// -50, right 100, bottom 50, in the camera's -1000 to 1000 area coordinates.
		Rect rect = new Rect(x,y,x+w,y+h);
		setFocusArea(rect);
	}

	public void setFocusArea(Rect rect){
		Camera.Parameters p = mCamera.getParameters();
		// Any earlier focus areas are replaced by this one rectangle at full weight.
		ArrayList<Camera.Area> areas = new ArrayList<Camera.Area>();
		Camera.Area area = new Camera.Area(rect,MAX_WEIGHT);
		areas.add(area);
		p.setFocusAreas(areas);
		mCamera.setParameters(p);
	}

	public void setMeteringArea(int x, int y, int w, int h){
		Rect rect = new Rect(x,y,x+w,y+h);
		setMeteringArea(rect);
	}

	public void setMeteringArea(Rect rect){
		Camera.Parameters p = mCamera.getParameters();
		// Like setFocusArea, this replaces all metering areas with one full-weight rectangle.
		ArrayList<Camera.Area> areas = new ArrayList<Camera.Area>();
		Camera.Area area = new Camera.Area(rect,MAX_WEIGHT);
		areas.add(area);
		p.setMeteringAreas(areas);
		mCamera.setParameters(p);
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
	public boolean isImageStabilizationSupported(){
		boolean v=false;
		// Stabilization methods need API 15, so older devices report false here and the setter
		// below does nothing.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
			Camera.Parameters p = mCamera.getParameters();
			v=p.isVideoStabilizationSupported();
		}
		return v;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
	public void setImageStabilization(boolean is){
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
			Camera.Parameters p = mCamera.getParameters();
			// The recording hint is set to the same value as stabilization, so both change
			// together.
			p.setRecordingHint(is);
			p.setVideoStabilization(is);
			mCamera.setParameters(p);
		}
	}

	public int getMaxNumDetectedFaces(){
		Camera.Parameters p = mCamera.getParameters();
		return p.getMaxNumDetectedFaces();
	}

	public void setFaceDetection(boolean enabled){
		// The listener is set before detection starts so the first results reach onFaceDetection.
		// An IllegalArgumentException, which the camera raises when face detection is unsupported,
		// or any other RuntimeException leaves the flag false.
		if (enabled){
			if (!mFaceDetectionRunning){
				try{
					mCamera.setFaceDetectionListener(this);
					mCamera.startFaceDetection();
					mFaceDetectionRunning=true;

				}
				catch(IllegalArgumentException e){
					mFaceDetectionRunning=false;
				}
				catch(RuntimeException re){
					re.printStackTrace();
					mFaceDetectionRunning=false;
				}
			}
		}
		else{
			// If stopping throws, the flag is still cleared, so a later enable tries to start
			// again.
			if (mFaceDetectionRunning){
				try{
					mCamera.setFaceDetectionListener(null);
					mCamera.stopFaceDetection();
					mFaceDetectionRunning=false;
				}
				catch(RuntimeException re){
					re.printStackTrace();
					mFaceDetectionRunning=false;
				}

			}
		}
	}

	public boolean isFaceDetectionRunning(){
		return mFaceDetectionRunning;
	}

	public interface OnFacesDetected{
		public void onFacesDetected(List<DetectedFace> faces);
	}

	public void setOnFacesDetectedListener(OnFacesDetected listener){
		mOnFacesDetectedListener=listener;
	}

	@Override
	public void onFaceDetection(Camera.Face[] faces, Camera camera) {
		// Only each face's rect is kept, in the camera's -1000 to 1000 coordinates; an empty array
		// still delivers an empty list.
		List<DetectedFace> lFaces = new ArrayList<IcsCamera.DetectedFace>();
		for(int i=0; i<faces.length; i++){
			DetectedFace face = new DetectedFace();
			face.position=faces[i].rect;
			lFaces.add(face);
		}
		mOnFacesDetectedListener.onFacesDetected(lFaces);
	}

	/**
	 * An inner class, so each instance holds a reference to the IcsCamera that made it.
	 */
	public class DetectedFace{
		public Rect position;
	}
}
