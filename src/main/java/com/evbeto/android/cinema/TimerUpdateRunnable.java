/*
 * Refreshes the recording-time status text while the owner is recording and then requests the next
 * refresh.
 */
package com.evbeto.android.cinema;

final class TimerUpdateRunnable implements Runnable {
    final Main owner;

    TimerUpdateRunnable(final Main owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.recording && this.owner.stopwatch != null) {
            final String elapsed = this.owner.stopwatch.getElapsedText();
            if (this.owner.restartCount == 0) {
                this.owner.bufferStatusView.setText(elapsed);
            }
            else {
                // After a restart the segment number is prefixed, e.g. restartCount 1 shows
                // "2-00:00:05.12".
                this.owner.bufferStatusView.setText(String.format("%d-%s", this.owner.restartCount + 1, elapsed));
            }
            // Recording is checked again, so no further update is requested once it has stopped.
            if (this.owner.recording) {
                this.owner.scheduleStatusUpdate();
            }
        }
    }
}
