/*
 * Describes a named item that carries a numeric value, as handed out by an ElementList.
 */
package com.evbeto.android.corecamera.internal;

public interface Element {

	public String getName();
	public double getValue();
	
}
