/*
 * Wraps LocationManager to keep a current location fix for the camera. A provider preference, one
 * of the PROVIDER_* values, is resolved to an enabled provider name. updateProvider then seeds the
 * fix with the last known location and re-registers this object for updates. Incoming fixes are
 * stored and reported to an OnLocationStatusChanged listener, and the getters read that stored
 * fix.
 */
package com.evbeto.android.corecamera;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class LocationReceiver implements LocationListener {
	/**
	 * Status codes passed to OnLocationStatusChanged: start() reports RUNNING, stop() reports
	 * STOPPED and each new fix reports FIXED.
	 */
	public static final int LOCATION_SCAN_RUNNING = 0;
	public static final int LOCATION_SCAN_STOPPED = 1;
	public static final int LOCATION_FIXED = 2;
	public interface OnLocationStatusChanged {
		public void onLocationStatusChanged(int locationStatus);
	}

	
	/**
	 * True only between a successful start() and the next stop(); updateProvider reads it to
	 * decide whether a stop is needed.
	 */
	private boolean mRunning = false;
	private OnLocationStatusChanged mLocationStatusChangedListener;

	private String mBestProvider;
	private Context mContext;
	private long mMinTime;
	private float mMinDistance;
	private Location mLocation;
	private LocationManager mLocationManager;
	private int mProviderPreference;

	/**
	 * Values for setProviderPreference; getProvider maps each to a provider name, and any other
	 * value, PROVIDER_NONE included, yields no provider.
	 */
	public final static int PROVIDER_NONE = 0;
	public final static int PROVIDER_GPS = 1;
	public final static int PROVIDER_GPS_OR_NETWORK = 2;
	public final static int PROVIDER_NETWORK = 3;

	/**
	 * String form of PROVIDER_NONE, used as the default stored under PREFERENCE_KEY.
	 */
	public final static String PROVIDER_NONE_STRING = "0";
	public static final String PREFERENCE_KEY = "geotagging";
	public static final String PREFERENCE_DEFAULT = PROVIDER_NONE_STRING;
	
	public int getProviderPreference() {
		return mProviderPreference;
	}

	public void setProviderPreference(int provider) {
		this.mProviderPreference = provider;
		updateProvider();
	}
	
	public LocationReceiver(Context context) {
		mContext = context;
		
		// A no-op listener is installed first so start(), stop() and onLocationChanged can call
		// the listener without a null check.
		setLocationStatusChangedListener(new OnLocationStatusChanged() {
			
			@Override
			public void onLocationStatusChanged(int locationStatus) {
				// dummy callback
				
			}
		});

		
		// acquire the location manager
		mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

		// Updates are requested at most every 10000 ms and only after 10 m of movement.
		mMinTime = 10000;
		mMinDistance = 10;

		// With PROVIDER_NONE no provider resolves, so the receiver starts out with no fix and no
		// requested updates.
		setProviderPreference(PROVIDER_NONE);
		this.updateProvider();
	}

	/**
	 * Re-resolves the provider from the preference and enabled state. When one is found it seeds
	 * mLocation with the last known fix and restarts updates. Otherwise any previous fix is
	 * dropped and running updates stop.
	 */
	public void updateProvider() {
		mBestProvider = getProvider();

		// An empty name means the preferred provider is unavailable or disabled.
		if (mBestProvider.length() > 0) {
			try {
				mLocation = mLocationManager
						.getLastKnownLocation(mBestProvider);
			} catch (Exception ex) {
				ex.printStackTrace();
				mLocation = null;
			}
			
			// Stopping first removes the registration for the old provider before updates are
			// requested from the new one.
			stop();
			start();
		} else {
			mLocation = null;
			if (mRunning) stop();
		}
	}

	private String getProvider() {
		String provider = "";

		if (mLocationManager == null)
			provider = "";
		else
			switch (this.getProviderPreference()) {
			case PROVIDER_GPS:
				provider = mLocationManager
						.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
						: "";
				break;

			// GPS wins when both are enabled; with neither enabled, provider stays empty.
			case PROVIDER_GPS_OR_NETWORK:
				if (mLocationManager
						.isProviderEnabled(LocationManager.GPS_PROVIDER))
					provider = LocationManager.GPS_PROVIDER;
				else if (mLocationManager
						.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
					provider = LocationManager.NETWORK_PROVIDER;
				break;

			case PROVIDER_NETWORK:
				provider = mLocationManager
						.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
						: "";
				break;
			default:
				provider = "";
				break;
			}
		
		return provider;
	}


	public static void openLocationSettings(Context context) { 
		try {
			context.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		} catch (ActivityNotFoundException e) {
			// there is no activity that handles intent with action
			// android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
			e.printStackTrace();
		}		
	}
	
	public void openLocationSettings() {
		openLocationSettings(mContext);
	}
	
	public boolean isLocationAvailable(){
		return (mLocation != null);
	}
	
	/**
	 * Each getter returns 0 when there is no fix, so use isLocationAvailable to tell that case
	 * apart from a real zero reading.
	 */
	public double getLatitude(){
		return isLocationAvailable() ? mLocation.getLatitude() : 0;
	}
	
	public double getLongitude(){
		return isLocationAvailable() ? mLocation.getLongitude() : 0;
	}
	
	public double getAltitude(){
		return isLocationAvailable() ? mLocation.getAltitude() : 0;
	}
	
	public long getFixTimeMillis() {
		return isLocationAvailable() ? mLocation.getTime() : 0;
	}
	
	/**
	 * Integer division truncates, e.g. 1999 ms gives 1 s.
	 */
	public long getFixTimeSeconds() {
		return getFixTimeMillis() / 1000;
	}	

	
	/**
	 * mRunning becomes true, and listeners are told the scan is running, only if the request
	 * succeeds.
	 */
	public void start(){
		// Only null is skipped; an empty name still reaches requestLocationUpdates, and any
		// exception there is printed and leaves mRunning unchanged.
		if (mBestProvider != null) {
			try {
				mLocationManager
						.requestLocationUpdates(mBestProvider, mMinTime, mMinDistance,
								this);
				mRunning = true;
				mLocationStatusChangedListener.onLocationStatusChanged(LOCATION_SCAN_RUNNING);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}
	
	public void stop(){
		// Listeners get STOPPED even if no updates were running.
		mLocationManager.removeUpdates(this);
		mLocationStatusChangedListener.onLocationStatusChanged(LOCATION_SCAN_STOPPED);
		mRunning = false;

	}

	@Override
	public void onLocationChanged(Location location) {
		// Each fix replaces the stored location that the getters read.
		mLocation = location;
		mLocationStatusChangedListener.onLocationStatusChanged(LOCATION_FIXED);
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
	
	public boolean isRunning(){
		return mRunning;
	}

	
	/**
	 * The listener must not be null, since start(), stop() and onLocationChanged call it directly.
	 */
	public void setLocationStatusChangedListener(OnLocationStatusChanged listener) {
		this.mLocationStatusChangedListener = listener;
	}	
}
