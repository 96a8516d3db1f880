/*
 * OK handler of the reset notice: reaches the settings activity through the confirm listener that
 * created it and finishes it.
 */
package com.evbeto.android.cinema.preferences;

import android.content.DialogInterface;

final class ResetDoneListener implements DialogInterface.OnClickListener {
	
	final ResetConfirmListener confirmListener;

	ResetDoneListener(final ResetConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		confirmListener.preferences.finish();
	}

}
