/*
 * Sweeps exposure compensation one EV at a time from a start value to an end value, spread over a
 * set time, when tapped. onTap stores the settings, makes a Handler, works out the per-step delay
 * and starts doSweep. Each doSweep applies the current value and posts the next step until the end
 * value is reached. The handler field doubles as the running flag shared by onTap and doSweep.
 * Press and release are not handled.
 */
package com.evbeto.android.cinema.automation;

import android.content.SharedPreferences;
import android.os.Handler;

import com.evbeto.android.corecamera.CameraSettings;

public class ExposureSweep implements Automatable {
	
	private CameraSettings mSettings;
	private int mEvFrom;
	private int mEvTo;
	private long mMilliseconds;
	
	private int mCurrentEv;
	private long mDelayLength;
	
	private Handler mHandler;
	
	@Override
	public boolean onTouchActivate(CameraSettings settings) {
		return false;
	}

	@Override
	public boolean onTouchRelease(CameraSettings settings) {
		return false;
	}

	@Override
	public boolean onTap(CameraSettings settings) {
		
		// A non-null handler means a sweep is still running, so a second tap is refused.
		if (mHandler != null)
			return false;
		
		mSettings=settings;
		mHandler = new Handler();
		
		// Equal ends make no step, so no delay is needed. For example, 2000 ms from -2 to 2
		// gives 500 ms per step.
		mDelayLength = mEvFrom == mEvTo ? 0 : mMilliseconds/Math.abs(mEvFrom-mEvTo);		
		mCurrentEv=mEvFrom;
		
		doSweep();
		
		return true;
	}
	
	private void doSweep(){
		
		mSettings.setExposureCompensationValue(mCurrentEv);
		
		if (mCurrentEv != mEvTo){
			
			// Each posted step moves one EV toward the end and calls doSweep again, so the sweep
			// is a chain of delayed calls on the handler's thread.
			mHandler.postDelayed(new Runnable(){
				
				@Override
				public void run() {
					
					if (mEvTo>mEvFrom)
						mCurrentEv++;
					else
						mCurrentEv--;
					
					doSweep();
				}}, mDelayLength);
			
		} else {
			
			// Clearing the handler marks the sweep finished and lets the next tap start a new one.
			mHandler=null;
			
		}
		
	}

	@Override
	public void onSave(SharedPreferences prefs) {}
	@Override
	public void onRestore(SharedPreferences prefs) {}
	@Override
	public void configure() {}
	
	@Override
	public String toString(){
		// Time is shown in seconds with one decimal, so 2500 ms reads as 2.5 seconds.
		return String.format("Exposure sweep (from %dEV to %dEV in %.1f seconds)", mEvFrom, mEvTo, (float)mMilliseconds/1000f);
	}
	
}
