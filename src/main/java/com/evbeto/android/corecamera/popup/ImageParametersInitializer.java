/*
 * Sets up three seek bars for sharpness, saturation and contrast, each offset so that progress
 * starts at zero, and fills the numeric labels with the raw setting values. The text views are
 * stored on the ImageParametersPopup, whose progress callback keeps them current.
 */
package com.evbeto.android.corecamera.popup;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evbeto.android.corecamera.R;

final class ImageParametersInitializer implements ViewInitializer {
    final ImageParametersPopup owner;

    ImageParametersInitializer(ImageParametersPopup _owner) {
        owner = _owner;
    }

    @Override
    public final void initialize(View view) {
        // Button that closes the popup
        ((Button) view.findViewById(R.id.cSetImageParameters)).setOnClickListener(owner);

        // Sharpness seek bar
        SeekBar seekBarSharpness = (SeekBar) view.findViewById(R.id.sSharpness);
        // Progress starts at zero, so range and position are stored as offsets from the minimum:
        // with min -2, max 2 and value 1, max becomes 4 and progress 3. The listener is attached
        // only after setProgress, so this setup does not write back.
        seekBarSharpness.setMax(owner.settings.getMaxSharpness() - owner.settings.getMinSharpness());
        seekBarSharpness.setProgress(owner.settings.getSharpness() - owner.settings.getMinSharpness());
        seekBarSharpness.setOnSeekBarChangeListener(owner);

        // Saturation seek bar
        SeekBar seekBarSaturation = (SeekBar) view.findViewById(R.id.sSaturation);
        seekBarSaturation.setMax(owner.settings.getMaxSaturation() - owner.settings.getMinSaturation());
        seekBarSaturation.setProgress(owner.settings.getSaturation() - owner.settings.getMinSaturation());
        seekBarSaturation.setOnSeekBarChangeListener(owner);

        // Contrast seek bar
        SeekBar seekBarContrast = (SeekBar) view.findViewById(R.id.sContrast);
        seekBarContrast.setMax(owner.settings.getMaxContrast() - owner.settings.getMinContrast());
        seekBarContrast.setProgress(owner.settings.getContrast() - owner.settings.getMinContrast());
        seekBarContrast.setOnSeekBarChangeListener(owner);

        // Find value text views
        owner.contrastText = (TextView) view.findViewById(R.id.tContrast);
        owner.saturationText = (TextView) view.findViewById(R.id.tSaturation);
        owner.sharpnessText = (TextView) view.findViewById(R.id.tSharpness);

        // Initialize value text views
        owner.sharpnessText.setText(String.valueOf(owner.settings.getSharpness()));
        owner.saturationText.setText(String.valueOf(owner.settings.getSaturation()));
        owner.contrastText.setText(String.valueOf(owner.settings.getContrast()));
    }
}
