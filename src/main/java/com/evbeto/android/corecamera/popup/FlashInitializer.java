/*
 * Prepares the flash-mode layout. Every button reports to the FlashPopup, the button matching the
 * current mode code is highlighted, and buttons are hidden where the camera reports no support. A
 * final pass hides three more buttons while the exposure mode code is 3. The button-to-code
 * mapping here must match FlashPopup.onClick.
 */
package com.evbeto.android.corecamera.popup;

import android.view.View;
import android.widget.Button;

import com.evbeto.android.corecamera.R;

final class FlashInitializer implements ViewInitializer {
    final FlashPopup owner;

    FlashInitializer(FlashPopup _owner) {
        owner = _owner;
    }

    @Override
    public final void initialize(View view) {
        Button cFlashAuto = (Button) view.findViewById(R.id.cFlashAuto);
        Button cFlashOn = (Button) view.findViewById(R.id.cFlashOn);
        Button cFlashOff = (Button) view.findViewById(R.id.cFlashOff);
        Button cFlashSlowSync = (Button) view.findViewById(R.id.cFlashSlowSync);
        Button cFlashContinuous = (Button) view.findViewById(R.id.cFlashContinuous);
        Button cFlashRedEye = (Button) view.findViewById(R.id.cFlashRedEye);
        Button cFlashRedEyeFix = (Button) view.findViewById(R.id.cFlashRedEyeFix);

        cFlashAuto.setOnClickListener(owner);
        cFlashOn.setOnClickListener(owner);
        cFlashOff.setOnClickListener(owner);
        cFlashSlowSync.setOnClickListener(owner);
        cFlashContinuous.setOnClickListener(owner);
        cFlashRedEye.setOnClickListener(owner);
        cFlashRedEyeFix.setOnClickListener(owner);

        // Set current
        switch (owner.settings.getFlashMode()) {
            case 0:
                cFlashAuto.setBackgroundResource(R.drawable.button_hi);
                break;
            case 2:
                cFlashOn.setBackgroundResource(R.drawable.button_hi);
                break;
            case 3:
                cFlashOff.setBackgroundResource(R.drawable.button_hi);
                break;
            case 1:
                cFlashSlowSync.setBackgroundResource(R.drawable.button_hi);
                break;
            case 4:
                cFlashContinuous.setBackgroundResource(R.drawable.button_hi);
                break;
            case 5:
                cFlashRedEye.setBackgroundResource(R.drawable.button_hi);
                break;
            case 6:
                cFlashRedEyeFix.setBackgroundResource(R.drawable.button_hi);
                break;
            default:
                break;
        }

        // Check which capabilities are supported and set visibility
        if (!owner.settings.supportsFlashMode(0)) {
            cFlashAuto.setVisibility(View.GONE);
        }

        if (!owner.settings.supportsFlashMode(2)) {
            cFlashOn.setVisibility(View.GONE);
        }

        if (!owner.settings.supportsFlashMode(3)) {
            cFlashOff.setVisibility(View.GONE);
        }

        if (!owner.settings.supportsFlashMode(1)) {
            cFlashSlowSync.setVisibility(View.GONE);
        }

        if (!owner.settings.supportsFlashMode(4)) {
            cFlashContinuous.setVisibility(View.GONE);
        }

        if (!owner.settings.supportsFlashMode(5)) {
            cFlashRedEye.setVisibility(View.GONE);
        }

        if (!owner.settings.supportsFlashMode(6)) {
            cFlashRedEyeFix.setVisibility(View.GONE);
        }

        // Remove incompatible

        // Exposure mode 3 does not offer these flash modes
        if (owner.settings.getExposureMode() == 3) {
            cFlashAuto.setVisibility(View.GONE);
            cFlashOn.setVisibility(View.GONE);
            cFlashRedEye.setVisibility(View.GONE);
        }
    }
}
