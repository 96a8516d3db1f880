package com.evbeto.android.corecamera;

/**
 * Shows or hides the location fix indicator on the camera screen in response to location tracker
 * event codes.
 */
final class FocusModeEventHandler implements LocationEventListener {

    final BaseCamera camera;

    FocusModeEventHandler(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onLocationEvent(int event) {
        switch (event) {
            case LocationTracker.EVENT_PROVIDER_DISABLED:
                camera.setLocationFixVisible(false);
                break;
            case LocationTracker.EVENT_LOCATION_CHANGED:
                camera.setLocationFixVisible(true);
                break;
            // Other event codes leave the indicator as it is, so it keeps whatever state the last
            // handled event set.
            default:
                break;
        }
    }
}
