/*
 * Exercises the preferences screen on Robolectric by tapping preferences through the list adapter,
 * pressing dialog buttons and reading results back from the default shared preferences. Before
 * each test the device gets one back camera with camcorder profiles at 1920x1080 (two qualities),
 * 1280x720 and 720x480; the resolution list is drawn from these sizes. openCamera adds a 1440x1080
 * video size for the extended list and the camera information. Some tests also start Main through
 * MainHost before the screen, to record clips or to have it running during a reset. Tabs are
 * chosen by position, and a preference can be clicked only while its tab is showing.
 */
package com.evbeto.android.cinema.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evbeto.android.cinema.AppUtils;
import com.evbeto.android.cinema.CinemaSettings;
import com.evbeto.android.cinema.R;
import com.evbeto.android.cinema.lite.MainHost;
import com.evbeto.android.cinema.help.HelpDialog;
import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.CameraUtils;
import com.evbeto.android.corecamera.preferences.ListPreferenceEnable;
import com.evbeto.android.corecamera.utils.DoNotShowAgainDialog;
import com.lamerman.FileDialog;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewCameraPreferencesTest {

    private Application app;
    private SharedPreferences prefs;

    /**
     * Runs before each test, so every test starts from the same camera and profiles.
     */
    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // HIGH and 1080P share 1920x1080, yet the list holds one entry per size, as the lite
        // resolution test checks.
        profile(CamcorderProfile.QUALITY_HIGH, 1920, 1080);
        profile(CamcorderProfile.QUALITY_1080P, 1920, 1080);
        profile(CamcorderProfile.QUALITY_720P, 1280, 720);
        profile(CamcorderProfile.QUALITY_480P, 720, 480);
    }

    /**
     * Every quality gets the same rates; only the quality key and frame size differ: 17 Mbps video
     * at 30 fps with 96 kbps, 48 kHz stereo audio.
     */
    private static void profile(int quality, int width, int height) {
        ShadowCamcorderProfile.addProfile(0, quality, ShadowCamcorderProfile.createProfile(
                30, quality, 2, 2, 17000000, 30, width, height, 3, 96000, 48000, 2));
    }

    /** The camera Main holds while the preferences are open; it also records 1440x1080. */
    private void openCamera() {
        // The sizes are written back with setParameters before CameraSettings is built from the
        // camera, so it sees 1440x1080, which has no profile of its own.
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("video-size-values", "1920x1080,1440x1080,1280x720");
        camera.setParameters(parameters);
        new CameraSettings(app, camera);
    }

    private NewCameraPreferences start() {
        return screen().get();
    }

    /**
     * setup runs the full start lifecycle with an explicit intent; returning the controller lets a
     * test destroy the screen later.
     */
    private ActivityController<NewCameraPreferences> screen() {
        return Robolectric.buildActivity(NewCameraPreferences.class,
                new Intent(app, NewCameraPreferences.class)).setup();
    }

    /**
     * Tab buttons are this layout's children in order, e.g. index 4 holds the language, help and
     * about entries.
     */
    private static void tab(NewCameraPreferences screen, int index) {
        LinearLayout tabs = (LinearLayout) screen.findViewById(com.evbeto.android.corecamera.R.id.lPreferenceTabs);
        tabs.getChildAt(index).performClick();
        idle();
    }

    /**
     * Clicks the list row whose item is this exact preference, as a user tap would, which opens
     * its dialog or runs its action. If the preference is not on the current tab, nothing is
     * clicked and it is still returned.
     */
    private static Preference click(NewCameraPreferences screen, String key) {
        Preference preference = screen.findPreference(key);
        ListAdapter items = screen.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i) == preference) {
                screen.getListView().performItemClick(null, i, i);
            }
        }
        idle();
        return preference;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * String.valueOf turns a missing message into "null", so the compare fails instead of
     * throwing.
     */
    private String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void tabsShowTheirCategoryAndTheAboutTabListsTheLanguages() {
        NewCameraPreferences screen = start();
        assertNotNull(screen.findPreference("storage_custom_folder"));

        // The first tab holds the storage folder, and the about tab does not.
        tab(screen, 4);
        assertNull(screen.findPreference("storage_custom_folder"));
        ListPreference language = (ListPreference) screen.findPreference("language");
        // Names and codes both come from AppUtils, so they stay paired by position.
        assertArrayEquals(AppUtils.getLanguageNames(), language.getEntries());
        assertArrayEquals(AppUtils.getLanguageCodes(), language.getEntryValues());
    }

    @Test
    public void chosenStorageFolderIsSavedAndShown() {
        NewCameraPreferences screen = start();
        click(screen, "storage_custom_folder");
        // Clicking starts FileDialog for a result with request code 1001; the test then answers it
        // as the chooser would.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FileDialog.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(1001, chooser.requestCode);

        String folder = app.getFilesDir().getPath();
        // The chosen path travels back in the RESULT_PATH extra and becomes both the stored value
        // and the summary.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("RESULT_PATH", folder));
        assertEquals(folder, prefs.getString("storage_custom_folder", null));
        assertEquals(folder, screen.findPreference("storage_custom_folder").getSummary());
    }

    @Test
    public void invalidFileNamePatternIsRefusedWithAnAlert() {
        NewCameraPreferences screen = start();
        EditTextPreference pattern = (EditTextPreference) click(screen, "custom_filename_patterns");
        pattern.getEditText().setText("VID_<date>");
        press((AlertDialog) pattern.getDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("VID_<date>", prefs.getString("custom_filename_patterns", null));

        click(screen, "custom_filename_patterns");
        // A pattern with a slash is refused: an alert appears and the earlier value stays stored.
        pattern.getEditText().setText("clips/<date>");
        press((AlertDialog) pattern.getDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.the_custom_file_name_is_not_valid), message(latestAlert()));
        assertEquals("VID_<date>", prefs.getString("custom_filename_patterns", null));
    }

    @Test
    public void numberingChosenOnTheScreenNamesTheNextClip() {
        prefs.edit().putBoolean("focus_before_capturing", false).commit();
        com.evbeto.android.cinema.Main main = MainHost.start().get();
        File folder = new File(main.getController().getStorageLocation());
        // Main starts first and keeps running while the screen changes its settings, so each next
        // clip follows the new naming.
        NewCameraPreferences screen = start();
        ListPreference numbering = (ListPreference) screen.findPreference("photo_numbering");
        // Each row holds the numbering value, the preference holding the name, the typed name and
        // the file the next clip must get. The counter runs on across both passes: the first clip
        // is TRIP0001.MP4 and the second trip-0002.MP4, with <counter> padded to four digits.
        String[][] choices = {{"-1", "custom_photo_prefix", "TRIP", "TRIP0001.MP4"},
                {"-2", "custom_filename_patterns", "trip-<counter>", "trip-0002.MP4"}};
        for (String[] choice : choices) {
            click(screen, "photo_numbering");
            int index = numbering.findIndexOfValue(choice[0]);
            ((AlertDialog) numbering.getDialog()).getListView().performItemClick(null, index, index);
            idle();
            EditTextPreference name = (EditTextPreference) click(screen, choice[1]);
            name.getEditText().setText(choice[2]);
            press((AlertDialog) name.getDialog(), DialogInterface.BUTTON_POSITIVE);

            // With focus off, the first click starts the clip and the second stops and saves it.
            main.findViewById(R.id.cCapture).performClick();
            main.findViewById(R.id.cCapture).performClick();
            idle();
            assertTrue(choice[3], new File(folder, choice[3]).isFile());
        }
    }

    @Test
    public void resetClearsTheSettingsThenFinishes() {
        prefs.edit().putString("grid", "1").commit();
        MainHost.start(); // the camcorder screen that opened the preferences listens too
        NewCameraPreferences screen = start();
        click(screen, "reset_preferences");
        AlertDialog confirm = latestAlert();
        assertEquals(app.getString(R.string.reset_settings_dialog_message), message(confirm));
        // Confirming removes stored keys, such as grid, at once.
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs.contains("grid"));

        // A second, separate dialog reports the reset; its positive button finishes the screen.
        AlertDialog done = latestAlert();
        assertNotSame(confirm, done);
        assertEquals(app.getString(R.string.the_application_settings_have_been_reset), message(done));
        press(done, DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void liteResolutionListMarksSizesAbove720pAsProAndDisabled() {
        // With extended sizes off the list holds only profile sizes, and 1920x1080 appears once
        // though two profiles carry it.
        prefs.edit().putBoolean("show_extended_video_resolutions", false).commit();
        NewCameraPreferences screen = start();
        tab(screen, 1);
        assertNotNull(screen.findPreference("buy_pro"));
        ListPreferenceEnable sizes = (ListPreferenceEnable) click(screen, "video_resolution_sz");
        assertArrayEquals(new String[] {"1920x1080", "1280x720", "720x480"}, sizes.getEntryValues());
        // Sizes above 720p get the [PRO] prefix in their label but keep the plain size as their
        // value.
        assertTrue(sizes.getEntries()[0].toString().startsWith("[PRO] 1920x1080"));
        assertFalse(sizes.getEntries()[1].toString().startsWith("[PRO]"));

        AlertDialog list = (AlertDialog) sizes.getDialog();
        // The disabled row ignores a click, so the value does not become 1920x1080; the following
        // click on row 1 stores 1280x720.
        assertFalse(list.getListView().getAdapter().isEnabled(0));
        list.getListView().performItemClick(null, 0, 0);
        idle();
        assertFalse("1920x1080".equals(sizes.getValue()));
        list.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("1280x720", prefs.getString("video_resolution_sz", null));
    }

    @Test
    public void extendedResolutionsWarnAndRebuildTheList() {
        openCamera();
        prefs.edit().putBoolean("show_extended_video_resolutions", false).commit();
        ActivityController<NewCameraPreferences> controller = screen();
        NewCameraPreferences screen = controller.get();
        tab(screen, 1);
        ListPreferenceEnable sizes = (ListPreferenceEnable) screen.findPreference("video_resolution_sz");
        int standard = sizes.getEntryValues().length;

        // Turning the option on shows the warning, stores it and rebuilds the live list: one more
        // entry, 1440x1080, placed at index 1 between 1920x1080 and 1280x720.
        click(screen, "show_extended_video_resolutions");
        assertEquals(app.getString(R.string.extended_resolutions_warning_message), message(latestAlert()));
        assertTrue(new CinemaSettings(app).isShowExtendedResolutions());
        assertEquals(standard + 1, sizes.getEntryValues().length);
        assertEquals("1440x1080", sizes.getEntryValues()[1]);

        // A closed screen no longer follows the setting.
        controller.pause().stop().destroy();
        prefs.edit().putBoolean("show_extended_video_resolutions", false).commit();
        // After destroy the list keeps its extended length even though the setting is off again.
        assertEquals(standard + 1, sizes.getEntryValues().length);
    }

    @Test
    public void agcDisclaimerShowsEveryTimeItIsTurnedOn() {
        // The do-not-show-again flag is set beforehand, yet the disclaimer still appears when the
        // option is turned on.
        DoNotShowAgainDialog.setDoNotShowAgainStatus(app, "disable-agc-activation", true);
        NewCameraPreferences screen = start();
        tab(screen, 2);
        click(screen, "disable_agc");
        assertEquals(app.getString(R.string.disable_agc_disclaimer), message(latestAlert()));
        assertTrue(prefs.getBoolean("disable_agc", false));
    }

    @Test
    public void bitrateAboveTheDeviceDefaultWarnsAndIsStoredAsInt() {
        prefs.edit().putBoolean("video_custom_settings", true).commit();
        NewCameraPreferences screen = start();
        tab(screen, 1);
        click(screen, "video_bitrate");
        AlertDialog slider = latestAlert();
        SeekBar bar = (SeekBar) slider.findViewById(com.evbeto.android.corecamera.R.id.sSeekBar);
        // The slider's maximum stands for twice the device default bitrate; saving it draws the
        // warning and stores an int that getInt reads back.
        bar.setProgress(bar.getMax());
        press(slider, DialogInterface.BUTTON_POSITIVE);

        assertEquals(app.getString(R.string.warningseekbarpreference_dialog_message), message(latestAlert()));
        assertEquals(2 * CinemaSettings.getDefaultVideoBitRate(), prefs.getInt("video_bitrate", 0));
    }

    @Test
    public void cameraInformationIsCopiedAndCanBeSentByEmail() {
        openCamera();
        NewCameraPreferences screen = start();
        tab(screen, 4);
        click(screen, "show_camera_information");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Application.CLIPBOARD_SERVICE);
        // Showing the information puts CameraSettings' dump on the clipboard as the first item.
        assertEquals(CameraSettings.getSupportedSettingsDump(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The neutral button sends the information through a chooser wrapping an ACTION_SEND
        // intent.
        press(latestAlert(), DialogInterface.BUTTON_NEUTRAL);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void aboutDialogShowsTheVersion() {
        NewCameraPreferences screen = start();
        tab(screen, 4);
        click(screen, "show_about_dialog");
        // The about dialog's version field must show the app's version name.
        TextView version = (TextView) latestAlert().findViewById(R.id.tVersionNumber);
        assertEquals(CameraUtils.getVersionName(app), version.getText().toString());
    }

    @Test
    public void showHelpOpensTheHelp() {
        NewCameraPreferences screen = start();
        tab(screen, 4);
        click(screen, "show_help");
        assertEquals(HelpDialog.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
