/*
 * Gives indexed access to Elements, plus direct access to the smallest, largest and middle one.
 */
package com.evbeto.android.corecamera.internal;

public interface ElementList {

	public int length();
	public Element get(int i);
	
	public Element getSmallest();
	public Element getLargest();
	public Element getMiddle();
	
}
