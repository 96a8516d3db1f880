/*
 * Wires up the white balance popup's buttons when its view is created. It routes every click to
 * the host popup and highlights the current mode. It hides the mode buttons the camera does not
 * support, and shows or highlights the auto white balance lock button from the host's settings.
 */
package com.evbeto.android.corecamera.popup;

import android.view.View;
import android.widget.Button;

import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.R;

import java.util.HashMap;
import java.util.Iterator;

final class WhiteBalanceButtonBinder implements ViewInitializer {
    /**
     * The popup that both receives the button clicks and supplies the current settings read below.
     */
    final WhiteBalancePopup host;

    WhiteBalanceButtonBinder(WhiteBalancePopup host) {
        this.host = host;
    }

    @Override
    public final void initialize(View view) {
        Button autoButton = (Button) view.findViewById(R.id.cWhiteBalanceAuto);
        Button cloudyButton = (Button) view.findViewById(R.id.cWhiteBalanceCloudy);
        Button fluorescentButton = (Button) view.findViewById(R.id.cWhiteBalanceFluorescent);
        Button incandescentButton = (Button) view.findViewById(R.id.cWhiteBalanceIncandescent);
        Button sunnyButton = (Button) view.findViewById(R.id.cWhiteBalanceSunny);
        Button warmFluorescentButton = (Button) view.findViewById(R.id.cWhiteBalanceWarmFluorescent);
        Button lockButton = (Button) view.findViewById(R.id.cAutoWhiteBalanceLock);
        // All seven buttons share the host as their click listener, so the host must tell them
        // apart by view.
        autoButton.setOnClickListener(this.host);
        cloudyButton.setOnClickListener(this.host);
        fluorescentButton.setOnClickListener(this.host);
        incandescentButton.setOnClickListener(this.host);
        sunnyButton.setOnClickListener(this.host);
        warmFluorescentButton.setOnClickListener(this.host);
        lockButton.setOnClickListener(this.host);
        // Keys are the camera's white balance mode strings; the lock button is left out, so the
        // support check below never hides it.
        HashMap<String, Button> buttonsByMode = new HashMap<String, Button>();
        buttonsByMode.put("auto", autoButton);
        buttonsByMode.put("cloudy-daylight", cloudyButton);
        buttonsByMode.put("daylight", sunnyButton);
        buttonsByMode.put("fluorescent", fluorescentButton);
        buttonsByMode.put("incandescent", incandescentButton);
        buttonsByMode.put("warm-fluorescent", warmFluorescentButton);
        // If the current setting is not one of these six strings, no mode button is highlighted.
        if (buttonsByMode.containsKey(this.host.settings.getWhiteBalance())) {
            buttonsByMode.get(this.host.settings.getWhiteBalance()).setBackgroundResource(R.drawable.button_hi);
        }
        // When the camera reports no supported list, every mode button stays visible.
        if (CameraSettings.getCamera().getParameters().getSupportedWhiteBalance() != null) {
            Iterator<String> supportedModes = CameraSettings.getCamera().getParameters().getSupportedWhiteBalance().iterator();
            while (supportedModes.hasNext()) {
                // E.g. if the camera supports auto and daylight, the cloudy, fluorescent,
                // incandescent and warm-fluorescent entries remain in the map.
                buttonsByMode.remove(supportedModes.next());
            }
            // Whatever is left belongs to modes the camera does not support
            Iterator<Button> unsupportedButtons = buttonsByMode.values().iterator();
            while (unsupportedButtons.hasNext()) {
                unsupportedButtons.next().setVisibility(View.GONE);
            }
        }
        // The lock button appears only when the AWB lock is supported, and is highlighted when the
        // lock is enabled.
        if (this.host.settings.isAwbLockSupported()) {
            if (this.host.settings.isAwbLockEnabled()) {
                lockButton.setBackgroundResource(R.drawable.button_hi);
            }
        } else {
            lockButton.setVisibility(View.GONE);
        }
    }
}
