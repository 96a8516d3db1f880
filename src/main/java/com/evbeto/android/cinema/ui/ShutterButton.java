/*
 * Cross-fades between two stacked ImageViews, a record image at child 0 and a stop image at child
 * 1, using the fade animations set before the children are added.
 */
package com.evbeto.android.cinema.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.evbeto.android.cinema.R;

public class ShutterButton extends ViewSwitcher {
	private Context context;
	
	public ShutterButton(Context context) {
		super(context);
		this.context=context;
		initViews();
	}
	public ShutterButton(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
		initViews();
	}
	
	private void initViews() {
		setInAnimation(context,R.anim.fade_in);
		setOutAnimation(context,R.anim.fade_out);
		
		ImageView iv;
		iv=new ImageView(context);
		iv.setImageResource(R.drawable.record);
		addView(iv);
		iv=new ImageView(context);
		iv.setImageResource(R.drawable.stop);
		addView(iv);
		setRecording(false);
	}	
	
	/**
	 * true shows child 1 (stop) and false shows child 0 (record); initViews calls it with false so
	 * the button starts on record.
	 */
	public final void setRecording(boolean isRecording) {
		setDisplayedChild(isRecording?1:0);
	}
}
