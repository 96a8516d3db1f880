/*
 * Handles a negative answer to the always-use question: nothing is saved, but the owner still
 * opens the external camera.
 */
package com.evbeto.android.cinema;

import android.content.DialogInterface;

final class CancelExternalClickListener implements DialogInterface.OnClickListener {
    final AlwaysUseExternalClickListener parent;

    CancelExternalClickListener(final AlwaysUseExternalClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.parent.owner.openExternalCamera();
    }
}
