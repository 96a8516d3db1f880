/*
 * Declares four methods that an implementer supplies for licence verification: installing the
 * checker, receiving a boolean result, querying installation state, and tearing down.
 */
package com.evbeto.android.corecamera.validation;

public interface ValidatedActivity {
	void lvlInstallChecker();
	void onLicenceVerificationResult(boolean result);
	boolean isLicenceVerificationInstalled();
	void lvlDestroy();
}
