/*
 * Static helpers used across the camera code. They cover SharedPreferences flags stored in
 * OTHER_PREFERENCES or in the default preferences, Android version checks, file and directory
 * probes, pinch-gesture math, rectangle mapping, clamping and toast display. Several getters read
 * a stored flag and then overwrite it, so the order of calls matters. The lite check combines a
 * stored flag, the package name and UtilValidation's account lookup.
 */
package com.evbeto.android.corecamera;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evbeto.android.corecamera.internal.filesystem.FileSystem;
import com.evbeto.android.corecamera.internal.filesystem.FileSystemUtils;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;

public class Util {

	/**
	 * Same numeric values as MotionEvent's hover actions.
	 */
	public static final int ACTION_HOVER_ENTER = 9;
	public static final int ACTION_HOVER_EXIT = 10;
	public static final int ACTION_HOVER_MOVE = 7;

	public static final String OTHER_PREFERENCES = "camera_fv5_other_preferences";

	/**
	 * Some stored key strings differ from the constant names, e.g. KEY_IS_LITE is stored as
	 * scan_media, so look up stored values by the strings.
	 */
	private final static String KEY_LAST_UPDATE = "last_update";
	public static final String KEY_LAST_SCANNED_PICTURE = "last_picture";
	public static final String KEY_LAST_SCANNED_URI = "last_uri";
	public static final String KEY_IS_LITE = "scan_media";
	public static final String KEY_TURNED_PRO = "verify_media";
	private static final String KEY_FIRST_TIME = "first_time";
	private static final String KEY_ALREADY_ASKED_FOR_COLLABORATION = "already_asked_for_collaboration";

	/**
	 * Alpha values for ImageView.setAlpha(int) on a 0 to 255 scale; 100 is roughly 39% opacity.
	 */
	private static final int ALPHA_ENABLED = 0xFF;
	private static final int ALPHA_DISABLED = 100;

	public static void showFatalError(Context context, String text) {

		Toast.makeText(context, text, Toast.LENGTH_LONG).show();

	}

	/**
	 * Scanning is asynchronous; only when the scan yields a URI are the path and URI saved to the
	 * default preferences, where getLastPicture and getLastUri read them.
	 */
	public static void addFileToMediaScanner(Context context, String fullPath) {
		
		MediaScannerConnection.scanFile(context, new String[] { fullPath },
				null, new MediaScannerConnection.OnScanCompletedListener() {

					@Override	
					public void onScanCompleted(final String fullPath, final Uri uri) {

						if (uri != null) {

							final SharedPreferences global_prefs = PreferenceManager
									.getDefaultSharedPreferences(context);

							global_prefs.edit()
									.putString(KEY_LAST_SCANNED_PICTURE,
											fullPath)
									.putString(KEY_LAST_SCANNED_URI,
											uri.toString()).commit();
						}
					};
				});
	}

	public static void setImageButtonState(ImageButton button, boolean enabled) {
		button.setEnabled(enabled);
		button.setAlpha(enabled ? ALPHA_ENABLED : ALPHA_DISABLED);
	}

