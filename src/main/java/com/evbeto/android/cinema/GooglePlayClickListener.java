/*
 * Dialog button handler that passes the Main instance it was built with to
 * Interaction.Camera.buyProVersion when clicked.
 */
package com.evbeto.android.cinema;

import android.content.DialogInterface;

import com.evbeto.android.corecamera.utils.Interaction;

/**
 * Opens the photo camera app's page on the store.
 */
final class GooglePlayClickListener implements DialogInterface.OnClickListener {
    final Main owner;

    GooglePlayClickListener(final Main owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The dialog and button index are ignored, so every button wired to this listener makes
        // the same call.
        Interaction.Camera.buyProVersion(this.owner);
    }
}
