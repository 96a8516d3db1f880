package com.evbeto.android.cinema;

import android.content.DialogInterface;

import com.evbeto.android.corecamera.utils.DoNotShowAgainDialog;

/**
 * Asks whether to always use another camera app. Every answer ends in openExternalCamera.
 */
final class AlwaysUseExternalClickListener implements DialogInterface.OnClickListener {
    final Main owner;

    AlwaysUseExternalClickListener(final Main owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // When the question is not shown any more, proceed directly
        if (!new DoNotShowAgainDialog(this.owner, "dnsa-always-use-external").setMessage(R.string.do_you_want_to_do_this_always)
                .setPositiveButton(android.R.string.yes, new SaveAlwaysUseClickListener(this))
                .setNegativeListener(new CancelExternalClickListener(this)).show()) {
            // show() returned false, meaning no dialog appeared, so the follow-up runs here
            // directly.
            this.owner.openExternalCamera();
        }
    }
}
