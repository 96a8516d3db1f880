/*
 * Holds the ExposureDisplay it was created for, as its ExposureHolder.
 */
package com.evbeto.android.corecamera.ui;

final class ExposureDisplayHolder implements ExposureHolder
{
	final ExposureDisplay display;

	ExposureDisplayHolder(ExposureDisplay display)
	{
		this.display = display;
	}
}
