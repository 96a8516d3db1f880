/*
 * Callback to which showPopup hands the freshly inflated popup view before measuring it.
 */
package com.evbeto.android.corecamera.popup;

import android.view.View;

public interface ViewInitializer {
    public void initialize(View view);
}
