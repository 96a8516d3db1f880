/*
 * Robolectric tests of the camcorder screen's audio side: live monitoring that plays the
 * microphone back through an audio track once headphones are plugged, and the headset and
 * Bluetooth status icons. Headset plugs and SCO state changes arrive as system broadcasts that the
 * tests send and then drain from the main looper, while preference writes are checked right after
 * commit. ShadowAudioRecord supplies the recorder's data and ShadowAudioTrack reports each buffer
 * the track is given, so the whole loop from microphone to speaker can be watched without
 * hardware.
 */
package com.evbeto.android.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.evbeto.android.cinema.lite.MainHost;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AudioMonitoringTest {

    /**
     * Broadcasts to the application, then runs the main looper until idle so every receiver has
     * handled the intent before the caller asserts.
     */
    private static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a headset-plug broadcast: state 1 means plugged and 0 unplugged, and microphone 1
     * marks a headset that has a mic.
     */
    private static void plug(int state, int microphone) {
        send(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state).putExtra("microphone", microphone));
    }

    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Returns the drawable resource id that the ImageView's current image was created from, so
     * icons can be compared by resource.
     */
    private static int icon(Main main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void monitoringNeedsHeadphonesThenLoopsTheMicToTheTrackUntilUnplugged() throws Exception {
        // The microphone: a read blocks for a few ms like a device's and brings half the chunk asked
        // for, a steady signal of 16-bit little-endian samples of -32000 (bytes 0x00, 0x83).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException ignored) {
                }
                // Rounds down to a whole number of 16-bit samples that is half the request: size
                // 1000 gives 1000 / 4 * 2 = 500 bytes and size 10 gives 4, so the loop below never
                // writes half a sample.
                int half = size / 4 * 2;
                for (int i = offset; i < offset + half; i += 2) {
                    data[i] = 0;
                    data[i + 1] = (byte) 0x83;
                }
                return half;
            }
        });
        // Counts down once for each of three buffers handed to a track whose second byte is 0x83,
        // meaning data from the source above; the length check keeps bytes[1] in range.
        CountDownLatch played = new CountDownLatch(3);
        ShadowAudioTrack.addAudioDataListener((track, bytes, format) -> {
            if (bytes.length > 1 && bytes[1] == (byte) 0x83) played.countDown();
        });
        Main main = MainHost.start().get();
        View button = main.findViewById(R.id.cAudioMonitoring);
        View meter = main.findViewById(R.id.layoutAudioMeter);

        // No headset has been plugged yet, so the click only brings up the connect-the-headphones
        // alert and the meter stays hidden.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.connect_the_headphones_to_the_device_to_start_audio_monitoring),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.GONE, meter.getVisibility());

        // Headphones without a microphone are enough for monitoring to start on the next click.
        plug(1, 0);
        button.performClick();
        assertEquals(View.VISIBLE, meter.getVisibility());
        assertEquals(main.getColor(R.color.button_active), color(button));
        // Playback happens off the test thread, so this waits up to five seconds for three
        // microphone buffers to reach the track.
        assertTrue(played.await(5, TimeUnit.SECONDS));
        // The meter gets half of the mean sample magnitude.
        AudioMonitor monitor = ReflectionHelpers.getField(main, "audioMonitor");
        // Every sample is -32000, so the mean magnitude is 32000 and half of it is 16000.
        assertEquals(16000, monitor.getLevel());

        // Unplugging alone stops monitoring: the meter hides and the button turns transparent
        // without another click.
        plug(0, 0);
        assertEquals(View.GONE, meter.getVisibility());
        assertEquals(main.getColor(R.color.button_transparent), color(button));
        // Joining the monitor's loop thread, for up to five seconds, lets it finish releasing the
        // recorder and the track before their states are read.
        Thread loop = ReflectionHelpers.getField(monitor, "thread");
        loop.join(5000);
        assertEquals(AudioRecord.STATE_UNINITIALIZED, monitor.recorder.getState());
        assertEquals(AudioTrack.STATE_UNINITIALIZED, monitor.track.getState());
    }

    @Test
    public void headsetAndBluetoothIconsFollowTheirStates() {
        Main main = MainHost.start().get();
        View headset = main.findViewById(R.id.iHeadsetStatus);
        View bluetooth = main.findViewById(R.id.iBluetoothStatus);

        // plug(1, 1) is a headset with a mic, plug(1, 0) headphones only, and plug(0, 1) an
        // unplug, which hides the icon whatever the microphone extra says.
        plug(1, 1);
        assertEquals(View.VISIBLE, headset.getVisibility());
        assertEquals(R.drawable.microphone_plugged, icon(main, R.id.iHeadsetStatus));
        plug(1, 0);
        assertEquals(R.drawable.headset_plugged, icon(main, R.id.iHeadsetStatus));
        plug(0, 1);
        assertEquals(View.GONE, headset.getVisibility());

        assertEquals(View.GONE, bluetooth.getVisibility());
        // Audio source "2" shows the Bluetooth icon and "0" hides it; the SCO broadcasts in
        // between move the icon from connecting to connected.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("audio_source", "2").commit();
        assertEquals(View.VISIBLE, bluetooth.getVisibility());
        send(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTING));
        assertEquals(R.drawable.bluetooth_connecting, icon(main, R.id.iBluetoothStatus));
        send(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));
        assertEquals(R.drawable.bluetooth_connected, icon(main, R.id.iBluetoothStatus));
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("audio_source", "0").commit();
        assertEquals(View.GONE, bluetooth.getVisibility());
    }
}
