/*
 * Shows an error dialog when the gallery manager fails to open the last clip. Code 0 gets a
 * message the user can suppress under the "dnsa-no-image-viewer-found" key, and every other code
 * gets a plain OK dialog.
 */
package com.evbeto.android.cinema;

import android.app.AlertDialog;

import com.evbeto.android.corecamera.utils.DoNotShowAgainDialog;
import com.evbeto.android.corecamera.utils.GalleryManager;

final class ExternalViewerCallback implements GalleryManager.OnGalleryManagerError {
    final Main owner;

    ExternalViewerCallback(final Main owner) {
        this.owner = owner;
    }

    @Override
    public final void onGalleryManagerError(final int errorCode) {
        // Code 0 means no viewer was found and uses a dismissable dialog. Every other code shows
        // the generic error.
        switch (errorCode) {
            default: {
                new AlertDialog.Builder(this.owner)
                        .setMessage(R.string.an_unexpected_error_has_been_found_when_trying_to_open_the_last_clip_on_an_external_video_viewer_application)
                        .setPositiveButton(android.R.string.ok, null).create().show();
                break;
            }
            // As the last label in the switch, this case needs no break; the default label above
            // still matches only codes other than 0.
            case 0: {
                new DoNotShowAgainDialog(this.owner, "dnsa-no-image-viewer-found").setMessage(R.string.no_image_viewer_found_message)
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        }
    }
}
