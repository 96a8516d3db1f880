/*
 * Drives the camcorder screen through whole recordings on Robolectric. Each test starts Main with
 * MainHost, taps the capture button or sends keys, and answers the camera's autofocus request by
 * hand. It then checks the recording flag, the shadow MediaRecorder's settings and state, the
 * saved clip file, the stored uri and the alert shown. The Scanner shadow applies to every test
 * and inserts each saved clip into the media store, which yields the content uri the tests read
 * back from the default preferences. Only the start-failure test swaps in Recorder and
 * ReadOnlyMediaStore, to make the recorder's start or the output file fail.
 */
package com.evbeto.android.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import com.evbeto.android.cinema.lite.MainHost;
import com.evbeto.android.corecamera.CameraSettings;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordTest.Scanner.class)
public class RecordTest {

    /** The device's media scanner: enters each scanned file in the media store and reports its uri. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                ContentValues values = new ContentValues();
                values.put("_data", path);
                callback.onScanCompleted(path,
                        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values));
            }
        }
    }

    /** The device's media recorder: notes the last one made; while refused is set, start throws. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        /**
         * Static so the test can reach the shadow of the recorder Main built; only the recorder
         * whose error listener was set most recently is kept.
         */
        static Recorder last;
        /**
         * Read by every shadowed recorder when it starts; the test sets it before one tap and
         * clears it before the next.
         */
        static boolean refused;

        @Implementation
        protected void setOnErrorListener(MediaRecorder.OnErrorListener listener) {
            last = this;
            super.setOnErrorListener(listener);
        }

