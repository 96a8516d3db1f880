/*
 * Handles a positive answer to the always-use question: it stores the always-use-external
 * preference as true, then opens the external camera.
 */
package com.evbeto.android.cinema;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

final class SaveAlwaysUseClickListener implements DialogInterface.OnClickListener {
    final AlwaysUseExternalClickListener parent;

    SaveAlwaysUseClickListener(final AlwaysUseExternalClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // commit writes synchronously, so the preference is saved before the external camera
        // opens.
        PreferenceManager.getDefaultSharedPreferences(this.parent.owner).edit()
                .putBoolean("interaction_always_use_external", true).commit();
        this.parent.owner.openExternalCamera();
    }
}
