/*
 * Checks the help screen end to end: AppUtils.openHelp on a plain activity must start HelpDialog,
 * and that started intent then builds the dialog itself. Its pager holds seven pages, and each
 * Next click moves one page forward. On the last page Next is gone, the ready title appears
 * exactly once, and the close button finishes the dialog.
 */
package com.evbeto.android.cinema.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.evbeto.android.cinema.AppUtils;
import com.evbeto.android.cinema.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpDialogTest {

    @Test
    public void nextPagesToTheLastPageWhereItHidesAndCloseFinishes() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openHelp(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(HelpDialog.class.getName(), started.getComponent().getClassName());

        HelpDialog help = Robolectric.buildActivity(HelpDialog.class, started).setup().get();
        ViewPager pager = (ViewPager) help.findViewById(R.id.pager);
        Button next = (Button) help.findViewById(R.id.cNextIntro);
        assertEquals(7, pager.getAdapter().getCount());
        // Six clicks, one per page after the first; after click n the pager must sit on page n,
        // e.g. the sixth click lands on page 6, the last.
        for (int page = 1; page < 7; page++) {
            assertEquals(View.VISIBLE, next.getVisibility());
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(View.GONE, next.getVisibility());
        // Searching by text counts the pager's views showing the ready title, so exactly one means
        // it appears on a single page.
        ArrayList<View> found = new ArrayList<View>();
        pager.findViewsWithText(found, help.getString(R.string.help_ready_title), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        help.findViewById(R.id.cCloseIntro).performClick();
        assertTrue(help.isFinishing());
    }
}