	/**
	 * Reads a static int field named variableName from class c by reflection and returns -1 when
	 * the field is missing or unreadable; the object argument is ignored for a static field.
	 */
	public static int getResId(String variableName, Context context,
			Class<?> c) {

		int resId = -1;
		try {
			Field idField = c.getDeclaredField(variableName);
			resId = idField.getInt(idField);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resId;
	}

	public static void setFirstTime(Context context, boolean is_first_time) {
		SharedPreferences global_prefs = context.getSharedPreferences(
				OTHER_PREFERENCES, Context.MODE_PRIVATE);
		Editor edt = global_prefs.edit();
		edt.putBoolean(KEY_FIRST_TIME, is_first_time);
		edt.commit();
	}

	/**
	 * Returns true until the first call, which then stores false, so only the first caller sees
	 * true unless setFirstTime(true) is called again.
	 */
	public static boolean getFirstTime(Context context) {
		SharedPreferences global_prefs = context.getSharedPreferences(
				OTHER_PREFERENCES, Context.MODE_PRIVATE);

		boolean returnValue = global_prefs.getBoolean(KEY_FIRST_TIME, true);
		setFirstTime(context, false);

		return returnValue;
	}

	/**
	 * Returns false on the first call and true afterwards, since each call records that the
	 * question was asked.
	 */
	public static boolean getAlreadyAskedForCollaboration(Context context) {
		SharedPreferences global_prefs = context.getSharedPreferences(
				OTHER_PREFERENCES, Context.MODE_PRIVATE);

		boolean returnValue = global_prefs.getBoolean(
				KEY_ALREADY_ASKED_FOR_COLLABORATION, false);

		Editor edt = global_prefs.edit();
		edt.putBoolean(KEY_ALREADY_ASKED_FOR_COLLABORATION, true);
		edt.commit();

		return returnValue;
	}

	/**
	 * Same read-then-set pattern: false the first time, true on every later call.
	 */
	public static boolean getTurnedPro(Context context) {
		SharedPreferences global_prefs = context.getSharedPreferences(
				OTHER_PREFERENCES, Context.MODE_PRIVATE);

		boolean returnValue = global_prefs.getBoolean(KEY_TURNED_PRO, false);
		Editor edt = global_prefs.edit();
		edt.putBoolean(KEY_TURNED_PRO, true);
		edt.commit();

		return returnValue;
	}

	public static String getLastPicture(Context context) {
		final SharedPreferences global_prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		return global_prefs.getString(KEY_LAST_SCANNED_PICTURE, "");
	}

	/**
	 * Returns null when no URI has been saved yet.
	 */
	public static Uri getLastUri(Context context) {
		final SharedPreferences global_prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		String sUri = global_prefs.getString(KEY_LAST_SCANNED_URI, "");

		return sUri.length() > 0 ? Uri.parse(sUri) : null;
	}

	/**
	 * Shows the bitmap centred in a toast, re-shown from a background thread once per second; e.g.
	 * a reviewTime of 5 gives tm 3 and three shows, while any reviewTime of 3 or less still shows
	 * it once because of the do-while.
	 */
	public static void showPhotoReviewToast(final Context context,
			final Bitmap bmp, final int reviewTime) {
		// Toast Layout 
		final Toast reviewToast = new Toast(context);

		final LinearLayout toastLayout = new LinearLayout(context);
		toastLayout.setOrientation(LinearLayout.VERTICAL);

		ImageView image = new ImageView(context);
		image.setImageBitmap(bmp);
		toastLayout.addView(image);

		reviewToast.setView(toastLayout);
		reviewToast.setDuration(Toast.LENGTH_SHORT);
		reviewToast.setGravity(Gravity.CENTER, 0, 0);

		// Set it Visible
		Thread t = new Thread() {

			@Override
			public void run() {
				int tm = reviewTime - 2;
				try {
					do {
						reviewToast.show();
						sleep(1000);
					} while (--tm > 0);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		t.start();
	}

	
	/**
	 * Trace: a stored flag of true returns true; otherwise a package name containing lite returns
	 * true only when no known account is on the device, and any other package returns false.
	 */
	public static boolean isLite(Context context) {
		boolean result = false;

		SharedPreferences global_prefs = context.getSharedPreferences(
				OTHER_PREFERENCES, Context.MODE_PRIVATE);

		boolean is_lite = global_prefs.getBoolean(KEY_IS_LITE, false);

		if (is_lite)
			result = true;
		else {
			// check if we're really running the lite version of the app
			boolean packageIsLite = context.getPackageName().toLowerCase()
					.contains("lite");
			if (packageIsLite) {
				if (UtilValidation.val(context) == false)
					result = true;
			}
		}

		return result;
	}

	public static void setLite(Context context, boolean is_lite) {
		SharedPreferences global_prefs = context.getSharedPreferences(
				OTHER_PREFERENCES, Context.MODE_PRIVATE);

		Editor edt = global_prefs.edit();

		edt.putBoolean(KEY_IS_LITE, is_lite);

		edt.commit();
	}

	public static boolean isIcs() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	public static boolean isIcsMr1() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
	}

	public static boolean isJellyBeanMr1() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
	}

	public static boolean isJellyBean() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	public static boolean isGingerbread() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	public static boolean isHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean isKitkat() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	/**
	 * True only for an existing directory; a regular file at the path gives false.
	 */
	public static boolean pathExists(String path) {
		boolean result = false;

		File fpath = new File(path);
		result = fpath.isDirectory() && fpath.exists();
		fpath = null;

		return result;
	}

	/**
	 * An empty path returns false without touching the file system; path must not be null.
	 */
	public static boolean fileExists(String path) {
		boolean result = false;

		if (path.length() != 0) {
			File file = new File(path);
			result = (file.isFile() && file.exists());
		}

		return result;
	}

	@SuppressLint("FloatMath")
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public static float getPinchDistance(MotionEvent event) {
		float distance = 0;
		try {
			float x = event.getX(0) - event.getX(1);
			float y = event.getY(0) - event.getY(1);
			distance = (float) Math.sqrt(x * x + y * y);
		} catch (IllegalArgumentException ex) {

		}

		return distance;
	}

	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public static void getPinchMidPoint(Point point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);

		point.set((int) (x / 2), (int) (y / 2));
	}

	/**
	 * Returns an empty string if the package info cannot be found.
	 */
	public static String getVersion(Context context) {
		String versionName = "";
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

	/**
	 * True when the stored version equals the running one; otherwise the current version is stored
	 * and false is returned, so only the first call after a version change returns false.
	 */
	public static boolean getVersionNotified(Context context) {
		boolean result = false;

		SharedPreferences prefs = context.getSharedPreferences(OTHER_PREFERENCES, Context.MODE_PRIVATE);
		
		String lastUpdate = prefs.getString(KEY_LAST_UPDATE, "");

		String currentVersion = getVersion(context);

		if (lastUpdate.equals(currentVersion)){ 
			result = true;
		} else {
			Editor edt = prefs.edit();
			
			edt.putString(KEY_LAST_UPDATE, currentVersion);
			edt.commit();
		}
		return result;
	}

	public static int getPixelsFromDp(float dp, Resources resources) {
		final float scale = resources.getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Maps a rect in the -1000..1000 space onto 0..w and 0..h, e.g. (-1000,-1000,0,0) with w 640
	 * and h 480 becomes (0,0,320,240).
	 */
	public static Rect mapRect1000Back(Rect rect1000, int w, int h) {
		Rect rect = new Rect(rect1000);

		rect.offset(1000, 1000);

		rect.left = (int) (((float) rect.left / 2000) * w);
		rect.top = (int) (((float) rect.top / 2000) * h);
		rect.right = (int) (((float) rect.right / 2000) * w);
		rect.bottom = (int) (((float) rect.bottom / 2000) * h);

		return rect;
	}

	public static int clampLo(int value, int clamp) {
		if (value < clamp)
			return clamp;
		else
			return value;
	}

	public static float clampLo(float value, float clamp) {
		if (value < clamp)
			return clamp;
		else
			return value;
	}

	public static int clampHi(int value, int clamp) {
		if (value > clamp)
			return clamp;
		else
			return value;
	}

	public static float clampHi(float value, float clamp) {
		if (value > clamp)
			return clamp;
		else
			return value;
	}

	/**
	 * The upper bound is checked first, so if clampLo exceeds clampHi a large value ends at
	 * clampHi and a small one at clampLo.
	 */
	public static int clamp(int value, int clampLo, int clampHi) {

		if (value > clampHi)
			value = clampHi;
		else if (value < clampLo)
			value = clampLo;

		return value;
	}

	public static float clamp(float value, float clampLo, float clampHi) {

		if (value > clampHi)
			value = clampHi;
		else if (value < clampLo)
			value = clampLo;

		return value;
	}

	/**
	 * Maps 1, 2 and 3 to 90, 180 and 270 degrees; every other value gives 0.
	 */
	public static int getDegreesFromOrientation(int orientationConstant) {
		int degrees = 0;
		switch (orientationConstant) {
		case 1:
			degrees = 90;
			break;
		case 2:
			degrees = 180;
			break;
		case 3:
			degrees = 270;
			break;
		}

		return degrees;
	}

	/**
	 * Tests writability by writing one byte to a .camerafv5 file through the app FileSystem and
	 * then deleting it; a missing directory or a failed write returns false.
	 */
	public static boolean isDirWritable(String directory, Context context) {
		boolean result = false;
		File dir = new File(directory);

		if (dir.exists( )) {


			File testFile = new File(dir, ".camerafv5");

			FileSystem fileSystem = FileSystemUtils
					.getFileSystemInstance(context);
			try (OutputStream os = fileSystem.createOutputStream(testFile.getAbsolutePath())) {
				os.write(0);
			} catch (Exception e) {
				// Error while creating file, directory is read-only
				e.printStackTrace();
				return result;
			}

			// delete the file
			fileSystem.deleteFile(testFile.getAbsolutePath());

			result = true;
			
			
		}

		return result;

	}

	/**
	 * Writes the string 1 under storage_location in the default preferences.
	 */
	public static void setStorageInternal(Context context){

		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		prefs.edit().putString("storage_location", "1").commit();
	}

	
	

}
