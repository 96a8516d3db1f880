package com.evbeto.android.corecamera;

import android.os.Handler;

public class Intervalometer {
	public static final int EVENT_SHOT = 0;
    public static final int EVENT_END = 1;
    
	private int mCurrentShot;
	private int mTotalShots;
	private int mSecondsBetweenShots;
	private boolean mRefocusBetweenShots;
	private OnChangeNotifyListener mListener;
	
	private boolean mStop;
	private boolean mPaused;

	public Intervalometer(){
		mStop = false;
		mPaused = false;
		mCurrentShot=0;
		mTotalShots=0;
		setRefocusBetweenShots(false);
		mSecondsBetweenShots=0;
	}
	
	public void setOnChangeNotifyListener(OnChangeNotifyListener listener)
	{
		mListener=listener;
	}
	
	public int getTotalShots() {
		return mTotalShots;
	}

	public void setTotalShots(int totalShots) {
		this.mTotalShots = totalShots;
	}

	public int getSecondsBetweenShots() {
		return mSecondsBetweenShots;
	}

	public void setSecondsBetweenShots(int secondsBetweenShots) {
		this.mSecondsBetweenShots = secondsBetweenShots;
	}

	public boolean getRefocusBetweenShots() {
		return mRefocusBetweenShots;
	}

	public void setRefocusBetweenShots(boolean refocusBetweenShots) {
		this.mRefocusBetweenShots = refocusBetweenShots;
	}

	public int getCurrentShot() {
		return mCurrentShot;
	}
	
	/**
	 * Resets the count but not mStop or mPaused, so a stop pending from an earlier run still ends
	 * this one.
	 */
	public void start(){
		mCurrentShot=0;
		scheduleNextShot();
	}
	
	public void stop(){
		mStop=true;
	}
	
	
	/**
	 * Toggles rather than sets; calling it twice resumes shooting.
	 */
	public void pause(){
		mPaused=!mPaused;
	}
	
	private void scheduleNextShot(){
		// Fires immediately on every scheduling, so the first shot happens at start with no delay.
		// Each shot fired is counted, so a run ends once the total has been fired.
		if (!mPaused) {
			mListener.onChangeNotify(EVENT_SHOT);
			step();
		}
		Handler handler;
		handler = new Handler();
		// The Handler binds to the calling thread's Looper, so start must run on a thread that has
		// one.
		handler.postDelayed(new Runnable() {
		    @Override
		    public void run() 
		    {
		    	// A stop waits for the current delay to run out, then sends END once and clears
		    	// the flag.
		    	if (isFinished() || mStop){
		    		mListener.onChangeNotify(EVENT_END);
		    		mStop=false;
		    	}
		    	else{
		    		// While paused no shot fires and the counter is frozen, but polling keeps
		    		// going at the same interval.
		    		scheduleNextShot();
		    	}
		    }
		    }, getSecondsBetweenShots()*1000);		
	}
	
	public void step(){
		mCurrentShot++;
	}
	
	public boolean isFinished(){
		// Zero total shots counts as already finished, so the run ends after the first delay.
		return !(mCurrentShot<mTotalShots);
	}
	
	public void reset(){
		mCurrentShot=0;
	}
	
	public boolean isRunning(){
		// Needs a positive total shot count as well as unfinished shots.
		return (!isFinished() && mTotalShots>0);
	}
	
}