        @Implementation
        protected void start() {
            // Throwing before super.start keeps the shadow out of the started state, so Main gets
            // a failing start out of the recorder.
            if (refused) {
                throw new RuntimeException("configuration not supported");
            }
            super.start();
        }
    }

    /** A media store whose files cannot be opened for writing. */
    public static class ReadOnlyMediaStore extends MainHost.MediaStoreProvider {
        /**
         * Only opening is refused; insert still comes from MediaStoreProvider, so a row and its
         * uri exist but no file descriptor can be had for it.
         */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            throw new FileNotFoundException(uri.toString());
        }
    }

    /**
     * The application's default preferences; the tests commit here before MainHost.start, and the
     * started screen behaves accordingly.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Idling the main looper runs whatever the click posted, so the asserts after a tap see its
     * effects.
     */
    private static void tap(Main main) {
        main.findViewById(R.id.cCapture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails the test if the tap did not ask the camera to focus. Otherwise it hands the result to
     * the pending autofocus callback and idles, and that is where Main decides whether recording
     * begins.
     */
    private static void focusResult(boolean success) {
        Camera camera = CameraSettings.getCamera();
        assertTrue("capture asks for focus first", shadowOf(camera).hasRequestedAutoFocus());
        shadowOf(camera).invokeAutoFocusCallback(success, camera);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the newest AlertDialog known to the shadow, so it reports the dialog of the last
     * failure even when an earlier one exists.
     */
    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void tapTapRecordsAClipIntoTheFolderAndStoresItsUri() {
        Main main = MainHost.start().get();
        // The folder is read before recording because the clip file is looked up in it after the
        // second tap.
        File folder = new File(main.getController().getStorageLocation());
        tap(main);
        focusResult(true);
        assertTrue(main.recording);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.cPreferences).getVisibility());
        // Advancing the clock 100 ms lets the status text update; the pattern takes hours,
        // minutes, seconds and hundredths, e.g. 00:00:00.10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(main.bufferStatusView.getText().toString().matches("00:00:\\d\\d\\.\\d\\d"));
        // The descriptor is taken while recording, so the saved reference can still be checked
        // after the stop.
        MediaRecorder recorder = ReflectionHelpers.getField(main, "mediaRecorder");
        FileDescriptor clip = shadowOf(recorder).getOutputFileDescriptor();

        // Stopping needs no focus round, so no focusResult follows this tap.
        tap(main);
        assertFalse(main.recording);
        assertFalse("no descriptor of the clip stays open", clip.valid());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cPreferences).getVisibility());
        assertTrue(new File(folder, "MOV_0001.MP4").isFile());
        // The uri comes from Scanner's insert; the empty default makes the prefix check fail if
        // nothing was stored.
        String uri = prefs.getString("last_uri", "");
        assertTrue(uri.startsWith("content://media/external/video/media/"));
        // The gallery button must open the stored clip, so the started activity's data equals that
        // uri.
        main.findViewById(R.id.cGallery).performClick();
        assertEquals(uri, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void focusFailureStartsNothingUnlessRecordingWithoutFocusIsAllowed() {
        Main main = MainHost.start().get();
        tap(main);
        focusResult(false);
        assertFalse(main.recording);

        // commit writes synchronously, so the very next tap already sees the flag.
        prefs.edit().putBoolean("photo_without_focus", true).commit();
        tap(main);
        focusResult(false);
        assertTrue(main.recording);
    }

    @Test
    public void eachFocusSoundReleasesThePlayerBefore() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // An empty MediaInfo for every source lets each shadow player prepare, and the create
        // listener collects every player so the first can be checked once the second exists.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Main main = MainHost.start().get();
        tap(main);
        focusResult(false);
        tap(main);
        focusResult(false);
        // One player per focus round, so two failed rounds give two players; the first must be in
        // END, the state release leaves it in.
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void lengthLimitInMinutesStopsTheClipWithItsDialog() {
        // With focus off a tap starts recording at once, so no focusResult is needed.
        prefs.edit().putBoolean("focus_before_capturing", false).putBoolean("limit_recording_length", true).commit();
        Main main = MainHost.start().get();
        tap(main);
        MediaRecorder recorder = ReflectionHelpers.getField(main, "mediaRecorder");
        // 25 minutes at 60000 ms each is 1500000 ms, so the minutes setting reaches the recorder
        // in milliseconds.
        assertEquals(25 * 60000, shadowOf(recorder).getMaxDuration());

        // Plays the event the recorder sends when its duration limit is hit; the screen must stop
        // and explain why.
        shadowOf(recorder).getInfoListener().onInfo(recorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        assertFalse(main.recording);
        assertEquals(main.getString(R.string.the_video_has_been_stopped_because_the_maximum_duration_set_was_reached),
                dialogMessage());
    }

    @Test
    public void sizeLimitOf4096MegabytesReachesTheRecorder() {
        prefs.edit().putBoolean("focus_before_capturing", false).putBoolean("limit_recording_size", true)
                .putInt("recording_size_limit", 4096).commit();
        Main main = MainHost.start().get();
        // Registers stats for the screen's own storage folder after the start. At Robolectric's
        // 4096-byte blocks, 4194304 blocks is 16 GiB, more than the 4 GiB limit.
        ShadowStatFs.registerStats(main.getController().getStorageLocation(), 4194304, 4194304, 4194304);
        tap(main);
        MediaRecorder recorder = ReflectionHelpers.getField(main, "mediaRecorder");
        // 4096 MiB is 4096 × 1048576 = 4294967296 bytes, past the int range, so the long literal
        // keeps the product from overflowing.
        assertEquals(4096L * 1048576, shadowOf(recorder).getMaxFileSize());
    }

    @Test
    @Config(shadows = Recorder.class)
    public void startsThatFailReleaseTheirRecorder() {
        prefs.edit().putBoolean("focus_before_capturing", false).commit();
        Main main = MainHost.start().get();
        // Set after MainHost.start, so the refusal hits the recorder the tap builds.
        Recorder.refused = true;
        tap(main);
        assertFalse(main.recording);
        assertEquals(main.getString(R.string.the_recording_could_not_start_the_current_configuration_audio_video_combination_is_not_supported_on_the_current_camera),
                dialogMessage());
        // Even a failed start must leave its recorder released.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, Recorder.last.getState());

        Recorder.refused = false;
        // Replaces the "media" provider MainHost registered, so the clip's row can be inserted but
        // its file cannot be opened.
        Robolectric.setupContentProvider(ReadOnlyMediaStore.class, "media");
        tap(main);
        assertFalse(main.recording);
        assertEquals(main.getString(R.string.the_recording_could_not_start_the_storage_medium_is_not_writable), dialogMessage());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, Recorder.last.getState());
    }

    @Test
    public void pauseEndsTheClipAndTheNextCaptureStartsANewOne() {
        prefs.edit().putBoolean("focus_before_capturing", false).commit();
        ActivityController<?> host = MainHost.start();
        Main main = (Main) host.get();
        tap(main);
        // Pausing while recording must stop and save the clip and store its uri, as the stop tap
        // does.
        host.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.recording);
        assertTrue(prefs.getString("last_uri", "").startsWith("content://media/external/video/media/"));

        // After resume the screen must accept a new capture.
        host.resume();
        tap(main);
        assertTrue(main.recording);
    }

    @Test
    public void tooLittleFreeSpaceShowsItsDialogAndLeavesTheScreenUsable() {
        prefs.edit().putBoolean("focus_before_capturing", false).commit();
        Main main = MainHost.start().get();
        // 1024 blocks of 4096 bytes is 4 MiB, too little for the tap to start recording, so the
        // space alert appears instead.
        ShadowStatFs.registerStats(main.getController().getStorageLocation(), 1024, 1024, 1024);
        tap(main);
        assertFalse(main.recording);
        assertEquals(main.getString(R.string.there_is_not_enough_storage_space_on_the_current_selected_storage_medium),
                dialogMessage());
        // The preferences button stays visible because recording never began.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cPreferences).getVisibility());
    }

    @Test
    public void recordKeysToggleRecordingAndBackIsSwallowed() {
        // Under the value "1" for volume_keys_function, volume up toggles recording, as the last
        // step shows.
        prefs.edit().putBoolean("focus_before_capturing", false).putString("volume_keys_function", "1").commit();
        Main main = MainHost.start().get();
        // The headset hook starts recording straight away because focus is off.
        main.onKeyDown(KeyEvent.KEYCODE_HEADSETHOOK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        assertTrue(main.recording);
        // While recording, back is consumed (true is returned) and the screen does not finish.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
        // The camera key toggles the running clip off.
        main.onKeyDown(KeyEvent.KEYCODE_CAMERA, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA));
        assertFalse(main.recording);

        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(main.recording);
    }
}
