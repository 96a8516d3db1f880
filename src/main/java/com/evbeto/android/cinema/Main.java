/*
 * Records video with MediaRecorder on top of the BaseCamera activity, and handles preview sizing,
 * capture controls, audio monitoring and first-run help around it. A capture request from the
 * shutter button, a key or a volume command goes through requestCapture. That method may first
 * wait for autofocus, using startPending, which the focus hooks resume, and then calls
 * startRecording. A request made while recording calls stopRecording instead. startRecording sets
 * camera locks, the recorder, the file name and limits, and notes which locks it made so
 * stopRecording can undo only those and lock the camera again. The recording flag, mediaRecorder
 * and outputPath are shared by start, stop, the recorder callbacks and the lifecycle methods, and
 * onPause stops any recording before the camera is released.
 */
package com.evbeto.android.cinema;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evbeto.android.cinema.popup.SettingsMenu;
import com.evbeto.android.cinema.resolution.Resolution;
import com.evbeto.android.cinema.preferences.NewCameraPreferences;
import com.evbeto.android.cinema.ui.ShutterButton;
import com.evbeto.android.cinema.util.AudioHelper;
import com.evbeto.android.cinema.util.RootChecker;
import com.evbeto.android.corecamera.BaseCamera;
import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.CameraUtils;
import com.evbeto.android.corecamera.Util;
import com.evbeto.android.corecamera.utils.DoNotShowAgainDialog;
import com.evbeto.android.corecamera.utils.GalleryManager;
import com.evbeto.android.corecamera.utils.Interaction;
import com.evbeto.android.corecamera.common.storage.FileAccess;
import com.evbeto.android.corecamera.common.storage.FileAccessFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public abstract class Main extends BaseCamera implements SharedPreferences.OnSharedPreferenceChangeListener,
		MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener, View.OnClickListener {

	// Settings
	private CinemaSettings settings;
	/**
	 * Full path of the current clip, set by each startRecording and passed to the media scanner by
	 * stopRecording.
	 */
	private String outputPath;

	// Media recorder.
	private MediaRecorder mediaRecorder;

	// UI.
	private AudioLevel audioLevel;
	private View audioMeterLayout;
	/**
	 * Shows the elapsed recording time; stopRecording resets it to 00:00:00.00.
	 */
	TextView bufferStatusView;
	Stopwatch stopwatch = null;
	/**
	 * Used only by scheduleStatusUpdate to post the timer runnable. It is built while the activity
	 * is constructed, so it posts to that thread's looper.
	 */
	private Handler timerHandler = new Handler();

	// Gallery.
	private Uri lastUri;

	// State.
	private boolean startPending;
	boolean recording = false;
	/**
	 * True from autoRestartRecording until the next stopRecording; while set, startRecording keeps
	 * restartCount instead of zeroing it.
	 */
	private boolean restarting = false;
	/**
	 * Read only by stopRecording, which reverts a camera setting only when its flag is set.
	 */
	private boolean aeLockedByApp = false;
	private boolean awbLockedByApp = false;
	private boolean focusModeChangedByApp = false;
	/**
	 * Lets onCreate and onResume both call registerHeadsetReceiver while the receiver is
	 * registered only once.
	 */
	private boolean headsetReceiverRegistered = false;

	// Audio monitoring.
	private AudioMonitor audioMonitor = null;

	// Lifecycle hooks.
	@Override
	protected final void applyLanguage() {
		// With no saved language, the first two letters of the device language are compared,
		// ignoring case, with each AppUtils.LANGUAGES entry. The first match is saved, and "en" is
		// saved when none matches. For example, code "fr" saves the first entry beginning "fr" or
		// "FR". A code shorter than two letters saves nothing.
		String lang = getSavedLanguage();
		if (lang.length() == 0) {
			Locale locale = Locale.getDefault();
			String code = locale.getLanguage();
			if (code.length() >= 2) {
				boolean mapped = false;
				for (int i = 0; i < AppUtils.LANGUAGES.length; i++) {
					if (AppUtils.LANGUAGES[i].length() >= 2) {
						if (AppUtils.LANGUAGES[i].substring(0, 2).toLowerCase(Locale.US)
									.equals(code.substring(0, 2).toLowerCase(Locale.US))) {
							saveLanguage(AppUtils.LANGUAGES[i]);
							mapped = true;
							break;
						}
					}
				}
				if (!mapped) {
					saveLanguage("en");
				}
			}
		}
		super.applyLanguage();
	}

	/**
	 * Fits a box with the video's aspect ratio inside the layout, gives that size to the preview
	 * and the overlay, then pushes the preview and video sizes to an open camera. forceUpdate is
	 * not read.
	 */
	@Override
	public final void updatePreviewSize(boolean forceUpdate) {
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.layoutRelative);
		List<Camera.Size> previewSizes = CameraSettings.getPreviewSizes();
		ViewGroup.LayoutParams layoutParams = preview.getLayoutParams();
		Resolution res = settings.getValidatedVideoResolution();
		int availableHeight = relativeLayout.getHeight();
		int availableWidth = relativeLayout.getWidth();
		// The width is always the larger dimension.
		if (availableHeight > availableWidth) {
			availableHeight = relativeLayout.getWidth();
			availableWidth = relativeLayout.getHeight();
		}
		// The side that overshoots the aspect ratio shrinks. For 1920x1080 in a 2000x1000 layout,
		// 1.78 < 2.0, so the width becomes 1000*1920/1080 = 1777. In a 1600x1000 layout, 1.78 >=
		// 1.6, so the height becomes 1600/1920*1080 = 900.
		if (((float) res.width) / ((float) res.height) < (((float) availableWidth) / ((float) availableHeight))) {
			availableWidth = (int) ((((float) availableHeight) * ((float) res.width)) / ((float) res.height));
		} else {
			availableHeight = (int) ((((float) availableWidth) / ((float) res.width)) * ((float) res.height));
		}
		Camera.Size previewSize;
		boolean exactPreview = res.is4K();
		if (exactPreview) {
			// Exact-preview resolutions use their own size as preview size; others take the
			// supported size closest in aspect. With no camera open the size is not used.
			previewSize = camera == null ? null : camera.new Size(res.width, res.height);
		} else {
			previewSize = CameraSettings.findClosestAspectSize(previewSizes, availableWidth, availableHeight);
		}
		layoutParams.width = availableWidth;
		layoutParams.height = availableHeight;
		preview.setLayoutParams(layoutParams);
		cameraOverlay.setLayoutParams(layoutParams);
		if (camera != null) {
			// Any failure, including rejected parameters, is only printed; the layout change
			// already made stays in place.
			try {
				Camera.Parameters parameters = camera.getParameters();
				// The video-size key is written, as WxH, only when the camera parameters already
				// contain it.
				if (parameters.get("video-size") != null) {
					parameters.set("video-size", new StringBuilder(String.valueOf(res.width))
								.append("x").append(res.height).toString());
				}
				parameters.setPreviewSize(previewSize.width, previewSize.height);
				camera.setParameters(parameters);
				CameraProfiles.applyPreviewFormat(exactPreview);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected final void refreshOverlays() {
		updateButtonVisibility();
		updateHistogram();
		updatePreviewSize(false);
	}

	@Override
	public final void refreshPreviewSize(boolean forceUpdate) {
		updatePreviewSize(forceUpdate);
	}

	@Override
	protected final void bindButtons() {
		((Button) findViewById(R.id.cPreferences)).setOnClickListener(this);
		((Button) findViewById(R.id.cShootingMode)).setOnClickListener(this);
		((ShutterButton) findViewById(R.id.cCapture)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.cGallery)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.cAudioMonitoring)).setOnClickListener(this);
		super.bindButtons();
	}

	/**
	 * Every completed autofocus clears startPending; with no pending start it only re-enables
	 * capture.
	 */
	@Override
	protected final void onAutoFocusHook(boolean focusSucceeded) {
		if (startPending) {
			// With focus required (isPhotoWithoutFocus false) a failed focus re-enables capture
			// instead of starting recording; otherwise recording starts.
			if (!controller.isPhotoWithoutFocus() && !focusSucceeded) {
				photoBuffer.setEnabled(true);
			} else {
				requestCapture(false);
			}
		} else {
			photoBuffer.setEnabled(true);
		}
		startPending = false;
	}

	@Override
	protected final void onCameraOpenedHook() {
		// Reads a new CinemaSettings instead of the field. Video mode is enabled unless the
		// compatibility recording hint is set, and the picture size is fixed at 640x480.
		CinemaSettings cinemaSettings = new CinemaSettings(Main.this);
		controller.enableVideoMode(!cinemaSettings.isCompatibilityRecordingHint());
		controller.setPictureSize(640, 480);
	}

	@Override
	protected void initControllerListeners() {
		super.initControllerListeners();
		// Volume-key commands go to MainCommandListener. The updates that follow bring the overlay
		// icons and displays in line with the controller.
		volumeKeys.setPrimaryListener(new MainCommandListener(this));
		updateIsoDisplay();
		updateMeteringIcon();
		updateWhiteBalanceIcon();
		updateFocusModeIcon();
		updateFlashIcon();
		updateColorChannels();
		updateStopsDisplay();
		applyViewVisibility();
		updateResolutionIcon();
	}

	/**
	 * Works like the capture button: it may autofocus first, and it stops a recording that is
	 * running.
	 */
	public final void toggleRecording() {
		requestCapture(true);
	}

	@Override
	public final void triggerAutoFocus() {
		// When the legacy-device check is true and the stored video size is 1920x1080, autofocus
		// is skipped. Focus state 1 is set and onFocusLockHook runs directly, so a pending start
		// goes ahead at once.
		if (CameraSettings.isSamsungLegacyDevice()) {
			Resolution videoSize = settings.getVideoResolution(false);
			if (videoSize.toString().equals("1920x1080")) {
				setFocusState(1);
				onFocusLockHook();
				return;
			}
		}
		super.triggerAutoFocus();
	}

	@Override
	protected final void onFocusLockHook() {
		// Handles the skipped-focus path; unlike onAutoFocusHook, it does not check focus success.
		if (startPending) {
			requestCapture(false);
		} else {
			photoBuffer.setEnabled(true);
		}
		startPending = false;
	}

	@Override
	protected final boolean canTakePicture() {
		// Still capture is refused while recording.
		return recording ? false : super.canTakePicture();
	}

	@Override
	public final void onCameraSetup() {
	}

	public final void openExternalCamera() {
		// The activity starts only when an installed app resolves the intent; otherwise
		// startActivity would throw ActivityNotFoundException.
		Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
		if (cameraIntent.resolveActivity(getPackageManager()) != null) {
			startActivity(cameraIntent);
		}
	}

	@Override
	protected final void onFirstSurface() {
		super.onFirstSurface();
		// The first-run flag is read and then cleared before anything is shown, so help opens
		// once. That run does not write last_update, so the changelog dialog appears on the next
		// launch.
		boolean firstRun = getSharedPreferences("camera_fv5_other_preferences", MODE_PRIVATE).getBoolean("first_time", true);
		SharedPreferences.Editor editor = getSharedPreferences("camera_fv5_other_preferences", MODE_PRIVATE).edit();
		editor.putBoolean("first_time", false);
		editor.commit();
		if (firstRun) {
			AppUtils.openHelp(this);
		} else {
			SharedPreferences sharedPreferences = getSharedPreferences("camera_fv5_other_preferences", MODE_PRIVATE);
			String last_update = sharedPreferences.getString("last_update", "");
			String current_version = CameraUtils.getVersionName(this);
			boolean changelogSeen = false;
			// A stored version equal to the running one means the changelog was already seen.
			// Otherwise the new version is stored first and the changelog is shown once.
			if (last_update.equals(current_version)) {
				changelogSeen = true;
			} else {
				SharedPreferences.Editor ed = sharedPreferences.edit();
				ed.putString("last_update", current_version);
				ed.commit();
				changelogSeen = false;
			}
			if (!changelogSeen) {
				String changeLog = AppUtils.readChangeLog(this);
				SpannableString changes_spanned = new SpannableString(changeLog);
				// Web and e-mail links become clickable through the LinkMovementMethod set below.
				Linkify.addLinks(changes_spanned, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
				TextView textview = new TextView(this);
				textview.setText(changes_spanned);
				textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
				textview.setMovementMethod(LinkMovementMethod.getInstance());
				new AlertDialog.Builder(this).setView(textview)
						.setTitle(getString(R.string.update_title, CameraUtils.getVersionName(this)))
						.setPositiveButton(R.string.ok, new NoOpClickListener(this)).create().show();
			}
		}
	}

	@Override
	protected final void onMeterAreaSet() {
		updateMeteringIcon();
	}

	@Override
	protected final void onDestroyHook() {
		// Audio monitoring stops before the base teardown runs.
		stopAudioMonitoring();
		super.onDestroyHook();
	}

	// Headphones state.
	public boolean headphonesConnected = false;

	/**
	 * The same instance must be passed to both registerReceiver and unregisterReceiver.
	 */
	BroadcastReceiver headsetReceiver = new HeadsetReceiver(this);

	// Lifecycle.
	@Override
	public void onClick(View v) {
		// Chooses by view id; any id not handled here goes to BaseCamera.onClick.
		if (v.getId() == R.id.cPreferences) {
			startActivity(new Intent(this, NewCameraPreferences.class));
		} else if (v.getId() == R.id.cCapture) {
			requestCapture(true);
		} else if (v.getId() == R.id.cShootingMode) {
			SettingsMenu shootingModeMenu = new SettingsMenu(this, controller, cameraOverlay);
			shootingModeMenu.showSettingsMenu();
		} else if (v.getId() == R.id.cGallery) {
			// With no known last clip, the gallery button does nothing.
			if (lastUri != null) {
				new GalleryManager(this, lastUri).openVideo(new ExternalViewerCallback(this));
			}
		} else if (v.getId() == R.id.cSwitchToCamera) {
			// Either always opens the external capture app, or tries two launch intents in order
			// and copies the current settings into the first one found. The activity finishes only
			// when an intent was launched; otherwise a dialog offers another app.
			boolean alwaysUseExternal = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("interaction_always_use_external", false);
			if (alwaysUseExternal) {
				openExternalCamera();
			} else {
				CameraSettings current_settings = getController();
				boolean cameraFound = false;
				Intent intent = getPackageManager().getLaunchIntentForPackage("com.evbeto.android.camera.pro");
				if (intent != null) {
					cameraFound = true;
					if (current_settings != null) {
						intent = Interaction.Intents.insertSettings(intent, current_settings);
					}
					Interaction.Intents.transitionIntent(this, intent);
				}
				if (!cameraFound) {
					intent = getPackageManager().getLaunchIntentForPackage("com.evbeto.android.camera.lite");
					if (intent != null) {
						cameraFound = true;
						if (current_settings != null) {
							intent = Interaction.Intents.insertSettings(intent, current_settings);
						}
						Interaction.Intents.transitionIntent(this, intent);
					}
				}
				if (cameraFound) {
					finish();
				} else {
					new AlertDialog.Builder(this)
								.setMessage(R.string.camera_fv_5_was_not_found_on_the_phone_do_you_want_to_use_another_camera_application)
								.setPositiveButton(android.R.string.yes, new AlwaysUseExternalClickListener(this))
								.setNegativeButton(android.R.string.no, null)
								.setNeutralButton(R.string.camera_fv_5_on_google_play, new GooglePlayClickListener(this)).create()
								.show();
				}
			}
		} else if (v.getId() == R.id.cAudioMonitoring) {
			// Toggles on whether a monitor exists. Starting needs headphonesConnected and uses the
			// configured audio source; stopping goes through stopAudioMonitoring.
			if (audioMonitor == null) {
				if (!headphonesConnected) {
					new AlertDialog.Builder(this)
								.setMessage(R.string.connect_the_headphones_to_the_device_to_start_audio_monitoring)
								.setPositiveButton(android.R.string.ok, null).create().show();
				} else {
					audioMonitor = new AudioMonitor(settings.getAudioSource());
					audioMonitor.start();
					audioLevel.setMonitor(audioMonitor);
					audioMeterLayout.setVisibility(View.VISIBLE);
					((ImageButton) findViewById(R.id.cAudioMonitoring)).setBackgroundResource(R.color.button_active);
				}
			} else {
				stopAudioMonitoring();
			}
		} else {
			super.onClick(v);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// settings must exist before updateBluetoothStatus reads it at the end of this method.
		settings = new CinemaSettings(this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setCameraLayout(R.layout.main);
		setupPreview();
		// onResume calls this again; the flag makes that call do nothing until onPause unregisters
		// the receiver.
		registerHeadsetReceiver();
		applyScreenBrightness();
		bufferStatusView = (TextView) findViewById(R.id.tBufferStatus);
		audioLevel = (AudioLevel) findViewById(R.id.alAudioLevel);
		((ImageButton) findViewById(R.id.cSwitchToCamera)).setOnClickListener(this);
		audioMeterLayout = findViewById(R.id.layoutAudioMeter);
		// Last clip for the gallery button, kept current by changes to the last_uri preference.
		lastUri = Util.getLastUri(this);
		setLocationFixVisible(false);
		updateGeotagging();
		// -1 shows or hides the Bluetooth icon without changing its image.
		updateBluetoothStatus(-1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// License teardown runs only when license verification is installed; the camera is
		// released last.
		if (isLicenceVerificationInstalled()) {
			lvlDestroy();
		}
		releaseCamera();
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		switch (what) {
			case MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN:
				Toast.makeText(this, R.string.an_unkwnown_error_happened_the_recording_has_been_stopped, Toast.LENGTH_SHORT)
							.show();
				break;
			case MediaRecorder.MEDIA_ERROR_SERVER_DIED:
				Toast.makeText(this, R.string.the_camera_suddenly_disconnected_you_might_need_to_restart_the_application_to_continue_working, Toast.LENGTH_SHORT).show();
				break;
		}
		stopRecording(true);
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		switch (what) {
			case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED:
				// The dialog appears only for a size limit the user set; otherwise the limit
				// reached is the usable-storage cap from startRecording.
				if (settings.isLimitRecordingSize()) {
					new DoNotShowAgainDialog(this, "dnsa-stop-size")
								.setMessage(R.string.the_video_has_been_stopped_because_the_maximum_file_size_set_was_reached)
								.setPositiveButton(android.R.string.ok, null).show();
				}
				stopRecording(false);
				// A restart follows only the storage cap, never a size limit the user set, and
				// only when restarting is enabled.
				if (settings.isRestartRecording() && !settings.isLimitRecordingSize()) {
					autoRestartRecording();
				}
				break;
			case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED: {
				if (settings.isLimitRecordingLength()) {
					new DoNotShowAgainDialog(this, "dnsa-stop-duration")
								.setMessage(R.string.the_video_has_been_stopped_because_the_maximum_duration_set_was_reached)
								.setPositiveButton(android.R.string.ok, null).show();
				}
				stopRecording(false);
				if (settings.isRestartRecording() && !settings.isLimitRecordingLength()) {
					autoRestartRecording();
				}
			}
				break;
			// Code 805 only logs extra as the number of bytes written.
			case 805:
				Log.d("CinemaFV5-Main", String.format("Bytes written: %d", extra));
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (recording) {
					return true;
				}
				break;
			case KeyEvent.KEYCODE_CAMERA:
			case KeyEvent.KEYCODE_ENTER:
			case KeyEvent.KEYCODE_HEADSETHOOK:
			case 238:
				requestCapture(true);
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// A running recording is stopped (its clip kept, the camera locked again), so the next
		// capture after resuming starts a new one.
		stopRecording(true);
		if (camera != null) {
			controller.saveSettings();
		}
		if (geoTagger != null) {
			geoTagger.stopUpdates();
		}
		// A recorder still held here belongs to no running recording and is released.
		if (mediaRecorder != null) {
			mediaRecorder.release();
			mediaRecorder = null;
		}
		// The receiver flag keeps register and unregister paired; registerHeadsetReceiver registers it
		// again on resume.
		if (headsetReceiverRegistered) {
			unregisterReceiver(headsetReceiver);
			headsetReceiverRegistered = false;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The camera opens before the base onResume runs; the receiver and location updates start
		// after it.
		openCamera();
		super.onResume();
		registerHeadsetReceiver();
		if (geoTagger != null) {
			geoTagger.startUpdates();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (controller != null) {
			controller.saveSettings();
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if (key == null) return; // a cleared file (the settings reset) on Android R and later
		// Resolution changes resize the preview and update the icon, and audio-source changes
		// refresh the Bluetooth state.
		if (key.equals("video_resolution_sz")) {
			updatePreviewSize(false);
			updateResolutionIcon();
		} else if (key.equals("audio_source")) {
			updateBluetoothStatus(-1);
		} else if (key.equals("show_help")) {
			AppUtils.openHelp(this);
		} else if (key.equals("last_uri")) {
			lastUri = Util.getLastUri(this);
		} else {
			super.onSharedPreferenceChanged(sharedPreferences, key);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Settings are saved while the camera is still open, then it is released; onResume opens
		// it again.
		if (camera != null) {
			controller.saveSettings();
		}
		releaseCamera();
	}

	private void registerHeadsetReceiver() {
		if (!headsetReceiverRegistered) {
			// Receives wired-headset plug events and Bluetooth SCO state updates.
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.intent.action.HEADSET_PLUG");
			filter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
			registerReceiver(headsetReceiver, filter);
			headsetReceiverRegistered = true;
		}
	}

	/**
	 * Does nothing when no monitor is running. Otherwise it detaches the meter from the monitor
	 * before stopping it, hides the meter and resets the button background.
	 */
	final void stopAudioMonitoring() {
		if (audioMonitor != null) {
			audioLevel.setMonitor(null);
			audioMeterLayout.setVisibility(View.GONE);
			audioMonitor.stop();
			audioMonitor = null;
			((ImageButton) findViewById(R.id.cAudioMonitoring)).setBackgroundResource(R.color.button_transparent);
		}
	}

	// Recording.
	private boolean startRecording() {
		// Returns true only when the recorder has started. Every failure after the recorder exists
		// goes through releaseRecorder, which locks the camera again and restarts the preview.
		if (recording) {
			return false;
		}
		stopAudioMonitoring();
		// A new start zeroes restartCount; an automatic restart keeps the running count.
		if (!restarting) {
			restartCount = 0;
		}
		// 10 MiB is held back, and the start is refused if less than 5 MiB remains. For example,
		// 12 MiB free leaves 2 MiB and is refused. The remaining amount also caps the file size
		// further down.
		long storageSafetyMargin = 10485760L;
		long storageAvailable = controller.getAvailableStorage() - storageSafetyMargin;
		if (storageAvailable < 5242880L) {
			new AlertDialog.Builder(this)
						.setMessage(R.string.there_is_not_enough_storage_space_on_the_current_selected_storage_medium)
						.setPositiveButton(android.R.string.ok, null).create().show();
			return false;
		}
		int frameWidth = settings.getVideoResolution(false).width;
		int frameHeight = settings.getVideoResolution(false).height;
		if (settings.isLockExposureDuringRecording() && !controller.isAeLockEnabled()) {
			// The AE lock, AWB lock and focus mode flags note only changes this start made, so
			// stopRecording undoes those alone.
			aeLockedByApp = true;
			controller.setAeLock(true);
		} else {
			aeLockedByApp = false;
		}
		if (settings.isLockWhiteBalanceDuringRecording() && !controller.isAwbLockEnabled()) {
			awbLockedByApp = true;
			controller.setAwbLock(true);
		} else {
			awbLockedByApp = false;
		}
		// Focus mode 2 is replaced by 4 for the recording; stopRecording restores it.
		if (controller.getFocusMode() == 2) {
			focusModeChangedByApp = true;
			controller.setFocusMode(4);
		} else {
			focusModeChangedByApp = false;
		}
		if (settings.isCustomVideoSettings()) {
			// The preview frame rate follows the custom video frame rate; stopRecording sets it
			// back to the maximum.
			CameraSettings.setPreviewFps(settings.getVideoFrameRate());
		}
		stopwatch = new Stopwatch(this);
		mediaRecorder = new MediaRecorder();
		mediaRecorder.setOnErrorListener(this);
		mediaRecorder.setOnInfoListener(this);
		CameraProfiles.applyPreviewFormat(true);
		Resolution requestedSize = settings.getVideoResolution(false);
		// The preview is stopped when the requested size is not a supported video size.
		boolean previewStopped = !CameraProfiles.getVideoSizes(false).contains(requestedSize);
		if (previewStopped) {
			camera.stopPreview();
		}
		try {
			// Camera.unlock must succeed before MediaRecorder.setCamera can use the camera.
			camera.unlock();
		} catch (Exception e) {
			e.printStackTrace();
			showInternalErrorDialog();
			releaseRecorder(previewStopped);
			return false;
		}
		mediaRecorder.setCamera(camera);
		// Audio and video sources are set before the output format or profile, as MediaRecorder
		// requires.
		if (settings.isIncludeAudioTrack()) {
			mediaRecorder.setAudioSource(settings.getAudioSource());
		}
		mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		if (settings.isCustomCaptureRate()) {
			mediaRecorder.setCaptureRate(settings.getCaptureFrameRate());
		}
		CamcorderProfile camcorderProfile = CameraProfiles.getBestProfile();
		if (camcorderProfile == null) {
			new AlertDialog.Builder(this)
						.setMessage(R.string.no_compatible_recording_profile_was_found_for_the_videocamera_the_recording_could_not_start)
						.setPositiveButton(android.R.string.ok, null).create().show();
			releaseRecorder(previewStopped);
			return false;
		}
		// The profile's frame size is overwritten with the stored resolution, so every branch
		// below records at that size.
		camcorderProfile.videoFrameWidth = frameWidth;
		camcorderProfile.videoFrameHeight = frameHeight;
		// With custom video or audio, the recorder is set up field by field and takes from the
		// profile whatever is not custom. Otherwise the whole profile is applied when audio is
		// recorded, or only its video half when not, since setProfile also sets the audio fields.
		if (settings.isCustomVideoSettings() || settings.isCustomAudioSettings()) {
			if (settings.isCustomVideoSettings()) {
				mediaRecorder.setOutputFormat(settings.getContainerFormat());
				mediaRecorder.setVideoFrameRate(camcorderProfile.videoFrameRate);
				mediaRecorder.setVideoSize(frameWidth, frameHeight);
				mediaRecorder.setVideoEncodingBitRate(settings.getVideoBitrate());
				mediaRecorder.setVideoEncoder(settings.getVideoCodec());
			} else {
				mediaRecorder.setOutputFormat(camcorderProfile.fileFormat);
				mediaRecorder.setVideoFrameRate(camcorderProfile.videoFrameRate);
				mediaRecorder.setVideoSize(frameWidth, frameHeight);
				mediaRecorder.setVideoEncodingBitRate(camcorderProfile.videoBitRate);
				mediaRecorder.setVideoEncoder(camcorderProfile.videoCodec);
			}
			if (settings.isIncludeAudioTrack()) {
				if (settings.isCustomAudioSettings()) {
					int audioBitrate = settings.getAudioBitrate();
					// A value of zero or less leaves the recorder's own default for that field.
					if (audioBitrate > 0) {
						mediaRecorder.setAudioEncodingBitRate(audioBitrate);
					}
					int audioChannels = settings.getAudioChannels();
					if (audioChannels > 0) {
						mediaRecorder.setAudioChannels(audioChannels);
					}
					int samplingRate = settings.getAudioSamplingRate();
					if (samplingRate > 0) {
						mediaRecorder.setAudioSamplingRate(samplingRate);
					}
					mediaRecorder.setAudioEncoder(settings.getAudioEncodingFormat());
				} else {
					mediaRecorder.setAudioEncodingBitRate(camcorderProfile.audioBitRate);
					mediaRecorder.setAudioChannels(camcorderProfile.audioChannels);
					mediaRecorder.setAudioSamplingRate(camcorderProfile.audioSampleRate);
					mediaRecorder.setAudioEncoder(camcorderProfile.audioCodec);
				}
			}
		} else {
			if (settings.isIncludeAudioTrack()) {
				mediaRecorder.setProfile(camcorderProfile);
			} else {
				mediaRecorder.setOutputFormat(camcorderProfile.fileFormat);
				mediaRecorder.setVideoFrameRate(camcorderProfile.videoFrameRate);
				mediaRecorder.setVideoSize(camcorderProfile.videoFrameWidth,
							camcorderProfile.videoFrameHeight);
				mediaRecorder.setVideoEncodingBitRate(camcorderProfile.videoBitRate);
				mediaRecorder.setVideoEncoder(camcorderProfile.videoCodec);
			}
			if (frameWidth != 0 && frameHeight != 0) {
				mediaRecorder.setVideoSize(frameWidth, frameHeight);
			}
		}
		String storageLocation = controller.getStorageLocation();
		// If the marker file cannot be created, storage_location is reset to "1" and the location
		// is read again before the file is named.
		if (!CameraUtils.createMarkerFile(storageLocation, this)) {
			PreferenceManager.getDefaultSharedPreferences(this).edit()
						.putString("storage_location", "1").commit();
			Toast.makeText(this, R.string.the_selected_storage_folder_is_not_writable_reverting_to_default_storage_folder, Toast.LENGTH_LONG)
						.show();
			storageLocation = controller.getStorageLocation();
		}
		outputPath = new File(storageLocation, generateOutputFileName()).toString();
		// Rooted devices get a plain path. Others get a descriptor from FileAccess, and an open
		// failure ends the start with the not-writable dialog.
		boolean rooted = RootChecker.isRooted();
		ParcelFileDescriptor fd = null;
		if (rooted) {
			mediaRecorder.setOutputFile(outputPath);
		} else {
			FileAccess fileStorageAccess = FileAccessFactory.create(this);
			try {
				fd = fileStorageAccess.openFileDescriptor(outputPath);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				showStorageNotWritableDialog();
				releaseRecorder(previewStopped);
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				showStorageNotWritableDialog();
				releaseRecorder(previewStopped);
				return false;
			}
			mediaRecorder.setOutputFile(fd == null ? null : fd.getFileDescriptor());
		}
		if (settings.isLimitRecordingLength()) {
			// Converts minutes to milliseconds; for example, 15 becomes 900000.
			mediaRecorder.setMaxDuration(settings.getRecordingLengthLimit() * 60000);
		}
		if (settings.isLimitRecordingSize()) {
			// Megabytes become bytes, then the limit is capped by usable storage, e.g. 4000 MB and
			// 2 GiB usable give 2 GiB.
			long hardLimit = settings.getRecordingSizeLimit() * 1048576L;
			mediaRecorder.setMaxFileSize(Math.min(hardLimit, storageAvailable));
		} else {
			mediaRecorder.setMaxFileSize(storageAvailable);
		}
		mediaRecorder.setPreviewDisplay(previewHolder.getSurface());
		// Location is attached only on Ice Cream Sandwich or later and only when the geotagger has
		// a fix.
		if (CameraUtils.isIceCreamSandwichOrLater() && geoTagger != null && geoTagger.hasLocation()) {
			mediaRecorder.setLocation((float) geoTagger.getLatitude(), (float) geoTagger.getLongitude());
		}
		AppUtils.pauseMusicPlayer(this);
		try {
			// State and UI switch to recording only after start succeeds.
			mediaRecorder.prepare();
			mediaRecorder.start();
			audioLevel.setRecorder(mediaRecorder);
			audioMeterLayout.setVisibility(View.VISIBLE);
			setShutterRecording(true);
			setControlsVisible(false);
			recording = true;
			soundPlayer.setMuted(true);
			stopwatch.start();
			scheduleStatusUpdate();
			setRecordingAnimation(true);
			AudioHelper.setRingerEnabled(this, false);
		} catch (IllegalStateException e) {
			showInternalErrorDialog();
			recording = false;
			e.printStackTrace();
			stopRecording(false);
			releaseRecorder(previewStopped);
			return false;
		} catch (IOException e) {
			showInternalErrorDialog();
			recording = false;
			e.printStackTrace();
			stopRecording(false);
			releaseRecorder(previewStopped);
			return false;
		} catch (Exception e) {
			new AlertDialog.Builder(this)
						.setMessage(R.string.the_recording_could_not_start_the_current_configuration_audio_video_combination_is_not_supported_on_the_current_camera)
						.setPositiveButton(android.R.string.ok, new RestartClickListener(this)).show();
			recording = false;
			e.printStackTrace();
			stopRecording(false);
			releaseRecorder(previewStopped);
			return false;
		} finally {
			// prepare() hands the recorder its own copy of the descriptor, so ours is closed here.
			if (fd != null) {
				try {
					fd.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	// A start that fails once the recorder exists releases it, locks the camera again and restarts
	// the preview if it was stopped for the recorder.
	private void releaseRecorder(boolean previewStopped) {
		// Needs mediaRecorder to be set; every caller is in startRecording after the recorder was
		// created.
		mediaRecorder.release();
		mediaRecorder = null;
		camera.lock();
		if (previewStopped) {
			camera.startPreview();
		}
	}

	private void showInternalErrorDialog() {
		new AlertDialog.Builder(this)
					.setMessage(R.string.the_recording_couldnt_start_due_to_an_internal_error)
					.setPositiveButton(android.R.string.ok, null).create().show();
	}

	private void showStorageNotWritableDialog() {
		new AlertDialog.Builder(this)
					.setMessage(R.string.the_recording_could_not_start_the_storage_medium_is_not_writable)
					.setPositiveButton(android.R.string.ok, null).create().show();
	}

	final void scheduleStatusUpdate() {
		// Posts one update 100 ms ahead through TimerUpdateRunnable; startRecording calls this
		// once per start.
		timerHandler.postDelayed(new TimerUpdateRunnable(this), 100L);
	}

	// Recording helpers.
	private String generateOutputFileName() {
		// Builds names until one does not exist in the storage location. Numbering -2 uses the
		// controller's built name, adds _0001, _0002 and so on from the second try, and uses the
		// container extension in the configured case: base B gives B.mp4, then B_0001.mp4. Other
		// numbering takes and advances the photo counter on every try and always uses an
		// upper-case extension: numbering 2 with counter 7 gives VID_0007.MP4.
		boolean conflict = false;
		int c = 0;
		String fileName;
		do {
			if (controller.getPhotoNumbering() == -2) {
				fileName = controller.buildFileName();
				if (c > 0) {
					fileName = fileName.concat(String.format("_%04d", c));
				}
				final int container = settings.getContainerFormat();
				switch (container) {
					case MediaRecorder.OutputFormat.THREE_GPP:
						if (controller.isLowercaseExtension()) {
							fileName = String.format("%s.3gp", fileName);
						} else {
							fileName = String.format("%s.3GP", fileName);
						}
						break;
					default:
					// Any container other than 3GP, including MPEG-4, gets the MP4 extension.
					case MediaRecorder.OutputFormat.MPEG_4:
						if (controller.isLowercaseExtension()) {
							fileName = String.format("%s.mp4", fileName);
						} else {
							fileName = String.format("%s.MP4", fileName);
						}
						break;
				}
				c++;
			} else {
				int number = controller.getPhotoCounter();
				controller.incrementPhotoCounter();
				String movieName;
				switch (controller.getPhotoNumbering()) {
					case 1:
						movieName = "MOV0%04d";
						break;
					case 2:
						movieName = "VID_%04d";
						break;
					case 3:
						movieName = "MVI_%04d";
						break;
					case -1:
						// The custom prefix becomes part of the format pattern itself.
						movieName = controller.getCustomPhotoPrefix() + "%04d";
						break;
					default:
						movieName = "MOV_%04d";
						break;
				}
				final int container = settings.getContainerFormat();
				switch (container) {
					case MediaRecorder.OutputFormat.THREE_GPP:
						movieName += ".3GP";
						break;
					case MediaRecorder.OutputFormat.MPEG_4:
					default:
						movieName += ".MP4";
						break;
				}
				fileName = String.format(movieName, number);
			}
			File targetFile = new File(controller.getStorageLocation(), fileName);
			conflict = targetFile.exists();
		} while (conflict);
		return fileName;
	}

	/**
	 * The icon is chosen mainly by height. Heights 480 and 486 show NTSC only at width 720, for
	 * example 720x486, and heights 1080 and 1088 show 2K only at width 2048. Unlisted heights get
	 * the unknown icon.
	 */
	private void updateResolutionIcon() {
		ImageView iPictureResolution = (ImageView) findViewById(R.id.iPictureResolution);
		Resolution resolution = settings.getValidatedVideoResolution();
		int width = resolution.width;
		int height = resolution.height;
		int iconId;
		switch (height) {
			case 480:
			case 486:
				if (width == 720) {
					iconId = R.drawable.framesize_ntsc;
				} else {
					iconId = R.drawable.framesize_480;
				}
				break;
			case 576:
				iconId = R.drawable.framesize_pal;
				break;
			case 720:
				iconId = R.drawable.framesize_720;
				break;
			case 1080:
			case 1088:
				if (width == 2048) {
					iconId = R.drawable.framesize_2k;
				} else {
					iconId = R.drawable.framesize_1080;
				}
				break;
			case 2160:
				iconId = R.drawable.framesize_4k;
				break;
			default:
				iconId = R.drawable.framesize_unknown;
				break;
		}
		iPictureResolution.setImageResource(iconId);
	}

	private void autoRestartRecording() {
		// restarting makes startRecording keep restartCount, which is incremented here; the
		// restart skips focusing.
		restarting = true;
		restartCount++;
		requestCapture(false);
	}

	final void updateBluetoothStatus(int audioState) {
		// With a Bluetooth source, SCO is started on every call and the icon is shown. audioState
		// -1 leaves the icon image alone; other states pick the connected, connecting or plain
		// image. Any other source stops SCO and hides the icon.
		boolean bluetoothEnabled = settings.isAudioSourceBluetooth();
		ImageView bluetoothView = (ImageView) findViewById(R.id.iBluetoothStatus);
		if (bluetoothEnabled) {
			AudioHelper.startBluetoothSco(this);
			bluetoothView.setVisibility(View.VISIBLE);
			if (audioState != -1) {
				switch (audioState) {
					case AudioManager.SCO_AUDIO_STATE_CONNECTED:
						bluetoothView.setImageResource(R.drawable.bluetooth_connected);
						break;
					case AudioManager.SCO_AUDIO_STATE_CONNECTING:
						bluetoothView.setImageResource(R.drawable.bluetooth_connecting);
						break;
					case AudioManager.SCO_AUDIO_STATE_ERROR:
					case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
					default:
						bluetoothView.setImageResource(R.drawable.bluetooth);
						break;
				}
			}
		} else {
			AudioHelper.stopBluetoothSco(this);
			bluetoothView.setVisibility(View.GONE);
		}
	}

	/**
	 * Called with false when recording starts and with true when it stops.
	 */
	private void setControlsVisible(boolean visible) {
		int switchVisibility;
		int galleryVisibility;
		if (visible) {
			switchVisibility = View.VISIBLE;
			galleryVisibility = View.VISIBLE;
		} else {
			// Preferences and switch buttons keep their space while hidden.
			switchVisibility = View.INVISIBLE;
			galleryVisibility = View.GONE;
		}
		findViewById(R.id.cPreferences).setVisibility(switchVisibility);
		findViewById(R.id.cGallery).setVisibility(galleryVisibility);
		findViewById(R.id.cSwitchToCamera).setVisibility(switchVisibility);
		findViewById(R.id.cAudioMonitoring).setVisibility(galleryVisibility);
	}

	private void requestCapture(boolean allowFocus) {
		// The loop runs at most twice. If focus is already held or the focus mode is 2, allowFocus
		// is cleared and the next pass starts recording. While recording, the loop is skipped and
		// the recording stops.
		while (!recording) {
			if (controller.isFocusBeforeCapture() && allowFocus) {
				if (focused || controller.getFocusMode() == 2) {
					allowFocus = false;
				} else {
					// Capture is disabled and startPending set so that onFocusLockHook or
					// onAutoFocusHook resumes the start once focus settles; requestCapture(false)
					// there skips refocusing.
					photoBuffer.setEnabled(false);
					startPending = true;
					triggerAutoFocus();
					return;
				}
			} else {
				startRecording();
				return;
			}
		}
		stopRecording(true);
	}

	private void setShutterRecording(boolean recording) {
		((ShutterButton) findViewById(R.id.cCapture)).setRecording(recording);
	}

	/**
	 * Number of automatic restarts in the current series; a start that is not a restart zeroes it.
	 */
	int restartCount;

	private void stopRecording(boolean stopRecorder) {
		// Does nothing unless recording, so the calls from onPause, errors or failed starts after
		// the first stop have no effect.
		if (recording) {
			restarting = false;
			AudioHelper.setRingerEnabled(this, true);
			if (aeLockedByApp) {
				controller.setAeLock(false);
			}
			if (awbLockedByApp) {
				controller.setAwbLock(false);
			}
			// Focus mode goes through 3 back to 2, the mode that startRecording replaced with 4.
			if (focusModeChangedByApp) {
				controller.setFocusMode(3);
				controller.setFocusMode(2);
			}
			audioLevel.setRecorder(null);
			audioMeterLayout.setVisibility(View.GONE);
			setShutterRecording(false);
			setControlsVisible(true);
			// The field is cleared before the recorder stops. reset, release and camera.lock run
			// in finally whether stop threw or was skipped.
			MediaRecorder recorder = mediaRecorder;
			mediaRecorder = null;
			try {
				Log.d("CinemaFV5-Main", "stop call");
				if (stopRecorder) {
					recorder.stop();
				}
			} catch (RuntimeException e) {
				// A RuntimeException from stop is reported as a clip too short to hold data.
				new DoNotShowAgainDialog(this, "dnsa-video-too-short")
							.setMessage(R.string.the_video_is_too_short_no_data_was_written).setPositiveButton(android.R.string.ok, null).show();
			} finally {
				recorder.reset();
				recorder.release();
				camera.lock();
				// Before Ice Cream Sandwich, the camera is also reconnected after the recorder
				// releases it.
				if (!CameraUtils.isIceCreamSandwichOrLater()) {
					try {
						camera.reconnect();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// Restores the maximum preview frame rate that a custom frame rate replaced.
			if (settings.isCustomVideoSettings()) {
				CameraSettings.setPreviewFps(CameraSettings.getMaxFps());
			}
			recording = false;
			soundPlayer.setMuted(false);
			stopwatch = null;
			bufferStatusView.setText(String.format("%02d:%02d:%02d.%02d", 0, 0, 0, 0));
			setRecordingAnimation(false);
			// outputPath from this recording's start is passed to the media scanner.
			CameraUtils.scanMediaFile(this, outputPath);
		}
	}

	/**
	 * The false branch stops the drawable that the true branch set; it runs only from
	 * stopRecording while recording, after a start that reached the true branch.
	 */
	private void setRecordingAnimation(boolean recording) {
		ImageView ivRecordingAnimation = (ImageView) findViewById(R.id.iRecordingAnimation);
		if (recording) {
			ivRecordingAnimation.setVisibility(View.VISIBLE);
			ivRecordingAnimation.setBackgroundResource(R.drawable.recording_animation);
			AnimationDrawable animation = (AnimationDrawable) ivRecordingAnimation.getBackground();
			animation.start();
			bufferStatusView.setTextColor(Color.RED);
		} else {
			AnimationDrawable animation = (AnimationDrawable) ivRecordingAnimation.getBackground();
			animation.stop();
			ivRecordingAnimation.setVisibility(View.GONE);
			bufferStatusView.setTextColor(Color.WHITE);
		}
	}
}
