/*
 * Prepares the metering layout. It wires the three mode buttons, the touch button and the
 * exposure-lock image button to the MeteringPopup. It then highlights the current mode and an
 * enabled lock, and hides the lock or touch buttons when the camera lacks them.
 */
package com.evbeto.android.corecamera.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.evbeto.android.corecamera.R;

final class MeteringInitializer implements ViewInitializer {
    final MeteringPopup owner;

    MeteringInitializer(MeteringPopup _owner) {
        owner = _owner;
    }

    @Override
    public final void initialize(View view) {
        Button meteringModeMatrix = (Button) view.findViewById(R.id.cMeteringModeMatrix);
        Button meteringModeCenter = (Button) view.findViewById(R.id.cMeteringModeCenter);
        Button meteringModeSpot = (Button) view.findViewById(R.id.cMeteringModeSpot);
        Button meteringModeTouch = (Button) view.findViewById(R.id.cMeteringModeTouch);
        ImageButton autoExposureLock = (ImageButton) view.findViewById(R.id.cAutoExposureLock);

        meteringModeMatrix.setOnClickListener(owner);
        meteringModeCenter.setOnClickListener(owner);
        meteringModeSpot.setOnClickListener(owner);
        meteringModeTouch.setOnClickListener(owner);
        autoExposureLock.setOnClickListener(owner);

        // Set up the image buttons as selected
        switch (owner.settings.getMeteringMode()) {
            case 0:
                meteringModeMatrix.setBackgroundResource(R.drawable.button_hi);
                break;
            case 1:
                meteringModeCenter.setBackgroundResource(R.drawable.button_hi);
                break;
            case 2:
                meteringModeSpot.setBackgroundResource(R.drawable.button_hi);
                break;
            default:
                break;
        }

        // The auto exposure lock is shown only where available

        if (owner.settings.isAeLockSupported()) {
            if (owner.settings.isAeLockEnabled()) {
                autoExposureLock.setBackgroundResource(R.drawable.button_hi);
            }
        } else {
            autoExposureLock.setVisibility(View.GONE);
        }

        // Remove incompatible

        //touch metering is shown only with hasMeteringAreas
        if (!owner.settings.hasMeteringAreas()) {
            meteringModeTouch.setVisibility(View.GONE);
        }
    }
}
