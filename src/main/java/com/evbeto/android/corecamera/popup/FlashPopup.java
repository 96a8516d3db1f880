/*
 * Flash-mode popup: a click on one of the seven buttons stores its mode code in the settings, then
 * notifies the listener and closes the popup.
 */
package com.evbeto.android.corecamera.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.EventNotifier;
import com.evbeto.android.corecamera.R;

/**
 * Popup to set the flash options
 *
 */
public final class FlashPopup extends BasePopup implements OnClickListener {
    
    //EventNotifier
    private EventNotifier listener;

    public FlashPopup(Context _context, CameraSettings _settings) {
        super(_context, _settings);
    }

    public final void show() {
        showPopup(R.layout.settings_flash, new FlashInitializer(this), R.style.Animations_GrowFromLeft, Gravity.LEFT);
    }

    public final void setListener(EventNotifier listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Codes mirror FlashInitializer's highlight switch; a click from any other view changes
        // nothing yet still notifies and dismisses.
        int id = v.getId();
        if (id == R.id.cFlashAuto) {
            settings.setFlashMode(0);
        } else if (id == R.id.cFlashOn) {
            settings.setFlashMode(2);
        } else if (id == R.id.cFlashOff) {
            settings.setFlashMode(3);
        } else if (id == R.id.cFlashSlowSync) {
            settings.setFlashMode(1);
        } else if (id == R.id.cFlashContinuous) {
            settings.setFlashMode(4);
        } else if (id == R.id.cFlashRedEye) {
            settings.setFlashMode(5);
        } else if (id == R.id.cFlashRedEyeFix) {
            settings.setFlashMode(6);
        }
        // The listener is told before dismiss, so it runs with the new mode already stored while
        // the popup is still shown.
        listener.onEventTriggered();
        dismiss();
    }

}
