/*
 * An abstract full-screen camera activity that opens the device camera, runs its preview on a
 * SurfaceView and keeps the on-screen controls in step with a CameraSettings controller. A
 * subclass calls setCameraLayout and then setupPreview, which registers this activity as the
 * surface callback. surfaceCreated opens the camera and builds the controller, surfaceChanged
 * attaches and starts the preview, and surfaceDestroyed releases the camera. The camera, the
 * controller and the previewing, cameraOpened and receiverRegistered flags are shared by the
 * lifecycle, key, touch and preference handlers. Most update methods dereference the controller,
 * so they only work once openCamera has succeeded.
 */
package com.evbeto.android.corecamera;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evbeto.android.corecamera.popup.EvPopup;
import com.evbeto.android.corecamera.popup.FlashPopup;
import com.evbeto.android.corecamera.popup.FocusPopup;
import com.evbeto.android.corecamera.popup.ImageParametersPopup;
import com.evbeto.android.corecamera.popup.IsoPopup;
import com.evbeto.android.corecamera.popup.MeteringPopup;
import com.evbeto.android.corecamera.popup.WhiteBalancePopup;
import com.evbeto.android.corecamera.validation.StandardValidatedActivity;
import com.evbeto.android.corecamera.exposure.ShutterSpeedValue;

import java.util.List;
import java.util.Locale;

/**
 * The activity is its own listener: surface callback for the preview, click and long-click
 * listener for the six parameter buttons, touch listener for the stops display, and
 * preference-change listener once initControllerListeners has registered it.
 */
