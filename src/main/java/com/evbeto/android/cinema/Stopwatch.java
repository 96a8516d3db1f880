/*
 * Formats the wall-clock time elapsed since start() as hours, minutes and seconds, then a last
 * field of milliseconds modulo the configured timer modulus.
 */
package com.evbeto.android.cinema;

import android.content.Context;

public final class Stopwatch {
    private long startTime;
    private int modulus;

    public Stopwatch(final Context context) {
        this.modulus = new CinemaSettings(context).getTimerModulus();
    }

    public final Stopwatch start() {
        this.startTime = System.currentTimeMillis();
        return this;
    }

    public final String getElapsedText() {
        final long n = System.currentTimeMillis() - this.startTime;
        // Example: 3723456 ms elapsed with a modulus of 100 gives "01:02:03.56"; start() must run
        // first or the time is measured from the epoch.
        return String.format("%02d:%02d:%02d.%02d", n / 3600000L, n % 3600000L / 60000L, n % 60000L / 1000L, n % modulus);
    }
}
