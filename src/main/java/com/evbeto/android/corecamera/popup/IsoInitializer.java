/*
 * Prepares the ISO layout. It wires all eight buttons to the IsoPopup, highlights the button for
 * the current ISO, and hides fixed values outside the camera's reported minimum and maximum.
 */
package com.evbeto.android.corecamera.popup;

import android.view.View;
import android.widget.Button;

import com.evbeto.android.corecamera.R;

final class IsoInitializer implements ViewInitializer {
    final IsoPopup owner;

    IsoInitializer(IsoPopup _owner) {
        owner = _owner;
    }

    @Override
    public final void initialize(View view) {
        Button cIsoAuto = (Button) view.findViewById(R.id.cIsoAuto);
        Button cIso50 = (Button) view.findViewById(R.id.cIso50);
        Button cIso100 = (Button) view.findViewById(R.id.cIso100);
        Button cIso200 = (Button) view.findViewById(R.id.cIso200);
        Button cIso400 = (Button) view.findViewById(R.id.cIso400);
        Button cIso800 = (Button) view.findViewById(R.id.cIso800);
        Button cIso1600 = (Button) view.findViewById(R.id.cIso1600);
        Button cIso3200 = (Button) view.findViewById(R.id.cIso3200);

        cIsoAuto.setOnClickListener(owner);
        cIso50.setOnClickListener(owner);
        cIso100.setOnClickListener(owner);
        cIso200.setOnClickListener(owner);
        cIso400.setOnClickListener(owner);
        cIso800.setOnClickListener(owner);
        cIso1600.setOnClickListener(owner);
        cIso3200.setOnClickListener(owner);

        // Set current
        switch (owner.settings.getIso()) {
            // The auto button is highlighted for -1, the value IsoPopup stores for auto; a value
            // not among the listed steps highlights nothing.
            case -1:
                cIsoAuto.setBackgroundResource(R.drawable.button_hi);
                break;
            case 50:
                cIso50.setBackgroundResource(R.drawable.button_hi);
                break;
            case 100:
                cIso100.setBackgroundResource(R.drawable.button_hi);
                break;
            case 200:
                cIso200.setBackgroundResource(R.drawable.button_hi);
                break;
            case 400:
                cIso400.setBackgroundResource(R.drawable.button_hi);
                break;
            case 800:
                cIso800.setBackgroundResource(R.drawable.button_hi);
                break;
            case 1600:
                cIso1600.setBackgroundResource(R.drawable.button_hi);
                break;
            case 3200:
                cIso3200.setBackgroundResource(R.drawable.button_hi);
                break;
            default:
                break;
        }

        // Get min and max ISO values
        int maxIso = owner.settings.getMaxIso();
        int minIso = owner.settings.getMinIso();

        // Hide values above the maximum, when the maximum is known
        if (maxIso > 0) {
            if (maxIso <= 1600) {
                cIso3200.setVisibility(View.GONE);
            }
            if (maxIso <= 800) {
                cIso1600.setVisibility(View.GONE);
            }
            if (maxIso <= 400) {
                cIso800.setVisibility(View.GONE);
            }
            if (maxIso <= 200) {
                cIso400.setVisibility(View.GONE);
            }
            if (maxIso <= 100) {
                cIso200.setVisibility(View.GONE);
            }
        }
        // Only the 50 button depends on the minimum: a minimum of 100 or more hides it, while 80
        // keeps it; zero or below is skipped.
        if (minIso > 0) {
            if (minIso >= 100) {
                cIso50.setVisibility(View.GONE);
            }
        }
    }
}
