/*
 * Button listener that keeps the owner but does nothing on click, so the button only dismisses its
 * dialog.
 */
package com.evbeto.android.cinema;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    final Main owner;

    NoOpClickListener(final Main owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
