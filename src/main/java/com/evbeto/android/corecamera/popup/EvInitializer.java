/*
 * Fills the exposure-compensation layout. Both step buttons report to the EvPopup, the
 * current-value text gets a bundled digital font, and the stops scale is configured from the
 * camera settings before the first display update. It writes evText and stopsDisplay into the
 * owner, and updateDisplay relies on both.
 */
package com.evbeto.android.corecamera.popup;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evbeto.android.corecamera.R;
import com.evbeto.android.corecamera.StopsDisplay;

final class EvInitializer implements ViewInitializer {
    final EvPopup owner;

    EvInitializer(EvPopup _owner) {
        owner = _owner;
    }

    @Override
    public final void initialize(View view) {
        ((Button) view.findViewById(R.id.cDecrease)).setOnClickListener(owner);
        ((Button) view.findViewById(R.id.cIncrease)).setOnClickListener(owner);

        // Load font
        Typeface font = Typeface.createFromAsset(owner.context.getAssets(), "fonts/digital-7_mono.ttf");

        owner.evText = (TextView) view.findViewById(R.id.tCurrentEV);
        owner.evText.setTypeface(font);

        // Start stop display and set parameters
        owner.stopsDisplay = (StopsDisplay) view.findViewById(R.id.sdCompensationDisplay);
        // Range, step size and indicator position come from settings; the bracket shot count and
        // stop index set the number and spacing of marks before the first redraw.
        owner.stopsDisplay.setMinStops(owner.settings.getMinEv());
        owner.stopsDisplay.setMaxStops(owner.settings.getMaxEv());
        owner.stopsDisplay.setStepSize(owner.settings.getExposureStep());
        owner.stopsDisplay.setIndicatorPosition(owner.settings.getEv());
        owner.stopsDisplay.setMarkCount(owner.settings.getBracketShots());
        owner.stopsDisplay.setMarkSpacing(owner.settings.getBracketStopIndex());
        owner.stopsDisplay.redraw();

        // Must run after evText and stopsDisplay are assigned above, because updateDisplay
        // dereferences both; it also fires the listener once as the popup opens.
        owner.updateDisplay();
    }
}
