/*
 * Empty interface; ApertureDisplayHolder implements it and ApertureDisplay stores one.
 */
package com.evbeto.android.corecamera.ui;

public interface ApertureHolder
{

}
