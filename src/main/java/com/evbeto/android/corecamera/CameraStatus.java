/*
 * A ready flag guarded by this object's lock that calls a listener with value 1 each time it is
 * set to true.
 */
package com.evbeto.android.corecamera;

public class CameraStatus {
	private boolean mReady;
	private OnChangeNotifyListener mListener;

	public CameraStatus(){
		mListener = null;
		mReady=true;
	}

	/**
	 * Setting false notifies no one; setting true notifies even when the flag was already true,
	 * and the listener runs while the lock is held.
	 */
	public synchronized void setReady(boolean ready){
		mReady=ready;
		if (mReady){
			if (mListener!=null) mListener.onChangeNotify(1);
		}
	}

	public synchronized boolean isReady(){
		return mReady;
	}

	public void setOnChangeNotifyListener(OnChangeNotifyListener listener){
		mListener=listener;
	}
}
