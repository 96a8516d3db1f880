/*
 * Lite build's main activity: it starts event tracking when created and, the first time the
 * controller listeners are set up, logs a dump of the camera's supported settings.
 */
package com.evbeto.android.cinema.lite;

import android.os.Bundle;

import com.analytics.agent.EventTracker;
import com.evbeto.android.corecamera.CameraSettings;

public class Main extends com.evbeto.android.cinema.Main {

    /**
     * Instance field, so each new activity instance logs the parameters once more.
     */
    private boolean parametersLogged = false;

	@Override
	protected final void initControllerListeners() {
		super.initControllerListeners();
        
        // let's log the parameters, just once.
        if (!parametersLogged) {
            EventTracker.logEvent("camera_parameters", CameraSettings.getSupportedSettingsDump());
            parametersLogged = true;
        }
		
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // start event tracking
        EventTracker.start(this);
    }
	
}
