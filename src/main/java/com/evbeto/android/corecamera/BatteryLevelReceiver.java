/*
 * Turns battery status broadcasts into a percentage stored on the camera activity and a battery
 * icon, or shows a charging icon when the device is plugged in.
 */
package com.evbeto.android.corecamera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

final class BatteryLevelReceiver extends BroadcastReceiver {

    final BaseCamera camera;

    BatteryLevelReceiver(BaseCamera baseCamera) {
        super();
        camera = baseCamera;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        // A missing plugged extra defaults to 1, so the charging icon is shown unless the
        // broadcast reports unplugged (0).
        int plugged = intent.getIntExtra("plugged", 1);
        ImageView img = (ImageView) camera.findViewById(R.id.tBattery);
        if (plugged == 0) {
            if (level >= 0 && scale > 0) {
                // Integer percentage that rounds down; for example, level 45 of scale 50 gives
                // 4500 / 50 = 90, which selects battery_5.
                level = (level * 100) / scale;
            } else {
                // A missing level or a scale of 0 or less gives -1, which falls through to
                // battery_1.
                level = -1;
            }
            // Stores the percentage, which may be -1, before the battery level hook runs.
            camera.batteryLevel = level;
            camera.onBatteryLevelHook();
            // Each step uses a strict greater-than test, so exactly 80 shows battery_4 and
            // anything from -1 to 20 shows battery_1.
            if (level > 80) {
                img.setBackgroundResource(R.drawable.battery_5);
            } else if (level > 60) {
                img.setBackgroundResource(R.drawable.battery_4);
            } else if (level > 40) {
                img.setBackgroundResource(R.drawable.battery_3);
            } else if (level > 20) {
                img.setBackgroundResource(R.drawable.battery_2);
            } else {
                img.setBackgroundResource(R.drawable.battery_1);
            }
        } else {
            img.setBackgroundResource(R.drawable.battery_charging);
        }
    }
}
