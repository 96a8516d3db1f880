/*
 * Empty button listener; a click only lets the dialog dismiss itself.
 */
package com.evbeto.android.cinema;

import android.content.DialogInterface;

final class DoneClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
