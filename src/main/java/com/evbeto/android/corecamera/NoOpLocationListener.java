/*
 * Default event listener that LocationTracker installs; it ignores every location event until
 * setListener replaces it.
 */
package com.evbeto.android.corecamera;

final class NoOpLocationListener implements LocationEventListener {

    final LocationTracker tracker;


    @Override
    public final void onLocationEvent(int event) {
    }

    NoOpLocationListener(LocationTracker tracker) {
        this.tracker = tracker;
    }
}
