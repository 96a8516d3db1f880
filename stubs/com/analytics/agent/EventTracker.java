/*
 * Stand-in for an outside analytics service (no registry serves it): start and logEvent only
 * write to the Android log, nothing is sent anywhere.
 */
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public final class EventTracker {
	private static final String TAG = "EventTracker";

	public static void start(Context context) {
		Log.i(TAG, "start: " + context.getPackageName());
	}

	public static void logEvent(String name, String value) {
		Log.i(TAG, name + ": " + value);
	}
}
