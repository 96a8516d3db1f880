/*
 * Reacts to headset plug and Bluetooth SCO broadcasts for the owning screen. A plug event updates
 * the headset icon, records whether anything is plugged in and stops audio monitoring on unplug.
 * An SCO event passes its state on to the owner's Bluetooth status.
 */
package com.evbeto.android.cinema;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

final class HeadsetReceiver extends BroadcastReceiver {
    final Main owner;

    HeadsetReceiver(final Main owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
            final int state = intent.getIntExtra("state", 0);
            final boolean plugged = state == 1;
            final int microphone = intent.getIntExtra("microphone", 0);
            // The microphone extra counts only while plugged, so an unplug event always hides the
            // icon.
            final boolean hasMicrophone = microphone == 1 && plugged;
            final ImageView imageView = (ImageView)this.owner.findViewById(R.id.iHeadsetStatus);
            if (hasMicrophone) {
                imageView.setImageResource(R.drawable.microphone_plugged);
                imageView.setVisibility(View.VISIBLE);
            }
            else if (plugged) {
                imageView.setImageResource(R.drawable.headset_plugged);
                imageView.setVisibility(View.VISIBLE);
            }
            else {
                imageView.setVisibility(View.GONE);
            }
            this.owner.headphonesConnected = plugged;
            if (!this.owner.headphonesConnected) {
                this.owner.stopAudioMonitoring();
            }
        }
        else if (intent.getAction().equals("android.media.ACTION_SCO_AUDIO_STATE_UPDATED")) {
            // A missing extra arrives as -1 and is still forwarded to updateBluetoothStatus.
            final int scoState = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
            Log.d("CinemaFV5-Main", "Audio SCO state: " + scoState);
            this.owner.updateBluetoothStatus(scoState);
        }
    }
}
