/*
 * Shows a full-screen, title-less help walkthrough: onCreate builds a HelpPages adapter for the
 * ViewPager, binds the line indicator to that pager and wires both buttons to onClick. The next
 * button steps one page forward and close finishes the activity, while onPageSelected hides next
 * on the final page so only close remains.
 */
package com.evbeto.android.cinema.help;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.evbeto.android.cinema.AppUtils;
import com.evbeto.android.cinema.R;
import com.viewpagerindicator.LinePageIndicator;
import com.viewpagerindicator.PageIndicator;

public class HelpDialog extends FragmentActivity implements OnPageChangeListener, View.OnClickListener {
    private HelpPages pages;
    private ViewPager pager;
    private PageIndicator indicator;
    private Button nextButton;

    @Override
    public void onClick(View view) {
        int buttonId = view.getId();
        if(buttonId == R.id.cNextIntro) {
            // Stops at the last index; with 7 pages, items 0 to 5 move forward and item 6 does
            // nothing.
            if (pager.getCurrentItem() < this.pages.getCount() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        }
        else if(buttonId == R.id.cCloseIntro) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Window features must be requested before setContentView, so this order cannot be
        // swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.help_dialog);
        AppUtils.applyTypeface(this, getWindow().getDecorView());

        pages = new HelpPages(getSupportFragmentManager());

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pages);

        indicator = (LinePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        // Page changes are observed through the indicator bound to the pager, so onPageSelected is
        // reached from it.
        indicator.setOnPageChangeListener(this);

        nextButton = (Button) findViewById(R.id.cNextIntro);
        nextButton.setOnClickListener(this);

        Button closeButton = (Button) findViewById(R.id.cCloseIntro);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int page) {
        // Visible on every page but the last; with 7 pages, page 6 gives GONE.
        nextButton.setVisibility(page < pages.getCount() - 1 ? View.VISIBLE : View.GONE);
    }
}
