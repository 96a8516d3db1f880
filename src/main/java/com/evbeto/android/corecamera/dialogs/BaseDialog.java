/*
 * Base for the settings popups: a subclass's show() calls showDialog with a layout resource and a
 * callback, and showDialog inflates the layout, lets the callback wire and hide views, sizes a
 * focusable PopupWindow to the measured content and shows it. The popup is kept in mPopupWindow so
 * dismiss() can close it, which means dismiss() only works after showDialog has run.
 */
package com.evbeto.android.corecamera.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.Intervalometer;

public abstract class BaseDialog {

	/**
	 * Each constructor sets only one of mSettings or mIntervalometer, so the other stays null for
	 * that dialog.
	 */
	protected Context mContext;
	protected CameraSettings mSettings;
	protected Intervalometer mIntervalometer;
	private PopupWindow mPopupWindow;

	public interface OnDialogCreated {
		void onDialogCreated(View popup);
	}

	public BaseDialog(Context ctx, CameraSettings settings) {
		this.mContext = ctx;
		this.mSettings = settings;
	}

	public BaseDialog(Context ctx, Intervalometer _intervalometer) {
		this.mContext = ctx;
		this.mIntervalometer = _intervalometer;
	}

	public void showDialog(int resource, OnDialogCreated onDialogCreated, int animationStyle, int gravity, int xOffset,
			int yOffset) {
		// Any exception from inflating, the callback or showing is only printed, and the popup is
		// then not shown.
		try {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(resource, null);

			// The callback runs before measuring, so buttons it sets to GONE are left out of the
			// popup's size.
			onDialogCreated.onDialogCreated(layout);

			// UNSPECIFIED specs let the layout report its natural size, which becomes the popup's
			// width and height.
			layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
					.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			mPopupWindow = new PopupWindow(layout, layout.getMeasuredWidth(), layout.getMeasuredHeight(), true);
			mPopupWindow.setAnimationStyle(animationStyle);
			// Color 0 gives a fully transparent background.
			mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
			mPopupWindow.showAtLocation(layout, gravity, xOffset, yOffset);
		}
		catch (Exception e) { e.printStackTrace(); }
	}

	protected void dismiss() {
		mPopupWindow.dismiss();
	}

	public abstract void show();

}
