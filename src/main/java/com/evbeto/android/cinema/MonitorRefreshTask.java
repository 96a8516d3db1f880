/*
 * Posted by AudioLevel.scheduleUpdate; it keeps polling only while the meter still has a monitor.
 */
package com.evbeto.android.cinema;

final class MonitorRefreshTask implements Runnable {
    final AudioLevel meter;

    MonitorRefreshTask(AudioLevel meter) {
        this.meter = meter;
    }

    @Override
    public final void run() {
        if (meter.monitor != null)
            meter.scheduleUpdate();
    }
}
