/*
 * Holds one preference tab: an icon resource, a key, and a button field that the constructor
 * leaves unset.
 */
package com.evbeto.android.corecamera.preferences;

import android.widget.ImageButton;

public class PreferenceTab {
    public ImageButton button;
    public int iconResource;
    public CharSequence key;

    public PreferenceTab(int iconResource, CharSequence key) {
        this.iconResource=iconResource;
        this.key=key;
    }


}
