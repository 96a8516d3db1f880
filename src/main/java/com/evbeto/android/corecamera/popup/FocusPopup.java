/*
 * Focus popup: each mode button stores its code and the lock button flips the auto-focus lock.
 * After either, the listener is notified and the popup closes.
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
 * Popup to set the focus options
 *
 */
public final class FocusPopup extends BasePopup implements OnClickListener {
    
    //EventNotifier
    private EventNotifier listener;

    public FocusPopup(Context _context, CameraSettings _settings) {
        super(_context, _settings);
    }

    public final void show() {
        showPopup(R.layout.settings_focus, new FocusInitializer(this), R.style.Animations_GrowFromBottom, Gravity.BOTTOM);
    }

    public final void setListener(EventNotifier listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cFocusModeAuto) {
            settings.setFocusMode(0);
        } else if (id == R.id.cFocusModeMacro) {
            settings.setFocusMode(1);
        } else if (id == R.id.cFocusModeFaces) {
            // Choosing faces also sets the exposure mode to code 0 alongside the focus mode.
            settings.setFocusMode(2);
            settings.setExposureMode(0);
        } else if (id == R.id.cFocusModeContinuous) {
            settings.setFocusMode(5);
        } else if (id == R.id.cFocusModeInfinity) {
            settings.setFocusMode(4);
        } else if (id == R.id.cFocusModeTap) {
            settings.setFocusMode(3);
        } else if (id == R.id.cFocusLock) {
            // Inverts the current lock flag without touching the focus mode.
            settings.setAutoFocusLock(!settings.isAutoFocusLocked());
        }
        listener.onEventTriggered();
        dismiss();
    }
}
