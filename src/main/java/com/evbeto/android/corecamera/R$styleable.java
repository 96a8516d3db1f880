/*
 * Attribute array and index StopsDisplay uses to read its CompactDisplay flag.
 */
package com.evbeto.android.corecamera;

public final class R$styleable
{
  public static final int StopsDisplay_CompactDisplay = 0;
  public static final int[] StopsDisplay = { 2130771999 };
}
