/*
 * Robolectric tests of how Main hands off to other apps: the gallery button opening the last
 * recorded clip, and the switch button moving to a photo app. Installed apps are simulated by
 * registering resolve entries with the shadow package manager, and started activities are read
 * back from the shadow of Main. Each click and dialog button press is followed by a main looper
 * idle, so any dialog it opens exists before the next lookup.
 */
package com.evbeto.android.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.evbeto.android.cinema.lite.MainHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ExternalAppsTest {

    /**
     * Makes the package manager resolve this exact intent to the activity pkg.Main of package pkg.
     */
    private static void install(Intent intent, String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addResolveInfoForIntent(intent, info);
    }

    private static void click(Main main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses one of the latest alert dialog's buttons, given as an AlertDialog BUTTON_ constant.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void galleryOpensTheClipStoredBeforeTheStartAsVideoElseShowsNoViewer() {
        Uri clip = Uri.parse("content://media/external/video/media/7");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("last_uri", clip.toString()).commit();
        Main main = MainHost.start().get();

        click(main, R.id.cGallery);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(clip, view.getData());
        assertEquals("video/*", view.getType());

        // From here startActivity fails when nothing resolves the intent, and the gallery click
        // must show the no-viewer alert instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(main, R.id.cGallery);
        assertEquals(main.getString(R.string.no_image_viewer_found_message), message());
    }

    @Test
    public void switchLaunchesTheInstalledPhotoAppWithTheSettings() {
        Main main = MainHost.start().get();
        // Only the photo app's launcher entry is registered; the switch starts that package with
        // the ISO setting as an extra and finishes Main.
        install(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.evbeto.android.camera.lite"), "com.evbeto.android.camera.lite");

        click(main, R.id.cSwitchToCamera);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("com.evbeto.android.camera.lite", started.getComponent().getPackageName());
        assertTrue(started.hasExtra("com.evbeto.android.corecamera.iso"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void switchWithNoPhotoAppOffersTheStoreAndAnotherAppAlways() {
        Main main = MainHost.start().get();
        // No photo app is installed, only another handler of IMAGE_CAPTURE.
        install(new Intent("android.media.action.IMAGE_CAPTURE"), "com.example.othercamera");

        click(main, R.id.cSwitchToCamera);
        assertEquals(main.getString(R.string.camera_fv_5_was_not_found_on_the_phone_do_you_want_to_use_another_camera_application), message());
        // Neutral opens the store page; positive leads to the "always?" question, whose positive
        // answer starts the capture intent and stores interaction_always_use_external.
        press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(Uri.parse("market://details?id=com.evbeto.android.camera.pro"), shadowOf(main).getNextStartedActivity().getData());

        click(main, R.id.cSwitchToCamera);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.do_you_want_to_do_this_always), message());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("interaction_always_use_external", false));

        // With that choice stored, a further click opens no new dialog and goes straight to the
        // capture intent.
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        click(main, R.id.cSwitchToCamera);
        assertEquals(last, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(main).getNextStartedActivity().getAction());
    }
}
