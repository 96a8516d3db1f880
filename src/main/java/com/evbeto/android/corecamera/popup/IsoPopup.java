/*
 * ISO popup: each button writes its ISO value, with -1 for auto, then notifies the listener and
 * closes.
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
 * Popup to set the ISO options
 *
 */
public final class IsoPopup extends BasePopup implements OnClickListener {
    
    //EventNotifier
    private EventNotifier listener;

    public IsoPopup(Context _context, CameraSettings _settings) {
        super(_context, _settings);
    }

    public final void show() {
        showPopup(R.layout.settings_iso, new IsoInitializer(this), R.style.Animations_GrowFromBottom, Gravity.BOTTOM);
    }

    public final void setListener(EventNotifier listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Values match IsoInitializer's highlight switch; a click from any other id leaves ISO
        // unchanged but still notifies and dismisses.
        int id = v.getId();
        if (id == R.id.cIso50) {
            settings.setIso(50);
        } else if (id == R.id.cIso100) {
            settings.setIso(100);
        } else if (id == R.id.cIso200) {
            settings.setIso(200);
        } else if (id == R.id.cIso400) {
            settings.setIso(400);
        } else if (id == R.id.cIso800) {
            settings.setIso(800);
        } else if (id == R.id.cIso1600) {
            settings.setIso(1600);
        } else if (id == R.id.cIso3200) {
            settings.setIso(3200);
        } else if (id == R.id.cIsoAuto) {
            settings.setIso(-1);
        }
        listener.onEventTriggered();
        dismiss();
    }
}
