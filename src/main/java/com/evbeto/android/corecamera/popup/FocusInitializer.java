/*
 * Prepares the focus layout. It wires all seven buttons to the FocusPopup, highlights the current
 * focus mode and also the lock button when the lock is on, and hides modes the camera does not
 * report as supported.
 */
package com.evbeto.android.corecamera.popup;

import android.view.View;
import android.widget.Button;

import com.evbeto.android.corecamera.R;

final class FocusInitializer implements ViewInitializer {
    final FocusPopup owner;

    FocusInitializer(FocusPopup _owner) {
        owner = _owner;
    }

    @Override
    public final void initialize(View view) {
        Button cFocusModeAuto = (Button) view.findViewById(R.id.cFocusModeAuto);
        Button cFocusModeMacro = (Button) view.findViewById(R.id.cFocusModeMacro);
        Button cFocusModeFaces = (Button) view.findViewById(R.id.cFocusModeFaces);
        Button cFocusModeContinuous = (Button) view.findViewById(R.id.cFocusModeContinuous);
        Button cFocusModeTap = (Button) view.findViewById(R.id.cFocusModeTap);
        Button cFocusModeInfinity = (Button) view.findViewById(R.id.cFocusModeInfinity);
        Button cFocusLock = (Button) view.findViewById(R.id.cFocusLock);

        cFocusModeAuto.setOnClickListener(owner);
        cFocusModeMacro.setOnClickListener(owner);
        cFocusModeFaces.setOnClickListener(owner);
        cFocusModeContinuous.setOnClickListener(owner);
        cFocusModeTap.setOnClickListener(owner);
        cFocusModeInfinity.setOnClickListener(owner);
        cFocusLock.setOnClickListener(owner);

        // Set current
        switch (owner.settings.getFocusMode()) {
            case 0:
                cFocusModeAuto.setBackgroundResource(R.drawable.button_hi);
                break;
            case 1:
                cFocusModeMacro.setBackgroundResource(R.drawable.button_hi);
                break;
            case 2:
                cFocusModeFaces.setBackgroundResource(R.drawable.button_hi);
                break;
            case 5:
                cFocusModeContinuous.setBackgroundResource(R.drawable.button_hi);
                break;
            case 4:
                cFocusModeInfinity.setBackgroundResource(R.drawable.button_hi);
                break;
            case 3:
                cFocusModeTap.setBackgroundResource(R.drawable.button_hi);
                break;
            default:
                break;
        }

        // Check which capabilities are supported and set visibility
        if (!owner.settings.isFocusModeSupported(1)) {
            cFocusModeMacro.setVisibility(View.GONE);
        }

        if (!owner.settings.isFocusModeSupported(4)) {
            cFocusModeInfinity.setVisibility(View.GONE);
        }

        if (!owner.settings.isFocusModeSupported(3)) {
            cFocusModeTap.setVisibility(View.GONE);
        }

        if (!owner.settings.isFocusModeSupported(2)) {
            cFocusModeFaces.setVisibility(View.GONE);
        }

        if (!owner.settings.isFocusModeSupported(5)) {
            cFocusModeContinuous.setVisibility(View.GONE);
        }

        // The lock highlight is independent of the mode highlight, so two buttons can be
        // highlighted at once.
        if (owner.settings.isAutoFocusLocked()) {
            cFocusLock.setBackgroundResource(R.drawable.button_hi);
        }
    }
}
