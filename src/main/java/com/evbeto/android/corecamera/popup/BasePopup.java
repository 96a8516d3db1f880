/*
 * Shows a settings layout in a focusable PopupWindow and lets subclasses close it again. showPopup
 * inflates the layout and hands the view to a ViewInitializer, which wires buttons and reads
 * settings. It then sizes the popup to the view's natural measurement, shows it, and keeps the
 * window in a field so dismiss can close it later. The context and settings fields reach the
 * initializers through the owning popup.
 */
package com.evbeto.android.corecamera.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.evbeto.android.corecamera.CameraSettings;

public abstract class BasePopup {
    protected Context context;
    public CameraSettings settings;
    private PopupWindow popupWindow;

    public BasePopup(Context _context, CameraSettings _settings) {
        context = _context;
        settings = _settings;
    }

    /**
     * Any exception during inflation, initialization or showing is printed and swallowed, so the
     * popup simply does not appear and popupWindow keeps whatever it held before.
     */
    public final void showPopup(int layout, ViewInitializer initializer, int animationStyle, int gravity) {
        try {

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflate the popup content
            View viewSetup = layoutInflater.inflate(layout, null);

            // Initialize view
            initializer.initialize(viewSetup);

            // Measure the view so the popup can take its size
            viewSetup.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            // The last argument makes the window focusable; width and height come from the
            // UNSPECIFIED measure above, so the window wraps its content exactly.
            popupWindow = new PopupWindow(viewSetup, viewSetup.getMeasuredWidth(), viewSetup.getMeasuredHeight(), true);
            popupWindow.setAnimationStyle(animationStyle);
            // A ColorDrawable of 0 gives the window a fully transparent background.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.showAtLocation(viewSetup, gravity, 0, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Precondition: showPopup must already have reached the PopupWindow construction, since
     * popupWindow is only assigned there.
     */
    protected final void dismiss() {
        popupWindow.dismiss();
    }
}
