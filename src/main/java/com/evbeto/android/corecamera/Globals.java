/*
 * Constant string keys, each prefixed with the corecamera package name, naming the ISO, flash
 * mode, exposure compensation, focus mode, white balance and metering mode settings.
 */
package com.evbeto.android.corecamera;

public class Globals {
	public static final String CORECAMERA_ISO                    = "com.evbeto.android.corecamera.iso";
	public static final String CORECAMERA_FLASH_MODE             = "com.evbeto.android.corecamera.flashMode";
	public static final String CORECAMERA_EXPOSURE_COMPENSATION  = "com.evbeto.android.corecamera.exposureCompensation";
	public static final String CORECAMERA_FOCUS_MODE             = "com.evbeto.android.corecamera.focusMode";
	public static final String CORECAMERA_WHITE_BALANCE          = "com.evbeto.android.corecamera.whiteBalance";
	public static final String CORECAMERA_METERING_MODE          = "com.evbeto.android.corecamera.meteringMode";
}
