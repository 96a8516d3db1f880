/*
 * Exposure compensation popup whose two buttons step the stored EV index down or up by one. Each
 * press rewrites the settings, refreshes the text and scale, and notifies the listener. Unlike the
 * other popups, it stays open after a click.
 */
package com.evbeto.android.corecamera.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.EventNotifier;
import com.evbeto.android.corecamera.R;
import com.evbeto.android.corecamera.StopsDisplay;

import java.util.Locale;

/**
 * Exposure compensation popup
 *
 */
public final class EvPopup extends BasePopup implements OnClickListener {
    
    //EventNotifier
    private EventNotifier listener;

    TextView evText;
    StopsDisplay stopsDisplay;

    public EvPopup(Context _context, CameraSettings _settings) {
        super(_context, _settings);
    }

    /**
     * The shown value is index times step size with one decimal in the English locale, so index 3
     * with step 0.5 prints "1.5". Requires evText and stopsDisplay to have been set by
     * EvInitializer.
     */
    final void updateDisplay() {
        // Update the EV text view
        evText.setText(String.format(Locale.ENGLISH, "%.1f", (settings.getEv() * settings.getExposureStep())));
        stopsDisplay.setIndicatorPosition(settings.getEv());
        stopsDisplay.redraw();
        listener.onEventTriggered();
    }


    public final void show() {
        showPopup(R.layout.settings_ev, new EvInitializer(this), R.style.Animations_GrowFromBottomRight, Gravity.BOTTOM);
    }

    public final void setListener(EventNotifier listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Get EV
        int ev = settings.getEv();

        // Pre-decrement and pre-increment pass the new index; a click from any other id leaves EV
        // unchanged but still refreshes and notifies.
        if (v.getId() == R.id.cDecrease) {
            settings.setExposureCompensationValue(--ev);
        } else if (v.getId() == R.id.cIncrease) {
            settings.setExposureCompensationValue(++ev);
        }
        updateDisplay();
    }
    
}
