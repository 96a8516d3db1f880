/*
 * Robolectric tests that drive Main through its views, popups, keys and raw touch events, then
 * read the outcome back from the camera parameters, the icons and the overlays. Most tests first
 * take camera 0's parameters with device(), set the supported values the device should report,
 * start Main through MainHost, and afterwards read the chosen values from that same object. Popup
 * choices are looked up in the latest popup window shown, and touches are built pointer by pointer
 * with explicit times so taps, double taps, long presses and pinches can be told apart. Preference
 * changes are committed straight to the default shared preferences and checked without idling the
 * looper.
 */
package com.evbeto.android.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evbeto.android.cinema.automation.ExposureSweep;
import com.evbeto.android.cinema.dialogs.SettingsMenu;
import com.evbeto.android.cinema.lite.Main;
import com.evbeto.android.cinema.lite.MainHost;
import com.evbeto.android.corecamera.CameraOverlay;
import com.evbeto.android.corecamera.R;
import com.evbeto.android.corecamera.StopsDisplay;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/**
 * The camera controls of the camcorder screen as lite Main runs them: parameter popups, long
 * press resets, volume keys, touch on the preview and the shooting-mode menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ControlsTest {

    /** The parameters camera 0 holds, as the device reports them before the app opens it. */
    static Camera.Parameters device() {
        // Releasing right away leaves camera 0 free for Main to open; the parameters object is
        // kept for the test to edit beforehand and read afterwards.
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        camera.release();
        return parameters;
    }

    /**
     * Looks the id up in the content of the most recently shown popup window, so it must follow
     * the click that opened that popup.
     */
    static View popupView(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    static int icon(Main main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * xy holds x,y pairs, one per pointer, with ids 0, 1 and so on: (100, 100, 200, 100) makes two
     * pointers, and an odd trailing value is dropped by the division.
     */
    static void touch(View view, int action, long time, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // All events carry down time 0 and the given event time; meta and button state are 0,
        // precision is 1 on both axes, and device, edge flags, source and flags are all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void popupChoicesReachTheCameraAndTheIcons() {
        Camera.Parameters device = device();
        // Leaving fluorescent out of the supported list hides its popup entry; with ISO values
        // only up to 800, the 50 and 1600 entries are hidden too.
        device.set("whitebalance-values", "auto,cloudy-daylight,daylight");
        device.set("iso-values", "auto,100,200,400,800");
        Main main = MainHost.start().get();

        main.findViewById(R.id.cWhiteBalance).performClick();
        assertEquals(View.GONE, popupView(R.id.cWhiteBalanceFluorescent).getVisibility());
        popupView(R.id.cWhiteBalanceCloudy).performClick();
        assertEquals("cloudy-daylight", device.getWhiteBalance());
        assertEquals(R.drawable.wb_cloudy, icon(main, R.id.cWhiteBalance));

        main.findViewById(R.id.cISO).performClick();
        assertEquals(View.GONE, popupView(R.id.cIso50).getVisibility());
        assertEquals(View.GONE, popupView(R.id.cIso1600).getVisibility());
        popupView(R.id.cIso400).performClick();
        assertEquals("400", device.get("iso"));
        assertEquals(R.drawable.iso_400, icon(main, R.id.cISO));
        assertEquals("400", ((TextView) main.findViewById(R.id.tISO)).getText().toString());

        main.findViewById(R.id.cEv).performClick();
        // One step up sets compensation index 1, which the popup labels 0.5 and the stops display
        // marks at position 1.
        popupView(R.id.cIncrease).performClick();
        assertEquals(1, device.getExposureCompensation());
        assertEquals("0.5", ((TextView) popupView(R.id.tCurrentEV)).getText().toString());
        assertEquals(1, ((StopsDisplay) main.findViewById(R.id.sdStopsDisplay)).getIndicatorPosition());

        // Flash on and focus lock show up as the flash_base icon and the visible lFocusLock
        // indicator.
        main.findViewById(R.id.cFlash).performClick();
        popupView(R.id.cFlashOn).performClick();
        assertEquals("on", device.getFlashMode());
        assertEquals(R.drawable.flash_base, icon(main, R.id.cFlash));

        main.findViewById(R.id.cFocusMode).performClick();
        popupView(R.id.cFocusLock).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lFocusLock).getVisibility());

        main.findViewById(R.id.cMeteringMode).performClick();
        popupView(R.id.cMeteringModeSpot).performClick();
        assertEquals(R.drawable.metering_mode_spot, icon(main, R.id.cMeteringMode));
    }

    @Test
    public void isoPopupHidesStepsAboveTheHighestIso() {
        // Only auto, 50 and 100 are supported, so 100 stays listed and 200 is hidden.
        device().set("iso-values", "auto,50,100");
        Main main = MainHost.start().get();
        main.findViewById(R.id.cISO).performClick();
        assertEquals(View.VISIBLE, popupView(R.id.cIso100).getVisibility());
        assertEquals(View.GONE, popupView(R.id.cIso200).getVisibility());
    }

    @Test
    public void evStepsOnTheSamsungN900KeepTheirOrder() {
        // With this manufacturer and model and a -12..12 range, one press moves the index by 3 and
        // the opposite press brings it back to 0.
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-N900");
        Camera.Parameters device = device();
        device.set("min-exposure-compensation", "-12");
        device.set("max-exposure-compensation", "12");
        Main main = MainHost.start().get();
        main.findViewById(R.id.cEv).performClick();
        popupView(R.id.cIncrease).performClick();
        assertEquals(3, device.getExposureCompensation());
        popupView(R.id.cDecrease).performClick();
        assertEquals(0, device.getExposureCompensation());
    }

    @Test
    public void longPressResetsTheValue() {
        Camera.Parameters device = device();
        device.set("whitebalance-values", "auto,cloudy-daylight");
        Main main = MainHost.start().get();
        main.findViewById(R.id.cWhiteBalance).performClick();
        popupView(R.id.cWhiteBalanceCloudy).performClick();

        // Long press on the white balance button puts it back to auto from the cloudy choice made
        // above, icon included.
        main.findViewById(R.id.cWhiteBalance).performLongClick();
        assertEquals("auto", device.getWhiteBalance());
        assertEquals(R.drawable.wb_auto, icon(main, R.id.cWhiteBalance));
    }

    @Test
    public void imageParametersOpenFromTheirPreference() {
        Camera.Parameters device = device();
        Main main = MainHost.start().get();
        // Enabling the preference shows the image parameters popup without a click; a D-pad right
        // on the sharpness bar raises its progress, and the camera's sharpness and the label both
        // take that value as a string.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("set_image_parameters", true).commit();

        SeekBar sharpness = (SeekBar) popupView(R.id.sSharpness);
        sharpness.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(String.valueOf(sharpness.getProgress()), device.get("sharpness"));
        assertEquals(device.get("sharpness"), ((TextView) popupView(R.id.tSharpness)).getText().toString());
    }

    @Test
    public void volumeKeysAdjustTheChosenValue() {
        Camera.Parameters device = device();
        device.set("whitebalance-values", "auto");
        Main main = MainHost.start().get();
        // Function "2" maps the volume keys to exposure compensation, "3" to ISO and "4" to white
        // balance; from 3200, volume down lands on 1600, and with only auto supported, white
        // balance stays auto.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("volume_keys_function", "2").commit();

        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(1, device.getExposureCompensation());
        assertEquals(1, ((StopsDisplay) main.findViewById(R.id.sdStopsDisplay)).getIndicatorPosition());

        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("volume_keys_function", "3").commit();
        main.findViewById(R.id.cISO).performClick();
        popupView(R.id.cIso3200).performClick();
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals("1600", device.get("iso"));

        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("volume_keys_function", "4").commit();
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals("auto", device.getWhiteBalance());
    }

    @Test
    public void tapFocusesAtThePoint() {
        Camera.Parameters device = device();
        // A 640x480 video size across the 800-pixel-wide screen (800dp at mdpi) leaves (800 - 640)
        // / 2 = 80 px on each side, so a tap at (100, 100) gives the focus rect margins 100 - 32 +
        // 80 = 148 and 100 - 32 = 68.
        device.set("video-size-values", "640x480");
        Main main = MainHost.start().get();
        main.findViewById(R.id.cFocusMode).performClick();
        popupView(R.id.cFocusModeTap).performClick();
        View preview = main.findViewById(R.id.sPreview);
        long t = SystemClock.uptimeMillis();

        touch(preview, MotionEvent.ACTION_DOWN, t, 100, 100);
        touch(preview, MotionEvent.ACTION_UP, t + 50, 100, 100);
        RelativeLayout.LayoutParams rect = (RelativeLayout.LayoutParams) main.findViewById(R.id.iFocusRect).getLayoutParams();
        assertEquals(100 - 32 + (800 - 640) / 2, rect.leftMargin);
        assertEquals(100 - 32, rect.topMargin);
        // The camera gets one area as (left,top,right,bottom,weight) in its -1000..1000
        // coordinates, with weight 1000.
        assertEquals("(-788,-717,-588,-450,1000)", device.get("focus-areas"));
    }

    @Test
    public void doubleTapTogglesTheLocks() {
        Camera.Parameters device = device();
        Main main = MainHost.start().get();
        View preview = main.findViewById(R.id.sPreview);
        long t = SystemClock.uptimeMillis();
        // Two double taps: the first finds both locks unsupported and only shows a toast; the
        // second, after the locks are marked supported, turns both on.
        for (int i = 0; i < 2; i++) {
            touch(preview, MotionEvent.ACTION_DOWN, t, 100, 100);
            touch(preview, MotionEvent.ACTION_UP, t + 50, 100, 100);
            touch(preview, MotionEvent.ACTION_DOWN, t + 100, 100, 100);
            touch(preview, MotionEvent.ACTION_UP, t + 150, 100, 100);
            if (i == 0) {
                assertEquals(main.getString(R.string.ae_l_awb_l_is_not_supported), ShadowToast.getTextOfLatestToast());
                device.set("auto-exposure-lock-supported", "true");
                device.set("auto-whitebalance-lock-supported", "true");
                // Moving the second round a second later keeps its taps from being paired with the
                // first round's.
                t += 1000;
            }
        }
        assertTrue(device.getAutoExposureLock());
        assertTrue(device.getAutoWhiteBalanceLock());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lAutoExposureLock).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lAutoWhiteBalanceLock).getVisibility());
    }

    @Test
    public void longPressSetsTouchMetering() {
        Camera.Parameters device = device();
        Main main = MainHost.start().get();
        touch(main.findViewById(R.id.sPreview), MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), 100, 100);
        // Running the looper past the long-press timeout, with no up event, fires the long press
        // on the preview.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));

        assertEquals(View.VISIBLE, main.findViewById(R.id.iMeterRect).getVisibility());
        assertNotNull(device.get("metering-areas"));
        assertEquals(R.drawable.metering_mode_touch, icon(main, R.id.cMeteringMode));
    }

    @Test
    public void pinchZooms() {
        Camera.Parameters device = device();
        device.set("zoom-supported", "true");
        // Zoom indexes 0..3 map to ratios 1x, 1.5x, 2x and 3x.
        device.set("max-zoom", "3");
        device.set("zoom-ratios", "100,150,200,300");
        device.set("horizontal-view-angle", "60");
        device.set("focal-length", "4.0");
        Main main = MainHost.start().get();
        View preview = main.findViewById(R.id.sPreview);
        long t = SystemClock.uptimeMillis();
        touch(preview, MotionEvent.ACTION_DOWN, t, 100, 100);
        // Pointer 1 goes down at (200, 100), 100 px from pointer 0; its index sits in the action
        // bits above ACTION_POINTER_INDEX_SHIFT.
        touch(preview, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), t + 10, 100, 100, 200, 100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.zdZoomDisplay).getVisibility());

        // Spreading to 200 px doubles the finger distance, and zoom index 2 is ratio 2x; 62mm fits
        // a 36 mm frame seen across 60 degrees, 36 / (2 tan 30°) ≈ 31.2 mm, doubled by the zoom.
        touch(preview, MotionEvent.ACTION_MOVE, t + 20, 100, 100, 300, 100);
        assertEquals(2, device.getZoom());
        assertEquals("62mm", ((TextView) main.findViewById(R.id.t35MmFocalLength)).getText().toString());
    }

    @Test
    public void shootingModeMenuTogglesTheGridAndRestoresItsType() {
        Main main = MainHost.start().get();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);
        CameraOverlay overlay = main.findViewById(R.id.coCameraOverlay);
        preferences.edit().putString("grid", "3").commit();

        // The first toggle turns the grid off (type 0); the second brings back type 3 and leaves
        // the stored preference at "3".
        main.findViewById(com.evbeto.android.cinema.R.id.cShootingMode).performClick();
        popupView(com.evbeto.android.cinema.R.id.cShowGrid).performClick();
        assertEquals(0, overlay.getGridType());
        main.findViewById(com.evbeto.android.cinema.R.id.cShootingMode).performClick();
        popupView(com.evbeto.android.cinema.R.id.cShowGrid).performClick();
        assertEquals(3, overlay.getGridType());
        assertEquals("3", preferences.getString("grid", "0"));
    }

    @Test
    public void olderShootingDialogKeepsTheRememberedGridAndTellsItsListener() {
        Main main = MainHost.start().get();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);
        CameraOverlay overlay = main.findViewById(R.id.coCameraOverlay);
        preferences.edit().putString("grid", "3").commit();
        // The first menu is built while the grid is "3"; the grid is then set to "0" before a
        // second menu is built.
        new SettingsMenu(main, main.getController(), overlay);
        preferences.edit().putString("grid", "0").commit();

        SettingsMenu menu = new SettingsMenu(main, main.getController(), overlay);
        int[] heard = {0};
        menu.setOnChangeListener(cmd -> heard[0] = cmd);
        menu.show();
        // A new view with the grid button's id is passed to onClick in place of the button; the
        // grid comes back as "3" and the listener hears that id.
        View grid = new View(main);
        grid.setId(com.evbeto.android.cinema.R.id.cShowGrid);
        menu.onClick(grid);
        assertEquals("3", preferences.getString("grid", "0"));
        assertEquals(com.evbeto.android.cinema.R.id.cShowGrid, heard[0]);
    }

    @Test
    public void exposureSweepWithEqualEndsSetsThatValue() {
        Main main = MainHost.start().get();
        // Compensation starts at 2; onTap must report true and leave the device at 0.
        main.getController().setExposureCompensationValue(2);
        assertTrue(new ExposureSweep().onTap(main.getController()));
        assertEquals(0, device().getExposureCompensation());
    }
}
