package com.evbeto.android.cinema;

import android.os.Process;
import android.util.Log;

final class MonitorLoop implements Runnable {
    final AudioMonitor monitor;

    MonitorLoop(AudioMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        // The loop thread itself takes the audio priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        // The flag is read on every pass, so the loop stops only after the current read and write
        // finish.
        while (!monitor.stopped) {
            try {
                // Only the bytes this read brought are played and measured; an error code brings none.
                int read = monitor.recorder.read(monitor.buffer, 0, monitor.bufferSize);
                if (read <= 0)
                    continue;
                // The captured chunk is written back out at once, which monitors the input live.
                monitor.track.write(monitor.buffer, 0, read);
                double average;
                {
                    double total = 0;
                    // Bytes are taken as pairs, one little-endian pair per signed 16-bit sample.
                    for (int i = 0; i < read; i += 2)
                        total += Math.abs((short) (monitor.buffer[i + 1] << 8 | monitor.buffer[i] & 0xff));
                    average = total / (read / 2);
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
        // A monitor is not started again, so its recorder and track are released with the loop.
        monitor.recorder.release();
        monitor.track.release();
    }
}
