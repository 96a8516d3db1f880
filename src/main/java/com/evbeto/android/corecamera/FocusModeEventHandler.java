package com.evbeto.android.corecamera;

final class FocusModeEventHandler implements LocationEventListener {

    final BaseCamera camera;

    FocusModeEventHandler(BaseCamera baseCamera) {
        camera = baseCamera;
    }

    @Override
    public final void onLocationEvent(int type) {
        switch (type) {
            case 1:
                camera.setLocationFixVisible(false);
                break;
            case 2:
                camera.setLocationFixVisible(true);
                break;
            default:
                break;
        }
    }
}
