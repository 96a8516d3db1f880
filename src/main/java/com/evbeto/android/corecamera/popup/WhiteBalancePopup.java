/*
 * White-balance popup: each preset button stores a white-balance name string in the settings and
 * the lock button flips the auto white-balance lock. After either, the listener is notified and
 * the popup closes. View setup is delegated to a WhiteBalanceButtonBinder built with this popup.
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
 * Popup to set the white balance options
 *
 */
public final class WhiteBalancePopup extends BasePopup implements OnClickListener {

    //EventNotifier
    private EventNotifier listener;

    public WhiteBalancePopup(Context _context, CameraSettings _settings) {
        super(_context, _settings);
    }

    public final void show() {
        showPopup(R.layout.settings_white_balance, new WhiteBalanceButtonBinder(this), R.style.Animations_GrowFromBottomLeft, Gravity.BOTTOM);
    }

    public final void setListener(EventNotifier listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Presets are passed as strings rather than the integer codes used by the other popups. A
        // click from any other view changes nothing but still notifies and dismisses.
        int id = v.getId();
        if (id == R.id.cWhiteBalanceAuto) {
            settings.setWhiteBalance("auto");
        } else if (id == R.id.cWhiteBalanceCloudy) {

            settings.setWhiteBalance("cloudy-daylight");
        } else if (id == R.id.cWhiteBalanceFluorescent) {

            settings.setWhiteBalance("fluorescent");
        } else if (id == R.id.cWhiteBalanceIncandescent) {

            settings.setWhiteBalance("incandescent");
        } else if (id == R.id.cWhiteBalanceSunny) {

            settings.setWhiteBalance("daylight");
        } else if (id == R.id.cWhiteBalanceWarmFluorescent) {

            settings.setWhiteBalance("warm-fluorescent");
        } else if (id == R.id.cAutoWhiteBalanceLock) {
            // The lock button toggles the AWB lock.
            settings.setAwbLock(!settings.isAwbLockEnabled());
        }
        listener.onEventTriggered();
        dismiss();
    }
}
