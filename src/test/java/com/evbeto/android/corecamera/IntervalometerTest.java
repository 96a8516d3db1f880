/*
 * Runs an intervalometer set for two shots one second apart and checks, through the event codes
 * its change listener collects in order, that it reports exactly two shots followed by one end.
 */
package com.evbeto.android.corecamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntervalometerTest {

    @Test
    public void aRunTakesItsTotalOfShotsThenEnds() {
        List<Integer> events = new ArrayList<>();
        Intervalometer intervalometer = new Intervalometer();
        intervalometer.setOnChangeNotifyListener(events::add);
        intervalometer.setTotalShots(2);
        intervalometer.setSecondsBetweenShots(1);
        intervalometer.start();
        // Advances the main looper's simulated clock by ten seconds, far more than two one-second
        // intervals need, so a surplus shot or a missing end would show in the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of(Intervalometer.EVENT_SHOT, Intervalometer.EVENT_SHOT, Intervalometer.EVENT_END), events);
    }
}
