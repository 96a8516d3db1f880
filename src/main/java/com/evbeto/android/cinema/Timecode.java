/*
 * Formats the time elapsed since setNow as hours:minutes:seconds.frame, the frame field scaled by
 * the video frame rate read once at construction; setNow must run before getFormattedTime.
 */
package com.evbeto.android.cinema;

import android.annotation.SuppressLint;
import android.content.Context;

public class Timecode {
	private long mStart;
	private static final String mFormat = "%02d:%02d:%02d.%02d";
	private int mFrameRate;
	
	public Timecode(Context c){
		mFrameRate = new GlobalSettings(c).getVideoFrameRate();
	}
	
	public Timecode setNow(){
		mStart = System.currentTimeMillis();
		return this;
	}
	
	@SuppressLint("DefaultLocale")
	public String getFormattedTime(){
		long elapsed = System.currentTimeMillis() - mStart;
		// At 30 fps, 3,725,500 ms gives 01:02:05.15: one hour, two minutes, five seconds, then 500
		// ms times 30 / 1000 is frame 15.
		String formatted = String.format(
				mFormat, 
				elapsed / (1000 * 60 * 60), 
				elapsed % (1000 * 60 * 60) / (1000 * 60), 
				elapsed % (1000 * 60) / (1000), 
				// frame number within the current second
				(elapsed % 1000) * mFrameRate / 1000
				);
		return formatted;
	}
	
	@SuppressLint("DefaultLocale")
	public static String getFormattedZero(){
		return String.format(mFormat, 0, 0, 0, 0);
	}
	
	
}
