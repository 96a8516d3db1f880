/*
 * Sends the camera settings dump by e-mail to support through a chooser of sending apps.
 */
package com.evbeto.android.cinema;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

final class SendEmailClickListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final String text;

    SendEmailClickListener(final Context context, final String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final Intent intent = new Intent("android.intent.action.SEND");
        // The recipient is fixed, the subject is filled with the device's manufacturer and model,
        // and the body is the dump text that showCameraInfo passes in.
        intent.setType("plain/text");
        intent.putExtra("android.intent.extra.EMAIL", new String[] { "support@videoapp.example" });
        intent.putExtra("android.intent.extra.SUBJECT", this.context.getString(R.string.camera_parameters_of, Build.MANUFACTURER, Build.MODEL));
        intent.putExtra("android.intent.extra.TEXT", this.text);
        this.context.startActivity(Intent.createChooser(intent, this.context.getString(R.string.application_to_send_camera_parameters)));
    }
}
