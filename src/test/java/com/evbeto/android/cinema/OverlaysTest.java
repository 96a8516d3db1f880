/*
 * Robolectric tests that change a setting or feed an event and then check the matching overlay of
 * Main, plus two measuring checks of a StopsDisplay and a ZoomDisplay built on their own. Settings
 * are written to the default shared preferences and asserted straight after commit, while
 * broadcasts and location fixes are followed by a main looper idle. The location tests grant the
 * fine location permission first and end by checking that no update listener stays registered.
 */
package com.evbeto.android.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.evbeto.android.cinema.lite.Main;
import com.evbeto.android.cinema.lite.MainHost;
import com.evbeto.android.corecamera.CameraOverlay;
import com.evbeto.android.corecamera.HistogramDisplay;
import com.evbeto.android.corecamera.R;
import com.evbeto.android.corecamera.StopsDisplay;
import com.evbeto.android.corecamera.ZoomDisplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The overlays of the camcorder screen follow their settings: histogram, grid and crop guides,
 * stops display, battery level and location fix.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class OverlaysTest {

    static SharedPreferences preferences(Main main) {
        return PreferenceManager.getDefaultSharedPreferences(main);
    }

    @Test
    public void histogramIsFedByPreviewFrames() {
        Main main = MainHost.start().get();
        HistogramDisplay histogram = main.findViewById(R.id.hdHistogramDisplay);
        preferences(main).edit().putString("histogram_size", "2").putBoolean("show_histogram", true).commit();
        // Reads Main's private camera field to push one preview frame through its preview
        // callback.
        Camera camera = ReflectionHelpers.getField(main, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A frame of width * height * 3 / 2 bytes matches the 12-bits-per-pixel YUV 4:2:0 layout
        // of the default NV21 preview format; its content is all zeros.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);

        assertEquals(View.VISIBLE, histogram.getVisibility());
        // Histogram size "2" gives a 75-pixel-wide view; switching the histogram off makes it
        // INVISIBLE rather than GONE.
        assertEquals(75, histogram.getLayoutParams().width);
        preferences(main).edit().putBoolean("show_histogram", false).commit();
        assertEquals(View.INVISIBLE, histogram.getVisibility());
    }

    @Test
    public void gridAndCropGuidesFollowTheirSettings() {
        Main main = MainHost.start().get();
        CameraOverlay overlay = main.findViewById(R.id.coCameraOverlay);
        // The string settings are read as numbers: grid "1" gives type 1 and crop guides "5" give
        // aspect mode 5.
        preferences(main).edit().putString("grid", "1").putString("crop_guides", "5").commit();
        assertEquals(1, overlay.getGridType());
        assertEquals(5, overlay.getAspectMode());
    }

    @Test
    public void stopsDisplayFollowsItsSetting() {
        Main main = MainHost.start().get();
        preferences(main).edit().putBoolean("show_stops_display", false).commit();
        assertEquals(View.GONE, main.findViewById(R.id.sdStopsDisplay).getVisibility());
    }

    /**
     * NATIVE graphics mode runs Paint and Canvas on real native graphics, so the sizes these views
     * measure come from real drawing code.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stopsAndZoomDisplaysMeasureToTheSpaceOffered() {
        StopsDisplay stops = new StopsDisplay(RuntimeEnvironment.getApplication());
        // Given at most 800 across, the stops display asks for some positive width; given exactly
        // 180 across and at most 30 high, it takes the full 30.
        stops.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
        assertTrue(stops.getMeasuredWidth() > 0);
        stops.measure(View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.AT_MOST));
        assertEquals(30, stops.getMeasuredHeight());
        // The zoom display takes all the space offered under AT_MOST: 240 by 32.
        ZoomDisplay zoom = new ZoomDisplay(RuntimeEnvironment.getApplication());
        zoom.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(32, View.MeasureSpec.AT_MOST));
        assertEquals(240, zoom.getMeasuredWidth());
        assertEquals(32, zoom.getMeasuredHeight());
    }

    @Test
    public void batteryLevelUpdatesAfterPauseAndResume() {
        ActivityController<Main> controller = MainHost.start();
        Main main = controller.get();
        // The battery broadcast is sent only after a pause and resume, so the display must still
        // update then; level 30 of scale 100, unplugged, shows battery_2.
        controller.pause().resume();
        main.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30).putExtra("scale", 100).putExtra("plugged", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.battery_2, shadowOf(main.findViewById(R.id.tBattery).getBackground()).getCreatedFromResId());
    }

    @Test
    public void locationFixFollowsGeotagging() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Main main = MainHost.start().get();
        // Geotagging "1" with a GPS fix shows the fix icon; "0" hides it again and leaves no
        // location listener.
        preferences(main).edit().putString("geotagging", "1").commit();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.4);
        fix.setLongitude(-3.7);
        LocationManager manager = (LocationManager) main.getSystemService(Main.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iLocationFix).getVisibility());

        preferences(main).edit().putString("geotagging", "0").commit();
        assertEquals(View.GONE, main.findViewById(R.id.iLocationFix).getVisibility());
        assertEquals(0, shadowOf(manager).getLocationUpdateListeners().size());
    }

    @Test
    public void locationUpdatesStopWhenTheChosenProviderIsOff() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Main main = MainHost.start().get();
        LocationManager manager = (LocationManager) main.getSystemService(Main.LOCATION_SERVICE);
        // With the network provider disabled, moving geotagging from "1" to "3" leaves no
        // listener, so a GPS fix does not show the fix icon.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        preferences(main).edit().putString("geotagging", "1").commit();
        preferences(main).edit().putString("geotagging", "3").commit();
        shadowOf(manager).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.iLocationFix).getVisibility());
        assertEquals(0, shadowOf(manager).getLocationUpdateListeners().size());
    }
}
