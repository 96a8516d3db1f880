/*
 * Checks what a start of the camcorder screen shows on the app's first start and on later ones.
 * The first start shows the preview and controls, opens the help instead of a changelog, and logs
 * the camera parameters once under the EventTracker tag. A second start in the same test shows a
 * changelog and no help, and a third start shows no changelog.
 */
package com.evbeto.android.cinema.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evbeto.android.cinema.help.HelpDialog;
import com.evbeto.android.corecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartTest {

    @Test
    public void firstStartShowsScreenOpensHelpAndLogsParametersOnce() {
        Main main = MainHost.start().get();

        // Each of these must be visible after start, the buffer status text included.
        for (int id : new int[] {R.id.sPreview, R.id.cCapture, R.id.cEv, R.id.cPreferences, R.id.tBufferStatus}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpDialog.class.getName(), help.getComponent().getClassName());
        assertNull("no changelog on the first run", ShadowAlertDialog.getLatestAlertDialog());

        // Counts only messages with the camera_parameters prefix, so other EventTracker entries do
        // not disturb the count of exactly one.
        long logged = ShadowLog.getLogsForTag("EventTracker").stream()
                .filter(item -> item.msg.startsWith("camera_parameters: ")).count();
        assertEquals(1, logged);
    }

    @Test
    public void newVersionShowsChangelogOnceAndNoHelp() {
        Main first = MainHost.start().get();
        // Drains the help intent of the first start so the null check below concerns the second
        // start alone.
        shadowOf(first).getNextStartedActivity();
        first.finish();
        // Clears the latest dialog so the changelog found below must come from the second start.
        ShadowAlertDialog.reset();

        Main second = MainHost.start().get();
        assertNull(shadowOf(second).getNextStartedActivity());
        AlertDialog changelog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(changelog);
        String text = ((TextView) shadowOf(changelog).getView()).getText().toString();
        // The changelog text opens with the 1.0 entry, and the title ends with that version.
        assertTrue(text, text.startsWith("1.0:\n"));
        String title = shadowOf(changelog).getTitle().toString();
        assertTrue(title, title.endsWith(" 1.0"));

        // Cleared again, so a null after the third start means that start showed no dialog.
        ShadowAlertDialog.reset();
        MainHost.start();
        assertNull("same version: no changelog", ShadowAlertDialog.getLatestAlertDialog());
    }
}
