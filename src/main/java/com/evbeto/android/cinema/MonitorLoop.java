package com.evbeto.android.cinema;

import android.util.Log;

final class MonitorLoop implements Runnable {
    final AudioMonitor monitor;

    MonitorLoop(AudioMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        // The flag is read on every pass, so the loop stops only after the current read and write
        // finish.
        while (!monitor.stopped) {
            try {
                monitor.recorder.read(monitor.buffer, 0, monitor.bufferSize);
                // The captured chunk is written back out at once, which monitors the input live.
                monitor.track.write(monitor.buffer, 0, monitor.buffer.length);
                double average;
                {
                    double total = 0;
                    // Bytes are taken as pairs, one pair per 16-bit sample.
                    for (int i = 0; i < monitor.buffer.length; i += 2)
                        total += Math.abs((monitor.buffer[i] & 0xff) << 8 | monitor.buffer[i + 1]);
                    average = total / (monitor.buffer.length / 2);
                }
                // Exponential smoothing: with smoothing 0.2, 80% of the new average is blended
                // with 20% of the previous value.
                monitor.smoothedLevel = monitor.smoothing * monitor.smoothedLevel + (1 - monitor.smoothing) * average;
                Log.d("MONITOR", "A: " + average + " DB: " + (monitor.smoothedLevel > 0 ? 20 * Math.log10(monitor.smoothedLevel / 65536) : -20));
                // The meter gets half of the unsmoothed average. The smoothed value is only used
                // in the log line.
                monitor.level = (int) (average / 2);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        monitor.recorder.stop();
        monitor.track.stop();
    }
}
