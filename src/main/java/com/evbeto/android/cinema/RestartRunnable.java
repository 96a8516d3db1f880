/*
 * Relaunches the owning activity without animation: exitCamera runs first, and then the activity's
 * own launching intent is reused.
 */
package com.evbeto.android.cinema;

import android.content.Intent;

final class RestartRunnable implements Runnable {
    final RestartClickListener parent;

    RestartRunnable(final RestartClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.owner.exitCamera();
        final Intent intent = this.parent.owner.getIntent();
        // Transitions are suppressed both before and after finish, and the intent carries the
        // no-animation flag, so neither the closing nor the new activity animates.
        this.parent.owner.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.parent.owner.finish();
        this.parent.owner.overridePendingTransition(0, 0);
        this.parent.owner.startActivity(intent);
    }
}
