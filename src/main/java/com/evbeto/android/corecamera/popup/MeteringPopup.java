/*
 * Metering popup: mode buttons store codes 0 to 2, the lock button flips the auto-exposure lock,
 * and the touch button only shows a hint toast. Every click then notifies the listener and closes
 * the popup.
 */
package com.evbeto.android.corecamera.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.EventNotifier;
import com.evbeto.android.corecamera.R;

/**
 * Popup to set the metering options
 *
 */
public final class MeteringPopup extends BasePopup implements OnClickListener {
    
    //EventNotifier
    private EventNotifier listener;

    public MeteringPopup(Context _context, CameraSettings _settings) {
        super(_context, _settings);
    }

    public final void show() {
        showPopup(R.layout.settings_metering_mode, new MeteringInitializer(this), R.style.Animations_GrowFromBottom, Gravity.BOTTOM);
    }

    public final void setListener(EventNotifier listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cMeteringModeMatrix) {
            settings.setMeteringMode(0);
        } else if (id == R.id.cMeteringModeCenter) {
            settings.setMeteringMode(1);
        } else if (id == R.id.cMeteringModeSpot) {
            settings.setMeteringMode(2);
        } else if (id == R.id.cMeteringModeTouch) {
            // No setting changes on this branch, so the listener is notified with the metering
            // mode unchanged.
            Toast.makeText(context, R.string.touch_and_hold_the_metering_region, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.cAutoExposureLock) {
            settings.setAeLock(!settings.isAeLockEnabled());
        }
        listener.onEventTriggered();
        dismiss();
    }
    
}
