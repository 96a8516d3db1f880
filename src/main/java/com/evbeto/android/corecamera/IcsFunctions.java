package com.evbeto.android.corecamera;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(11)
public class IcsFunctions {
	
	public static void setNavVisibility(View view, boolean visible){
		// Low profile and hidden navigation are set only when the navigation is not to be visible
		int newVis = View.SYSTEM_UI_FLAG_VISIBLE;
		if (!visible){
			newVis |= View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		}
		view.setSystemUiVisibility(newVis);
		
	}
}
