package com.evbeto.android.corecamera.preferences;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.evbeto.android.corecamera.R;

/**
 * Preferences screen with a tab bar: each tab shows one category (a nested PreferenceScreen of the
 * preferences XML, found by the tab's key) and lets the subclass attach that category's listeners.
 */
@SuppressWarnings("deprecation")
public abstract class NewBaseCameraPreferences extends PreferenceActivity implements View.OnClickListener {

    private PreferenceScreen rootScreen;
    private PreferenceTab[] tabs;

    /** The tabs, in toolbar order; the first one is shown on start. */
    protected abstract PreferenceTab[] createHeaders();

    /** The preferences XML holding one nested screen per tab. */
    protected abstract int getPreferencesResId();

    /** Called after a category has been shown, to attach its listeners. */
    protected abstract void selectCategory(CharSequence category);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preferences);
        addPreferencesFromResource(getPreferencesResId());
        // Keep the root: setPreferenceScreen swaps the shown screen, and every tab's nested screen
        // is looked up in this root.
        rootScreen = getPreferenceScreen();

        tabs = createHeaders();
        LinearLayout tabBar = (LinearLayout) findViewById(R.id.lPreferenceTabs);
        for (PreferenceTab tab : tabs) {
            tab.button = new ImageButton(this);
            tab.button.setImageResource(tab.iconResource);
            tab.button.setBackgroundResource(R.drawable.preference_tab);
            tab.button.setContentDescription(tab.key);
            tab.button.setOnClickListener(this);
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            tabBar.addView(tab.button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        // createHeaders must return at least one tab.
        showCategory(tabs[0]);
    }

    @Override
    public void onClick(View view) {
        for (PreferenceTab tab : tabs) {
            if (tab.button == view) {
                showCategory(tab);
            }
        }
    }

    private void showCategory(PreferenceTab selected) {
        // The tab key must name a nested PreferenceScreen in the XML, or the cast fails.
        setPreferenceScreen((PreferenceScreen) rootScreen.findPreference(selected.key));
        for (PreferenceTab tab : tabs) {
            tab.button.setSelected(tab == selected);
        }
        // Runs after the screen is set, so the category's preferences are already on screen when
        // listeners are attached.
        selectCategory(selected.key);
    }
}