@SuppressWarnings("deprecation")
public abstract class BaseCamera extends StandardValidatedActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener, SurfaceHolder.Callback,
		View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	// Pinch, zoom display and Back key state.
	// **********************************************************************
	protected boolean pinching = false;
	/**
	 * Set when a hide task is posted in showZoomDisplay; while it is true, further calls post no
	 * second task.
	 */
	protected boolean zoomHideScheduled = false;
	/**
	 * Decides whether Back closes at once or needs a second press within 1500 ms.
	 */
	protected DoubleBackSettings exitConfirmer;

	// Camera controller and helpers.
	protected CameraSettings controller;
	/**
	 * Created in initControllerListeners, so it is null until a camera has been opened; onKeyDown
	 * and the preference handler check for that.
	 */
	protected VolumeKeyController volumeKeys;
	/**
	 * Assigned in setCameraLayout; applyGridSettings and updatePreviewSize dereference it, so
	 * setCameraLayout has to run before setupPreview.
	 */
	protected CameraOverlay cameraOverlay = null;
	protected CameraSoundPlayer soundPlayer;
	/**
	 * Stays null while the geotagging preference is "0"; updateGeotagging creates and drops it.
	 */
	protected LocationTracker geoTagger = null;

	// State variables.
	protected boolean meterLongPressed = false;
	protected boolean draggingMeter = false;
	/**
	 * Set only at the end of a successful openCamera and cleared by releaseCamera; repeated
	 * openCamera calls return true while it is set.
	 */
	protected boolean cameraOpened = false;
	/**
	 * openCamera refuses to run until surfaceCreated has set this.
	 */
	protected boolean surfaceReady = false;
	/**
	 * Makes the first updateIsoDisplay call pass aperture -1 and every later call pass -2.
	 */
	private boolean firstParameterUpdate = true;

	// Callbacks.
	protected Camera.PreviewCallback previewCallback = new HistogramPreviewCallback(
			this);

	protected void onAutoFocusHook(boolean focused) {
		// Empty
	}

	/**
	 * Millisecond timestamp of the last Back press, used only when the double-back mechanism is
	 * enabled. Starting at 0 makes the first press always show the toast.
	 */
	private long lastBackPressTime = 0;
	/**
	 * Created on the first single Back press and reused, so a second press within the window can
	 * cancel the same toast.
	 */
	private Toast exitToast = null;

	/**
	 * Called by openCamera right after the controller is built and before intent extras and
	 * listeners are applied.
	 */
	protected void onCameraOpenedHook() {
		// Empty
	}

	/**
	 * Order matters: the subclass hook runs first, the battery receiver is unregistered, and
	 * settings are saved while the controller still exists. The camera is released before finish.
	 * The controller is null if no camera was ever opened, hence the check.
	 */
	public final void exitCamera() {
		onDestroyHook();
		unregisterBatteryReceiver();
		if (controller != null) {
			controller.saveSettings();
			controller.finalize();
		}
		releaseCamera();
		finish();
	}

	/**
	 * This method refreshes the focus point to the camera. It is called after
	 * a surface change when touch focus is active, in order to reapply the
	 * focus rectangle to the camera.
	 */

	public final void refreshFocusPoint() {
		// Passes the stored touch point without animation; focusAt returns at once if either
		// coordinate is -1.
		focusAt(controller.getTouchFocusX(),
				controller.getTouchFocusY(), false);
	}

	protected final boolean openCamera() {
		// Without a ready surface there is nothing to preview on; surfaceCreated sets surfaceReady
		// and calls this again.
		if (!surfaceReady) {
			return false;
		}

		if (cameraOpened) {
			return true;
		}

		// Open camera.
		try {
			// Camera.open() returns the first back-facing camera, or null when the device has
			// none. The int overload, available from Gingerbread, then tries camera 0, for example
			// on front-camera-only devices.
			this.camera = Camera.open();

			// If no default camera was returned, try and open the first
			// camera on devices that support it.
			if ((this.camera == null) && CameraUtils.isGingerbreadOrLater()) {
				this.camera = Camera.open(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Failures such as a camera held by another app end here; cameraOpened stays false, so
			// a later surfaceCreated can try again.
			CameraUtils.showToast(this, getString(R.string.error_opening_camera_driver_a_device_restart_might_me_required));
			return false;
		}

		// Found no camera, show error
		if (this.camera == null) {
			CameraUtils.showToast(this, getString(R.string.error_opening_camera_driver_a_device_restart_might_me_required));
			return false;
		}

		// Setup controller with the just opened camera.
		controller = new CameraSettings(this, camera);

		// Modify controller so that it handles camera properly.
		onCameraOpenedHook();

		// Scan extras for assigning to controller.
		if (getIntent() != null) {
			// Runs after onCameraOpenedHook, so whatever the hook configured is in place before
			// the extras are applied.
			controller.applyIntentExtras(getIntent());
		}

		// Listen to preferences change.
		initControllerListeners();

		// Mark camera as opened.
		cameraOpened = true;
		// Only this path sets cameraOpened; every failure above returns false with it unchanged.
		return true;
	}

	protected void onFirstSurface() {
		// Empty
	}

	// Map the button actions to the correct popups.
	protected void bindButtons() {

		// Each of the six parameter buttons gets this activity for both click (open the popup) and
		// long-click (reset the setting).
		ImageButton ev = (ImageButton) findViewById(R.id.cEv);
		ev.setOnClickListener(this);
		ev.setOnLongClickListener(this);

		ImageButton iso = (ImageButton) findViewById(R.id.cISO);
		iso.setOnClickListener(this);
		iso.setOnLongClickListener(this);

		ImageButton metering = (ImageButton) findViewById(R.id.cMeteringMode);
		metering.setOnClickListener(this);
		metering.setOnLongClickListener(this);

		ImageButton wb = (ImageButton) findViewById(R.id.cWhiteBalance);
		wb.setOnClickListener(this);
		wb.setOnLongClickListener(this);

		ImageButton focus = (ImageButton) findViewById(R.id.cFocusMode);
		focus.setOnClickListener(this);
		focus.setOnLongClickListener(this);

		ImageButton flash = (ImageButton) findViewById(R.id.cFlash);
		flash.setOnClickListener(this);
		flash.setOnLongClickListener(this);

		// Assigns the private stopsDisplay field that onTouch reads for its width while dragging,
		// so drags only work after bindButtons.
		stopsDisplay = (StopsDisplay) findViewById(R.id.sdStopsDisplay);
		stopsDisplay.enableCompactDisplay();
		stopsDisplay.setOnTouchListener(this);
	}

	protected void onDestroyHook() {
		// Empty
	}

	/**
	 * Requires setCameraLayout first, because the views looked up here and in applyGridSettings
	 * come from that layout.
	 */
	protected final void setupPreview() {
		// Get and bind surface.
		preview = (SurfaceView) findViewById(R.id.sPreview);
		preview.setOnTouchListener(previewTouchListener);
		preview.setLongClickable(true);

		previewHolder = preview.getHolder();
		previewHolder.addCallback(this);
		// Push buffers were needed for camera preview surfaces before Honeycomb; newer Android
		// versions ignore this type.
		previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		bindButtons();

		// The flag keeps the receiver from being registered twice; onResume uses the same guard.
		if (!receiverRegistered) {
			IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			registerReceiver(batteryReceiver, filter);
			receiverRegistered = true;
		}

		applyGridSettings();
	}

	protected static void onMeteringChangedHook() {
		// Empty
	}

	protected static void onFaceFocusModeHook() {
		// Empty
	}

	protected static void onBatteryLevelHook() {
		// Empty
	}

	protected static void onStopHook() {
		// Empty
	}

	protected static void onResumeHook() {
		// Empty
	}

	protected static void onPauseHook() {
		// Empty
	}

	protected static void onShutterHook() {
		// Empty
	}

	protected static void onPreviewHook() {
		// Empty
	}

	protected static void onEvChangedHook() {
		// Empty
	}

	protected static void onIsoChangedHook() {
		// Empty
	}

	protected static void onWhiteBalanceChangedHook() {
		// Empty
	}

	protected static void onFocusModeChangedHook() {
		// Empty
	}

	protected static void onFlashModeChangedHook() {
		// Empty
	}

	@Override
	public void onClick(View v) {
		// Each tap builds a new popup bound to this activity and the controller, and attaches a
		// listener object before show.
		int buttonId = v.getId();

		if (buttonId == R.id.cEv) {
			EvPopup ev = new EvPopup(this, controller);
			ev.setListener(new ResumePreviewTask(this));
			ev.show();

		} else if (buttonId == R.id.cISO) {
			IsoPopup iso = new IsoPopup(this, controller);
			iso.setListener(new PausePreviewTask(this));
			iso.show();

		} else if (buttonId == R.id.cMeteringMode) {
			MeteringPopup metering = new MeteringPopup(this, controller);
			metering.setListener(new ReconfigureCameraTask(this));
			metering.show();

		} else if (buttonId == R.id.cWhiteBalance) {
			WhiteBalancePopup wb = new WhiteBalancePopup(this, controller);
			wb.setListener(new CaptureStartTask(this));
			wb.show();
		} else if (buttonId == R.id.cFocusMode) {
			FocusPopup focus = new FocusPopup(this, controller);
			focus.setListener(new CaptureFinishTask(this));
			focus.show();
		} else if (buttonId == R.id.cFlash) {
			FlashPopup flash = new FlashPopup(this, controller);
			flash.setListener(new ExposureResetTask(this));
			flash.show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The saved locale is applied before any layout is inflated, so views created later use
		// its strings.
		applyLanguage();

		// Setup initial parameters.
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// requestWindowFeature must come before setContentView, which happens later in
		// setCameraLayout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Both helpers exist from onCreate on; the Back key handler relies on exitConfirmer being
		// non-null.
		soundPlayer = new CameraSoundPlayer(this);
		exitConfirmer = new DoubleBackSettings(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {

		case KeyEvent.KEYCODE_FOCUS:
			// Key auto-repeat sends repeated key-down events while the key is held; the flag
			// starts one autofocus per press and onKeyUp clears it.
			if (focusKeyDown) {
				return true;
			}
			focusKeyDown = true;
			triggerAutoFocus();
			return true;

		case KeyEvent.KEYCODE_ZOOM_IN:
			// Only the first key-down of a press starts zooming; repeats are consumed without
			// zooming again.
			if (!zoomKeyDown) {
				zoomKeyDown = true;
				controller.applyZoomIn();
				Log.d("Key controller", ">> Zoom in");
				showZoomDisplay();
			}
			return true;

		case KeyEvent.KEYCODE_ZOOM_OUT:
			if (!zoomKeyDown) {
				zoomKeyDown = true;
				controller.applyZoomOut();
				Log.d("Key controller", "<< Zoom out");
				showZoomDisplay();
			}
			return true;

		case KeyEvent.KEYCODE_VOLUME_UP:
			// Volume keys are consumed only when the volume-key controller exists and is enabled;
			// otherwise they fall through to super and change the system volume.
			if ((volumeKeys != null) && volumeKeys.isEnabled()) {
				volumeKeys.onVolumeUp();
				return true;
			}
			break;

		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if ((volumeKeys != null) && volumeKeys.isEnabled()) {
				volumeKeys.onVolumeDown();
				return true;
			}
			break;

		case KeyEvent.KEYCODE_BACK: {

			boolean closeCamera = false;
			// With the mechanism on, presses at t=10000 and t=11000 close the camera because
			// 10000+1500 > 11000. Presses at t=10000 and t=12000 only show the toast again.
			if (!exitConfirmer.isDoubleBackMechanismEnabled()) {
				closeCamera = true;
			} else {
				if ((lastBackPressTime + 1500) > System.currentTimeMillis()) {
					if (exitToast != null) {
						exitToast.cancel();
					}
					closeCamera = true;
				} else {
					if (exitToast == null) {
						exitToast = Toast.makeText(this, R.string.double_back_key_message, Toast.LENGTH_SHORT);
					}
					exitToast.show();
				}
				// Updated on every press, including one that shows the toast, so each press starts
				// a new 1500 ms window.
				lastBackPressTime = System.currentTimeMillis();
			}
			if (closeCamera) {
				exitCamera();
			}
			// Back is always consumed here and never reaches super.
			return true;
		}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {

		case KeyEvent.KEYCODE_FOCUS:
			focusKeyDown = false;
			break;

		case KeyEvent.KEYCODE_ZOOM_OUT:
		case KeyEvent.KEYCODE_ZOOM_IN: {
			// The zoom-key flag is cleared 100 ms after a zoom key is released, not at once.
			new Handler().postDelayed(new ClearBusyFlagTask(this), 100);
			// The zoom is stopped and the display refreshed with the final zoom factor.
			controller.applyZoomStop();
			showZoomDisplay();
			break;
		}

		default:
			// Only focus and zoom key releases are consumed; every other key goes to the default
			// handling.
			return super.onKeyUp(keyCode, event);
		}

		return true;
	}

	@Override
	public boolean onLongClick(View v) {

		int id = v.getId();

		// Long presses reset each setting to its default: EV 0, ISO -1 (shown as auto), metering 0
		// (matrix) with the meter rectangle hidden, white balance "auto", focus 0 (auto) and flash
		// 3 (the flash_off icon).
		if (id == R.id.cEv) {
			// Reset EV indicator.
			controller.setExposureCompensationValue(0);
			updateStopsDisplay();
			return true;

		} else if (id == R.id.cISO) {
			// Reset ISO selection.
			controller.setIso(-1);
			updateIsoDisplay();
			return true;

		} else if (id == R.id.cMeteringMode) {
			// Reset metering mode & picture.
			controller.setMeteringMode(0);
			hideMeterRect();
			updateMeteringIcon();
			return true;

		} else if (id == R.id.cWhiteBalance) {
			// Reset white balance.
			controller.setWhiteBalance("auto");
			updateWhiteBalanceIcon();
			return true;

		} else if (id == R.id.cFocusMode) {
			// Set to automatic focus.
			controller.setFocusMode(0);
			updateFocusModeIcon();
			return true;

		} else if (id == R.id.cFlash) {
			// Disable flash.
			controller.setFlashMode(3);
			updateFlashIcon();
			return true;
		}

		return false;
	}

	@Override
	protected void onPause() {
		// The preview is stopped and the battery receiver is unregistered on pause. onResume
		// registers the receiver again and restarts the preview only if the camera is still open.
		if (previewing) {
			// Stopping the preview frees the camera frames while paused; the camera itself stays
			// open here.
			camera.stopPreview();
			previewing = false;
		}
		// The battery receiver is not kept while paused; onResume registers it again.
		unregisterBatteryReceiver();

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (!receiverRegistered) {
			registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			receiverRegistered = true;
		}

		// The preview restarts only if the camera is still open. If surfaceDestroyed released it
		// during the pause, surfaceCreated reopens it and surfaceChanged restarts the preview.
		if (!previewing && cameraOpened) {
			camera.startPreview();
			previewing = true;
		}
	}

	public static void onIdleHook() {
		// Empty
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

		if (key == null) return; // a cleared file (the settings reset) on Android R and later
		// Every preference key is matched against a fixed list, and each group re-reads its
		// preferences rather than trusting the changed value.
		if (key.equals("set_image_parameters")) {
			new ImageParametersPopup(this, controller).show();

		} else if (key.equals("show_stops_display")
				|| key.equals("show_parameters")
				|| key.equals("show_photo_buffer")
				|| key.equals("show_battery_indicator")
				|| key.equals("transparent_parameters_bar")) {
			applyViewVisibility();

		} else if (key.equals("show_histogram")) {
			// Both branches call updatePreviewCallback, which installs or removes the histogram
			// frame callback according to the preference. The off branch also disables and hides
			// the histogram view.
			if (controller.isShowHistogram()) {
				updatePreviewCallback();
			} else {
				updatePreviewCallback();
				HistogramDisplay histogramDisplay = (HistogramDisplay) findViewById(R.id.hdHistogramDisplay);
				histogramDisplay.enabled = false;
				histogramDisplay.setVisibility(View.INVISIBLE);
			}

		} else if (key.equals("histogram_type")
				|| key.equals("histogram_size")
				|| key.equals("histogram_style")) {
			updateHistogram();

		} else if (key.equals("widescreen_viewfinder")) {
			refreshPreviewSize(controller.isWidescreenViewfinder());

		} else if (key.equals("screen_brightness")) {
			applyScreenBrightness();

		} else if (key.equals("camera_sound") || key.equals("camera_sound_volume")) {
			soundPlayer.loadPreferences(sharedPreferences);

		} else if (key.equals(VolumeKeyController.FUNCTION_PREF_KEY)
				|| key.equals(VolumeKeyController.REVERSE_PREF_KEY)) {
			if (volumeKeys != null) {
				volumeKeys.loadPreferences();
			}

		} else if (key.equals("geotagging")) {
			updateGeotagging();

		} else if (key.equals("grid") || key.equals("crop_guides")
				|| key.equals("grid_thickness")) {
			applyGridSettings();

		} else if (key.equals("color_channels")) {
			// The stored string is parsed to an int with "0" as default, so a non-numeric value
			// throws here. updateColorChannels then reads the same preference for the button
			// state.
			controller.setColorEffect(Integer.parseInt(sharedPreferences.getString("color_channels", "0")));
			updateColorChannels();

		} else if(key.equals("language")) {
			// Only the Resources configuration changes; views that are already inflated keep their
			// current text.
			applyLanguage();
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (view.getId() == R.id.sdStopsDisplay) {

			// Masking the action makes pointer-index bits irrelevant, so only the action type is
			// compared.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_UP:
				dragging = false;
				break;

			case MotionEvent.ACTION_DOWN:
				// The drag is relative to the EV and x position at touch-down, not to where the
				// finger lands on the bar.
				dragStartStop = controller.getEv();
				touchDownX = event.getX();
				dragging = true;
				break;

			case MotionEvent.ACTION_MOVE:
				if (dragging) {
					// Dragging half the display width moves the EV by getMaxEv steps. With a width
					// of 400 px, a max EV of 12 and a drag of +50 px, 50/200*12 = 3, so newEv =
					// start + 3.
					int newEv = dragStartStop + Math
							.round((event.getX() - touchDownX)
									/ (stopsDisplay.getWidth() / 2)
									* controller.getMaxEv());
					// The controller and display are updated only when the rounded value changes,
					// not on every move event.
					if (newEv != controller.getEv()) {
						controller.setExposureCompensationValue(newEv);
						updateStopsDisplay();
					}
				}
				break;

			default:
				// Actions other than down, move and up are not consumed.
				return false;
			}

			return true;
		}

		return false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

		// Without a camera (openCamera failed), preview setup is skipped and a FinishActivityTask
		// is posted 10 ms later.
		if (camera == null) {
			new Handler().postDelayed(new FinishActivityTask(this), 10);
			return;
		}

		// Stop previous preview.
		if (previewing) {
			// The preview is stopped before its display surface is replaced.
			camera.stopPreview();
		}

		if (camera != null) {

			// Set preview.
			try {
				// A failure here is only printed; the preview is still started below.
				camera.setPreviewDisplay(holder);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Re-applied on every surface change so the histogram frame callback matches the
			// current preference.
			updatePreviewCallback();

			// Start preview.
			camera.startPreview();
			previewing = true;

			// Apply focus point.
			if (controller.getFocusMode() == 3) {
				refreshFocusPoint();
			}
		}

		// If first time. Fire their hook.
		if (firstSurfaceChange) {
			// The flag is never set back to true, so onFirstSurface runs once per activity
			// instance.
			firstSurfaceChange = false;
			onFirstSurface();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// Open camera if not opened yet. This function cares for all the
		// camera job.
		surfaceReady = true;
		// surfaceReady has to be set first, or openCamera returns false. The overlays are
		// refreshed only on success because updateButtonVisibility reads the camera parameters.
		if (openCamera()) {
			refreshOverlays();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			// surfaceReady is not cleared here, so openCamera still accepts a later call.
			camera.setPreviewCallback(null);
			releaseCamera();
		}
	}

	/**
	 * Fully dispose camera.
	 */
	public final void releaseCamera() {

		// The guard makes repeated calls, from surfaceDestroyed and then exitCamera, return early.
		if (!cameraOpened || (camera == null)) {
			return;
		}

		// Stop preview and disconnect callback.
		camera.stopPreview();
		camera.setPreviewCallback(null);
		previewing = false;

		// Release the camera.
		camera.release();
		camera = null;
		cameraOpened = false;
	}

	public final void applyScreenBrightness() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The default is true, which forces full brightness; false gives control back to the
		// system brightness.
		boolean maxBrightness = preferences.getBoolean("screen_brightness", true);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		if (maxBrightness) {
			lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		} else {
			lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
		}
		this.getWindow().setAttributes(lp);
	}

	protected final void setCameraLayout(final int layout) {
		// cameraOverlay is only valid after this call, which setupPreview depends on.
		setContentView(layout);
		cameraOverlay = (CameraOverlay) findViewById(R.id.coCameraOverlay);
	}

	protected void triggerAutoFocus() {

		// Autofocus is only requested while a preview is running.
		if (!previewing) {
			return;
		}

		// A pending auto focus that takes too long is restarted on devices
		// that need it.
		boolean forced = false;
		// On devices flagged by requiresAutoFocusCancel, an autofocus still pending more than 3 s
		// (3,000,000,000 ns) after the last trigger is restarted. For example, a trigger at T
		// while autoFocusing is still true at T+3.5 s forces a new one. A lastAutoFocusTime of 0
		// means no trigger has happened yet.
		if (CameraSettings.requiresAutoFocusCancel()
				&& (lastAutoFocusTime > 0)
				&& (Math.abs(System.nanoTime() - lastAutoFocusTime) > 3000000000L)) {
			forced = true;
		}

		if (!autoFocusing || forced) {
			// Modes 0, 1, 3 and 5 (auto, macro, tap, continuous by their icons) run a real
			// autofocus, and the flag is reset if the call throws. Mode 4 marks the focus as
			// locked, and mode 2 (faces) just counts as focused. Other values do nothing.
			switch (controller.getFocusMode()) {
			case 0:
			case 1:
			case 3:
			case 5:

				autoFocusing = true;
				try {
					if (CameraSettings.requiresAutoFocusCancel()) {
						camera.cancelAutoFocus();
					}
					camera.autoFocus(autoFocusCallback);

				} catch (RuntimeException e) {
					e.printStackTrace();
					autoFocusing = false;
				}
				break;

			case 4: // Lock focus.
				setFocusState(1);
				onFocusLockHook();
				break;

			case 2:
				// Faces
				focused = true;
				break;
			}

			// The timestamp is taken even for modes 2 and 4, where no autofocus runs.
			lastAutoFocusTime = System.nanoTime();
		}
	}

	protected void onFocusLockHook() {
		// Empty.
	}

	// Handles a tap on the preview: in touch focus mode the focus point
	// follows the tap, otherwise the focus rectangle is centered again.
	// Focusing is triggered afterwards.
	static void handlePreviewTap(BaseCamera camera, MotionEvent event) {
		if (camera.controller.getFocusMode() == 3) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Tap coordinates are preview-view coordinates; focusAt clamps them and converts them
			// to window margins.
			camera.focusAt(x, y, true);
			camera.controller.setTouchFocusUi(x, y);
		} else {
			ImageView fr = (ImageView) camera.findViewById(R.id.iFocusRect);
			int width = fr.getWidth();
			int height = fr.getHeight();
			// Zero margins with CENTER_IN_PARENT put the focus rectangle back in the middle of its
			// parent.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
			params.leftMargin = 0;
			params.topMargin = 0;
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			fr.setLayoutParams(params);
			if (fr.getVisibility() == View.VISIBLE) {
				fr.startAnimation(AnimationUtils.loadAnimation(camera, R.anim.focus_tap));
			}
		}
		camera.triggerAutoFocus();
	}

	final void focusAt(int x, int y, boolean animate) {

		// -1 means no touch point; a rectangle of size 0 has not been laid out yet, so nothing can
		// be positioned.
		if ((x == -1) || (y == -1)) {
			return;
		}

		// Locate and configure rectangle.
		ImageView fr = (ImageView) findViewById(R.id.iFocusRect);

		int width = fr.getWidth();
		int height = fr.getHeight();
		if ((width == 0) || (height == 0)) {
			return;
		}

		// Keep the rectangle inside the preview.
		if (((x + (width / 2)) > preview.getWidth())) {
			x = preview.getWidth() - (width / 2);
		}
		if (((y + (height / 2)) > preview.getHeight())) {
			y = preview.getHeight() - (height / 2);
		}
		if (x < (width / 2)) {
			x = (width / 2);
		}
		if (y < (height / 2)) {
			y = (height / 2);
		}

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
				height);
		// The margin adds half the gap between window and preview, since the preview is centred.
		// With a decor width of 854, a preview of 800 and x = 750, leftMargin = 750 - 50 + 27 =
		// 727.
		params.leftMargin = x
				- (width / 2)
				+ ((getWindow().getDecorView().getWidth() - preview.getWidth()) / 2);
		params.topMargin = y
				- (height / 2)
				+ ((getWindow().getDecorView().getHeight() - preview.getHeight()) / 2);
		fr.setLayoutParams(params);

		// Bring to front and animate.
		fr.bringToFront();
		if (animate && (fr.getVisibility() == View.VISIBLE)) {
			fr.startAnimation(AnimationUtils.loadAnimation(this, R.anim.focus_tap));
		}

		// If supported, set focus.
		if (controller.supportsTouchFocus()) {
			CameraSettings.enableTouchAec(false); // Reset ae.
			CameraSettings.enableTouchAec(true);
			controller.updateTouchFocus(x, y, width, height);
		}
	}

	public final void showZoomDisplay() {

		// Get zoom display, set properties and show.
		zoomDisplay = (ZoomDisplay) findViewById(R.id.zdZoomDisplay);
		// Every call refreshes the values, but the hide is scheduled only once. Repeated zooming
		// within the second does not extend the 1000 ms delay.
		zoomDisplay.setViewAngle(CameraSettings.getHorizontalViewAngle());
		zoomDisplay.setDistance(CameraSettings.getFocalLength());
		zoomDisplay.setMaxZoom(controller.getMaxZoomRatio());
		zoomDisplay.setZoom(controller.getZoomFactor());
		zoomDisplay.setVisibility(View.VISIBLE);

		// Schedule hide.
		if (!zoomHideScheduled) {
			zoomHideScheduled = true;
			new Handler().postDelayed(new HideZoomDisplayTask(this), 1000);
		}
	}

	private void applyGridSettings() {

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The preferences are stored as strings and parsed with Integer.valueOf, so they must hold
		// numbers. The defaults are -1 for line width and 0 for grid and crop guides.
		final int lineWidth = Integer.valueOf(preferences.getString("grid_thickness", "-1"));
		cameraOverlay.setLineWidth(lineWidth);
		final int gridMode = Integer.valueOf(preferences.getString("grid", "0"));
		cameraOverlay.setGridType(gridMode);
		final int aspectMode = Integer.valueOf(preferences.getString("crop_guides", "0"));
		cameraOverlay.setAspectMode(aspectMode);
	}

	protected final void hideMeterRect() {
		ImageView mr = (ImageView) findViewById(R.id.iMeterRect);
		mr.setVisibility(View.INVISIBLE);
	}

	public final void updateFlashIcon() {
		ImageButton flash = (ImageButton) findViewById(R.id.cFlash);

		// Flash modes 0 to 6 each map to an icon; any other value keeps the flash_off icon.
		int imageFlash = R.drawable.flash_off;
		switch (controller.getFlashMode()) {
		case 0:
			imageFlash = R.drawable.flash_auto;
			break;
		case 1:
			imageFlash = R.drawable.flash_slow_sync;
			break;
		case 2:
			imageFlash = R.drawable.flash_base;
			break;
		case 3:
			imageFlash = R.drawable.flash_off;
			break;
		case 4:
			imageFlash = R.drawable.flash_continuous;
			break;
		case 5:
			imageFlash = R.drawable.flash_red_eye;
			break;
		case 6:
			imageFlash = R.drawable.flash_red_eye_fix;
			break;
		}
		flash.setImageResource(imageFlash);
	}
	
	protected void updatePreviewSize(boolean allowMaxViewfinderSize) {
		
		SurfaceView sv = (SurfaceView)findViewById(R.id.sPreview);
		RelativeLayout lr = (RelativeLayout)findViewById(R.id.layoutRelative);
		List<Camera.Size> previewSizeList = CameraSettings.getPreviewSizes();
		ViewGroup.LayoutParams layoutParams = sv.getLayoutParams();

		Camera.Size selectedSize;
		// With max viewfinder, the supported preview size closest to the container is used both
		// for the view and for the camera.
		if (allowMaxViewfinderSize) {
			selectedSize = CameraSettings.findClosestSize(previewSizeList, lr.getWidth(), lr.getHeight());
			layoutParams.width = selectedSize.width;
			layoutParams.height = selectedSize.height;
			sv.setLayoutParams(layoutParams); 
			cameraOverlay.setLayoutParams(layoutParams);
			
		} else {
			Camera.Size imageSize = controller.getImageSize();
			int height = lr.getHeight();
			int width = lr.getWidth();

			// Otherwise the view fits the image aspect inside the container. A 800x480 container
			// (1.67) with a 4:3 image (1.33) gives width 480*4/3 = 640, so the view is 640x480. A
			// 16:9 image (1.78) keeps width 800 and gets height 800/16*9 = 450.
			if (((float)imageSize.width / imageSize.height) < ((float)width / height)) {
				width = (int)((float)height * imageSize.width / imageSize.height);
			} else {
				height = (int)((float)width / imageSize.width * imageSize.height);
			}
			
			// The camera preview size is the supported size closest in aspect to the fitted view
			// size, not necessarily its exact dimensions.
			selectedSize = CameraSettings.findClosestAspectSize(previewSizeList, width, height);
			layoutParams.width = width;
			layoutParams.height = height;
			sv.setLayoutParams(layoutParams); 
			cameraOverlay.setLayoutParams(layoutParams);
		}
		
		// The view size changes even when no camera is open or setting parameters fails; the
		// failure is only printed.
		if (camera != null) {
			try {
				Camera.Parameters parameters = camera.getParameters();
				parameters.setPreviewSize(selectedSize.width, selectedSize.height);
				camera.setParameters(parameters);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public final void updateGeotagging() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String newSetting = preferences.getString("geotagging", "0");

		// "0" turns geotagging off and drops the tracker. Any other value is parsed as a provider
		// mode for a tracker created once and reused, and updates start only if it is not tracking
		// already.
		if (newSetting.equals("0")) {
			if (geoTagger != null) geoTagger.stopUpdates();
			geoTagger = null;

		} else {
			if (geoTagger == null) {
				geoTagger = new LocationTracker(this);
				geoTagger.setListener(new FocusModeEventHandler(this));
			}
			geoTagger.setProviderMode(Integer.valueOf(newSetting));
			if (!geoTagger.isTracking()) {
				geoTagger.startUpdates();
			}
		}
	}
	
	public final void updateColorChannels() {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		int colorChannels = Integer.parseInt(sharedPreferences.getString("color_channels", "0"));
		
		ImageButton wb = (ImageButton) findViewById(R.id.cWhiteBalance);

		// Value 1 (black and white) disables the white balance button and 0 enables it; any other
		// value leaves the button as it is.
		switch(colorChannels) {
		case 0:
			CameraUtils.setButtonEnabled(wb,true);
			break;
		case 1: // BW
			CameraUtils.setButtonEnabled(wb,false);
			break;
		}

		// The histogram is refreshed because updateHistogram forces display mode 1 whenever the
		// controller's color effect is not 0.
		updateHistogram();
	}

	/**
	 * Shows/hides location fix indicator on overlay.
	 */
	public final void setLocationFixVisible(boolean visible) {
		// GONE removes the indicator from layout instead of only hiding it.
		findViewById(R.id.iLocationFix).setVisibility(
				visible ? View.VISIBLE : View.GONE);
	}

	// Data members.
	// **********************************************************************

	// Call backs and listener.
	protected LockCallbackHolder photoBuffer = new LockCallbackHolder();

	
	// Views
	protected SurfaceView preview;
	protected SurfaceHolder previewHolder;
	protected TextView focalLengthView = null;
	protected ZoomDisplay zoomDisplay = null;

	// State.
	protected boolean focusKeyDown = false;
	/**
	 * Set by setFocusState and by the faces mode in triggerAutoFocus.
	 */
	protected boolean focused = false;
	/**
	 * Guards against starting a second autofocus while one is pending; triggerAutoFocus can
	 * override it with a forced restart.
	 */
	protected boolean autoFocusing = false;
	/**
	 * System.nanoTime of the last focus trigger; 0 means none yet.
	 */
	private long lastAutoFocusTime = 0;
	protected boolean zoomKeyDown = false;

	// Flags.
	protected boolean firstSurfaceChange = true;
	/**
	 * True while the camera preview is running. surfaceChanged and onResume set it; onPause and
	 * releaseCamera clear it.
	 */
	protected boolean previewing = false;
	protected boolean receiverRegistered = false;

	/**
	 * Null until openCamera succeeds and again after releaseCamera.
	 */
	protected Camera camera;

	// Span and zoom at the start of a pinch.
	protected float pinchStartDistance, pinchStartZoom;

	protected final String getSavedLanguage() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// An empty default means no language override.
		return preferences.getString("language", "");
	}
	
	protected void applyLanguage() {
		String languageToLoad = getSavedLanguage();

		// An empty saved value leaves the system locale in place.
		if (languageToLoad.length() > 0) {
			try {
				Locale locale = new Locale(languageToLoad);
				Locale.setDefault(locale);
				Configuration config = new Configuration();
				// The locale is set as the process default and written into the base context's
				// resource configuration; any failure is printed and ignored.
				config.locale = locale;
				getBaseContext().getResources().updateConfiguration(
						config,
						getBaseContext().getResources().getDisplayMetrics());
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	protected final void saveLanguage(String languageToLoad) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// commit writes synchronously. Once initControllerListeners has registered this activity,
		// the write also reaches onSharedPreferenceChanged with the "language" key, which applies
		// it again.
		preferences.edit().putString("language", languageToLoad).commit();
	}

	

	/**
	 * Update whichever view require a new camera.
	 */
	protected void refreshOverlays() {

		// Override method to update overlays that depend on the camera object.
		updateButtonVisibility();
		// Both refreshes need an opened camera and controller, which is why surfaceCreated calls
		// this only after openCamera succeeds.
		updateHistogram();
	}

	public final void setFocusState(int state) {
		ImageView fr = (ImageView) findViewById(R.id.iFocusRect);
		// 0 is unfocused, 1 is focused with sound event 0, and 2 is an error with sound event 4.
		// Any other state changes nothing.
		switch (state) {
		case 0:
			fr.setImageResource(R.drawable.focus_rect_unfocused);
			focused = false;
			break;
		case 1:
			fr.setImageResource(R.drawable.focus_rect_focused);
			focused = true;
			if (soundPlayer != null) {
				soundPlayer.playSoundForEvent(0);
			}
			break;
		case 2:
			fr.setImageResource(R.drawable.focus_rect_error);
			focused = false;
			if (soundPlayer != null) {
				soundPlayer.playSoundForEvent(4);
			}
			break;
		}
	}

	// Updates the ISO icon and the parameter display (ISO, shutter speed, aperture).
	public final void updateIsoDisplay() {
		ImageButton iso = (ImageButton) findViewById(R.id.cISO);

		// Only the listed ISO values have icons; auto (-1) and any other value keep the auto icon.
		int isoIcon = R.drawable.iso_auto;
		switch (controller.getIso()) {
		case 50:
			isoIcon = R.drawable.iso_50;
			break;
		case 100:
			isoIcon = R.drawable.iso_100;
			break;
		case 200:
			isoIcon = R.drawable.iso_200;
			break;
		case 400:
			isoIcon = R.drawable.iso_400;
			break;
		case 800:
			isoIcon = R.drawable.iso_800;
			break;
		case 1600:
			isoIcon = R.drawable.iso_1600;
			break;
		case 3200:
			isoIcon = R.drawable.iso_3200;
			break;
		}
		iso.setImageResource(isoIcon);

		// The second argument is the aperture: -1 in the first update (the
		// camera's f-number when known, else hidden), -2 later, which leaves the aperture as shown.
		// The entry's shutter speed stays -1, so outside modes 3, 5 and 7 the shutter speed is hidden.
		ValueEntry entry = new ValueEntry((controller.getIso() > 0) ? controller.getIso() : -1, firstParameterUpdate ? -1 : -2);

		// Apply values to interface;
		if (controller.isShowParameters()) {

			// Fall back to the camera's f-number when no aperture is known.
			if ((entry.getAperture() == -1) && (CameraSettings.getFNumber() != 0)) {
				entry.setAperture(CameraSettings.getFNumber());
			}

			findViewById(R.id.layoutParameterDisplay).setVisibility(View.VISIBLE);
			TextView isoValue = (TextView) findViewById(R.id.tISO);

			TextView speed = null;
			try {
				speed = (TextView) findViewById(R.id.tExposureTime);
			} catch(NoSuchFieldError nsfe) {
				// View id not available; shutter speed is not shown.
			}

			TextView aperture = null;
			try {
				aperture = (TextView) findViewById(R.id.tAperture);
			} catch(NoSuchFieldError nsfe) {
				// View id not available; aperture is not shown.
			}

			TextView isoLabel = (TextView) findViewById(R.id.lISO);

			// Apply iso parameter.
			if (entry.getIso() == -1) {
				// Automatic.
				isoValue.setVisibility(View.INVISIBLE);
				isoLabel.setVisibility(View.INVISIBLE);
			} else if (entry.getIso() > 0) {
				isoValue.setText(String.valueOf(entry.getIso()));
				isoValue.setVisibility(View.VISIBLE);
				isoLabel.setVisibility(View.VISIBLE);
			}

			// Update visibility matrix.
			if (speed != null) {
				// Mode 3 shows the controller's exposure time divided by 1000 with one decimal, so
				// 2500 becomes 2.5''. Locale.US keeps the decimal point a dot.
				if (controller.getExposureMode() == 3) {
					// Manual shutter speed.
					speed.setText(String.format(Locale.US, "%.1f''", controller.getExposureTime() / 1000f));
					speed.setVisibility(View.VISIBLE);					

				} else if ((controller.getExposureMode() == 5) || (controller.getExposureMode() == 7)) {

					// Modes 5 and 7 show the label of the controller's current shutter speed.
					speed.setText(controller.getCurrentShutterSpeed().label());
					speed.setVisibility(View.VISIBLE);

				} else if (entry.getShutterSpeed() == -1f) {
					// Automatic exposure.
					speed.setVisibility(View.INVISIBLE);				

				} else {
					// A valid value for shutter speed.
					double value = entry.getShutterSpeed();
					// The shutter speed is read as a reciprocal of the exposure time, so 125 is shown as
					// a 1/125 s shutter speed.
					ShutterSpeedValue shutterSpeed = new ShutterSpeedValue(1f / value, "");
					speed.setText(shutterSpeed.label());
					speed.setVisibility(View.VISIBLE);
				}
			}

			// Apply aperture.
			if (aperture != null) {
				if (entry.getAperture() == -1f) {
					aperture.setVisibility(View.INVISIBLE);

				} else if (entry.getAperture() > 0f) {
					// Locale.ENGLISH keeps the dot, so 2.8 is shown as F2.8.
					aperture.setText(String.format(Locale.ENGLISH, "F%.1f", entry.getAperture()));
					aperture.setVisibility(View.VISIBLE);
				}
			}

		} else {
			findViewById(R.id.layoutParameterDisplay).setVisibility(View.INVISIBLE);
		}
		
		// Cleared even when the parameters are hidden, so only the very first call uses the -1
		// aperture fallback.
		firstParameterUpdate = false;
	}

	private void updatePreviewCallback() {
		// Without a camera there is nothing to attach, and the preference is applied on the next
		// surfaceChanged.
		if (camera != null) {
			if (controller.isShowHistogram()) {
				camera.setPreviewCallback(previewCallback);
			} else {
				camera.setPreviewCallback(null);
			}
		}
	}

	private void unregisterBatteryReceiver() {
		// Android throws when unregistering a receiver that is not registered, so the flag keeps
		// both callers, onPause and exitCamera, safe to run in any order.
		if (receiverRegistered) {
			unregisterReceiver(this.batteryReceiver);
			receiverRegistered = false;
		}
	}

	// Display the left right bar that represents camera exposure compensation.
	public final void updateStopsDisplay() {
		StopsDisplay stopsDisplay = (StopsDisplay) findViewById(R.id.sdStopsDisplay);
		// The range and step come first so the indicator and bracket marks are placed on the
		// correct scale before redraw.
		stopsDisplay.setMinStops(controller.getMinEv());
		stopsDisplay.setMaxStops(controller.getMaxEv());
		stopsDisplay.setStepSize(controller.getExposureStep());

		stopsDisplay.setIndicatorPosition(controller.getEv());
		stopsDisplay.setMarkCount(controller.getBracketShots());
		stopsDisplay.setMarkSpacing(controller.getBracketStopIndex());
		stopsDisplay.redraw();
	}

	public abstract void onCameraSetup();

	// Show/hide wb/flash/etc buttons depending on their availability.
	public final void updateButtonVisibility() {
		
		// getSupportedWhiteBalance and getSupportedFlashModes return null when a feature is
		// unsupported. The white balance button is only ever hidden here, while the flash button
		// is shown or hidden each time.
		if (camera.getParameters().getSupportedWhiteBalance() == null) {
			findViewById(R.id.cWhiteBalance).setVisibility(View.GONE);
		}
		
		if (camera.getParameters().getSupportedFlashModes() == null) {
			findViewById(R.id.cFlash).setVisibility(View.GONE);
		} else {
			findViewById(R.id.cFlash).setVisibility(View.VISIBLE);
		}
	}

	public final void updateWhiteBalanceIcon() {
		ImageButton wb = (ImageButton) findViewById(R.id.cWhiteBalance);

		int resourceId = R.drawable.wb_auto;
		// The values are compared with the Camera.Parameters white balance strings; an unmatched
		// mode such as "twilight" keeps the auto icon.
		String mode = controller.getWhiteBalance();
		if (mode.equals("auto")) {
			resourceId = R.drawable.wb_auto;
		}
		if (mode.equals("daylight")) {
			resourceId = R.drawable.wb_sunny;
		}
		if (mode.equals("cloudy-daylight")) {
			resourceId = R.drawable.wb_cloudy;
		}
		if (mode.equals("fluorescent")) {
			resourceId = R.drawable.wb_fluorescent;
		}
		if (mode.equals("warm-fluorescent")) {
			resourceId = R.drawable.wb_warm_fluorescent;
		}
		if (mode.equals("incandescent")) {
			resourceId = R.drawable.wb_incandescent;
		}
		wb.setImageResource(resourceId);
	}

	public final void updateMeteringIcon() {
		ImageButton metering = (ImageButton) findViewById(R.id.cMeteringMode);
		int meteringIcon = R.drawable.metering_mode_matrix;
		// Modes 0 to 3 map to matrix, centre, spot and touch; 3 is the mode showMeterAt sets.
		switch (controller.getMeteringMode()) {
		case 0:
			meteringIcon = R.drawable.metering_mode_matrix;
			break;
		case 1:
			meteringIcon = R.drawable.metering_mode_center;
			break;
		case 2:
			meteringIcon = R.drawable.metering_mode_spot;
			break;
		case 3:
			meteringIcon = R.drawable.metering_mode_touch;
			break;
		}
		metering.setImageResource(meteringIcon);
	}

	public final void updateFocusModeIcon() {
		ImageButton focus = (ImageButton) findViewById(R.id.cFocusMode);

		int icon = R.drawable.focus_auto_composite;
		// Modes 0 to 5 each have an icon; any other value keeps the auto icon.
		switch (controller.getFocusMode()) {
		case 0:
			icon = R.drawable.focus_auto_composite;
			break;
		case 1:
			icon = R.drawable.focus_macro_composite;
			break;
		case 2:
			icon = R.drawable.focus_faces_composite;
			break;
		case 3:
			icon = R.drawable.focus_tap_composite;
			break;
		case 4:
			icon = R.drawable.focus_infinity_composite;
			break;
		case 5:
			icon = R.drawable.focus_continuous_composite;
			break;
		}
		focus.setImageResource(icon);

		// Focus rectangle is hidden in face detection mode.
		ImageView fr = (ImageView) findViewById(R.id.iFocusRect);

		int visibility = (controller.getFocusMode() == 2) ? View.GONE : View.VISIBLE;
		fr.setVisibility(visibility);
	}

	/**
	 * Updates histogram display. Configures mode and layout, defines size.
	 */
	public final void updateHistogram() {

		HistogramDisplay histogramDisplay = (HistogramDisplay) findViewById(R.id.hdHistogramDisplay);

		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// All three values are stored as strings holding numbers, with 0 as default.
		int size = Integer.valueOf(defaultSharedPreferences.getString("histogram_size", "0"));
		int mode = Integer.valueOf(defaultSharedPreferences.getString("histogram_type", "0"));
		int fillMode = Integer.valueOf(defaultSharedPreferences.getString("histogram_style", "0"));

		if (controller.getColorEffect() != 0) {
			// Any color effect other than 0 forces display mode 1 whatever the stored type.
			mode = 1;
		}
		histogramDisplay.setDisplayMode(mode);
		histogramDisplay.setFillMode(fillMode);

		// Histogram size
		switch (size) {
		// Size 0 is 150 dp and size 2 is 75 dp wide. Mode 0 is square, and other modes are a third
		// as tall, for example 150x50. Any other size keeps the current layout.
		case 0:
			if (mode == 0) {
				histogramDisplay.setLayoutParams(createHistogramLayout(150f, 150f));
			} else {
				histogramDisplay.setLayoutParams(createHistogramLayout(150f, 50f));
			}
			break;

		case 2:
			if (mode == 0) {
				histogramDisplay.setLayoutParams(createHistogramLayout(75f, 75f));
			} else {
				histogramDisplay.setLayoutParams(createHistogramLayout(75f, 25f));
			}
			break;
		}
		histogramDisplay.requestLayout();
	}

	/**
	 * Empty hook for specifying instructions for when a metering area is set.
	 */
	protected void onMeterAreaSet() {
	}

	public final CameraSettings getController() {
		// Null until a camera has been opened.
		return controller;
	}

	// **********************************************************************
	// Listeners and receivers.
	// **********************************************************************

	// Listener for preview.
	View.OnTouchListener previewTouchListener = new CameraTouchListener(this);
	/**
	 * Fed by the preview's touch listener created above.
	 */
	final GestureDetector gestureDetector = new GestureDetector(new CameraGestureListener(this));

	/**
	 * Passed to every camera.autoFocus call in triggerAutoFocus.
	 */
	Camera.AutoFocusCallback autoFocusCallback = new FocusResultListener(this);
	/**
	 * Registered for ACTION_BATTERY_CHANGED in setupPreview and onResume, and unregistered in
	 * onPause and exitCamera.
	 */
	BroadcastReceiver batteryReceiver = new BatteryLevelReceiver(this);

	// Stops display dragging.
	private StopsDisplay stopsDisplay;
	/**
	 * True between a down and an up event on the stops display; move events are ignored otherwise.
	 */
	private boolean dragging;
	private float touchDownX;
	/**
	 * EV at touch-down, the base that drag offsets are added to.
	 */
	private int dragStartStop;

	/**
	 * Starts at 100.
	 */
	protected int batteryLevel = 100;

	private RelativeLayout.LayoutParams createHistogramLayout(float width, float height) {
		// The sizes are given in dp and converted to pixels for this screen, with a 10 dp margin
		// on every side.
		int widthPx = CameraUtils.dpToPx(width, getResources());
		int heightPx = CameraUtils.dpToPx(height, getResources());

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthPx, heightPx);
		int margin = CameraUtils.dpToPx(10f, getResources());
		layoutParams.setMargins(margin, margin, margin, margin);
		// The histogram sits above the bottom bar and left of the capture button.
		layoutParams.addRule(RelativeLayout.ABOVE, R.id.tBottomBar);
		layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.cCapture);

		layoutParams.width = widthPx;
		layoutParams.height = heightPx;

		return layoutParams;
	}

	/**
	 * Update the interface views/buttons and make them visible/invisible based on the user
	 * visibility settings.
	 */
	protected final void applyViewVisibility() {
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Every element is visible by default; the bottom bar is opaque by default.
		boolean visibleStops = defaultSharedPreferences.getBoolean("show_stops_display", true);
		boolean visibleParameters = defaultSharedPreferences.getBoolean("show_parameters", true);
		boolean visibleBuffer = defaultSharedPreferences.getBoolean("show_photo_buffer", true);
		boolean visibleBattery = defaultSharedPreferences.getBoolean("show_battery_indicator", true);
		boolean transparent = defaultSharedPreferences.getBoolean("transparent_parameters_bar", false);
			
		
		StopsDisplay stopsDisplay = (StopsDisplay) findViewById(R.id.sdStopsDisplay);
		View parameterDisplay = findViewById(R.id.layoutParameterDisplay);
		TextView tBuffer = (TextView) findViewById(R.id.tBufferStatus);
		ImageView tBattery = (ImageView) findViewById(R.id.tBattery);
		TextView tBottomBar = (TextView) findViewById(R.id.tBottomBar);
		
		// The stops display and buffer status collapse with GONE, while the parameters and battery
		// keep their space with INVISIBLE.
		stopsDisplay.setVisibility(visibleStops ? View.VISIBLE : View.GONE);
		parameterDisplay.setVisibility(visibleParameters ? View.VISIBLE : View.INVISIBLE);
		tBuffer.setVisibility(visibleBuffer ? View.VISIBLE : View.GONE);
		tBattery.setVisibility(visibleBattery ? View.VISIBLE : View.INVISIBLE);

		if (transparent) {
			tBottomBar.setVisibility(View.INVISIBLE);
		} else {
			tBottomBar.setVisibility(View.VISIBLE);		
		}
	}

	protected void initControllerListeners() {
		// Called from openCamera for each newly opened camera, so each open creates a new
		// VolumeKeyController and listener set.
		controller.setViewfinderListener(new CameraRestartListener(this));
		controller.setAeLockListener(new AutoExposureLockListener(this));
		controller.setAwbLockListener(new AutoWhiteBalanceLockListener(this));

		controller.setAutoFocusLockListener(new FocusLockListener(this));
		controller.setFacesListener(new BaseCameraFaceListener(this));
		volumeKeys = new VolumeKeyController(this, controller);
		volumeKeys.setSecondaryListener(new BaseCameraEventHandler(this));
		// Preference changes reach onSharedPreferenceChanged only after this registration, which
		// happens after a camera has been opened.
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}

	protected void refreshPreviewSize(boolean allowMaxViewfinderSize) {
		// Subclasses can override this to add work around the resize.
		updatePreviewSize(allowMaxViewfinderSize);
	}

	protected boolean canTakePicture() {
		return true;
	}

	public final void showMeterAt(int x, int y, boolean animate) {

		// -1 means no point, and nothing is shown.
		if ((x == -1) || (y == -1)) {
			return;
		}

		// Locate and configure rectangle.
		ImageView mr = (ImageView) findViewById(R.id.iMeterRect);
		// The rectangle is made visible before its size is read, and it stays visible even if the
		// size check below returns early.
		mr.setVisibility(View.VISIBLE);

		int width = mr.getWidth();
		int height = mr.getHeight();
		if ((width == 0) || (height == 0)) {
			return;
		}

		// Keep the rectangle inside the preview.
		if (((x + (width / 2)) > preview.getWidth())) {
			x = preview.getWidth() - (width / 2);
		}
		if (((y + (height / 2)) > preview.getHeight())) {
			y = preview.getHeight() - (height / 2);
		}
		if (x < (width / 2)) {
			x = (width / 2);
		}
		if (y < (height / 2)) {
			y = (height / 2);
		}

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.leftMargin = x - (width / 2) + ((getWindow().getDecorView().getWidth() - preview.getWidth()) / 2);
		params.topMargin = y	- (height / 2) + ((getWindow().getDecorView().getHeight() - preview.getHeight()) / 2);
		mr.setLayoutParams(params);

		// Bring to front and animate.
		mr.bringToFront();
		// Unlike focusAt, the animation runs without a visibility check, since the rectangle was
		// just made visible.
		if (animate) {
			mr.startAnimation(AnimationUtils.loadAnimation(this, R.anim.meter_area));
		}

		// The metering area and touch metering mode (3) are set only when the device reports metering
		// areas.
		if (controller.hasMeteringAreas()) {
			controller.setMeteringRect(x, y, width, height);
			controller.setMeteringMode(3);
			onMeterAreaSet();
		}
	}
}
