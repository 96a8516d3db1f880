package com.evbeto.android.corecamera.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evbeto.android.corecamera.R;
import com.evbeto.android.corecamera.ui.ScaleView;

/**
 * The dialog of a SeekBarPreference: a seek bar over a scale from the minimum to the maximum, the
 * chosen value as text, OK stores it through the preference.
 */
public class SeekBarDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener, DialogInterface.OnClickListener {

    private final SeekBarPreference preference;
    private final SeekBar seekBar;
    private final TextView progressText;
    private final int minValue;
    private int currentValue;

    SeekBarDialog(Context context, SeekBarPreference preference, int minValue, int maxValue, int recommendedValue) {
        super(context);
        this.preference = preference;
        this.minValue = minValue;

        View layout = LayoutInflater.from(context).inflate(R.layout.preference_seekbar, null);
        seekBar = (SeekBar) layout.findViewById(R.id.sSeekBar);
        // The seek bar starts at 0, so progress is the offset from minValue. With min 10 and max
        // 50 the progress runs 0 to 40, and progress 15 means 25.
        seekBar.setMax(maxValue - minValue);
        progressText = (TextView) layout.findViewById(R.id.tProgress);
        // Shows the minimum until tracking starts, even if setCurrentValue moved the bar.
        progressText.setText(ScaleView.formatValue(minValue));

        ScaleView scale = (ScaleView) layout.findViewById(R.id.sScale);
        scale.setMin(minValue);
        scale.setMax(maxValue);
        // The marker appears only when the recommended value lies within the range.
        if (recommendedValue >= minValue && recommendedValue <= maxValue) {
            scale.setValue(recommendedValue);
            scale.enableMarker();
        }

        setTitle(preference.getTitle());
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        // No listener, so Cancel only closes the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    /** From now on the value text follows the seek bar. */
    public void startTracking() {
        // Set apart from the constructor so setCurrentValue can move the bar before the text
        // starts following it.
        seekBar.setOnSeekBarChangeListener(this);
    }

    /** The value the dialog opens at (the value text shows it once tracking has started). */
    public void setCurrentValue(int value) {
        // Moving the bar does not change this; it stays the opening value.
        currentValue = value;
        seekBar.setProgress(value - minValue);
    }

    public int getCurrentValue() {
        return currentValue;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        progressText.setText(ScaleView.formatValue(minValue + progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value comes from the bar at the time OK is pressed, not from currentValue.
        preference.onValueChosen(this, minValue + seekBar.getProgress());
    }
}
