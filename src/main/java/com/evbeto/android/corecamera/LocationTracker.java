package com.evbeto.android.corecamera;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Location services wrapper to simplify location-services use.
 */
public final class LocationTracker implements LocationListener {

    private long minTime;
    private float minDistance;
    private int providerMode;
    private Context context;
    private LocationManager locationManager;
    private String provider;
    private Location lastLocation;
    private LocationEventListener listener;
    private boolean tracking = false;

    public LocationTracker(Context context) {
        this.context = context;
        this.listener = new NoOpLocationListener(this);
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        // Updates are requested at most every 10 s and after 10 m of movement.
        this.minTime = 10000; //10 seconds
        this.minDistance = 10; //10 meters
        // setProviderMode already calls updateProvider, so the provider is resolved twice during
        // construction.
        setProviderMode(PROVIDER_NONE);
        updateProvider();
    }

    private void updateProvider() {
        switch (providerMode) {
            case PROVIDER_NETWORK: {
                // An empty string, not null, marks that no provider is enabled.
                provider = locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : "";
                break;
            }
            case PROVIDER_GPS: {
                provider = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : "";
                break;
            }
            case PROVIDER_AUTOMATIC: {
                // Automatic mode prefers GPS and falls back to the network provider when GPS is
                // disabled.
                provider = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : "");
                break;
            }
            default: {
                provider = "";
            }
        }
        // A new provider seeds the last known location, then restarts updates so they use it.
        if (provider.length() > 0) {
            try {
                lastLocation = locationManager.getLastKnownLocation(provider);
            } catch (Exception e) {
                e.printStackTrace();
                lastLocation = null;
            }
            stopUpdates();
            startUpdates();
        } else {
            // With no provider enabled, any earlier fix is discarded and running updates stop.
            lastLocation = null;
            if (tracking) stopUpdates();
        }
    }

    /**
     * Set the provider mode.
     *
     * @param mode provider mode (none, GPS, automatic or network)
     */
    public final void setProviderMode(int mode) {
        providerMode = mode;
        updateProvider();
    }

    /**
     * Set the listener for location events.
     *
     * @param listener events listener
     */
    public final void setListener(LocationEventListener listener) {
        this.listener = listener;
    }

    /**
     * @return true if there's a location available
     */
    public final boolean hasLocation() {
        return lastLocation != null;
    }

    /**
     * @return the latitude (if available, otherwise zero)
     */
    public final double getLatitude() {
        return hasLocation() ? lastLocation.getLatitude() : 0;
    }

    /**
     * @return the longitude (if available, otherwise zero)
     */
    public final double getLongitude() {
        return hasLocation() ? lastLocation.getLongitude() : 0;
    }

    /** Starts updating location */
    public final void startUpdates() {
        // An empty provider means none is enabled, so nothing is requested.
        if (provider != null && provider.length() > 0) {
            try {
                locationManager.requestLocationUpdates(provider, minTime, minDistance, this);
                tracking = true;
                // The enabled event fires only when the request succeeds.
                listener.onLocationEvent(EVENT_PROVIDER_ENABLED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Stops updating location */
    public final void stopUpdates() {
        // The disabled event fires on every call, including calls from updateProvider while
        // restarting.
        locationManager.removeUpdates(this);
        listener.onLocationEvent(EVENT_PROVIDER_DISABLED);
        tracking = false;
    }

    /**
     * @return true if it's looking for locations
     */
    public final boolean isTracking() {
        return tracking;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Any fix reported by the system replaces the stored one without a quality check.
        lastLocation = location;
        listener.onLocationEvent(EVENT_LOCATION_CHANGED);
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public static final int PROVIDER_NONE = 0;
    public static final int PROVIDER_GPS = 1;
    public static final int PROVIDER_AUTOMATIC = 2;
    public static final int PROVIDER_NETWORK = 3;

    public static final int EVENT_PROVIDER_ENABLED = 0;
    public static final int EVENT_PROVIDER_DISABLED = 1;
    public static final int EVENT_LOCATION_CHANGED = 2;
}
