/*
 * Plays the microphone straight back through an AudioTrack while measuring its loudness. The
 * constructor tries setups in a fixed order and keeps the first one the device accepts, building a
 * matching recorder, track and read buffer. start() begins recording and playback and runs a
 * MonitorLoop thread that updates level until stop() sets the stopped flag. start returns false
 * when no setup was accepted.
 */
package com.evbeto.android.cinema;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;

public final class AudioMonitor {
    /**
     * Tried highest first, so the best accepted rate wins.
     */
    private static int[] SAMPLE_RATES = { 44100, 22050, 11025, 8000 };
    private static int[] ENCODINGS = { AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_PCM_8BIT };
    private static int[] CHANNEL_CONFIGS = { AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO };

    AudioRecord recorder;
    int bufferSize;
    byte[] buffer;
    /**
     * Written by the loop thread and read by getLevel on the caller's thread.
     */
    int level;

    AudioTrack track;

    boolean stopped;
    /**
     * Weight kept from the previous smoothed value; 0.2 means each new average counts for 80
     * percent.
     */
    double smoothing;
    private double calibration = 0.0044;
    double smoothedLevel;
    private int audioSource;

    private Thread thread;

    public AudioMonitor(int audioSource) {
        this.audioSource = audioSource;
        recorder = null;
        thread = null;
        track = null;
        stopped = false;
        smoothing = 0.2;
        smoothedLevel = 0;
        initRecorder();
    }

    // Uses the first sample rate, encoding and channel combination the device accepts.
    private void initRecorder() {
        for (int sampleRate : SAMPLE_RATES) {
            for (int encoding : ENCODINGS) {
                for (int channelConfig : CHANNEL_CONFIGS) {
                    try {
                        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, encoding);
                        if (minBufferSize != AudioRecord.ERROR_BAD_VALUE) {
                            // The record buffer is twice the minimum, for example a 3528-byte
                            // minimum gives 7056 bytes.
                            AudioRecord audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, encoding, minBufferSize * 2);
                            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                                recorder = audioRecord;
                                // The output channel mask mirrors the input, so the bytes read can
                                // be written to the track unchanged.
                                track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig == AudioFormat.CHANNEL_IN_MONO ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO, encoding, minBufferSize * 2, AudioTrack.MODE_STREAM);
                                track.setPlaybackRate(sampleRate);
                                // Each read asks for one minimum-sized chunk, half the recorder's
                                // buffer.
                                buffer = new byte[minBufferSize];
                                bufferSize = minBufferSize;
                                return;
                            }
                            // A recorder the device did not accept is released at once.
                            audioRecord.release();
                        }
                    } catch (Exception e) {
                        // A failing combination is only logged, and the search moves on to the
                        // next one.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final boolean start() {
        // Both must exist; a failed search leaves them null and nothing starts.
        if (recorder != null && track != null) {
            recorder.startRecording();
            track.play();
            thread = new Thread(new MonitorLoop(this));
            thread.start();
            return true;
        } else
            return false;
    }

    public final int getLevel() {
        return level;
    }

    public final void stop() {
        // Only sets the flag: the loop exits after its current read, then stops and releases the
        // recorder and track.
        stopped = true;
    }
}
