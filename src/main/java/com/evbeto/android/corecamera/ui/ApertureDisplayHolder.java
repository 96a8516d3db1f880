/*
 * Holds the ApertureDisplay it was created for, as its ApertureHolder.
 */
package com.evbeto.android.corecamera.ui;

final class ApertureDisplayHolder implements ApertureHolder
{
	final ApertureDisplay display;

	ApertureDisplayHolder(ApertureDisplay display)
	{
		this.display = display;
	}
}
