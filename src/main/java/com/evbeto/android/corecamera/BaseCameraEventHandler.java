package com.evbeto.android.corecamera;

final class BaseCameraEventHandler implements SecondaryVolumeListener {

    final BaseCamera camera;

    BaseCameraEventHandler(BaseCamera baseCamera) {
        this.camera = baseCamera;
    }

    @Override
    public final void onSecondaryVolumeAction(int type) {
        switch (type) {
            case 2:
            case 5:
            case 6:
                camera.updateStopsDisplay();
                break;

            case 3:
                camera.updateIsoDisplay();
                break;

            case 4:
                camera.updateWhiteBalanceIcon();
                break;

            case 7:
                camera.showZoomDisplay();
                break;
            default:
                break;
        }
    }
}
