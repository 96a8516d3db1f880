/*
 * Restarts the owning screen on click by running RestartRunnable on a newly started thread instead
 * of inside the click callback.
 */
package com.evbeto.android.cinema;

import android.content.DialogInterface;

final class RestartClickListener implements DialogInterface.OnClickListener {
    final Main owner;

    RestartClickListener(final Main owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        new Thread(new RestartRunnable(this)).start();
    }
}
