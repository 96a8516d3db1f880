/*
 * Pager adapter over a fixed list of seven help layouts; each position yields a new HelpFragment
 * for the layout at that index.
 */
package com.evbeto.android.cinema.help;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evbeto.android.cinema.R;

public class HelpPages extends FragmentPagerAdapter {
    private static final int[] layouts;

    static {
        layouts = new int[]{R.layout.help_welcome, R.layout.help_recording, R.layout.help_during, R.layout.help_parameters, R.layout.help_focusing, R.layout.help_advanced, R.layout.help_ready};
    }

    public HelpPages(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie in 0 to getCount() - 1, or the array lookup throws.
        return HelpFragment.newInstance(layouts[position]);
    }
}
