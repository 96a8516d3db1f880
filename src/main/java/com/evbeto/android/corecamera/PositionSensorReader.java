/*
 * Listens to the orientation sensor and forwards every reading to a PositionSensorListener. It
 * also reports coarse orientation changes when the pitch reading crosses 45 degrees. The
 * constructor only obtains the SensorManager; start() registers for updates at UI rate and stop()
 * unregisters, with mStarted making repeated calls do nothing. The listener starts as a no-op, so
 * readings that arrive before setPositionSensorListener is called are dropped.
 */
package com.evbeto.android.corecamera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class PositionSensorReader implements SensorEventListener {
	private SensorManager sensorManager = null;

	private boolean mStarted = false;

	/**
	 * Marks that no reading has arrived yet, so the first event can report an orientation.
	 */
	private final float PITCH_UNSET = -999;

	private float mLastPitch = PITCH_UNSET;
	
	private PositionSensorListener listener = new PositionSensorListener() {
		
		@Override
		public void onPositionChanged(float pitch, float yaw, float roll) {
			// dummy listener
		}
		
		@Override
		public void onOrientationChanged(int orientation) {
			// dummy
		}
	};
	
	public void start() {
		if (mStarted == false) {
			try {
				// If sensorManager is null the resulting exception is caught and mStarted stays
				// false.
				sensorManager.registerListener(this,
						sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
						SensorManager.SENSOR_DELAY_UI);
				
				mStarted = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void stop() {
		if (mStarted == true) {
			sensorManager.unregisterListener(this);
			mStarted = false;
		}
	}
	

	/**
	 * The reader is never started by the constructor; callers must call start(). If the service
	 * lookup fails, sensorManager remains null.
	 */
	PositionSensorReader(Context context) {
		try {
			sensorManager = (SensorManager) context
					.getSystemService(Context.SENSOR_SERVICE);
			mStarted = false;
		} catch (Exception e) {
			e.printStackTrace();
			mStarted = false;
		}
	}
	

	/********************************************************
	 * SensorEventListener methods
	 ********************************************************/
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		
		
		float pitch = event.values[2];
		float roll = event.values[1];
		float yaw = event.values[0];
		
		listener.onPositionChanged(pitch, yaw, roll);

		// Landscape is reported once when pitch rises to 45 or above; e.g. a last pitch of 30
		// followed by 50 reports it, but a following 60 does not.
		if ((pitch >= 45)
				&& ((mLastPitch < 45) || (mLastPitch == PITCH_UNSET)))
			listener.onOrientationChanged(PositionSensorListener.ORIENTATION_LANDSCAPE);

		// Portrait is reported when pitch falls to 45 or below, inverted when roll is positive; on
		// a first reading of exactly 45, both this branch and the landscape branch fire.
		if ((pitch <= 45)
				&& ((mLastPitch > 45) || (mLastPitch == PITCH_UNSET))) {
			if (roll > 0)
				listener.onOrientationChanged(PositionSensorListener.ORIENTATION_PORTRAIT_INVERTED);
			
			else
				listener.onOrientationChanged(PositionSensorListener.ORIENTATION_PORTRAIT);
		}

		mLastPitch = pitch;
	
		

	}


	
	/**
	 * onSensorChanged emits only the landscape, portrait and inverted portrait codes.
	 */
	public interface PositionSensorListener {
		public static final int 
			ORIENTATION_LANDSCAPE = 0,
			ORIENTATION_PORTRAIT = 1,
			ORIENTATION_PORTRAIT_INVERTED = 2,
			ORIENTATION_LANDSCAPE_INVERTED = 3,

			ORIENTATION_UNINITIALIZED = -1;

		
		public void onOrientationChanged(int newOrientation);
		public void onPositionChanged(float pitch, float yaw, float roll);
	}
	
	public void setPositionSensorListener(PositionSensorListener listener) {
		this.listener = listener;
	}


}
