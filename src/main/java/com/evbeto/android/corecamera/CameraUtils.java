/*
 * Static helpers shared by the camera code: touch geometry, dp conversion, clamping, toasts,
 * button state, API level checks and version lookup. shouldScanMedia decides from preferences and
 * the package name whether scanning runs. scanMediaFile starts a scan whose completion listener
 * stores the file as the last picture. createMarkerFile tests a folder for writing through
 * FileAccess.
 */
package com.evbeto.android.corecamera;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.Toast;

import com.evbeto.android.corecamera.common.storage.FileAccess;
import com.evbeto.android.corecamera.common.storage.FileAccessFactory;

import java.io.File;
import java.io.OutputStream;

public final class CameraUtils {

    /** Computes the common distance between the two pointer on the screen (using pythagoras) */
    public static float getPinchDistance(MotionEvent event) {
        try {
            // Uses pointers 0 and 1: at (0, 0) and (3, 4) the distance is 5. With a single
            // pointer, getX(1) throws and the catch returns 0.
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } catch (IllegalArgumentException ex) {
            return 0;
        }
    }

    /** Converts dp units to pixels depending on the display's density */
    public static int dpToPx(float dp, Resources resources) {
        final float scale = resources.getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 7 dp at density 1.5 is 10.5 +
        // 0.5 = 11.0, giving 11.
        return (int) (dp * scale + 0.5f);
    }

    public static int clamp(int value, int min, int max) {
        // clamp(12, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0. Max is checked first, so if min
        // is above max, any value above max returns max.
        if (value > max) {
            return max;
        } else {
            if (value < min) {
                return min;
            } else {
                return value;
            }
        }
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void setButtonEnabled(ImageButton button, boolean enabled) {
        button.setEnabled(enabled);
        // Disabled buttons are drawn at an alpha of 100 out of 255, about 40% opacity, as well as
        // being disabled.
        button.setAlpha(enabled ? 255 : 100);
    }

    /** Returns true on Android 4.0 (API 14) or later */
    public static boolean isIceCreamSandwichOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /** Indicates whether or not we should scan media */
    public static boolean shouldScanMedia(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("camera_fv5_other_preferences", Context.MODE_PRIVATE);

        // An explicit scan_media preference wins. Otherwise scanning applies only to a package
        // whose lowercased name contains "lite" and whose user has no developer account.
        if (sharedPreferences.getBoolean("scan_media", false)) {
            return true;
        }

        String appPackageName = context.getPackageName().toLowerCase();
        if (!appPackageName.contains("lite")) {
            return false;
        } else {
            if (DeveloperAccountChecker.hasDeveloperAccount(context)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /** Checks whether the folder is writable by creating and then deleting a ".camerafv5" marker file in it */
    public static boolean createMarkerFile(String cameraPath, Context context) {
        File folder = new File(cameraPath);
        if (folder.exists()) {
            File markerFile = new File(folder, ".camerafv5");
            FileAccess fileAccess = FileAccessFactory.create(context);
            try (OutputStream stream = fileAccess.openOutputStream(markerFile.getAbsolutePath())) {
                // Writes one zero byte to show the folder accepts writes; any failure, including
                // opening the stream, returns false.
                stream.write(0);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // The marker is deleted after a successful write, and the outcome of the delete does
            // not change the return value.
            fileAccess.delete(markerFile.getAbsolutePath());
            return true;
        } else {
            return false;
        }
    }

    /** Gets the version name */
    public static String getVersionName(Context context) {
        String result;
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static void scanMediaFile(Context context, String path) {
        // Passes null MIME types, so the scanner infers the type from the file extension.
        MediaScannerConnection.scanFile(context,
                new String[]{path},
                null,
                new MediaScanCompletionListener(context));
    }

    public static boolean isIceCreamSandwichMr1OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }

    public static boolean isGingerbreadOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}
