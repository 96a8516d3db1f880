/*
 * Slider base class for the bitrate and sampling rate settings: it shows a warning dialog that can
 * be suppressed when a value above the dialog's current value is chosen.
 */
package com.evbeto.android.cinema.preferences;

import android.content.Context;
import android.util.AttributeSet;

import com.evbeto.android.cinema.R;
import com.evbeto.android.corecamera.utils.DoNotShowAgainDialog;
import com.evbeto.android.corecamera.preferences.SeekBarDialog;
import com.evbeto.android.corecamera.preferences.SeekBarPreference;

public class WarningSeekBarPreference extends SeekBarPreference {

    public WarningSeekBarPreference(Context context) {
        super(context);
    }
    
    public WarningSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarningSeekBarPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean warnIfUnsafe(SeekBarDialog seekBarDialog, int valueToSet) {
        // The subclasses in this package set the current value to their default, so any value
        // above the default warns, while equal or lower values pass silently.
        if (valueToSet > seekBarDialog.getCurrentValue()) { 
            new DoNotShowAgainDialog(getContext(), "dnsa-value-unsafe")
            .setMessage(R.string.warningseekbarpreference_dialog_message)
            .setPositiveButton(android.R.string.ok, null)
            .show();
        }
        // Returns true on every path, so the chosen value is kept even when the warning is shown.
        return true;
    }
    
}
