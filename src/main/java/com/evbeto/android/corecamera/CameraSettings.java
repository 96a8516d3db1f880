/*
 * Keeps one android.hardware.Camera's capture settings in step with the camera driver and with two
 * SharedPreferences stores, a private "CameraSettings" file and the app's default preferences. The
 * constructor stores the camera and context in static fields and reads per-device command lists
 * from an XML asset. It then probes the camera's parameter keys to choose which vendor keys carry
 * ISO, metering, stabilization and contrast, and replays the saved values through the public
 * setters. Many setters fetch Camera.Parameters, change one key, push it back with setParameters
 * and then record the value in a field. saveSettings writes those fields back, and edits to
 * image_resolution and antibanding in the default preferences are applied as they arrive. The
 * static helpers act on the camera of the most recently built instance, so an instance must exist
 * before they are used.
 */
package com.evbeto.android.corecamera;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.util.Log;

import com.evbeto.android.corecamera.common.ParameterList;
import com.evbeto.android.corecamera.exposure.ApertureValue;
import com.evbeto.android.corecamera.exposure.ApertureValueList;
import com.evbeto.android.corecamera.exposure.ShutterSpeedValue;
import com.evbeto.android.corecamera.exposure.ShutterSpeedValueList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The Class CameraSettings.
 */
