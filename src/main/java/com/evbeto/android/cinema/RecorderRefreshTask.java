/*
 * Posted by AudioLevel.scheduleUpdate; the 30 ms chain ends once the meter's recorder is set to
 * null.
 */
package com.evbeto.android.cinema;

final class RecorderRefreshTask implements Runnable {
    final AudioLevel meter;

    RecorderRefreshTask(AudioLevel meter) {
        this.meter = meter;
    }

    @Override
    public final void run() {
        if (meter.recorder != null)
            meter.scheduleUpdate();
    }
}
