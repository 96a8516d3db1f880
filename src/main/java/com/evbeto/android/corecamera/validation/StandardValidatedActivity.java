package com.evbeto.android.corecamera.validation;

import android.app.Activity;

/**
 * Base activity of the camera screens. This build holds no licence verification client, so no
 * checker is ever installed and no licence is ever reported as verified.
 */
public abstract class StandardValidatedActivity extends Activity implements ValidatedActivity {

	@Override
	public void lvlInstallChecker() {
		// No licence verification client in this build: nothing to install.
	}

	@Override
	public void onLicenceVerificationResult(boolean result) {
		// A failed verification ends the activity; a passed one changes nothing.
		if (!result) {
			finish();
		}
	}

	@Override
	public boolean isLicenceVerificationInstalled() {
		// Always false here, since lvlInstallChecker never installs a checker.
		return false;
	}

	@Override
	public void lvlDestroy() {
		// No checker installed: nothing to release.
	}
}