public final class CameraSettings implements
        android.content.SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The camera.
     */
    private static Camera camera;

    /**
     * The application context.
     */
    private static Context appContext;

    /**
     * How ISO values are written: 0 as plain numbers, 1 as "ISO100", 2 as "iso-100".
     */
    private int isoMode;

    /**
     * The iso values.
     */
    private List<Integer> isoValues;

    /**
     * The current iso.
     */
    private int iso;

    /**
     * Whether the auto exposure lock is enabled.
     */
    private boolean aeLockEnabled;

    /**
     * Exposure value.
     */
    private int ev;

    /**
     * Whether the auto white balance lock is enabled.
     */
    private boolean awbLockEnabled;

    /**
     * Metering mode.
     */
    private int meteringMode;

    /**
     * Number of bracket shots.
     */
    private int bracketShots;

    /**
     * The bracket stop index.
     */
    private int bracketStopIndex;

    /**
     * The viewfinder listener.
     */
    private ActionCallback viewfinderListener;

    /**
     * White balance mode.
     */
    private String whiteBalance;

    /**
     * The face detection listener.
     */
    FaceListener facesListener;

    /**
     * Whether mode S is enabled for this model.
     */
    private boolean modeSEnabled;

    /**
     * Commands for entering mode S.
     */
    private ParameterList modeSCommands;

    /**
     * Whether mode A is enabled for this model.
     */
    private boolean modeAEnabled;

    /**
     * Commands for entering mode A.
     */
    private ParameterList modeACommands;

    /**
     * Whether mode M is enabled for this model.
     */
    private boolean modeMEnabled;

    /**
     * Commands for entering mode M.
     */
    private ParameterList modeMCommands;

    /**
     * Focus mode.
     */
    private int focusMode;

    /**
     * Default aperture value.
     */
    private static double fNumber;

    /**
     * Enhanced focus control.
     */
    private CameraFocusController extendedControl;

    /**
     * Flash mode.
     */
    private int flashMode;

    /**
     * Supported shutter speeds.
     */
    private ShutterSpeedValueList shutterSpeeds;

    /**
     * Supported apertures.
     */
    private ApertureValueList apertures;

    /**
     * Maximum aperture for each zoom level.
     */
    private Map zoomToMaxAperture;

    /**
     * Current exposure time.
     */
    private int exposureTime;

    /**
     * Whether auto focus is locked.
     */
    private boolean autoFocusLocked;

    /**
     * The minimum exposure compensation value.
     */
    private int minExposureCompensation = -4;

    /**
     * The maximum exposure compensation value.
     */
    private int maxExposureCompensation = 4;

    /**
     * Exposure mode.
     */
    private int exposureMode;

    /**
     * Names written to nv-contrast by setContrast, indexed by contrast level; when contrastMode is
     * 1 the constructor pins the range to 0..4, so every accepted level is a valid index into
     * these five entries.
     */
    private static final String[] nvContrastLevels = {"lowest", "low", "normal", "high", "highest"};

    /**
     * Names written to mot-contrast by setContrast when contrastMode is 2; the same 0..4 range
     * pinning keeps each accepted level inside these five entries.
     */
    private static final String[] motContrastLevels = {"lowest", "low", "normal", "high", "highest"};

    /**
     * Which key takes the ISO: 0 iso, 1 mot-picture-iso, 2 nv-picture-iso, 3 current-iso,
     * 4 iso-speed, 5 sony-iso. -1 (no key found) also writes iso.
     */
    private int isoModeIndex;

    /**
     * Which key lists the ISO values: 0 iso-values, 1 mot-picture-iso-values,
     * 2 nv-picture-iso-values, 3 iso-mode-values, 4 iso-speed-values, -1 none.
     */
    private int isoValuesIndex;

    /**
     * Which metering parameter is used: 0 auto-exposure, 1 metering, 2 meter-mode, 3 metering areas.
     */
    private int meteringModeType;

    /**
     * The stabilization mode.
     */
    private int stabilizationMode;

    /**
     * The stabilization on flag.
     */
    private boolean stabilizationOn;

    /**
     * Whether burst mode is on.
     */
    private boolean burstMode;

    /**
     * The lowest exposure compensation allowed.
     */
    private int minEv;

    /**
     * The highest exposure compensation allowed.
     */
    private int maxEv;

    /**
     * The exposure level increment.
     */
    private float exposureStep;

    /**
     * Set to true by enableVideoMode only once the driver accepts the camera-mode keys; it changes
     * how setAutoFocusLock, setFocusMode and supportsFlashMode behave. The constructor resets it
     * to false.
     */
    private boolean videoMode = false;

    /**
     * The contrast mode.
     */
    private int contrastMode;

    /**
     * The maximum saturation.
     */
    private int maxSaturation;

    /**
     * The minimum saturation.
     */
    private int minSaturation;

    /**
     * The maximum sharpness.
     */
    private int maxSharpness;

    /**
     * The minimum sharpness.
     */
    private int minSharpness;

    /**
     * The maximum contrast.
     */
    private int maxContrast;

    /**
     * The minimum contrast.
     */
    private int minContrast;

    /**
     * The current saturation.
     */
    private int saturation;

    /**
     * The current sharpness.
     */
    private int sharpness;

    /**
     * The current contrast.
     */
    private int contrast;

    /**
     * Commands for entering mode P.
     */
    private ParameterList modePCommands;

    /**
     * Whether touch to shoot is enabled.
     */
    private boolean tapToShootEnabled = false;

    /**
     * The preference object for retrieving preferences shared across activities.
     */
    private SharedPreferences cameraSettingsPrefs;

    /**
     * The preference object for retrieving default preferences.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Copied from Camera.Parameters.isZoomSupported in the constructor; setZoomLevel, zoomIn and
     * zoomOut return false straight away when it is false.
     */
    private boolean zoomSupported;

    /**
     * Zoom ratios in hundredths as the camera reports them, so 100 means 1x and 250 means 2.5x. A
     * position in this list is what Camera.Parameters.setZoom receives. It stays null when zoom is
     * unsupported and is empty when the camera reports no ratios.
     */
    private List<Integer> zoomRatios;

    /**
     * Current position in zoomRatios; zoomIn and zoomOut move it by one and keep it within
     * 0..size-1, and setZoomLevel or applyZoomStop can also move it.
     */
    private int zoomIndex = 0;

    /**
     * The zoomRatios entry at zoomIndex divided by 100, for example 250 becomes 2.5; it is 1 until
     * a zoom call succeeds, and getCropFactor multiplies by it.
     */
    private float zoomFactor = 1;

    /**
     * Largest usable zoom as a factor, filled in by the constructor; it stays 0 when zoom is
     * unsupported or the camera reports no ratios.
     */
    private float maxZoomRatio = 0;

    /**
     * Custom commands for zooming in.
     */
    private ParameterList zoomInCommands;
    /**
     * Custom commands for zooming out.
     */
    private ParameterList zoomOutCommands;
    /**
     * Custom commands for stopping the optical zoom.
     */
    private ParameterList zoomStopCommands;
    /**
     * The optical zoom flag.
     */
    private boolean opticalZoom;

    /**
     * Preview frame-rate bounds in frames per second, rewritten by updatePreviewFpsRange;
     * setPreviewFps refuses any rate outside them. Being static, they are shared by every
     * instance.
     */
    private static float maxFps = 30, minFps = 15;

    /**
     * Cached results of the last isAeLockSupported and isAwbLockSupported calls, returned by the
     * static was...Supported accessors without asking the camera again.
     */
    private static boolean aeLockSupported = false;
    private static boolean awbLockSupported = false;
    /**
     * Index into the auto, 50hz, 60hz, off list last passed to setAntibanding within 0..3; it is
     * recorded even when the camera lacks that mode and nothing was sent.
     */
    private int antibandingIndex;

    private CaptureState settingsState;

    /**
     * Returns the cached flag; it is false until isAeLockSupported has run, which the constructor
     * triggers through setAeLock(false).
     */
    public static boolean wasAeLockSupported() {
        return aeLockSupported;
    }

    /**
     * Returns the cached flag; it is false until isAwbLockSupported has run, which the constructor
     * triggers through setAwbLock(false).
     */
    public static boolean wasAwbLockSupported() {
        return awbLockSupported;
    }

    /**
     * Returns the camera size that most closely matches those specified.
     *
     * @param sz     the sizes to choose from.
     * @param width  the width to match.
     * @param height the height to match.
     * @return the matching camera size.
     */
    public static Camera.Size findClosestSize(List<Camera.Size> sz, int width, int height) {
        // Three passes, each a fallback for the one before: an exact match, then the same height
        // with the nearest width, then the nearest total area. Asking for 1280x720 from 1920x1080,
        // 1280x960 and 1024x720 finds no exact match, and the height pass returns 1024x720, the
        // only size with height 720.
        Iterator<Camera.Size> i = sz.iterator(); // find a size that matches exactly
        while (i.hasNext()) {
            Camera.Size s = i.next();
            if (s.width == width && s.height == height) {
                return s;
            }
        }

        // sz.get(0) throws on an empty list before any pass runs; for a non-empty list this seed
        // is always replaced, because the first size examined in either later pass beats
        // Integer.MAX_VALUE.
        Camera.Size closest = sz.get(0);
        int minDiff = Integer.MAX_VALUE;
        i = sz.iterator(); // find a size that matches exactly on height
        while (i.hasNext()) {
            Camera.Size s = i.next();
            if (s.height == height) {
                if (Math.abs(width - s.width) < minDiff) {
                    minDiff = Math.abs(width - s.width);
                    closest = s;
                }
            }
        }
        // minDiff still at Integer.MAX_VALUE means no size shared the requested height, so the
        // search falls through to the area pass.
        if (minDiff < Integer.MAX_VALUE) {
            return closest;
        }

        minDiff = Integer.MAX_VALUE; // find a size that is closest in area
        // For 800x600, an area of 480000, against 640x480 (307200) and 1024x768 (786432) the
        // differences are 172800 and 306432, so 640x480 wins. Equal differences keep the earlier
        // size because the comparison is strict.
        int area = width * height;
        i = sz.iterator();
        while (i.hasNext()) {
            Camera.Size s = i.next();
            int tarea = s.width * s.height;
            if (Math.abs(tarea - area) < minDiff) {
                minDiff = Math.abs(tarea - area);
                closest = s;
            }
        }
        return closest;
    }

    /**
     * Gets the camera instance.
     *
     * @return the camera instance
     */
    public static Camera getCamera() {
        // Returns the camera bound by the latest constructor call; it is null before any instance
        // has been built.
        return camera;
    }

    /**
     * Applies the specified image size.
     *
     * @param sz the specified image size.
     */
    private void applySize(Camera.Size sz) {
        // Goes through setPictureSize, which ignores sizes the camera does not list and only then
        // notifies the viewfinder listener.
        setPictureSize(sz.width, sz.height);
    }

    /**
     * Applies the specified shutter speed.
     *
     * @param speed shutter speed to apply.
     */
    private void applyShutterSpeed(ShutterSpeedValue speed) {
        // A shutter speed reaches the camera only through the mode-s commands from the model data
        // file; without them this call changes nothing, and currentShutterSpeed keeps its old
        // value.
        if (modeSCommands != null) {
            Camera.Parameters cpar = camera.getParameters();
            // The speed's label fills the ss placeholder inside the mode-s command list before the
            // list is applied to the parameters.
            Map<String, String> placeholders = new HashMap<>();
            placeholders.put("ss", speed.label);

            modeSCommands.apply(cpar, placeholders);

            // A rejected setParameters is only logged; currentShutterSpeed below still takes the
            // new speed, and saveSettings later stores it.
            try {
                camera.setParameters(cpar);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            currentShutterSpeed = speed;
        }
    }

    /**
     * Returns true if the camera supports scene modes.
     *
     * @return true if the camera supports scene modes.
     */
    private static boolean supportsSceneModes() {
        // A null list from getSupportedSceneModes means the camera offers no scene modes;
        // supportsSceneMode and setSceneMode check this before touching a mode.
        Camera.Parameters cpar = camera.getParameters();
        return cpar.getSupportedSceneModes() != null;
    }

    /**
     * Notify preview size changed.
     */
    private void notifyPreviewSizeChanged() {
        Camera.Size sz;
        // Exposure mode 3 looks up the live-view size and the other modes the picture size; either
        // lookup may write a fallback resolution index into the default preferences when the
        // stored one is invalid.
        if (exposureMode == 3) {
            sz = getLiveViewSize();
        } else {
            sz = getImageSize();
        }
        // The listener is told only that something changed and receives no size.
        viewfinderListener.onActionTriggered();
    }

    /**
     * Gets the custom storage folder.
     *
     * @return the custom storage folder
     */
    private String getCustomStorageFolder() {
        // Returns an empty string when the user never chose a folder; getStorageLocation falls
        // back to the camera folder whenever this path is not an existing directory.
        return defaultPrefs.getString("storage_custom_folder", "");
    }

    /**
     * Returns whether the zoom lens is moving.
     *
     * @return true if the zoom lens is moving.
     */
    private boolean isZoomLensMoving() {
        // Only cameras marked optical in the model data are polled; digital zoom is never reported
        // as moving.
        if (!opticalZoom)
            return false;
        Camera.Parameters cpar = camera.getParameters();
        // A zoom-lens-status of 1 counts as moving; any other value or a missing key counts as
        // stopped, which lets zoomIn and zoomOut proceed.
        if (cpar.get("zoom-lens-status") != null) {
            if ("1".equals(cpar.get("zoom-lens-status")))
                Log.d("CameraSettingsClass", "lens still moving!!!");
            return "1".equals(cpar.get("zoom-lens-status"));
        } else {
            return false;
        }
    }

    /**
     * Tries to load resources in the model data file.
     */
    private void loadModelData() {
        // Model-derived fields are reset first, so a device without a data file ends up with
        // optical zoom off, no shutter speed list, no mode P commands and modes S, A and M
        // disabled. The zoom command lists, apertures and zoom-to-aperture map are not cleared
        // here.
        opticalZoom = false;
        shutterSpeeds = null;

        modePCommands = null;
        modeSEnabled = false;
        modeSCommands = null;
        modeAEnabled = false;
        modeACommands = null;
        modeMEnabled = false;
        modeMCommands = null;

        // let's try to grab data from the model_data folder
        try {
            // The asset name is model_data/ followed by the lower-cased manufacturer, an
            // underscore and the lower-cased model, with spaces turned into underscores;
            // Locale.ENGLISH keeps the lower-casing independent of the device language.
            String filename = String
                    .format("model_data/%s_%s.xml",
                            Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).replace(
                                    ' ', '_'),
                            Build.MODEL.toLowerCase(Locale.ENGLISH).replace(' ', '_'));

            Document xml;
            // try-with-resources closes the asset stream once parsing ends; a missing asset throws
            // IOException, which the first catch treats as a device without model data.
            try (InputStream fraw = appContext.getResources().getAssets()
                    .open(filename)) {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = dbf.newDocumentBuilder();
                xml = db.parse(fraw);
            }
            // normalize merges adjacent text nodes, so the child loops below see a single text
            // node between elements.
            xml.getDocumentElement().normalize();

            // Every data element anywhere under the root is handled; its type attribute picks the
            // branch, and unknown types are skipped.
            NodeList nodes = xml.getDocumentElement()
                    .getElementsByTagName("data");

            for (int i = 0; i < nodes.getLength(); i++) {

                Node node = nodes.item(i);

                String type = node.getAttributes().getNamedItem("type")
                        .getNodeValue();

                // For modes A, S and M the enabled attribute must equal "true" exactly, in lower
                // case, for setExposureMode to allow the mode; the commands attribute is the
                // parameter list applied when that mode is entered.
                if (type.equals("mode-a")) {
                    if (node.getAttributes().getNamedItem("enabled") != null) {
                        modeAEnabled = node.getAttributes()
                                .getNamedItem("enabled").getNodeValue()
                                .equals("true");
                    }
                    if (node.getAttributes().getNamedItem("commands") != null) {
                        modeACommands = new ParameterList(node.getAttributes()
                                .getNamedItem("commands").getNodeValue());
                    }
                } else if (type.equals("mode-s")) {
                    if (node.getAttributes().getNamedItem("enabled") != null) {
                        modeSEnabled = node.getAttributes()
                                .getNamedItem("enabled").getNodeValue()
                                .equals("true");
                    }
                    if (node.getAttributes().getNamedItem("commands") != null) {
                        modeSCommands = new ParameterList(node.getAttributes()
                                .getNamedItem("commands").getNodeValue());
                    }
                } else if (type.equals("mode-m")) {
                    if (node.getAttributes().getNamedItem("enabled") != null) {
                        modeMEnabled = node.getAttributes()
                                .getNamedItem("enabled").getNodeValue()
                                .equals("true");
                    }
                    if (node.getAttributes().getNamedItem("commands") != null) {
                        modeMCommands = new ParameterList(node
                                .getAttributes().getNamedItem("commands")
                                .getNodeValue());
                    }
                } else if (type.equals("mode-p")) {
                    // Mode P has no enabled flag; its commands run each time setExposureMode
                    // switches to mode 0.
                    if (node.getAttributes().getNamedItem("commands") != null) {
                        modePCommands = new ParameterList(node.getAttributes()
                                .getNamedItem("commands").getNodeValue());
                    }
                } else if (type.equals("zoom")) {
                    // Zoom entries set the optical flag, which gates isZoomLensMoving and the
                    // applyZoom methods, plus the command lists for zooming in, zooming out and
                    // stopping.
                    if (node.getAttributes().getNamedItem("optical") != null) {
                        opticalZoom = node.getAttributes()
                                .getNamedItem("optical").getNodeValue()
                                .equals("true");
                    }
                    if (node.getAttributes().getNamedItem("in-commands") != null) {
                        zoomInCommands = new ParameterList(node.getAttributes()
                                .getNamedItem("in-commands").getNodeValue());
                    }
                    if (node.getAttributes().getNamedItem("out-commands") != null) {
                        zoomOutCommands = new ParameterList(node.getAttributes()
                                .getNamedItem("out-commands").getNodeValue());
                    }
                    if (node.getAttributes().getNamedItem("stop-commands") != null) {
                        zoomStopCommands = new ParameterList(node.getAttributes()
                                .getNamedItem("stop-commands").getNodeValue());
                    }
                } else if (type.equals("shutter-speeds")) {
                    // Only element children count, so whitespace text between items is skipped. An
                    // item lacking value or time still takes a slot, built from 1.0 and "0", so
                    // list positions match the item order in the file.
                    NodeList children = node.getChildNodes();
                    List<ShutterSpeedValue> speeds = new ArrayList<>();
                    for (int j = 0; j < children.getLength(); j++) {
                        if (children.item(j) instanceof Element) {
                            Element item = (Element) children.item(j);
                            if (item.hasAttribute("value")
                                    && item.hasAttribute("time")) {
                                speeds.add(new ShutterSpeedValue(item
                                        .getAttribute("time"), item
                                        .getAttribute("value")));
                            } else {
                                speeds.add(new ShutterSpeedValue(1.0, "0"));
                            }
                        }
                    }
                    // An array of exactly the list's size lets toArray fill it in place rather
                    // than allocating another.
                    ShutterSpeedValue[] sp = new ShutterSpeedValue[speeds.size()];
                    shutterSpeeds = new ShutterSpeedValueList(
                            speeds.toArray(sp));
                } else if (type.equals("apertures")) {
                    NodeList children = node.getChildNodes();
                    List<ApertureValue> ap = new ArrayList<>();
                    for (int j = 0; j < children.getLength(); j++) {
                        if (children.item(j) instanceof Element) {
                            Element item = (Element) children.item(j);
                            if (item.hasAttribute("value")
                                    && item.hasAttribute("aperture")) {
                                ap.add(new ApertureValue(item
                                        .getAttribute("aperture"), item
                                        .getAttribute("value")));
                            } else {
                                ap.add(new ApertureValue(1.0, "0"));
                            }
                        }
                    }
                    ApertureValue[] av = new ApertureValue[ap
                            .size()];
                    apertures = new ApertureValueList(
                            ap.toArray(av));
                } else if (type.equals("zoom-to-max-aperture")) {
                    // Maps a zoom step to the widest aperture there; items missing either
                    // attribute are dropped, and a non-numeric attribute throws
                    // NumberFormatException, which none of the catch clauses below handle.
                    NodeList children = node.getChildNodes();
                    zoomToMaxAperture = new HashMap();
                    for (int j = 0; j < children.getLength(); j++) {
                        if (children.item(j) instanceof Element) {
                            Element item = (Element) children.item(j);
                            if (item.hasAttribute("zoom")
                                    && item.hasAttribute("max-aperture")) {
                                zoomToMaxAperture.put(Integer.parseInt(item
                                                .getAttribute("zoom")),
                                        Double.parseDouble(item
                                                .getAttribute("max-aperture")));
                            }
                        }
                    }
                }

            }
        } catch (IOException e) {
            // no model data for this device
        } catch (SAXException e) {
            // log error
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            // log error
            e.printStackTrace();
        }
    }

    /**
     * Adapts this CameraSettings object to the current camera.
     */
    public CameraSettings(Context context, Camera c) {
        // The no-op listeners must be in place before any setter runs, because setAutoFocusLock,
        // setAeLock, setAwbLock and setPictureSize call them during construction.
        whiteBalance = "auto";
        viewfinderListener = new NoOpActionListener(this);
        aeLockListener = new NoOpAutoExposureListener(this);
        awbLockListener = new NoOpAutoWhiteBalanceListener(this);
        autoFocusListener = new BooleanCallbackAdapter(this);
        shutterSpeedListener = new NoOpAdapter(this);

        // Stays null before Ice Cream Sandwich; the later uses check it for null, check the
        // version, or sit behind a mode that is only chosen when it exists.
        extendedControl = null;

        videoMode = false;

        // let's bind the required resources
        appContext = context;
        // Stored statically, so getCamera, getSupportedSettingsDump and the other static helpers
        // act on the camera of whichever instance was constructed last.
        camera = c;

        // Must run before the setters below, because setExposureMode checks the mode S, A and M
        // flags and applies the mode P commands that this call loads.
        loadModelData();

        // face callback
        facesListener = new NoOpFacesListener(this);

        // get enhanced control
        // enhanced control is only avaliable on icecream sandwich.
        if (CameraUtils.isIceCreamSandwichOrLater()) {
            // The controller's face callbacks are forwarded through this instance, so a listener
            // set later with setFacesListener takes effect without re-registering.
            extendedControl = new CameraFocusController(camera);
            extendedControl
                    .setFaceListener(new ForwardingFacesListener(this));
        }

        // get the shared preferences
        cameraSettingsPrefs = appContext.getSharedPreferences("CameraSettings", Context.MODE_PRIVATE);
        // Registering on the default preferences makes onSharedPreferenceChanged apply
        // image_resolution and antibanding edits as they are committed.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        defaultPrefs.registerOnSharedPreferenceChangeListener(this);

        settingsState = new CaptureState();

        // which iso should we use? there are two many possible variants...

        Camera.Parameters params = camera.getParameters();
        // Probe order decides which key wins when a driver exposes several: plain iso first, then
        // the nv- and mot- variants. With none found, one listed manufacturer gets index 5 and
        // every other device keeps -1, which setIso handles like index 0.
        int s = -1;
        if (params.get("iso") != null) {
            s = 0;
        } else if (params.get("nv-picture-iso") != null) {
            s = 2;
        } else if (params.get("mot-picture-iso") != null) {
            s = 1;
        } else if (params.get("current-iso") != null) {
            s = 3;
        } else if (params.get("iso-speed") != null) {
            s = 4;
        } else {
            if (isManufacturer("sony")) {
                s = 5;
            }
        }
        isoModeIndex = s;

        // The value-list probe uses a different order from the key probe above, so a camera
        // exposing both iso-values and nv-picture-iso-values reads its values from the nv- list.
        params = camera.getParameters();
        if (params.get("nv-picture-iso-values") != null) {
            s = 2;
        } else if (params.get("mot-picture-iso-values") != null) {
            s = 1;
        } else if (params.get("iso-values") != null) {
            s = 0;
        } else if (params.get("iso-mode-values") != null) {
            s = 3;
        } else if (params.get("iso-speed-values") != null) {
            s = 4;
        } else {
            s = -1;
        }

        isoValuesIndex = s;
        // getIsoValues also sets isoMode from the spelling of the values, so the ISO string format
        // is known before setIso runs further down.
        if (s != -1) {
            isoValues = getIsoValues(isoValuesIndex);
        } else {
            isoMode = 0;
        }

        params = camera.getParameters();
        // Metering through areas (type 3) is chosen only when no vendor metering key exists and
        // the focus controller reports at least one metering area; otherwise type 0,
        // auto-exposure, is the fallback.
        if (params.get("auto-exposure") != null) {
            s = 0;
        } else if (params.get("meter-mode") != null) {
            s = 2;
        } else if (params.get("metering") != null) {
            s = 1;
        } else {
            if (CameraUtils.isIceCreamSandwichOrLater()
                    && extendedControl != null
                    && extendedControl.getMaxMeteringAreas() > 0) {
                s = 3;
            } else {
                s = 0;
            }
        }
        meteringModeType = s;

        // stabilization mode. This requires support in the hardware
        params = camera.getParameters();
        // Vendor keys are checked before the platform video stabilization API; 7 selects the API
        // path, 9 is chosen by model rather than by a key, and -1 leaves stabilization
        // unsupported.
        if (params.get("image-stabilization") != null) {
            s = 0;
        } else if (params.get("mot-image-stabilization") != null) {
            s = 1;
        } else if (params.get("mot-image-stabilization-mode") != null) {
            s = 2;
        } else if (params.get("nv-image-stabilization") != null) {
            s = 3;
        } else if (params.get("anti-shake") != null) {
            s = 4;
        } else if (params.get("anti-shaking") != null) {
            s = 5;
        } else if (params.get("pantech-antishake") != null) {
            s = 6;
        } else if (params.get("ois-mode") != null) {
            s = 8;
        } else if (isManufacturer("samsung")
                && (isModel("ek-gc100") || isModel("ek-gc120"))) {
            s = 9;
        } else if (extendedControl == null
                || !extendedControl.isVideoStabilizationSupported()) {
            s = -1;
        } else {
            s = 7;
        }

        stabilizationMode = s;
        stabilizationOn = false;

        // -1 is what each coordinate reads as when no touch position was ever saved.
        setTouchFocusUi(cameraSettingsPrefs.getInt("touch_focus_ui_x", -1), cameraSettingsPrefs.getInt("touch_focus_ui_y", -1));

        // enableShutterSound(false) is tried only on API 17 and later; when the version is older
        // or the call returns false, the first vendor mute key found is set instead, and a
        // rejected setParameters is only logged.
        if (!((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && camera.enableShutterSound(false))) {
            // silence shutter sound
            params = camera.getParameters();

            if (params.get("shutter-sound") != null) {
                params.set("shutter-sound", "0");
            } else if (params.get("shutter-sound-enable") != null) {
                params.set("shutter-sound-enable", "0");
            } else if (params.get("AppShutterSound") != null) {
                params.set("AppShutterSound", "0");
            } else if (params.get("shutter-mute") != null) {
                params.set("shutter-mute", "true");
            }

            try {
                camera.setParameters(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The frame-rate bounds are read before setPreviewFps can be used, and the saved or
        // largest picture size is applied before the stored settings are replayed.
        updatePreviewFpsRange();
        applySize(getImageSize());

        // restore the saved settings
        setIso(cameraSettingsPrefs.getInt("ISO", -1));
        // EV is restored before minEv and maxEv are read from the camera further down, so it is
        // checked against the -4..4 fallback of getMinEv and getMaxEv. bracketShots is still 0
        // here and (0-1)/2 is 0 in integer division, so the bracket term adds nothing.
        setExposureCompensation(cameraSettingsPrefs
                .getInt("EV", 0));
        setMeteringMode(cameraSettingsPrefs.getInt(
                "metering_mode", 0));
        setBracketShots(cameraSettingsPrefs.getInt(
                "brk_num_shots", 1));
        setBracketStopIndex(cameraSettingsPrefs.getInt(
                "brk_stop_index", 0));
        setWhiteBalance(cameraSettingsPrefs
                .getString("white_balance", "auto"));
        setExposureMode(cameraSettingsPrefs.getInt(
                "exposure_mode", 0));

        setFocusMode(cameraSettingsPrefs.getInt("focus_mode", 0));

        // Flash mode 3 is off, the default when nothing was saved.
        setFlashMode(cameraSettingsPrefs.getInt("flash_mode", 3));
        // Shutter-priority (5) and manual (7) modes restore the saved shutter speed through the
        // mode-s commands; other modes only restore the exposure time number.
        if ((exposureMode == 5) || (exposureMode == 7)) {
            ShutterSpeedValue sp = new ShutterSpeedValue(cameraSettingsPrefs.getFloat("current_exposure_time_seconds", 0), cameraSettingsPrefs.getString("current_exposure_time_value", "0"));
            applyShutterSpeed(sp);
        } else {
            exposureTime = cameraSettingsPrefs.getInt("exposure_time", 1000);
        }

        // The antibanding preference holds an index stored as a string; a non-numeric value throws
        // NumberFormatException here.
        setAntibanding(Integer.valueOf(defaultPrefs.getString("antibanding", "0")));

        // Locks always start released; each call notifies a no-op listener set above, and the AE
        // and AWB calls also refresh the cached was...Supported flags.
        setAutoFocusLock(false);
        setAeLock(false);
        setAwbLock(false);
        // fNumber is static, so constructing a new instance replaces the value that every instance
        // reports.
        fNumber = cameraSettingsPrefs.getFloat("default_aperture", 0);

        setStabilization(cameraSettingsPrefs.getBoolean("image_stabilization",
                false));
        burstMode = cameraSettingsPrefs.getBoolean("burst_mode", false);
        tapToShootEnabled = cameraSettingsPrefs.getBoolean("tap_to_shoot_enabled", false);

        // identify exposure compensation range
        Camera.Parameters cpar = camera.getParameters();
        // These raw driver bounds feed minEv and maxEv below and the compensation-remap model
        // check, which needs them before it can match.
        minExposureCompensation = cpar.getMinExposureCompensation();
        maxExposureCompensation = cpar.getMaxExposureCompensation();

        // infer minEv and maxEv from minExposureCompensation and
        // maxExposureCompensation

        if (isManufacturer("samsung")
                && (isModel("sgh-i747") || isModel("sgh-t999")
                || isModel("sch-i535") || isModel("gt-i8730"))) {
            // The listed models get a fixed -4..4 range in half-stop steps in place of the
            // driver's numbers.
            minEv = -4;
            maxEv = 4;
            exposureStep = 0.5f;
        } else if (isSamsungN900Exposure()) {
            // This model check requires the -12..12 driver range read just above; when it matches,
            // the range becomes -4..4 and setExposureCompensation remaps each value through its
            // nine-entry table.
            minEv = -4;
            maxEv = 4;
            exposureStep = 0.5f;
        } else {
            minEv = minExposureCompensation;
            maxEv = maxExposureCompensation;

            try {
                exposureStep = cpar.getExposureCompensationStep();
            } catch (Exception e) {
                e.printStackTrace();
                // use a fallback value
                exposureStep = 0.5f;
            }
        }

        // A step of exactly 1 reported by the high-ISO model group is overridden to 0.5.
        if (isSamsungHighIsoDevice() && (exposureStep == 1)) {
            exposureStep = 0.5f;
        }

        // enumerate available contrast settings
        Camera.Parameters contrastPar = camera.getParameters();
        // contrastMode 1 and 2 write the named levels from the two arrays at the top; 0 writes an
        // integer to the plain contrast key.
        if (contrastPar.get("nv-contrast") != null) {
            contrastMode = 1;
        } else if (contrastPar.get("mot-contrast") != null) {
            contrastMode = 2;
        } else {
            contrastMode = 0;
        }

        // Each bound tries two spellings of the key and then a fixed default; getInt throws when
        // the key is missing or not a number, which is what drives each fallback.
        try {
            maxSaturation = cpar.getInt("saturation-max");
        } catch (Exception e) {
            try {
                maxSaturation = cpar.getInt("max-saturation");
            } catch (Exception ignored) {
                maxSaturation = 4;
            }
        }

        try {
            minSaturation = cpar.getInt("saturation-min");
        } catch (Exception e) {
            try {
                minSaturation = cpar.getInt("min-saturation");
            } catch (Exception ignored) {
                minSaturation = 0;
            }
        }

        try {
            maxSharpness = cpar.getInt("sharpness-max");
        } catch (Exception e) {
            try {
                maxSharpness = cpar.getInt("max-sharpness");
            } catch (Exception ignored) {
                maxSharpness = 4;
            }
        }

        try {
            minSharpness = cpar.getInt("sharpness-min");
        } catch (Exception e) {
            try {
                minSharpness = cpar.getInt("min-sharpness");
            } catch (Exception ignored) {
                minSharpness = 0;
            }
        }

        // Named-level cameras are pinned to 0..4, matching the five entries of each level array,
        // so setContrast can index them directly after its range check.
        if ((contrastMode != 1) && (contrastMode != 2)) {
            try {
                maxContrast = cpar.getInt("contrast-max");
            } catch (Exception e) {
                try {
                    maxContrast = cpar.getInt("max-contrast");
                } catch (Exception ignored) {
                    maxContrast = 4;
                }
            }
            try {
                minContrast = cpar.getInt("contrast-min");
            } catch (Exception e) {
                try {
                    minContrast = cpar.getInt("min-contrast");
                } catch (Exception ignored) {
                    minContrast = 0;
                }
            }
        } else {
            maxContrast = 4;
            minContrast = 0;
        }

        // The driver's current values seed these fields, with 2 when a value cannot be read; they
        // then serve as defaults for the preference lookups below, so a first run keeps the
        // driver's own settings.
        try {
            saturation = cpar.getInt("saturation");
        } catch (Exception e) {
            saturation = 2;
        }
        try {
            sharpness = cpar.getInt("sharpness");
        } catch (Exception e) {
            sharpness = 2;
        }
        try {
            contrast = cpar.getInt("contrast");
        } catch (Exception e) {
            contrast = 2;
        }

        // Replayed through the setters so each value is range-checked against the bounds found
        // above and ignored if it falls outside them.
        setSharpness(cameraSettingsPrefs.getInt("sharpness", sharpness));
        setSaturation(cameraSettingsPrefs
                .getInt("saturation", saturation));
        setContrast(cameraSettingsPrefs.getInt("contrast", contrast));
        // The color_channels preference holds the effect index as a string: 0 none, 1 mono.
        setColorEffect(Integer.parseInt(defaultPrefs.getString("color_channels", "0")));

        // JPEG quality outside 1..100 is skipped and the driver's current quality stays in place.
        int quality = Integer.parseInt(defaultPrefs.getString("jpeg_quality", "100"));
        if (quality <= 100 && quality > 0) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setJpegQuality(quality);
            camera.setParameters(parameters);
        }

        // Zoom support is taken from cpar, read before the settings above were applied; the ratio
        // list is then read from fresh parameters.
        zoomSupported = cpar.isZoomSupported();
        if (zoomSupported) {
            if (camera != null) {
                cpar = camera.getParameters();

                if (cpar.getZoomRatios() == null) {
                    zoomRatios = new ArrayList<>();
                } else {
                    zoomRatios = cpar.getZoomRatios();

                    // the last reported zoom ratio is dropped on this device
                    if (isManufacturer("motorola")
                            && (isModel("mb525"))) {
                        // After the last entry is dropped, the new last entry gives the maximum;
                        // other devices take the entry at getMaxZoom, so a list ending in 400 with
                        // getMaxZoom pointing at it yields 4.0.
                        zoomRatios.remove(zoomRatios.size() - 1);
                        maxZoomRatio = (zoomRatios.get(zoomRatios
                                .size() - 1)) / 100.0f;
                    } else {
                        maxZoomRatio = (zoomRatios.get(cpar
                                .getMaxZoom())) / 100.0f;
                    }
                }
            }
        }
    }

    /**
     * Determines the image size whose aspect ratio is nearest to the requested size.
     *
     * @param sizes  List of supported sizes
     * @param width  Requested width
     * @param height Requested height
     * @return the closest size
     */
    public static Camera.Size findClosestAspectSize(List<Camera.Size> sizes,
                                                     int width, int height) {
        // The requested ratio for 1920x1080 is 1.778; among 1280x720 (1.778), 1920x1080 (1.778)
        // and 640x480 (1.333), both 16:9 sizes tie at zero difference and the larger, 1920x1080,
        // wins.
        float requestedAspectRatio = (float) width / (float) height;

        // start determining the closest size by looking at aspect ratios
        Camera.Size closest = sizes.get(0);

        // The seed from sizes.get(0) throws on an empty list; otherwise the first size always
        // beats Float.MAX_VALUE and replaces it.
        float ratioDiff = Float.MAX_VALUE;

        Iterator<Camera.Size> i = sizes.iterator();
        while (i.hasNext()) {
            Camera.Size current = i.next();

            float aspectRatio = (float) current.width / (float) current.height;
            float aspectRatioDiff = Math.abs(aspectRatio
                    - requestedAspectRatio);

            if (aspectRatioDiff < ratioDiff) {
                ratioDiff = aspectRatioDiff;
                closest = current;
            } else if (aspectRatioDiff == ratioDiff) {
                // if they have the same aspect ratio diff, we go with the
                // bigger resolution
                if (current.width * current.height > closest.width
                        * closest.height) {
                    closest = current;
                }
            }
        }

        return closest;
    }

    /**
     * Returns a string with all supported properties and their values.
     *
     * @return a string with all supported properties and their values.
     */
    public static String getSupportedSettingsDump() {
        // Builds a plain-text report: each supported list under its heading, then every available
        // camcorder profile, then the flattened parameters one per line.
        StringBuilder sb = new StringBuilder("");
        Camera.Parameters cpar = camera.getParameters();

        sb.append(String.format("Supported settings for %s %s:\n",
                Build.MANUFACTURER, Build.MODEL));
        sb.append("White balance:\n");

        if (cpar.getSupportedWhiteBalance() != null) {
            Iterator<String> i = cpar.getSupportedWhiteBalance().iterator();
            while (i.hasNext()) {
                sb.append(String.format("%s\n", i.next()));
            }
        }

        sb.append("Supported antibanding modes:\n");
        if (cpar.getSupportedAntibanding() != null) {
            Iterator<String> i = cpar.getSupportedAntibanding().iterator();
            while (i.hasNext()) {
                sb.append(String.format("%s\n", i.next()));
            }
        }

        sb.append("Supported flash modes:\n");
        if (cpar.getSupportedFlashModes() != null) {
            Iterator<String> i = cpar.getSupportedFlashModes().iterator();
            while (i.hasNext()) {
                sb.append(String.format("%s\n", i.next()));
            }
        }

        sb.append("Supported focus modes:\n");
        if (cpar.getSupportedFocusModes() != null) {
            Iterator<String> i = cpar.getSupportedFocusModes().iterator();
            while (i.hasNext()) {
                sb.append(String.format("%s\n", i.next()));
            }
        }

        sb.append("Supported scene modes:\n");
        if (cpar.getSupportedSceneModes() != null) {
            Iterator<String> i = cpar.getSupportedSceneModes().iterator();
            while (i.hasNext()) {
                sb.append(String.format("%s\n", i.next()));
            }
        }

        sb.append("Supported profiles:\n");
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P))
            sb.append(getProfileDescription(CamcorderProfile.QUALITY_1080P));
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P))
            sb.append(getProfileDescription(CamcorderProfile.QUALITY_720P));
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P))
            sb.append(getProfileDescription(CamcorderProfile.QUALITY_480P));
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_CIF))
            sb.append(getProfileDescription(CamcorderProfile.QUALITY_CIF));
        // CamcorderProfile.QUALITY_QVGA exists only from API 15, so its profile check sits behind
        // a version test.
        if (CameraUtils.isIceCreamSandwichMr1OrLater())
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_QVGA))
                sb.append(getProfileDescription(CamcorderProfile.QUALITY_QVGA));
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_QCIF))
            sb.append(getProfileDescription(CamcorderProfile.QUALITY_QCIF));
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH))
            sb.append(getProfileDescription(CamcorderProfile.QUALITY_HIGH));
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_LOW))
            sb.append(getProfileDescription(CamcorderProfile.QUALITY_LOW));

        sb.append("Camera parameters:\n");
        // flatten joins key=value pairs with semicolons, so splitting on ; prints one pair per
        // line.
        String[] params = cpar.flatten().split(";");
        for (int k = 0; k < params.length; k++) {
            sb.append(String.format("%s\n", params[k]));
        }

        // The aperture line appears only after a non-zero default aperture has been loaded from
        // the preferences.
        if (fNumber != 0)
            sb.append(String.format(Locale.ENGLISH, "a-fnumber=%f\n", fNumber));

        return sb.toString();
    }

    /**
     * Returns a description of the given camcorder profile.
     *
     * @param quality the camcorder profile quality.
     * @return the profile description.
     */
    private static String getProfileDescription(int quality) {
        StringBuilder sb = new StringBuilder();
        String name;
        // The case numbers are the CamcorderProfile QUALITY_* values, from QUALITY_LOW at 0 up to
        // QUALITY_QVGA at 7; any other value is printed with an empty name.
        switch (quality) {
            case 0:
                name = "LOW";
                break;
            case 1:
                name = "HIGH";
                break;
            case 2:
                name = "QCIF";
                break;
            case 3:
                name = "CIF";
                break;
            case 4:
                name = "480P";
                break;
            case 5:
                name = "720P";
                break;
            case 6:
                name = "1080P";
                break;
            case 7:
                name = "QVGA";
                break;
            default:
                name = "";
                break;
        }
        sb.append(String.format("Profile %d (%s)\n", quality, name));
        // Every field of the profile is printed as name=value, and a blank line separates one
        // profile from the next.
        CamcorderProfile profile = CamcorderProfile.get(quality);
        return sb.append(String.format("%s=%d\n", "audioBitRate", profile.audioBitRate))
                .append(String.format("%s=%d\n", "audioChannels", profile.audioChannels))
                .append(String.format("%s=%d\n", "audioCodec", profile.audioCodec))
                .append(String.format("%s=%d\n", "audioSampleRate", profile.audioSampleRate))
                .append(String.format("%s=%d\n", "duration", profile.duration))
                .append(String.format("%s=%d\n", "fileFormat", profile.fileFormat))
                .append(String.format("%s=%d\n", "quality", profile.quality))
                .append(String.format("%s=%d\n", "videoBitRate", profile.videoBitRate))
                .append(String.format("%s=%d\n", "videoCodec", profile.videoCodec))
                .append(String.format("%s=%d\n", "videoFrameWidth", profile.videoFrameWidth))
                .append(String.format("%s=%d\n", "videoFrameHeight", profile.videoFrameHeight))
                .append(String.format("%s=%d\n", "videoFrameRate", profile.videoFrameRate))
                .append('\n').toString();
    }

    public static void setPreviewFps(float fps) {

        // Rates outside the bounds found by updatePreviewFpsRange are dropped without notice; with
        // the bounds 15..30, a request for 60 does nothing.
        if (fps > maxFps || fps < minFps) {
            return;
        }
        // The platform range API takes frames per second times 1000, so 24.5 becomes a fixed
        // 24500..24500 range; a rejected setParameters is only logged.
        int range = (int) (1000 * fps);
        try {
            Camera.Parameters params = camera.getParameters();
            params.setPreviewFpsRange(range, range);
            camera.setParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Determines the supported preview frame rate range.
     */
    private static void updatePreviewFpsRange() {
        Camera.Parameters params = camera.getParameters();
        float minRange;
        float maxRange;
        if (params.getSupportedPreviewFpsRange() != null) {
            List<int[]> ranges = params.getSupportedPreviewFpsRange();
            // min starts high and max at zero so any reported range replaces them; with ranges
            // [15000,30000] and [7500,30000], min becomes 7.5 and max 30 frames per second.
            minRange = 30000.0f;
            maxRange = 0.0f;
            for (int i = 0; i < ranges.size(); i++) {
                if (ranges.get(i)[1] > maxRange) {
                    maxRange = ranges.get(i)[1];
                }
                if (ranges.get(i)[0] < minRange) {
                    minRange = ranges.get(i)[0];
                }
            }
        } else {
            // Without a supported range list the bounds become 30 minimum and 0 maximum, an empty
            // range that makes setPreviewFps refuse every rate.
            minRange = 30000.0f;
            maxRange = 0.0f;
        }
        maxFps = maxRange / 1000.0f;
        minFps = minRange / 1000.0f;
    }

    public static float getMaxFps() {
        return maxFps;
    }

    public static float getMinFps() {
        return minFps;
    }

    /**
     * Determines if the file pattern is valid.
     *
     * @param pattern File pattern
     * @return Returns whether the file pattern is valid
     */
    public static boolean isValidFilenamePattern(String pattern) {

        // These are the tags buildFileName expands from the date, the time and the photo counter;
        // only these are stripped before the character check below.
        String[] allowsTags = new String[]{"<date>", "<time>", "<day>",
                "<month>", "<year>", "<year4>", "<hour>", "<minute>",
                "<second>", "<counter>", "<counter2>", "<counter6>"};

        // The raw pattern is checked first: anything under three characters, or starting with a
        // dot, is rejected.
        if (pattern.length() < 3) {
            return false;
        }

        if (pattern.charAt(0) == '.') {
            return false;
        }

        // Allowed tags are removed before measuring, so only literal text counts toward the
        // 60-character limit and the character check; "IMG_<date>_<counter>" reduces to "IMG__"
        // and passes.
        String p = pattern;
        for (int i = 0; i < allowsTags.length; i++) {
            p = p.replace(allowsTags[i], "");
        }

        if (p.length() > 60) {
            return false;
        }

        // Each remaining character must be an ASCII letter, digit, underscore, hyphen or dot, so a
        // < or > from any tag not stripped above, including <ev> and <iso>, fails here.
        for (int i = 0; i < p.length(); i++) {
            if (!"qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890_-."
                    .contains(p.subSequence(i, i + 1))) {
                return false;
            }
        }

        return true;

    }

    /**
     * Determines is the device is from the given manufacturer.
     *
     * @param manufacturer Manufacturer name.
     * @return Whether Build.MANUFACTURER matches the supplied manufacturer name.
     */
    public static boolean isManufacturer(String manufacturer) {
        // A substring match on the lower-cased manufacturer name, so callers must pass lower-case
        // text, and a short needle also matches longer names that contain it.
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).indexOf(manufacturer) != -1;
    }

    /**
     * Determines is the device has the given model.
     *
     * @param model Model name.
     * @return Whether Build.MODEL matches the supplied model name.
     */
    public static boolean isModel(String model) {
        // A substring match on the lower-cased model, so "n7100" also matches a model string with
        // a prefix or a suffix around it.
        return Build.MODEL.toLowerCase(Locale.ENGLISH).indexOf(model) != -1;
    }

    /**
     * Returns the default aperture value.
     *
     * @return the default aperture value.
     */
    public static double getFNumber() {
        return fNumber;
    }

    /**
     * Enables or disables touch auto exposure on devices before ice cream sandwich.
     *
     * @param enable whether touch auto exposure should be enabled.
     */
    public static void enableTouchAec(boolean enable) {
        // Only cameras before Ice Cream Sandwich get the touch-aec key; on later versions the call
        // does nothing, and a rejected value is only logged.
        if (!CameraUtils.isIceCreamSandwichOrLater()) {
            Camera.Parameters cpar = camera.getParameters();
            Log.d("CameraSettingsClass", "enableTouchAEC: " + enable);
            cpar.set("touch-aec", enable ? "on" : "off");
            try {
                camera.setParameters(cpar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true if the camera supports the specific scene mode.
     *
     * @param mode the specified scene mode.
     * @return true if the camera supports the specific scene mode.
     */
    private static boolean supportsSceneMode(String mode) {
        // Checks the list's presence first, since calling contains on a null list would throw.
        if (!supportsSceneModes()) {
            return false;
        }

        return camera.getParameters().getSupportedSceneModes()
                .contains(mode);
    }

    /**
     * Sets the scene mode.
     *
     * @param mode the specified scene mode.
     */
    private static void setSceneMode(String mode) {
        // Cameras without scene modes are skipped without notice; unlike most setters here, a
        // rejected setParameters is not caught and reaches the caller.
        if (supportsSceneModes()) {
            Camera.Parameters cpar = camera.getParameters();
            cpar.setSceneMode(mode);
            camera.setParameters(cpar);
        }
    }

    /**
     * Determines whether the specified device is in the white list or not.
     *
     * @param defaultValue Default value.
     * @return white-list status
     */
    public static boolean isOverrideDevice(boolean defaultValue) {
        // The two listed models return true whatever the caller passes; every other device gets
        // defaultValue back.
        if (isManufacturer("htc") && (isModel("one v"))) {
            return true;
        } else if (isManufacturer("lge") && (isModel("nexus 5"))) {
            return true;
        } else {
            return defaultValue;
        }
    }

    /**
     * Formats the current date/time using the specified format.
     *
     * @param format specified format.
     */
    private static String formatDate(String format) {
        // A new SimpleDateFormat is built for each call with Locale.ENGLISH; each tag expanded in
        // buildFileName reads the clock again through this method.
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date());
    }

    /**
     * Models for which getMaxIso returns 800 and getMinIso returns 100 whatever the driver lists;
     * isSamsungN7100 has the same effect.
     */
    private static boolean isSamsungSpecialIso() {
        return isManufacturer("samsung") && (isModel("gt-i9300") || isModel("gt-i9305") || isModel("sgh-i747"));
    }

    private static boolean isSamsungN7100() {
        return isManufacturer("samsung") && isModel("n7100");
    }

    /**
     * Needs both the model match and a reported -12..12 compensation range, so it can only hold
     * after the constructor has read those bounds.
     */
    private boolean isSamsungN900Exposure() {
        return isManufacturer("samsung") && isModel("sm-n900")
                && minExposureCompensation == -12 && maxExposureCompensation == 12;
    }

    public static boolean isSamsungLegacyDevice() {
        return isManufacturer("samsung") && (isModel("gt-i9100") || isModel("gt-i9210") || isModel("sgh-i757")
                || isModel("sgh-i727") || isModel("sgh-i927") || isModel("sgh-t989") || isModel("gt-i9108")
                || isModel("shw-m250") || isModel("sgh-i777") || isModel("sph-d710") || isModel("sch-r760")
                || isModel("gt-i9105"));
    }

    /**
     * This model group is also kept off the widescreen viewfinder, has a compensation step of 1
     * forced to 0.5 and gets no recording hint in enableVideoMode.
     */
    public static boolean isSamsungHighIsoDevice() {
        return isManufacturer("samsung") && (isModel("i9500") || isModel("i9505") || isModel("i9295")
                || isModel("i9502") || isModel("sgh-i545") || isModel("sgh-i337") || isModel("shv-e330")
                || isModel("sgh-m919"));
    }

    /**
     * Devices whose driver can leave an auto focus request pending (the same devices on which the
     * camcorder skips auto focus at 1920x1080): a new request cancels the previous one first.
     */
    public static boolean requiresAutoFocusCancel() {
        return isSamsungLegacyDevice();
    }

    /**
     * Together with the high-ISO group and three further listed models, this model is excluded
     * from the recording hint in enableVideoMode.
     */
    public static boolean isGalaxyS5() {
        return isManufacturer("samsung") && isModel("sm-g900");
    }

    /**
     * A substring match, so "sm-n900" also covers any longer model name that contains it.
     */
    public static boolean isGalaxyNote3() {
        return isManufacturer("samsung") && (isModel("n9005") || isModel("n9002") || isModel("sm-n900"));
    }

    /**
     * Returns the supported picture sizes.
     *
     * @return the supported picture sizes.
     */
    private static List<Camera.Size> getPictureSizes() {
        List<Camera.Size> sizes;
        if (camera == null) {
            sizes = new ArrayList();
            sizes.add(camera.new Size(0, 0));
        } else {
            Camera.Parameters cpar = camera.getParameters();
            if (cpar.getSupportedPictureSizes() == null) {
                sizes = new ArrayList();
                sizes.add(camera.new Size(0, 0));
            } else {
                List<Camera.Size> supported = cpar.getSupportedPictureSizes();
                // When CameraUtils.shouldScanMedia returns true, the list is cut to sizes of at
                // most 307200 pixels; if none qualify, findClosestSize with 1x1 picks the size
                // with the smallest area, so the returned list is never empty.
                if (CameraUtils.shouldScanMedia(appContext)) {
                    // only sizes up to 640x480 pixels
                    sizes = new ArrayList();
                    for (Camera.Size sz : supported) {
                        if (sz.width * sz.height <= 307200) {
                            sizes.add(sz);
                        }
                    }
                    if (sizes.size() == 0) {
                        sizes.add(findClosestSize(supported, 1, 1));
                    }
                    return sizes;
                }
                // Otherwise the camera's list is returned as given, and getImageSize and
                // onSharedPreferenceChanged index into it with the stored resolution index.
                sizes = supported;
            }
        }
        return sizes;
    }

    /**
     * Returns the selected live view size.
     *
     * @return the selected live view size.
     */
    private Camera.Size getLiveViewSize() {
        // The preference holds an index into getPreviewSizes stored as a string; -1 or an index
        // past the end triggers the fallback below.
        int index = Integer.parseInt(defaultPrefs.getString("liveview_resolution", "-1"));
        List<Camera.Size> sizes = getPreviewSizes();
        if ((index < 0) || (index >= sizes.size())) {
            // setup fallback resolution
            Camera.Size maxpix = camera.new Size(0, 0);
            // Finds the index of the largest preview size and stores it, so the next call takes
            // the normal path; the size returned comes from getLargestPreviewSize, which applies
            // the same first-largest rule to the same list.
            List<Camera.Size> previewSizes = camera.getParameters().getSupportedPreviewSizes();
            int largest = 0;
            for (int i = 0; i < previewSizes.size(); i++) {
                int tp = previewSizes.get(i).width * previewSizes.get(i).height;
                if (tp > maxpix.width * maxpix.height) {
                    maxpix = previewSizes.get(i);
                    largest = i;
                }
            }
            Camera.Size sz = getLargestPreviewSize();
            SharedPreferences.Editor ed = defaultPrefs.edit();
            ed.putString("liveview_resolution", String.valueOf(largest));
            // commit writes synchronously; onSharedPreferenceChanged ignores this key, so storing
            // it sends nothing to the camera.
            ed.commit();
            return sz;
        }
        return sizes.get(index);
    }

    private static Camera.Size getCurrentPreviewSize() {
        // The driver's current preview size; updateTouchFocus and setMeteringRect treat the
        // touched point as pixels in this size.
        return camera.getParameters().getPreviewSize();
    }

    private static Camera.Size getLargestPreviewSize() {
        // Strict greater-than keeps the first of several equal-area sizes, and the 0x0 seed is
        // what comes back when the list is empty.
        Camera.Size maxpix = camera.new Size(0, 0);
        List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
        for (int i = 0; i < sizes.size(); i++) {
            int tp = sizes.get(i).width * sizes.get(i).height;
            if (tp > maxpix.width * maxpix.height) {
                maxpix = sizes.get(i);
            }
        }
        return maxpix;
    }

    private static Camera.Size getLargestPictureSize() {
        // Same rule over getPictureSizes, so when shouldScanMedia returns true it picks the
        // largest size within the 307200-pixel cap.
        Camera.Size maxpix = camera.new Size(0, 0);
        List<Camera.Size> sizes = getPictureSizes();
        for (int i = 0; i < sizes.size(); i++) {
            int tp = sizes.get(i).width
                    * sizes.get(i).height;
            if (tp > maxpix.width * maxpix.height) {
                maxpix = sizes.get(i);
            }
        }
        return maxpix;
    }

    private static String getDcimCameraDirectory() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                appContext.getString(R.string.STORAGE_LOCATION_DCIM_CAMERA_STRING));
        // Creates the folder one level deep when missing; mkdir's result is not checked, so the
        // path is returned either way.
        if (!folder.isDirectory()) {
            folder.mkdir();
        }
        return folder.getAbsolutePath();
    }

    public static float getHorizontalViewAngle() {
        float angle = 0;
        try {
            // Any exception leaves the angle at 0, which getCropFactor reads as unknown and
            // answers with a crop factor of 0.
            angle = camera.getParameters().getHorizontalViewAngle();
        } catch (Exception e) {
        }
        return angle;
    }

    public static float getFocalLength() {
        float length = 0;
        try {
            // Any exception leaves the length at 0, which also makes getCropFactor return 0.
            length = camera.getParameters().getFocalLength();
        } catch (Exception e) {
        }
        return length;
    }

    public static List<Camera.Size> getPreviewSizes() {
        return camera.getParameters().getSupportedPreviewSizes();
    }

    /**
     * Moves the white balance to the neighbouring preset.
     *
     * @param forward whether to move towards the first preset.
     * @return true if the white balance was changed.
     */
    private boolean cycleWhiteBalance(boolean forward) {
        // Returns false when the camera lists no white balance modes or when no neighbour exists
        // in the chosen direction.
        boolean changed = false;
        Camera.Parameters cpar = camera.getParameters();
        if (cpar.getSupportedWhiteBalance() != null) {
            HashMap<String, String> neighbours = new HashMap<>();
            // Fixed order used for stepping. Presets outside this list, such as "shade", are not
            // reached by cycling, and stepping from one of them makes no change.
            String[] order = {"cloudy-daylight", "daylight", "warm-fluorescent", "fluorescent", "incandescent"};
            LinkedList<String> available = new LinkedList<>();
            for (int i = 0; i < order.length; i++) {
                if (cpar.getSupportedWhiteBalance().contains(order[i])) {
                    available.add(order[i]);
                }
            }
            // Forward maps each available preset to the one before it in the order array and
            // backward to the one after; the ends map to an empty string, meaning no move. With
            // daylight, fluorescent and incandescent available, forward from fluorescent gives
            // daylight, and forward from daylight gives nothing.
            for (int i = 0; i < available.size(); i++) {
                if (forward) {
                    neighbours.put(available.get(i), i == 0 ? "" : available.get(i - 1));
                } else {
                    neighbours.put(available.get(i), i == available.size() - 1 ? "" : available.get(i + 1));
                }
            }
            // From auto, stepping forward jumps to the first available preset and stepping back to
            // the last. With none of them available nothing changes.
            if (whiteBalance.equals("auto") && !available.isEmpty()) {
                if (forward) {
                    setWhiteBalance(available.get(0));
                } else {
                    setWhiteBalance(available.get(available.size() - 1));
                }
                return true;
            }
            // setWhiteBalance can still refuse the neighbour, yet changed is reported as true once
            // it has been called.
            if (neighbours.containsKey(whiteBalance) && neighbours.get(whiteBalance).length() != 0) {
                setWhiteBalance(neighbours.get(whiteBalance));
                changed = true;
            }
            return changed;
        }
        return changed;
    }

    /**
     * Reads the iso values supported by the camera.
     *
     * @param index the iso values parameter index.
     * @return the sorted iso values.
     */
    private List<Integer> getIsoValues(int index) {
        Camera.Parameters cpar = camera.getParameters();
        // isoMode is reset to plain numbers, then set by whatever prefix the values use, so the
        // last prefixed entry decides. "auto,ISO100,ISO200,ISO_HJR" yields [100,200] with isoMode
        // 1; auto and ISO_HJR are dropped by NumberFormatException.
        isoMode = 0;
        String values;
        switch (index) {
            case 1:
                values = cpar.get("mot-picture-iso-values");
                break;
            case 2:
                values = cpar.get("nv-picture-iso-values");
                break;
            case 3:
                values = cpar.get("iso-mode-values");
                break;
            case 4:
                values = cpar.get("iso-speed-values");
                break;
            default:
                values = cpar.get("iso-values");
                break;
        }
        // The constructor only calls this after finding the matching key, which is why values is
        // split here without a null check.
        String[] items = values.split(",");
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            try {
                int value;
                if (items[i].startsWith("ISO") && !items[i].equals("ISO_HJR")) {
                    isoMode = 1;
                    value = Integer.parseInt(items[i].substring(3));
                } else if (items[i].startsWith("iso-")) {
                    isoMode = 2;
                    value = Integer.parseInt(items[i].substring(4));
                } else {
                    value = Integer.parseInt(items[i]);
                }
                result.add(value);
            } catch (NumberFormatException e) {
            }
        }
        // Sorted ascending, so setIso's nearest-value search keeps the lower of two equally close
        // values.
        Collections.sort(result);
        return result;
    }

    /**
     * Sets the antibanding mode.
     *
     * @param index the antibanding mode index.
     */
    private void setAntibanding(int index) {
        // Indexes outside 0..3 are ignored entirely; inside that range the mode is sent only when
        // the camera lists it, and a rejected setParameters is only logged.
        if (index >= 0 && index <= 3) {
            Camera.Parameters cpar = camera.getParameters();
            String[] modes = {"auto", "50hz", "60hz", "off"};
            if (cpar.getSupportedAntibanding() != null && cpar.getSupportedAntibanding().contains(modes[index])) {
                cpar.setAntibanding(modes[index]);
                try {
                    camera.setParameters(cpar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            antibandingIndex = index;
        }
    }

    public final String getWhiteBalance() {
        return whiteBalance;
    }

    /**
     * Steps toward the start of the order array in cycleWhiteBalance; from auto it jumps to the
     * first available preset.
     */
    public final boolean nextWhiteBalance() {
        return cycleWhiteBalance(true);

    }

    /**
     * Steps toward the end of the order array; from auto it jumps to the last available preset.
     */
    public final boolean previousWhiteBalance() {
        return cycleWhiteBalance(false);
    }

    public final int getFlashMode() {
        return flashMode;
    }

    public final int getExposureTime() {
        return exposureTime;
    }

    public final ShutterSpeedValue getCurrentShutterSpeed() {
        return currentShutterSpeed;
    }

    public final int getContrast() {
        return contrast;
    }

    public final int getMaxContrast() {
        return maxContrast;
    }

    public final int getMinContrast() {
        return minContrast;
    }

    public final int getSaturation() {
        return saturation;
    }

    public final int getMaxSaturation() {
        return maxSaturation;
    }

    public final int getMinSaturation() {
        return minSaturation;
    }

    public final int getPhotoNumbering() {

        // photo_numbering is stored as a string; a non-numeric value throws NumberFormatException.
        return Integer.valueOf(defaultPrefs.getString("photo_numbering", "0"));
    }

    public final String getCustomPhotoPrefix() {
        // Always returns exactly four characters: longer prefixes are cut, shorter ones padded
        // with underscores, and an empty one becomes DSC_. "AB" becomes "AB__" and "PICTURE"
        // becomes "PICT".
        String p = defaultPrefs.getString("custom_photo_prefix", "DSC_");
        if (p.length() > 4) {
            p = p.substring(0, 4);
        }
        if (p.length() < 4) {
            switch (p.length()) {
                case 0:
                    p = "DSC_";
                    break;
                case 1:
                    p += "___";
                    break;
                case 2:
                    p += "__";
                    break;
                case 3:
                    p += "_";
                    break;
            }
        }
        return p;
    }

    public final boolean isLowercaseExtension() {
        // Reads a preference only; this class never appends an extension itself.
        return defaultPrefs.getBoolean("custom_filename_patterns_lowercase_extension", false);
    }

    public final String buildFileName() {

        String pattern = defaultPrefs.getString("custom_filename_patterns", "camerafv5");

		/*
         * <date> = date (yyyy-MM-dd) <time> = time (HH-mm-ss) <day> = day
		 * (dd) <month> = month (MM) <year> = year (yy) <year4> = year (yyyy)
		 * <hour> = hour (HH) <minute> = minute (mm) <second> = second (ss)
		 * <counter> = counter (%04d) <counter2> = counter (%02d)
		 * <counter6> = counter (%06d)
		 */
        StringBuilder sb = new StringBuilder();
        StringBuilder fileName = new StringBuilder();
        // A single pass: outside a tag characters are copied; after < they collect in sb until >,
        // when the tag is expanded case-insensitively and sb is reset. Unknown tags vanish, and a
        // < without a closing > drops the rest of the pattern.
        boolean inTag = false;
        for (int i = 0; i < pattern.length(); i++) {
            if (pattern.charAt(i) == '<') {
                inTag = true;
                continue;
            }
            if (inTag) {
                if (pattern.charAt(i) == '>') {
                    inTag = false;
                    if (sb.toString().equalsIgnoreCase("date")) {
                        fileName.append(formatDate("yyyy-MM-dd"));
                    } else if (sb.toString().equalsIgnoreCase("time")) {
                        fileName.append(formatDate("HH-mm-ss"));
                    } else if (sb.toString().equalsIgnoreCase("day")) {
                        fileName.append(formatDate("dd"));
                    } else if (sb.toString().equalsIgnoreCase("month")) {
                        fileName.append(formatDate("MM"));
                    } else if (sb.toString().equalsIgnoreCase("year")) {
                        fileName.append(formatDate("yy"));
                    } else if (sb.toString().equalsIgnoreCase("year4")) {
                        fileName.append(formatDate("yyyy"));
                    } else if (sb.toString().equalsIgnoreCase("hour")) {
                        fileName.append(formatDate("HH"));
                    } else if (sb.toString().equalsIgnoreCase("minute")) {
                        fileName.append(formatDate("mm"));
                    } else if (sb.toString().equalsIgnoreCase("second")) {
                        fileName.append(formatDate("ss"));
                    } else if (sb.toString().equalsIgnoreCase("counter")) {
                        // Each counter tag reads the stored counter and then advances it, so a
                        // pattern with two counter tags gets consecutive numbers such as 0007 and
                        // then 0008.
                        fileName.append(String.format("%04d", getPhotoCounter()));
                        incrementPhotoCounter();
                    } else if (sb.toString().equalsIgnoreCase("counter2")) {
                        fileName.append(String.format("%02d", getPhotoCounter()));
                        incrementPhotoCounter();
                    } else if (sb.toString().equalsIgnoreCase("counter6")) {
                        fileName.append(String.format("%06d", getPhotoCounter()));
                        incrementPhotoCounter();
                    } else if (sb.toString().equalsIgnoreCase("ev")) {
                        // EV in stops is the step count times getExposureStep, so ev 3 with a 0.5
                        // step prints 1.50; String.format uses the default locale, so the decimal
                        // separator can be a comma.
                        fileName.append(String.format("%.2f", (ev * getExposureStep())));
                    } else if (sb.toString().equalsIgnoreCase("iso")) {
                        // -1 is the auto ISO value stored by setIso, so it is written as the word
                        // auto.
                        if (iso == -1) {
                            fileName.append("auto");
                        } else {
                            fileName.append(String.format("%d", iso));
                        }
                    }
                    sb = new StringBuilder();
                    continue;
                }
                sb.append(pattern.charAt(i));
                continue;
            }
            fileName.append(pattern.charAt(i));
        }
        return fileName.toString();
    }

    public final boolean isAeLockSupported() {
        // The result is also cached in the static flag that wasAeLockSupported returns, so that flag
        // is only current after this call.
        aeLockSupported = false;
        if (CameraUtils.isIceCreamSandwichOrLater() && extendedControl != null) {
            aeLockSupported = extendedControl.isAutoExposureLockSupported();
        }
        return aeLockSupported;
    }

    public final boolean isAeLockEnabled() {
        return aeLockEnabled;
    }

    public final boolean isAwbLockSupported() {
        // The result is also cached in the static flag returned by wasAwbLockSupported, which is
        // only current after this call.
        awbLockSupported = false;
        if (CameraUtils.isIceCreamSandwichOrLater() && extendedControl != null) {
            awbLockSupported = extendedControl.isAutoWhiteBalanceLockSupported();
        }
        return awbLockSupported;
    }

    public final boolean isAwbLockEnabled() {
        return awbLockEnabled;
    }

    public final boolean supportsTouchFocus() {
        // Vendor focus keys, or an exact model match, count as touch focus; on Ice Cream Sandwich
        // and later, focus areas reported by the controller count as well.
        boolean detected_auto = false;
        Camera.Parameters cpar = camera.getParameters();
        if (cpar.get("touch-focus") != null || cpar.get("nv-areas-to-focus") != null || cpar.get("mot-areas-to-focus") != null) {
            detected_auto = true;
        } else {
            // models with touch focus but without the parameters above
            String[] touchFocusModels = {"GT-I9000", "YP-G70"};
            // Model names here are compared exactly and with case, unlike the lower-case substring
            // match in isModel.
            boolean modelListed = false;
            for (int i = 0; i < touchFocusModels.length; i++) {
                if (touchFocusModels[i].equals(Build.MODEL)) {
                    modelListed = true;
                }
            }
            detected_auto = modelListed;
        }

        boolean detected_areas = false;
        if (CameraUtils.isIceCreamSandwichOrLater() && extendedControl != null) {
            detected_areas = (extendedControl.getMaxFocusAreas() > 0);
        }
        return detected_auto || detected_areas;
    }

    public final boolean hasMeteringAreas() {
        // Metering areas are reported only through the focus controller, so cameras before Ice
        // Cream Sandwich always answer false.
        if (CameraUtils.isIceCreamSandwichOrLater() && extendedControl != null) {
            return extendedControl.getMaxMeteringAreas() > 0;
        } else {
            return false;
        }
    }

    public final int getTouchFocusX() {
        return touchFocusX;
    }

    public final int getTouchFocusY() {
        return touchFocusY;
    }

    public final void setSharpness(int sharpness) {
        // Values outside the bounds read in the constructor are dropped without notice; the field
        // changes only after the driver accepts the value.
        if (sharpness > maxSharpness || sharpness < minSharpness) {
            return;
        }

        Camera.Parameters cpar = camera.getParameters();
        try {
            cpar.set("sharpness", sharpness);
            camera.setParameters(cpar);
            this.sharpness = sharpness;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setTouchFocusUi(int x, int y) {
        // Stores UI coordinates only, for saveSettings and the two getters; nothing is sent to the
        // camera.
        touchFocusX = x;
        touchFocusY = y;
    }

    /**
     * Sets the click-to-set metering rectangle.
     *
     * @param x      horizontal coordinate of the touched point
     * @param y      vertical coordinate of the touched point
     * @param width  metering rectangle width
     * @param height metering rectangle height
     */
    public final void setMeteringRect(int x, int y, int width, int height) {
        // Only cameras that report metering areas through the controller react; on others the call
        // does nothing.
        if (CameraUtils.isIceCreamSandwichOrLater() && extendedControl != null
                && extendedControl.getMaxMeteringAreas() > 0) {

            // The touched point and the rectangle size are taken as pixels of the current preview
            // size.
            Camera.Size psize = getCurrentPreviewSize();

            Rect fr = new Rect(x - width / 2, y - height / 2, x + width / 2, y
                    + height / 2);

            // now we inset
            int ilw = 0, ilh = 0;
            // The rectangle is shifted back inside the preview on each axis: a left edge at -20
            // moves it right by 20, and a right edge 20 past the width moves it left by 20. One
            // that is wider than the preview is only corrected on the left side.
            if (fr.left < 0) {
                ilw = -fr.left;
            } else if (fr.right > psize.width) {
                ilw = psize.width - fr.right;
            } else {
                ilw = 0;
            }

            if (fr.top < 0) {
                ilh = -fr.top;
            } else if (fr.bottom > psize.height) {
                ilh = psize.height - fr.bottom;
            } else {
                ilh = 0;
            }

            fr.offset(ilw, ilh);

            Rect farea = new Rect();
            // Preview pixels are mapped into the controller's area space: the position over the
            // size times 2·maxAreaWeight, then shifted by -maxAreaWeight below, so the preview's
            // centre lands on 0 and its edges on ±maxAreaWeight.
            farea.right = (int) ((fr.right / (float) psize.width)
                    * 2f * CameraFocusController.maxAreaWeight);
            farea.left = (int) ((fr.left / (float) psize.width) * 2f * CameraFocusController.maxAreaWeight);
            farea.top = (int) ((fr.top / (float) psize.height) * 2f * CameraFocusController.maxAreaWeight);
            farea.bottom = (int) ((fr.bottom / (float) psize.height)
                    * 2f * CameraFocusController.maxAreaWeight);

            farea.offset(-CameraFocusController.maxAreaWeight, -CameraFocusController.maxAreaWeight);
            extendedControl.setMeteringArea(farea);
        }
    }

    /**
     * Applies the extra values supplied through the intent.
     *
     * @param i intent containing extras.
     */
    public final void applyIntentExtras(Intent i) {
        // Only extras present in the intent are applied, each through its setter so the usual
        // range and support checks still hold.
        if (i.hasExtra("com.evbeto.android.corecamera.exposureCompensation")) {
            setExposureCompensation(i.getIntExtra("com.evbeto.android.corecamera.exposureCompensation", 0));
        }

        if (i.hasExtra("com.evbeto.android.corecamera.iso")) {
            setIso(i.getIntExtra("com.evbeto.android.corecamera.iso", -1));
        }

        if (i.hasExtra("com.evbeto.android.corecamera.meteringMode")) {
            setMeteringMode(i.getIntExtra("com.evbeto.android.corecamera.meteringMode", 0));
        }

        if (i.hasExtra("com.evbeto.android.corecamera.focusMode")) {
            setFocusMode(i.getIntExtra("com.evbeto.android.corecamera.focusMode", 0));
        }

        if (i.hasExtra("com.evbeto.android.corecamera.whiteBalance")) {
            // hasExtra is true even for an extra stored as null, so the string is checked before
            // it reaches setWhiteBalance.
            if (i.getStringExtra("com.evbeto.android.corecamera.whiteBalance") != null) {
                setWhiteBalance(i.getStringExtra("com.evbeto.android.corecamera.whiteBalance"));
            }
        }

        if (i.hasExtra("com.evbeto.android.corecamera.flashMode")) {
            setFlashMode(i.getIntExtra("com.evbeto.android.corecamera.flashMode", 3));
        }
    }

    /**
     * The current shutter speed.
     */
    private ShutterSpeedValue currentShutterSpeed;

    /**
     * The current focus X location in UI coordinates.
     */
    private int touchFocusX;

    /**
     * The current focus Y location in UI coordinates.
     */
    private int touchFocusY;

    /**
     * The AE lock listener.
     */
    private FlagListener aeLockListener;

    /**
     * The auto focus lock listener.
     */
    private StateListener autoFocusListener;

    /**
     * The AWB lock listener.
     */
    private EnabledListener awbLockListener;

    /**
     * The shutter speed listener.
     */
    private MarkerInterface shutterSpeedListener;

    /**
     * Sets the AE lock listener.
     *
     * @param l the AE lock listener.
     */
    public final void setAeLockListener(FlagListener l) {
        // The new listener immediately receives the current AE lock state.
        aeLockListener = l;
        aeLockListener.onFlagChanged(aeLockEnabled);
    }

    public final void setAutoFocusLockListener(StateListener l) {
        // The new listener immediately receives the current auto focus lock state.
        autoFocusListener = l;
        autoFocusListener.onStateChanged(autoFocusLocked);
    }

    /**
     * Sets the AWB lock listener.
     *
     * @param l the AWB lock listener.
     */
    public final void setAwbLockListener(EnabledListener l) {
        // The new listener immediately receives the current AWB lock state.
        awbLockListener = l;
        awbLockListener.onEnabledChanged(awbLockEnabled);
    }

    /**
     * Sets the viewfinder listener.
     *
     * @param listener the new viewfinder listener.
     */
    public final void setViewfinderListener(ActionCallback listener) {
        // Fires the new listener straight away; the size lookup inside notifyPreviewSizeChanged
        // may also store a fallback resolution.
        viewfinderListener = listener;
        notifyPreviewSizeChanged();
    }

    /**
     * Sets the face detection listener.
     *
     * @param listener the new face detection listener.
     */
    public final void setFacesListener(FaceListener listener) {
        // Face results from the focus controller reach this listener through the forwarder
        // registered in the constructor, and setFocusMode sends it null when face mode is left.
        facesListener = listener;
    }

    /**
     * Sets the white balance mode.
     *
     * @param mode the whitebalance mode to set.
     */
    public final void setWhiteBalance(String mode) {
        // Unsupported modes, or a camera without a white balance list, leave both the driver and
        // whiteBalance unchanged; a rejected setParameters is not caught here.
        Camera.Parameters cpar = camera.getParameters();
        if (cpar.getSupportedWhiteBalance() != null) {
            if (cpar.getSupportedWhiteBalance().contains(mode)) {
                cpar.setWhiteBalance(mode);
                camera.setParameters(cpar);
                whiteBalance = mode;
            }
        }
    }

    /**
     * Sets the auto focus lock status. For video mode, it also sets the focus
     * mode to fixed.
     *
     * @param lock the new auto focus lock status.
     */
    public final void setAutoFocusLock(boolean lock) {

        // In video mode locking switches to fixed focus, and unlocking restores the previous mode;
        // in photo mode only the flag and the listener change.
        if (videoMode) {
            if (lock) {
                // Cleared first, so an unlock after an unsupported or rejected lock restores
                // nothing stale.
                focusModeBackup = -1;
                Camera.Parameters cpar = camera.getParameters();
                if (cpar.getSupportedFocusModes() != null) {
                    if (cpar.getSupportedFocusModes().contains(
                            Camera.Parameters.FOCUS_MODE_FIXED)) {
                        cpar.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                        try {
                            camera.setParameters(cpar);
                            // Set only once the driver accepts fixed focus, so a failed lock
                            // leaves nothing to restore later.
                            focusModeBackup = focusMode;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // setFocusMode re-checks support and pushes the old mode back to the driver.
                if (focusModeBackup != -1) {
                    setFocusMode(focusModeBackup);
                }
            }
        }
        // The flag and the notification follow the request even when fixed focus could not be
        // applied.
        autoFocusLocked = lock;
        autoFocusListener.onStateChanged(autoFocusLocked);
    }

    /**
     * Focus mode saved while video focus is locked; -1 means there is nothing to restore.
     */
    private int focusModeBackup = -1;

    /**
     * Sets the zoom level. The actual ratio is chosen by the camera and might
     * be not precisely what the user requested.
     *
     * @param zoomLevel the new zoom level.
     * @return true, if the zoom level was set successfully.
     */
    public final boolean setZoomLevel(float zoomLevel) {
        // latching to one of the zoom levels

        if (!zoomSupported) {
            return false;
        }

        // Zoom can be supported while the camera reports no ratios, and the list is then empty, so
        // there is no step to choose.
        if (zoomRatios.size() == 0) {
            return false;
        }

        int index = -1;
        // Ratios are in hundredths, so 2.3x becomes 230; the first step whose ratio reaches it is
        // chosen, and with [100,150,200,300] the value 230 lies in (200,300] and selects index 3,
        // that is 3.0x.
        int zoomRatio = Math.round(zoomLevel * 100f);

        // Any level at or below 1x selects the first step, whatever ratio that step has.
        if (zoomLevel <= 1.0f) {
            index = 0;
        } else {
            for (int i = 1; i < zoomRatios.size(); i++) {
                if (zoomRatios.get(i - 1) < zoomRatio
                        && zoomRatio <= zoomRatios.get(i)) {
                    index = i;
                    break;
                }
            }
        }

        // fall back to the largest zoom
        if (index == -1) {
            // A level beyond the last ratio finds no step in the loop and takes the top one.
            index = zoomRatios.size() - 1;
        }

        try {
            Camera.Parameters cpar = camera.getParameters();
            cpar.setZoom(index);
            camera.setParameters(cpar);
            // The index and the factor are updated only after the driver accepts the zoom.
            zoomIndex = index;
            zoomFactor = zoomRatios.get(zoomIndex) / 100f;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public final String getStorageLocation() {
        String path = null;
        // storage_location is stored as a string: 1, the default, uses the camera folder under
        // DCIM, 2 the custom folder, and anything else DCIM itself; a non-numeric value throws
        // NumberFormatException.
        switch (Integer.parseInt(defaultPrefs.getString("storage_location",
                String.valueOf(1)))) {
            case 1:
                path = getDcimCameraDirectory();
                break;

            case 2:
                String base_path = getCustomStorageFolder();
                File base_folder = new File(base_path);
                // A custom folder that is missing or not a directory falls back to the camera
                // folder rather than being created.
                if (!base_folder.isDirectory() || !base_folder.exists()) {
                    path = getDcimCameraDirectory();
                } else {
                    path = getCustomStorageFolder();
                }
                break;

            default:
                File baseLocation = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                path = baseLocation.getAbsolutePath();
                break;
        }
        return path;
    }

    public final boolean isStabilizationSupported() {
        // -1 is the value the constructor stores when it found no stabilization key, no matching
        // model and no usable platform API.
        return stabilizationMode != -1;
    }

    public final boolean isStabilizationOn() {
        return stabilizationOn;
    }

    public final boolean isZoomSupported() {
        return zoomSupported;
    }

    public final float getZoomFactor() {
        return zoomFactor;
    }

    /**
     * Increases the zoom level.
     *
     * @return true if the zoom level was increased successfully. In some cases,
     * you might want to rotate the dial again before actually increasing
     * the zoom level.
     */
    public final boolean zoomIn() {
        // While an optical lens still reports movement the call returns false, and the caller may
        // try again.
        if (isZoomLensMoving())
            return false;

        if (!zoomSupported) {
            return false;
        }

        if (zoomRatios.size() == 0) {
            return false;
        }

        Camera.Parameters cpar = camera.getParameters();
        try {
            int maxIndex = zoomRatios.size() - 1;
            // At the top step there is nothing further in, so false is returned without touching
            // the camera.
            if (zoomIndex >= maxIndex) {
                return false;
            }

            // zoomIndex advances before setParameters; if the driver rejects it, the catch returns
            // false and the index keeps the advanced value.
            zoomIndex++;

            cpar.setZoom(zoomIndex);
            camera.setParameters(cpar);
            zoomFactor = zoomRatios.get(zoomIndex) / 100f;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Decreases the zoom level.
     *
     * @return true if the zoom level was decreased successfully. In some cases,
     * you might want to rotate the dial again before actually decreasing
     * the zoom level.
     */
    public final boolean zoomOut() {
        if (isZoomLensMoving())
            return false;

        if (!zoomSupported) {
            return false;
        }

        if (zoomRatios.size() == 0) {
            return false;
        }

        Camera.Parameters cpar = camera.getParameters();
        try {
            // At the first step there is nothing further out, so false is returned without
            // touching the camera.
            if (zoomIndex <= 0) {
                return false;
            }

            // As in zoomIn, the index moves before the driver call and keeps its new value if the
            // call fails.
            zoomIndex--;

            cpar.setZoom(zoomIndex);
            camera.setParameters(cpar);
            zoomFactor = zoomRatios.get(zoomIndex) / 100f;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Applies the optical zoom in command.
     */
    public final void applyZoomIn() {
        // Only optical-zoom models with in-commands from the model data act, and the commands are
        // applied without any placeholder map.
        if (opticalZoom && (zoomInCommands != null)) {
            Camera.Parameters cpar = camera.getParameters();
            zoomInCommands.apply(cpar, null);
            camera.setParameters(cpar);
        }
    }

    /**
     * Applies the optical zoom out command.
     */
    public final void applyZoomOut() {
        // Only optical-zoom models with out-commands from the model data act, and the commands are
        // applied without any placeholder map.
        if (opticalZoom && (zoomOutCommands != null)) {
            Camera.Parameters cpar = camera.getParameters();
            zoomOutCommands.apply(cpar, null);
            camera.setParameters(cpar);
        }
    }

    /**
     * Applies the optical zoom stop command and attempts to recover the final
     * zoom value.
     */
    public final void applyZoomStop() {
        if (opticalZoom && (zoomStopCommands != null)) {
            Camera.Parameters cpar = camera.getParameters();
            zoomStopCommands.apply(cpar, null);
            // After the stop commands, the driver's curr_zoom_level is copied into the zoom
            // setting so zoomIndex and zoomFactor follow where the lens stopped.
            if (cpar.get("curr_zoom_level") != null) {
                cpar.setZoom(cpar.getInt("curr_zoom_level"));
                zoomIndex = cpar.getZoom();
                zoomFactor = zoomRatios.get(zoomIndex) / 100f;
            }
            camera.setParameters(cpar);
        }
    }

    public final float getCropFactor() {
        float crop = 0;
        // Either lookup returning 0 means unknown, and the result stays 0.
        float z = zoomFactor;
        float angle = getHorizontalViewAngle();
        if (angle != 0) {
            float fl = getFocalLength();
            if (fl != 0) {
                // The focal length cancels, leaving 36 / (2·tan(angle/2)) times the zoom factor,
                // where angle/360·π turns degrees into half the angle in radians. An angle of 60
                // degrees gives 36 / 1.155, about 31.2, at 1x zoom.
                crop = ((36.0f * fl)
                        / (float) ((2 * fl) * Math.tan(angle / 360.0f
                        * Math.PI))) * z;
            }
        }
        return crop;
    }

    public final float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    public final int getColorEffect() {
        return colorEffect;
    }

    public final void incrementPhotoCounter() {
        // The counter reads as 1 when never stored; commit writes synchronously, so the next
        // getPhotoCounter call sees the new number.
        int n = cameraSettingsPrefs.getInt("DSCNum", 1);
        SharedPreferences.Editor ed = cameraSettingsPrefs.edit();
        ed.putInt("DSCNum", n + 1);
        ed.commit();
    }

    public final int getPhotoCounter() {
        // Both buildFileName and incrementPhotoCounter start from 1 when the counter was never
        // stored.
        return cameraSettingsPrefs.getInt("DSCNum", 1);
    }

    public final boolean isWidescreenViewfinder() {
        // The high-ISO model group is always given the standard viewfinder, whatever the
        // preference says.
        if (isSamsungHighIsoDevice()) {
            return false;
        } else {
            return defaultPrefs.getBoolean("widescreen_viewfinder", false);
        }
    }

    public final Camera.Size getImageSize() {

        // Live-view mode 3 reuses the preview size choice; other modes read an index into
        // getPictureSizes.
        if (exposureMode == 3) {
            return getLiveViewSize();
        } else {

            // The resolution index is stored as a string; a non-numeric value throws
            // NumberFormatException.
            int savedIndex = Integer.parseInt(defaultPrefs.getString(
                    "image_resolution", "-1"));

            List<Camera.Size> pictureSizes = getPictureSizes();

            // An unset or out-of-range index is replaced by the index of the largest picture size
            // and stored; committing it fires onSharedPreferenceChanged, which applies that size
            // to the camera.
            if ((savedIndex < 0) || (savedIndex >= pictureSizes.size())) {
                // setup fallback resolution
                Camera.Size maxpix = camera.new Size(0, 0);
                int index = 0;
                List<Camera.Size> sizes = getPictureSizes();
                for (int i = 0; i < sizes.size(); i++) {
                    int tp = sizes.get(i).width
                            * sizes.get(i).height;
                    if (tp > maxpix.width * maxpix.height) {
                        maxpix = sizes.get(i);
                        index = i;
                    }
                }
                // getLargestPictureSize applies the same first-largest rule to the same list, so
                // it returns the size at the index stored below.
                Camera.Size sz = getLargestPictureSize();

                SharedPreferences.Editor ed = defaultPrefs.edit();
                ed.putString("image_resolution", String.valueOf(index));
                ed.commit();
                return sz;
            }
            return pictureSizes.get(savedIndex);
        }
    }

    public final long getAvailableStorage() {
        String storageLocation = getStorageLocation();
        // -1 means the storage path does not exist.
        long bytesAvailable = -1;
        File path = new File(storageLocation);
        if (path.exists()) {
            StatFs stats = new StatFs(path.getPath());
            // API 18 and later use the long StatFs methods; older versions widen each int before
            // multiplying, so volumes with more than 2 GB free do not overflow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                bytesAvailable = stats.getAvailableBlocksLong()
                        * stats.getBlockSizeLong();
            } else {
                bytesAvailable = (long) stats.getAvailableBlocks()
                        * (long) stats.getBlockSize();
            }
        }

        return bytesAvailable;
    }

    public final void setExposureMode(int mode) {
        int oldMode = exposureMode;

        // First decides whether the mode is available: 0 and 3 always, 1, 2 and 4 when the
        // matching scene mode is listed, and 5 to 7 when the model data enabled them.
        boolean allow = false;
        switch (mode) {
            case 0:
            case 3: {
                allow = true;
                break;
            }
            case 1: {
                allow = supportsSceneMode(Camera.Parameters.SCENE_MODE_SPORTS);
                break;
            }
            case 2: {
                allow = supportsSceneMode(Camera.Parameters.SCENE_MODE_NIGHT);
                break;
            }
            case 4: {
                allow = supportsSceneMode(Camera.Parameters.SCENE_MODE_FIREWORKS);
                break;
            }
            case 5: {
                allow = modeSEnabled;
                break;
            }
            case 6: {
                allow = modeAEnabled;
                break;
            }
            case 7: {
                allow = modeMEnabled;
                break;
            }
            default: {
                allow = false;
                break;
            }
        }

        // A refused mode leaves exposureMode unchanged, yet the viewfinder listener is still
        // notified at the end.
        if (allow) {

            exposureMode = mode;

            switch (mode) {
                case 0: {
                    setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);

                    // Mode 0 also replays the model's mode P commands with an empty placeholder
                    // map, and a rejected setParameters is not caught.
                    if (modePCommands != null) {
                        Camera.Parameters cpar = camera.getParameters();
                        modePCommands.apply(cpar, new HashMap<>());
                        camera.setParameters(cpar);
                    }
                    break;
                }
                case 1: {
                    setSceneMode(Camera.Parameters.SCENE_MODE_SPORTS);
                    break;
                }
                case 2: {
                    setSceneMode(Camera.Parameters.SCENE_MODE_NIGHT);
                    break;
                }
                case 3: {
                    setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
                    break;
                }
                case 4: {
                    setSceneMode(Camera.Parameters.SCENE_MODE_FIREWORKS);
                    break;
                }
                case 5: {
                    // The shutter speed is applied again only when entering mode 5 from another
                    // mode, using the saved speed, or 1 and "1" when none was saved.
                    if (oldMode != 5) {
                        ShutterSpeedValue sp = new ShutterSpeedValue(cameraSettingsPrefs.getFloat("current_exposure_time_seconds", 1), cameraSettingsPrefs.getString("current_exposure_time_value", "1"));
                        applyShutterSpeed(sp);
                    }
                    break;
                }
                // Modes 6 and 7 land here: the scene mode returns to auto and no model commands
                // are applied.
                default: {
                    setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
                    break;
                }
            }
        }

        notifyPreviewSizeChanged();
    }

    public final void setPictureSize(int width, int height) {
        Camera.Parameters cpar = camera.getParameters();
        // Camera.Size compares width and height, so contains finds a listed size built here;
        // unlisted sizes are ignored, and the viewfinder listener is told only after a change.
        if (cpar.getSupportedPictureSizes() != null) {
            if (cpar.getSupportedPictureSizes().contains(
                    camera.new Size(width, height))) {
                cpar.setPictureSize(width, height);
                camera.setParameters(cpar);
                viewfinderListener.onActionTriggered();
            }
        }
    }

    /**
     * Updates the touch focus location.
     *
     * @param x      horizontal center of the rectangle.
     * @param y      vertical center of the rectangle.
     * @param width  rectangle width.
     * @param height rectangle height.
     */
    public final void updateTouchFocus(int x, int y, int width, int height) {

        // The point is the rectangle's centre in preview pixels; width and height give its full
        // size.
        Log.d("CameraSettingsClass", "updateTouchFocus x=" + x + " y=" + y);

        Camera.Size psize = getCurrentPreviewSize();

        // The rectangle is centred on the touch; odd sizes lose a pixel because the halves are
        // divided as integers.
        Rect fr = new Rect(x - width / 2, y - height / 2, x + width / 2, y
                + height / 2);

        // now we inset
        int ilw = 0, ilh = 0;
        // The same shift back inside the preview as in setMeteringRect, with the unshifted case
        // left at zero.
        if (fr.left < 0) {
            ilw = -fr.left;
        } else if (fr.right > psize.width) {
            ilw = psize.width - fr.right;
        }

        if (fr.top < 0) {
            ilh = -fr.top;
        } else if (fr.bottom > psize.height) {
            ilh = psize.height - fr.bottom;
        }

        fr.offset(ilw, ilh);

        Log.d("CameraSettingsClass", "determined focus rect as " + fr);

        // Ice Cream Sandwich and later use platform focus areas through the controller; older
        // versions write a vendor key.
        if (CameraUtils.isIceCreamSandwichOrLater()) {
            if (extendedControl != null) {
                Rect farea = new Rect();
                // Preview pixels map to the controller's space as in setMeteringRect: position
                // over size times 2·maxAreaWeight, then shifted so the centre is 0.
                farea.right = (int) ((fr.right / (float) psize.width) * 2f * CameraFocusController.maxAreaWeight);
                farea.left = (int) ((fr.left / (float) psize.width) * 2f * CameraFocusController.maxAreaWeight);
                farea.top = (int) ((fr.top / (float) psize.height) * 2f * CameraFocusController.maxAreaWeight);
                farea.bottom = (int) ((fr.bottom / (float) psize.height) * 2f * CameraFocusController.maxAreaWeight);

                farea.offset(-CameraFocusController.maxAreaWeight, -CameraFocusController.maxAreaWeight);

                Log.d("CameraSettingsClass", "determined a4 focus rect as "
                        + farea);

                extendedControl.setFocusArea(farea);
            }
        } else {
            Camera.Parameters cpar = camera.getParameters();

            RectF rf = new RectF(fr);
            // The legacy mapping goes to -1..1: position over size times 2, then shifted by -1, so
            // x = 0 maps to -1 and x equal to the width maps to 1.
            rf.right = rf.right / (float) psize.width * 2f;
            rf.left = fr.left / (float) psize.width * 2f;
            rf.top = fr.top / (float) psize.height * 2f;
            rf.bottom = fr.bottom / (float) psize.height * 2f;

            rf.offset(-1f, -1f);

            // The nv- and mot- keys take the area as "1,left,top,width,height" in those -1..1
            // units; the other keys take the pixel centre as "x,y".
            boolean sendArea = false;

            String param = "";

            if (cpar.get("nv-max-areas-to-focus") != null) {
                param = "nv-areas-to-focus";
                sendArea = true;
            } else if (cpar.get("mot-max-areas-to-focus") != null) {
                param = "mot-areas-to-focus";
                sendArea = true;
            } else if (cpar.get("touch-focus") != null) {
                param = "touch-focus";
                sendArea = false;
            } else if (cpar.get("touch-af") != null) {
                Log.e("CameraSettingsClass",
                        "Touch-to-focus enabled with touch-af.");
                param = "touch-af";
                sendArea = false;
            } else if (cpar.get("touch-autofocus") != null) {
                Log.e("CameraSettingsClass",
                        "Touch-to-focus enabled with touch-autofocus.");
                param = "touch-autofocus";
                sendArea = false;
            } else {
                // With no known key, touch-focus is still written with the centre point.
                Log.e("CameraSettingsClass",
                        "Touch-to-focus enabled, but no supported property found.");
                param = "touch-focus";
                sendArea = false;
            }

            if (sendArea) {
                cpar.set(param,
                        String.format("1,%f,%f,%f,%f", rf.left, rf.top,
                                rf.width(), rf.height()));
            } else {
                cpar.set(param, fr.centerX() + "," + fr.centerY());
            }

            try {
                camera.setParameters(cpar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setAeLock(boolean value) {
        // isAeLockSupported only returns true when extendedControl exists, so it can be used here;
        // unsupported cameras leave the state and the listener untouched.
        if (isAeLockSupported()) {
            extendedControl.setAutoExposureLock(value);
            aeLockEnabled = value;
            aeLockListener.onFlagChanged(aeLockEnabled);
        }
    }

    /**
     * Saves the current settings.
     */
    public final void saveSettings() {
        // Writes the in-memory state back, in one commit, under the keys the constructor reads;
        // any exception is only logged.
        try {
            SharedPreferences.Editor ed;
            ed = cameraSettingsPrefs.edit();

            ed.putInt("ISO", iso);
            ed.putInt("EV", ev);
            ed.putInt("metering_mode", meteringMode);
            ed.putInt("brk_num_shots", bracketShots);
            ed.putInt("brk_stop_index", bracketStopIndex);

            ed.putString("white_balance", whiteBalance);
            ed.putInt("focus_mode", focusMode);
            ed.putInt("flash_mode", flashMode);
            ed.putInt("exposure_mode", exposureMode);

            ed.putInt("sharpness", sharpness);
            ed.putInt("saturation", saturation);
            ed.putInt("contrast", contrast);

            // fNumber is narrowed to float because SharedPreferences has no double type.
            ed.putFloat("default_aperture", (float) fNumber);

            ed.putBoolean("image_stabilization", stabilizationOn);
            ed.putBoolean("burst_mode", burstMode);
            ed.putBoolean("tap_to_shoot_enabled", tapToShootEnabled);

            ed.putInt("touch_focus_ui_x", touchFocusX);
            ed.putInt("touch_focus_ui_y", touchFocusY);

            // The shutter speed is only stored once one has been set, so earlier saved values
            // otherwise stay.
            if (currentShutterSpeed != null) {
                ed.putFloat("current_exposure_time_seconds", (float) currentShutterSpeed.value);
                ed.putString("current_exposure_time_value", currentShutterSpeed.label);
            }

            ed.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void setAwbLock(boolean value) {
        // isAwbLockSupported only returns true when extendedControl exists, so it can be used
        // here.
        if (isAwbLockSupported()) {
            extendedControl.setAutoWhiteBalanceLock(value);
            awbLockEnabled = value;
            awbLockListener.onEnabledChanged(awbLockEnabled);
        }
    }

    public final boolean isFocusModeSupported(int mode) {

        // A camera with no focus mode list supports no mode at all, not even 0.
        if (camera.getParameters().getSupportedFocusModes() == null) {
            return false;
        }

        // Focus modes: 0 auto, 1 macro, 2 face detection, 3 touch, 4 infinity, 5 continuous.
        switch (mode) {
            case 0: {
                return true;
            }
            case 1: {
                return camera.getParameters().getSupportedFocusModes()
                        .contains(Camera.Parameters.FOCUS_MODE_MACRO);
            }
            case 2: {
                if (CameraUtils.isIceCreamSandwichOrLater()
                        && extendedControl != null) {
                    return extendedControl.getMaxDetectedFaces() > 0;
                }
                // Face mode needs Ice Cream Sandwich and at least one detectable face; otherwise
                // the break reaches the final false.
                break;
            }
            case 3: {
                return supportsTouchFocus();
            }
            case 4: {
                return camera.getParameters().getSupportedFocusModes()
                        .contains(Camera.Parameters.FOCUS_MODE_INFINITY);
            }
            // Continuous mode accepts either the picture or the video variant, each behind its own
            // API level check.
            case 5: {
                if (CameraUtils.isIceCreamSandwichOrLater()
                        && camera.getParameters().getSupportedFocusModes()
                        .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    return true;
                }
                if (CameraUtils.isGingerbreadOrLater()
                        && camera.getParameters().getSupportedFocusModes()
                        .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    return true;
                }
                break;
            }
            default: {
                return false;
            }
        }
        return false;
    }

    public final boolean setFocusMode(int mode) {

        // Unsupported modes return false and leave both the field and the driver unchanged.
        if (!isFocusModeSupported(mode)) {
            return false;
        }

        // focusMode is recorded before the driver call, so it keeps the new mode even when
        // setParameters fails and false is returned.
        focusMode = mode;

        Camera.Parameters cpar = camera.getParameters();

        // Leaving face mode turns detection off and sends null to the faces listener.
        if ((mode != 2) && CameraUtils.isIceCreamSandwichOrLater() && extendedControl != null) {
            extendedControl.setFaceDetectionEnabled(false);
            facesListener.onFacesDetected(null);
        }

        switch (mode) {
            case 0:
            case 3: {
                if (cpar.getSupportedFocusModes().contains(
                        Camera.Parameters.FOCUS_MODE_AUTO)) {
                    cpar.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                break;
            }
            // Face mode leaves the driver's focus mode as it was and only turns detection on.
            case 2: {
                if (CameraUtils.isIceCreamSandwichOrLater()) {
                    if (extendedControl != null) {
                        extendedControl.setFaceDetectionEnabled(true);
                    }
                }
                break;
            }
            case 1: {
                if (cpar.getSupportedFocusModes().contains(
                        Camera.Parameters.FOCUS_MODE_MACRO)) {
                    cpar.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                }
                break;
            }
            case 4: {
                if (cpar.getSupportedFocusModes().contains(
                        Camera.Parameters.FOCUS_MODE_INFINITY)) {
                    cpar.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
                }
                break;
            }
            case 5: {
                // Video prefers continuous-video and photo prefers continuous-picture; each falls
                // back to the other, then to auto.
                if (videoMode) {
                    if (CameraUtils.isGingerbreadOrLater() && cpar.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        cpar.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    } else if (CameraUtils.isIceCreamSandwichOrLater() && cpar.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        cpar.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    } else {
                        cpar.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    }
                } else {
                    if (CameraUtils.isIceCreamSandwichOrLater() && cpar.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        cpar.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    } else if (CameraUtils.isGingerbreadOrLater() && cpar.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        cpar.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    } else {
                        cpar.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    }
                }
                break;
            }
        }

        try {
            camera.setParameters(cpar);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public final void setIso(int val) {
        // iso is stored before any check, so getIso, buildFileName and saveSettings report the
        // requested value even when it was adjusted or never sent.
        iso = val;
        Camera.Parameters cpar = camera.getParameters();

        // -1 means auto and is written to whichever key the constructor detected.
        if (val == -1) {
            switch (isoModeIndex) {
                case 1: {
                    cpar.set("mot-picture-iso", "auto");
                    break;
                }
                case 2: {
                    cpar.set("nv-picture-iso", "auto");
                    break;
                }
                case 3: {
                    cpar.set("current-iso", "auto");
                    break;
                }
                case 4: {
                    cpar.set("iso-speed", "auto");
                    break;
                }
                case 5: {
                    cpar.set("sony-iso", "auto");
                    break;
                }
                default: {
                    cpar.set("iso", "auto");
                    break;
                }
            }
        } else if ((val == 50) || (val == 100) || (val == 200)
                || (val == 400) || (val == 800) || (val == 1600)
                || (val == 3200)) {
            // Only the standard stops 50 to 3200 are sent; any other value only changes the field.
            // Prefixed formats always go to the plain iso key, whatever key isoModeIndex selected.
            if (isoMode == 1) {
                cpar.set("iso", String.format("ISO%d", val));
            } else if (isoMode == 2) {
                cpar.set("iso", String.format("iso-%d", val));
            } else {
                // Numeric formats snap to the nearest listed value, so with [100,200,400,800] a
                // request for 3200 sends 800.
                if ((isoValuesIndex != -1) && (isoValues != null)
                        && (isoValues.size() > 0)) {
                    if (!(isoValues.contains(val))) {
                        // find closest iso

                        int closestIso = isoValues.get(0);
                        // The strict comparison keeps the earlier, lower value on a tie, so with
                        // [100,300] a request for 200 sends 100.
                        int min_diff = 99999;
                        for (int pv : isoValues) {
                            if (Math.abs(pv - val) < min_diff) {
                                closestIso = pv;
                                min_diff = Math.abs(pv - val);
                            }
                        }

                        val = closestIso;
                    }
                }

                switch (isoModeIndex) {
                    case 1: {
                        cpar.set("mot-picture-iso", String.format("%d", val));
                        break;
                    }
                    case 2: {
                        cpar.set("nv-picture-iso", String.format("%d", val));
                        break;
                    }
                    case 3: {
                        cpar.set("current-iso", String.format("%d", val));
                        break;
                    }
                    case 4: {
                        cpar.set("iso-speed", String.format("%d", val));
                        break;
                    }
                    case 5: {
                        cpar.set("sony-iso", String.format("%d", val));
                        break;
                    }
                    default: {
                        cpar.set("iso", String.format("%d", val));
                        break;
                    }
                }
            }

        }

        try {
            camera.setParameters(cpar);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final boolean isAutoFocusLocked() {
        return autoFocusLocked;
    }

    public final boolean setStabilization(boolean val) {
        // -1 means no stabilization control was found in the constructor.
        if (stabilizationMode == -1) {
            return false;
        }

        // Mode 7 uses the platform video stabilization through the controller instead of a
        // parameter key.
        if (stabilizationMode == 7) {
            // new API setting
            if (extendedControl != null) {
                extendedControl.setVideoStabilizationEnabled(val);
                stabilizationOn = val;
            } else {
                return false;
            }
            return true;
        } else {
            // Three spellings are prepared: most keys take on/off, the anti-shake keys take
            // inverted 0/1, and image-stabilizer takes ois/off.
            String paramValue = (val) ? "on" : "off";
            String oisValue = (val) ? "ois" : "off";
            String invertedValue = (val) ? "0" : "1";

            String param = null;
            switch (stabilizationMode) {
                case 0: {
                    param = "image-stabilization";
                    break;
                }
                case 1: {
                    param = "mot-image-stabilization";
                    break;
                }
                case 2: {
                    param = "mot-image-stabilization-mode";
                    break;
                }
                case 3: {
                    param = "nv-image-stabilization";
                    break;
                }
                case 4: {
                    param = "anti-shake";
                    paramValue = invertedValue;
                    break;
                }
                case 5: {
                    param = "anti-shaking";
                    paramValue = invertedValue;
                    break;
                }
                case 6: {
                    param = "pantech-antishake";
                    break;
                }
                case 8: {
                    param = "ois-mode";
                    break;
                }
                case 9: {
                    param = "image-stabilizer";
                    paramValue = oisValue;
                    break;
                }
            }

            try {
                Camera.Parameters cpar = camera.getParameters();
                cpar.set(param, paramValue);
                camera.setParameters(cpar);
                stabilizationOn = val;
            } catch (Exception e) {
                // A rejected value forces stabilizationOn to false, whatever was requested.
                stabilizationOn = false;
                return false;
            }
            return true;
        }
    }

    public final int getSharpness() {
        return sharpness;
    }

    public final boolean setExposureCompensation(int val) {

        // Checks that the whole bracket fits: with 3 shots at stop index 2, EV 3 needs 3-2 and 3+2
        // inside the range, so with -4..4 it is refused because 5 is above 4.
        if (val - ((bracketShots - 1) / 2) * bracketStopIndex < getMinEv()) {
            return false;
        }

        // This upper check uses the same (bracketShots-1)/2 half-width as the lower one above.
        if (val + ((bracketShots - 1) / 2) * bracketStopIndex > getMaxEv()) {
            return false;
        }

        ev = val;

        Camera.Parameters cpar = camera.getParameters();

        if (isSamsungN900Exposure()) {
            // val - getMinEv gives 0..8 for the -4..4 range set for this device, one index for
            // each of the nine table entries. Each step is three of the driver's, so the table
            // spans its whole -12..12 range in order and 0 stays 0.
            int index = val - getMinEv();
            int[] mapping = {-12, -9, -6, -3, 0, 3, 6, 9, 12};
            cpar.setExposureCompensation(mapping[index]);
        } else {
            // Other cameras receive the step count unchanged.
            cpar.setExposureCompensation(val);
        }

        // ev was already updated above, so it keeps the new value even when the driver rejects it
        // and false is returned.
        try {
            camera.setParameters(cpar);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void finalize() {
        // Only delegates to Object.finalize and logs anything it throws.
        try {
            super.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final int getMaxSharpness() {
        return maxSharpness;
    }

    public final void setExposureCompensationValue(int value) {
        // The same as setExposureCompensation with the success flag discarded.
        setExposureCompensation(value);
    }

    public final void enableVideoMode(boolean recordingHint) {
        try {
            // videoMode becomes true only if setParameters succeeds; otherwise the failure is
            // logged and photo-mode behaviour stays.
            Camera.Parameters cparams = camera.getParameters();

            // the recording hint is not set on these devices
            if (CameraUtils.isIceCreamSandwichOrLater()
                    && !(isSamsungHighIsoDevice()) && !(isGalaxyS5())
                    && !(isManufacturer("samsung") && (isModel("i9190")
                    || isModel("i9192") || isModel("i9195")))
                    && recordingHint) {
                // The recording hint is requested only on Ice Cream Sandwich and later, only when
                // the caller asks, and only for models outside the listed groups.
                cparams.setRecordingHint(true);
            }

            // cam_mode and camera-mode are set to 1 on every device, whatever the recording hint
            // did.
            cparams.set("cam_mode", 1);
            cparams.set("camera-mode", 1);
            camera.setParameters(cparams);
            videoMode = true;
        } catch (Exception exception) {
            Log.e("CameraSettingsClass", "Couldn't set video mode.");
            exception.printStackTrace();
        }
    }

    public final int getMinSharpness() {
        return minSharpness;
    }

    /**
     * Sets the metering mode.
     *
     * @param mode the metering mode.
     */
    public final void setMeteringMode(int mode) {
        // Modes: 0 average, 1 centre-weighted, 2 spot, translated for whichever metering type the
        // constructor detected; 3 is only recorded and sends nothing, and any other value is
        // ignored.
        switch (mode) {
            case 0:
            case 1:
            case 2: {
                meteringMode = mode;

                Camera.Parameters cpar = camera.getParameters();
                // Each vendor branch logs a rejected value and keeps meteringMode as already set.
                if (meteringModeType == 2) // meter-mode
                {
                    if (mode == 1) {
                        cpar.set("meter-mode", "meter-center");
                    } else if (mode == 2) {
                        cpar.set("meter-mode", "meter-spot");
                    } else {
                        cpar.set("meter-mode", "meter-average");
                    }
                    try {
                        camera.setParameters(cpar);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (meteringModeType == 0) // auto-exposure
                {
                    if (mode == 1) {
                        cpar.set("auto-exposure", "center-weighted");
                    } else if (mode == 2) {
                        cpar.set("auto-exposure", "spot-metering");
                    } else {
                        cpar.set("auto-exposure", "frame-average");
                    }
                    try {
                        camera.setParameters(cpar);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (meteringModeType == 3) // android native
                {

                    // The three calls pass squares of side maxAreaWeight, maxAreaWeight/2 and
                    // 2·maxAreaWeight, each starting at minus half its side, so each is centred on
                    // 0; the last spans the whole ±maxAreaWeight field.
                    if (mode == 1) {
                        extendedControl.setMeteringAreaAt(
                                -CameraFocusController.maxAreaWeight / 2, -CameraFocusController.maxAreaWeight / 2,
                                CameraFocusController.maxAreaWeight, CameraFocusController.maxAreaWeight);
                    } else if (mode == 2) {
                        extendedControl.setMeteringAreaAt(
                                -CameraFocusController.maxAreaWeight / 4, -CameraFocusController.maxAreaWeight / 4,
                                CameraFocusController.maxAreaWeight / 2, CameraFocusController.maxAreaWeight / 2);
                    } else {
                        extendedControl.setMeteringAreaAt(
                                -CameraFocusController.maxAreaWeight, -CameraFocusController.maxAreaWeight,
                                CameraFocusController.maxAreaWeight * 2, CameraFocusController.maxAreaWeight * 2);
                    }
                } else // metering
                {
                    // Any type not handled above, including type 1, uses the metering key with
                    // center, spot or matrix.
                    if (mode == 1) {
                        cpar.set("metering", "center");
                    } else if (mode == 2) {
                        cpar.set("metering", "spot");
                    } else {
                        cpar.set("metering", "matrix");
                    }
                    try {
                        camera.setParameters(cpar);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            // Mode 3 stores the number only; nothing is sent to the camera.
            case 3: {
                meteringMode = mode;
                break;
            }
        }
    }

    public final int getExposureMode() {
        return exposureMode;
    }

    public final void setBracketShots(int val) {
        // Only odd counts 1, 3, 5 and 7 are accepted, keeping the current EV in the middle, and
        // the outermost shots must stay in range; 5 shots at stop 1 around EV 3 reach 5 and are
        // refused for a -4..4 range.
        if (((val == 1) || (val == 3) || (val == 5) || (val == 7))
                && (ev - ((val - 1) / 2) * bracketStopIndex >= getMinEv())
                && (ev + ((val - 1) / 2) * bracketStopIndex <= getMaxEv())) {
            bracketShots = val;
        }
    }

    public final int getFocusMode() {
        return focusMode;
    }

    public final void setBracketStopIndex(int val) {
        if (val >= 0) {
            // Stop 0 is always accepted because every shot then sits at the current EV; negative
            // stops are always refused.
            if ((val == 0)
                    || ((ev - ((bracketShots - 1) / 2) * val >= getMinEv()) && (ev
                    + ((bracketShots - 1) / 2) * val <= getMaxEv()))) {
                bracketStopIndex = val;
            }
        }
    }

    public final boolean increaseIso() {
        boolean s = true;
        // maxIso 0 means unknown and allows every step; auto (-1) and values not on the ladder
        // return false.
        int maxIso = getMaxIso();
        switch (iso) {
            // The steps from 50 and 100 are taken without checking the maximum.
            case 50:
                setIso(100);
                break;
            case 100:
                setIso(200);
                break;
            case 200:
                if ((maxIso == 0) || (maxIso > 200)) {
                    setIso(400);
                } else {
                    s = false;
                }
                break;
            case 400:
                if ((maxIso == 0) || (maxIso > 400)) {
                    setIso(800);
                } else {
                    s = false;
                }
                break;
            case 800:
                if ((maxIso == 0) || (maxIso > 800)) {
                    setIso(1600);
                } else {
                    s = false;

                }
                break;
            case 1600:
                if ((maxIso == 0) || (maxIso > 1600)) {
                    setIso(3200);
                } else {
                    s = false;
                }
                break;
            default:
                s = false;
        }
        return s;
    }

    public final boolean supportsFlashMode(int mode) {

        // A camera with no flash mode list supports no mode at all.
        Camera.Parameters cpar = camera.getParameters();
        if (cpar.getSupportedFlashModes() == null) {
            return false;
        }
        List<String> modes = new ArrayList<>();
        // The reported modes are copied into a new list, so the additions and removals below do
        // not change the camera's own list.
        modes.addAll(cpar.getSupportedFlashModes());

        // The listed models get on, off and auto added even when the driver does not report them.
        if (isManufacturer("samsung")
                && (isModel("gt-s5839") || isModel("s5830")
                || isModel("s6802") || isModel("i8160")
                || isModel("s7500") || isModel("s5830i")
                || isModel("i589") || isModel("s6800") || isModel("s7560m"))) {
            modes.add("on");
            modes.add("off");
            modes.add("auto");
        }

        // In video mode only on, off and torch are kept, so auto and the red-eye modes count as
        // unsupported there.
        if (videoMode) {
            Iterator<String> iter = modes.iterator();
            while (iter.hasNext()) {
                String name = iter.next();
                if ((!name.equals("on")) && (!name.equals("off"))
                        && (!name.equals("torch"))) {
                    iter.remove();
                }
            }
        }

        String what = "";
        // Flash modes: 0 auto, 1 and 2 on, 3 off, 4 torch, 5 red-eye, 6 red-eye-fix.
        switch (mode) {
            case 0: {
                what = "auto";
                break;
            }
            case 1: {
                // Mode 1 maps to on in photo mode; in video mode it looks for an empty name
                // instead.
                if (videoMode) {
                    what = "";
                } else {
                    what = "on";
                }
                break;
            }
            case 2: {
                what = "on";
                break;
            }
            case 3: {
                what = "off";
                break;
            }
            case 4: {
                what = "torch";
                break;
            }
            case 5: {
                what = "red-eye";
                break;
            }
            case 6: {
                what = "red-eye-fix";
                break;
            }
            default: {
                return false;
            }
        }

        return modes.contains(what);
    }

    public final void setFlashMode(int mode) {

        // Unsupported modes are ignored, and flashMode changes only after the driver accepts the
        // mode.
        if (supportsFlashMode(mode)) {
            Camera.Parameters cpar = camera.getParameters();
            switch (mode) {
                case 0: {
                    cpar.setFlashMode("auto");
                    break;
                }
                // Modes 1 and 2 both send on; flashMode keeps the number that was passed, so the
                // difference exists only in this class.
                case 1:
                case 2: {
                    cpar.setFlashMode("on");
                    break;
                }
                case 3: {
                    cpar.setFlashMode("off");
                    break;
                }
                case 4: {
                    cpar.setFlashMode("torch");
                    break;
                }
                case 5: {
                    cpar.setFlashMode("red-eye");
                    break;
                }
                case 6: {
                    cpar.setFlashMode("red-eye-fix");
                    break;
                }
            }
            try {
                camera.setParameters(cpar);
                flashMode = mode;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean decreaseIso() {
        boolean s = false;
        int minIso = getMinIso();
        // Each stop down from 200 and above always succeeds; only the step from 100 to 50 checks
        // the minimum, and auto or 50 returns false.
        switch (iso) {
            case 3200:
                setIso(1600);
                s = true;
                break;
            case 1600:
                setIso(800);
                s = true;
                break;
            case 800:
                setIso(400);
                s = true;
                break;
            case 400:
                setIso(200);
                s = true;
                break;
            case 200:
                setIso(100);
                s = true;
                break;
            case 100:
                // minIso 0 means unknown; the step is also allowed when the lowest listed value is
                // below 100, and the case then falls into default, which only breaks.
                if ((minIso == 0) || (minIso < 100)) {
                    setIso(50);
                    s = true;
                }
            default:
                break;
        }
        return s;
    }

    public final int getMaxIso() {
        // The listed models are capped at 800 whatever they report.
        if (isSamsungSpecialIso() || isSamsungN7100()) {
            return 800;
        }

        // The largest parsed value is returned, or 0 when none were parsed, which increaseIso
        // reads as no limit.
        if (isoValues == null) {
            return 0;
        } else if (isoValues.size() > 0) {
            int maxIso = 0;

            for (int l : isoValues) {
                if (l > maxIso) {
                    maxIso = l;
                }
            }

            return maxIso;
        } else {
            return 0;
        }
    }

    public final void setContrast(int val) {
        // The range check comes first, which also keeps val a valid index into the five-level
        // arrays in the named modes.
        if (val > maxContrast || val < minContrast) {
            return;
        }

        Camera.Parameters cpar = camera.getParameters();

        try {
            // Named-level modes send the level's name, the others the integer, and contrast
            // changes only after the driver accepts the value.
            if (contrastMode == 1) {
                cpar.set("nv-contrast", nvContrastLevels[val]);
            } else if (contrastMode == 2) {
                cpar.set("mot-contrast", motContrastLevels[val]);
            } else {
                cpar.set("contrast", val);
            }
            camera.setParameters(cpar);
            contrast = val;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int getMinIso() {
        // The listed models report 100 whatever the driver lists.
        if (isSamsungSpecialIso() || isSamsungN7100()) {
            return 100;
        }

        // Integer.MAX_VALUE marks that no value was found, and it is turned into 0 below.
        int minIso = Integer.MAX_VALUE;

        if ((isoValues != null) && (isoValues.size() > 0)) {
            for (int x : isoValues) {
                if (x < minIso) {
                    minIso = x;
                }
            }
        }

        if (minIso == Integer.MAX_VALUE) {
            minIso = 0;
        }

        return minIso;
    }

    public final void setSaturation(int val) {
        // Values outside the bounds read in the constructor are dropped without notice.
        if (val > maxSaturation || val < minSaturation) {
            return;
        }

        Camera.Parameters cpar = camera.getParameters();

        try {
            cpar.set("saturation", val);
            camera.setParameters(cpar);
            saturation = val;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the desired color effect: 0 for none, 1 for mono.
     *
     * @param effect the color effect to set.
     */
    public final void setColorEffect(int effect) {
        boolean supported;

        // Only none (0) and mono (1) are recognised, and mono also needs EFFECT_MONO in the
        // camera's list.
        switch (effect) {
            case 0: {
                supported = true;
                break;
            }
            case 1: {
                supported = false;
                Camera.Parameters cpar = camera.getParameters();

                if (cpar.getSupportedColorEffects() != null) {
                    supported = cpar.getSupportedColorEffects().contains(
                            Camera.Parameters.EFFECT_MONO);
                }
                break;
            }
            default: {
                supported = false;
                break;
            }
        }

        if (supported) {

            Camera.Parameters cpar = camera.getParameters();

            try {
                switch (effect) {
                    case 0: {
                        // colorEffect is updated before setParameters, so it keeps the new value
                        // even if the driver rejects it and the failure is only logged.
                        colorEffect = effect;
                        cpar.setColorEffect("none");
                        break;
                    }
                    case 1: {
                        colorEffect = effect;
                        cpar.setColorEffect("mono");
                        break;
                    }
                }

                camera.setParameters(cpar);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * The color effect.
     */
    private int colorEffect;

    public final boolean isShowParameters() {
        return defaultPrefs.getBoolean("show_parameters", true);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key == null) return; // a cleared file (the settings reset) on Android R and later
        // Resolution changes apply the chosen picture size at once; -1 or an index past the end is
        // ignored, and a non-numeric string throws NumberFormatException.
        if (key.equals("image_resolution")) {
            int sizeIndex = Integer.valueOf(prefs.getString(
                    "image_resolution", "-1"));
            if (sizeIndex != -1) {
                List<Camera.Size> sizes = getPictureSizes();
                if ((sizeIndex >= 0) && (sizeIndex < sizes.size())) {
                    applySize(sizes.get(sizeIndex));
                }
            }
        }
        // Antibanding edits go straight to setAntibanding, which ignores indexes outside 0..3.
        if (key.equals("antibanding")) {
            setAntibanding(Integer.valueOf(prefs.getString("antibanding", "0")));
        }
    }

    public final boolean isFocusBeforeCapture() {
        return defaultPrefs.getBoolean("focus_before_capturing", true);
    }

    public final boolean isPhotoWithoutFocus() {
        return defaultPrefs.getBoolean("photo_without_focus", false);
    }

    public final boolean isShowHistogram() {
        return defaultPrefs.getBoolean("show_histogram", false);
    }

    /**
     * Returns the current iso.
     *
     * @return the current iso.
     */
    public final int getIso() {
        return iso;
    }

    /**
     * Returns the current exposure compensation.
     *
     * @return the current exposure compensation.
     */
    public final int getEv() {
        return ev;
    }


    /**
     * Returns the exposure step.
     *
     * @return the exposure step.
     */
    public final float getExposureStep() {
        // 0 is read as unset and replaced by half a stop.
        return (exposureStep == 0) ? 0.5f : exposureStep;
    }

    /**
     * Returns the maximum exposure compensation allowed.
     *
     * @return the maximum exposure compensation allowed.
     */
    public final int getMaxEv() {
        // 0 is read as unset, so a camera reporting 0 as its maximum is treated as allowing 4.
        return (maxEv == 0) ? 4 : maxEv;
    }

    /**
     * Returns the minimum exposure compensation allowed.
     *
     * @return the minimum exposure compensation allowed.
     */
    public final int getMinEv() {
        // 0 is read as unset, so a camera reporting 0 as its minimum is treated as allowing -4.
        return (minEv == 0) ? -4 : minEv;
    }

    /**
     * Returns the current metering mode.
     *
     * @return the current metering mode.
     */
    public final int getMeteringMode() {
        return meteringMode;
    }

    /**
     * Returns the current number of bracketed shots.
     *
     * @return the current number of bracketed shots.
     */
    public final int getBracketShots() {
        return bracketShots;
    }

    /**
     * Returns the current bracket stop index.
     *
     * @return the current bracket stop index.
     */
    public final int getBracketStopIndex() {
        return bracketStopIndex;
    }
}
