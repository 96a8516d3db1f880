/*
 * Shows a single-choice list dialog whose entries can be disabled one by one through a flag array.
 * The dialog's adapter greys out disabled rows and refuses clicks on them. A click on an enabled
 * row records its index and closes the dialog as if confirmed. onDialogClosed then stores that
 * entry's value if the change listener accepts it.
 */
package com.evbeto.android.corecamera.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * A ListPreference whose entries can be disabled one by one: a disabled entry is shown greyed out
 * and can't be chosen.
 */
public class ListPreferenceEnable extends ListPreference {

    private boolean[] entriesEnabled;
    private int clickedIndex = -1;

    public ListPreferenceEnable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One flag per entry, in the order of the entries. */
    public void setEntriesEnabled(boolean[] entriesEnabled) {
        this.entriesEnabled = entriesEnabled;
    }

    private boolean isEntryEnabled(int index) {
        // A missing array, or an index past its end, counts as enabled; with flags {true, false},
        // entry 2 stays selectable.
        return entriesEnabled == null || index >= entriesEnabled.length || entriesEnabled[index];
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        // This is -1 when the current value matches no entry, so no row starts checked.
        clickedIndex = findIndexOfValue(getValue());
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getContext(),
                android.R.layout.select_dialog_singlechoice, getEntries()) {
            @Override
            public boolean areAllItemsEnabled() {
                // Returning false makes the list ask isEnabled for each row.
                return false;
            }

            @Override
            public boolean isEnabled(int position) {
                return isEntryEnabled(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setEnabled(isEntryEnabled(position));
                return view;
            }
        };
        builder.setSingleChoiceItems(adapter, clickedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isEntryEnabled(which)) {
                    clickedIndex = which;
                    // Passing BUTTON_POSITIVE makes the dismissal report a positive result to
                    // onDialogClosed.
                    ListPreferenceEnable.this.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // The value is set only after these checks and the change listener's approval.
        if (positiveResult && clickedIndex >= 0 && getEntryValues() != null && isEntryEnabled(clickedIndex)) {
            String value = getEntryValues()[clickedIndex].toString();
            if (callChangeListener(value)) {
                setValue(value);
            }
        }
    }
}
