/*
 * Refreshes part of the camera screen after a secondary volume key action, picking the display to
 * redraw from the function code it receives.
 */
package com.evbeto.android.corecamera;

final class BaseCameraEventHandler implements SecondaryVolumeListener {

    final BaseCamera camera;

    BaseCameraEventHandler(BaseCamera baseCamera) {
        this.camera = baseCamera;
    }

    @Override
    public final void onSecondaryVolumeAction(int function) {
        switch (function) {
            // The EV, shot count and EV step codes all feed the stops display, so any of these
            // three redraws it.
            case VolumeKeyController.FUNCTION_EV:
            case VolumeKeyController.FUNCTION_NUMBER_OF_SHOTS:
            case VolumeKeyController.FUNCTION_EV_STEP:
                camera.updateStopsDisplay();
                break;

            case VolumeKeyController.FUNCTION_ISO:
                camera.updateIsoDisplay();
                break;

            case VolumeKeyController.FUNCTION_WHITE_BALANCE:
                camera.updateWhiteBalanceIcon();
                break;

            case VolumeKeyController.FUNCTION_ZOOM:
                camera.showZoomDisplay();
                break;
            // Codes without a matching case are ignored, so a new function needs its own case to
            // refresh anything.
            default:
                break;
        }
    }
}
