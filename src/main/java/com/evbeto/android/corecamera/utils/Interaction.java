/*
 * Groups static helpers for handing off to the sibling camera and cinema apps: launching them with
 * optional camera settings as intent extras, checking whether they are installed, opening their
 * store page, and storing a flag about preferring external apps. Camera and Cinema follow the same
 * flow. Each fetches the package's launch intent, returns false if there is none, attaches
 * settings if given, then goes through transitionIntent.
 */
package com.evbeto.android.corecamera.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.evbeto.android.corecamera.BaseCamera;
import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.R;

public class Interaction {

    // Interaction class for cross-app communication
    public static class Intents {

        private static void delay(int milliseconds) {
            try {
                Thread.sleep(milliseconds);
            } catch (InterruptedException ignore) {
            }
        }
        /**
         * Shuts down the local camera first when the caller is the camera activity, then starts
         * the target and applies a fade. overridePendingTransition must directly follow
         * startActivity, so the order of these steps matters.
         */
        public static void transitionIntent(Context theContext, Intent theIntent){
            if (theContext instanceof BaseCamera){
                BaseCamera theCamera = (BaseCamera)theContext;
                theCamera.exitCamera();
            }
            theContext.startActivity(theIntent);
            if (theContext instanceof Activity){
                ((Activity) theContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }

        /**
         * Adds six extras under fixed package-qualified keys, so the receiving app must read these
         * exact names. putExtra returns the same Intent, so the caller's Intent is modified and
         * then returned.
         */
        public static Intent insertSettings(Intent theIntent, CameraSettings theSettings) {
            return theIntent
                    .putExtra("com.evbeto.android.corecamera.exposureCompensation", theSettings.getEv())
                    .putExtra("com.evbeto.android.corecamera.iso", theSettings.getIso())
                    .putExtra("com.evbeto.android.corecamera.meteringMode", theSettings.getMeteringMode())
                    .putExtra("com.evbeto.android.corecamera.focusMode", theSettings.getFocusMode())
                    .putExtra("com.evbeto.android.corecamera.whiteBalance", theSettings.getWhiteBalance())
                    .putExtra("com.evbeto.android.corecamera.flashMode", theSettings.getFlashMode());
        }



    }

    /**
     * Utilities class
     */
    public static class Utils {

        /**
         * Set if this device should always use external apps
         */
        public static void setPreferExternal(Context theContext){
            // Writes true under a key in the default shared preferences. Nothing here stores
            // false, and getPreferExternal reads the same key with false as its default.
            SharedPreferences thePreferences=PreferenceManager.getDefaultSharedPreferences(theContext);
            SharedPreferences.Editor theEditor = thePreferences.edit();
            theEditor.putBoolean("interaction_always_use_external", true);
            theEditor.commit();
        }

        public static boolean getPreferExternal(Context theContext){
            SharedPreferences thePreferences=PreferenceManager.getDefaultSharedPreferences(theContext);
            return thePreferences.getBoolean("interaction_always_use_external", false);
        }

    }

    public static class Camera {

        public static final String CAMERA_PRO_PACKAGE_NAME = "com.evbeto.android.camera.pro";
        public static final String CAMERA_LITE_PACKAGE_NAME = "com.evbeto.android.camera.lite";

        /**
         * Opens the store details page for the pro package through the market scheme.
         */
        public static void buyProVersion(Context theContext) {

            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", CAMERA_PRO_PACKAGE_NAME)));
            theContext.startActivity(market);
        }

        /**
         * An app counts as installed when the package manager returns a launch intent for it, so a
         * package without a launcher activity reads as absent.
         */
        public static boolean isInstalled(Context theContext) {
            return isProInstalled(theContext) || isLiteInstalled(theContext);
        }

        public static boolean isProInstalled(Context theContext) {
            return theContext.getPackageManager().getLaunchIntentForPackage(CAMERA_PRO_PACKAGE_NAME)!=null;
        }
        public static boolean isLiteInstalled(Context theContext) {
            return theContext.getPackageManager().getLaunchIntentForPackage(CAMERA_LITE_PACKAGE_NAME)!=null;
        }

        /**
         * Tries pro first. Short-circuit evaluation means lite is attempted only when pro has no
         * launch intent, and false means neither app could be started.
         */
        public static boolean open(Context theContext){
            return (openPro(theContext) || openLite(theContext));
        }

        /**
         * These convenience overloads pass null settings, so the launched app receives no settings
         * extras.
         */
        public static boolean openPro(Context theContext){
            return openPro(theContext, null);
        }

        public static boolean openLite(Context theContext){
            return openLite(theContext, null);
        }

        public static boolean open(Context theContext, CameraSettings theSettings){
            return (openPro(theContext,theSettings) || openLite(theContext, theSettings));
        }

        /**
         * Returns false without starting anything when the package has no launch intent. Null
         * settings launch the app with no settings extras.
         */
        public static boolean openPro(Context theContext, CameraSettings theSettings){
            Intent theIntent=theContext.getPackageManager().getLaunchIntentForPackage(CAMERA_PRO_PACKAGE_NAME);
            if (theIntent==null){
                return false;
            }
            if (theSettings!=null){
                theIntent = Intents.insertSettings(theIntent, theSettings);
            }

            Intents.transitionIntent(theContext, theIntent);

            return true;
        }

        public static boolean openLite(Context theContext, CameraSettings theSettings){
            Intent theIntent=theContext.getPackageManager().getLaunchIntentForPackage(CAMERA_LITE_PACKAGE_NAME);
            if (theIntent==null){
                return false;
            }
            if (theSettings!=null){
                theIntent = Intents.insertSettings(theIntent, theSettings);
            }

            Intents.transitionIntent(theContext, theIntent);

            return true;
        }
    }

    public static class Cinema {

        /**
         * Unlike Camera's, these package names are private, so outside code reaches them only
         * through the methods below.
         */
        private static final String CINEMA_PRO_PACKAGE_NAME = "com.evbeto.android.cinema.pro";
        private static final String CINEMA_LITE_PACKAGE_NAME = "com.evbeto.android.cinema.lite";

        public static void buyProVersion(Context theContext) {

            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", CINEMA_PRO_PACKAGE_NAME)));
            theContext.startActivity(market);
        }

        public static boolean isInstalled(Context theContext) {
            return isProInstalled(theContext) || isLiteInstalled(theContext);
        }

        public static boolean isProInstalled(Context theContext) {
            return theContext.getPackageManager().getLaunchIntentForPackage(CINEMA_PRO_PACKAGE_NAME)!=null;
        }
        public static boolean isLiteInstalled(Context theContext) {
            return theContext.getPackageManager().getLaunchIntentForPackage(CINEMA_LITE_PACKAGE_NAME)!=null;
        }

        /**
         * Uses the same pro-then-lite order as Camera.open, with the cinema packages.
         */
        public static boolean open(Context theContext){
            return (openPro(theContext) || openLite(theContext));
        }

        public static boolean openPro(Context theContext){
            return openPro(theContext, null);
        }

        public static boolean openLite(Context theContext){
            return openLite(theContext, null);
        }

        public static boolean open(Context theContext, CameraSettings theSettings){
            return (openPro(theContext, theSettings) || openLite(theContext, theSettings));
        }

        public static boolean openPro(Context theContext, CameraSettings theSettings){
            Intent theIntent=theContext.getPackageManager().getLaunchIntentForPackage(CINEMA_PRO_PACKAGE_NAME);
            if (theIntent==null){
                return false;
            }
            if (theSettings!=null){
                theIntent = Intents.insertSettings(theIntent, theSettings);
            }

            Intents.transitionIntent(theContext, theIntent);

            return true;
        }

        /**
         * Mirrors Camera.openLite and returns true once the intent has been handed to
         * transitionIntent.
         */
        public static boolean openLite(Context theContext, CameraSettings theSettings){
            Intent theIntent=theContext.getPackageManager().getLaunchIntentForPackage(CINEMA_LITE_PACKAGE_NAME);
            if (theIntent==null){
                return false;
            }
            if (theSettings!=null){
                theIntent = Intents.insertSettings(theIntent, theSettings);
            }
            Intents.transitionIntent(theContext, theIntent);
            return true;
        }
    }


}
