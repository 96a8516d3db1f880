/*
 * Image-parameter popup that writes sharpness, saturation or contrast on every user drag of its
 * seek bars and updates the matching label. Only the close button dismisses it, and no listener is
 * notified.
 */
package com.evbeto.android.corecamera.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.R;

/**
 * Popup to set the image parameters (sharpness, saturation and contrast)
 *
 */
public final class ImageParametersPopup extends BasePopup implements OnClickListener, OnSeekBarChangeListener {

    TextView contrastText, saturationText, sharpnessText;

    public ImageParametersPopup(Context _context, CameraSettings _settings) {
        super(_context, _settings);
    }

    public final void show() {
        showPopup(R.layout.settings_image_parameters, new ImageParametersInitializer(this), R.style.Animations_GrowFromCenter, Gravity.CENTER);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.cSetImageParameters) {
            dismiss();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser skips programmatic progress changes. Each value is min plus progress, undoing
        // the initializer's offset: with min -2 and progress 3 the stored value is 1.
        if (fromUser) {
            if (seekBar.getId() == R.id.sSaturation) {
                int value = settings.getMinSaturation() + progress;
                settings.setSaturation(value);
                saturationText.setText(String.valueOf(value));
            } else if (seekBar.getId() == R.id.sSharpness) {
                int value = settings.getMinSharpness() + progress;
                settings.setSharpness(value);
                sharpnessText.setText(String.valueOf(value));
            } else if (seekBar.getId() == R.id.sContrast) {
                int value = settings.getMinContrast() + progress;
                settings.setContrast(value);
                contrastText.setText(String.valueOf(value));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing to do really
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Nothing to do really
    }
}
