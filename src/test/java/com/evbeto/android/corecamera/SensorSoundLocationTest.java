/*
 * Exercises four camera-side helpers under Robolectric through shadowed Android services: a sensor
 * event handed straight to the orientation reader, media players whose creation is recorded, a
 * location manager with the network provider switched off, and a tracker started without further
 * setup. The tests share only the application context and each builds its own helper, so they need
 * no order between them.
 */
package com.evbeto.android.corecamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Sensor;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** The orientation reader, the camera sounds and the location receiver as a camera screen uses them. */
@RunWith(RobolectricTestRunner.class)
public class SensorSoundLocationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void orientationEventReportsPitchYawRoll() {
        float[] angles = new float[3];
        PositionSensorReader reader = new PositionSensorReader(app);
        reader.setPositionSensorListener(new PositionSensorReader.PositionSensorListener() {
            @Override
            public void onOrientationChanged(int newOrientation) {
            }

            @Override
            public void onPositionChanged(float pitch, float yaw, float roll) {
                angles[0] = pitch;
                angles[1] = yaw;
                angles[2] = roll;
            }
        });
        // The event goes directly to onSensorChanged, so no sensor registration is involved; only
        // the reader's handling of the values is tested.
        reader.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION),
                new float[] {10, 20, 30}).build());
        // Expecting {30, 10, 20} from values {10, 20, 30} means the reader passes the third value
        // as pitch, the first as yaw and the second as roll, which the listener stores in that
        // argument order.
        assertArrayEquals(new float[] {30, 10, 20}, angles, 0);
    }

    @Test
    public void eachSoundReleasesThePlayerBefore() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Robolectric's shadow player rejects a data source that has no MediaInfo, so every source
        // is given an empty one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Shadows are recorded in creation order, so index 0 is the player made for the first
        // sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        CameraSound sound = new CameraSound(app);
        sound.play(CameraSound.SOUND_FOCUS_SUCCESS);
        sound.play(CameraSound.SOUND_SHUTTER_D200);
        assertEquals(2, players.size());
        // END is the state a released player enters, so the first player being there shows it was
        // released when the second sound started.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void receiverStopsWhenTheChosenProviderIsOff() {
        // With fine location granted, the result below turns on the provider state rather than on
        // a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LocationReceiver receiver = new LocationReceiver(app);
        receiver.setProviderPreference(LocationReceiver.PROVIDER_GPS);
        // Choosing GPS and then network leaves network as the last preference; with that provider
        // off, the receiver must be stopped and must have no update listener left on the manager.
        receiver.setProviderPreference(LocationReceiver.PROVIDER_NETWORK);
        assertFalse(receiver.isRunning());
        assertEquals(0, shadowOf(manager).getLocationUpdateListeners().size());
    }

    @Test
    public void trackerWithNoProviderRequestsNothingAndReportsNothing() {
        List<Integer> events = new ArrayList<>();
        LocationTracker tracker = new LocationTracker(app);
        tracker.setListener(events::add);
        tracker.startUpdates();
        // An empty list shows startUpdates sent no event of any kind to the listener, not even one
        // announcing that it could not start.
        assertEquals(List.of(), events);
        assertFalse(tracker.isTracking());
    }
}
