package com.evbeto.android.corecamera;

public final class R {
    public static final class anim {
        public static final int aware = 2130968576;
        public static final int fade_in = 2130968577;
        public static final int fade_out = 2130968578;
        public static final int focus_tap = 2130968579;
        public static final int grow_from_bottom = 2130968580;
        public static final int grow_from_bottomleft = 2130968581;
        public static final int grow_from_bottomright = 2130968582;
        public static final int grow_from_center = 2130968583;
        public static final int grow_from_left = 2130968584;
        public static final int grow_from_top = 2130968585;
        public static final int grow_from_topleft_to_bottomright = 2130968586;
        public static final int meter_area = 2130968587;
        public static final int photo_capture = 2130968588;
        public static final int shot = 2130968589;
        public static final int shot_end = 2130968590;
        public static final int shot_start = 2130968591;
        public static final int shrink_from_bottom = 2130968592;
        public static final int shrink_from_bottomleft = 2130968593;
        public static final int shrink_from_bottomright = 2130968594;
        public static final int shrink_from_bottomright_to_topleft = 2130968595;
        public static final int shrink_from_center = 2130968596;
        public static final int shrink_from_left = 2130968597;
        public static final int shrink_from_top = 2130968598;
    }

    public static final class array {
        public static final int pref_antibanding = 2131623962;
        public static final int pref_antibanding_values = 2131623941;
        public static final int pref_brk_pause_duration = 2131623974;
        public static final int pref_brk_pause_duration_values = 2131623953;
        public static final int pref_camera_sound_volume = 2131623965;
        public static final int pref_camera_sound_volume_values = 2131623944;
        public static final int pref_color_channels = 2131623975;
        public static final int pref_color_channels_values = 2131623954;
        public static final int pref_crop_guides = 2131623970;
        public static final int pref_crop_guides_values = 2131623949;
        public static final int pref_geotagging = 2131623960;
        public static final int pref_geotagging_values = 2131623939;
        public static final int pref_grid = 2131623968;
        public static final int pref_grid_thickness = 2131623969;
        public static final int pref_grid_thickness_values = 2131623948;
        public static final int pref_grid_values = 2131623947;
        public static final int pref_histogram_size = 2131623972;
        public static final int pref_histogram_size_values = 2131623951;
        public static final int pref_histogram_style = 2131623973;
        public static final int pref_histogram_style_values = 2131623952;
        public static final int pref_histogram_type = 2131623971;
        public static final int pref_histogram_type_values = 2131623950;
        public static final int pref_jpeg_quality = 2131623958;
        public static final int pref_jpeg_quality_values = 2131623937;
        public static final int pref_metadata_embedding = 2131623959;
        public static final int pref_metadata_embedding_values = 2131623938;
        public static final int pref_photo_format = 2131623957;
        public static final int pref_photo_format_values = 2131623936;
        public static final int pref_photo_numbering = 2131623964;
        public static final int pref_photo_numbering_values = 2131623943;
        public static final int pref_placeholders = 2131623977;
        public static final int pref_placeholders_values = 2131623956;
        public static final int pref_review_time = 2131623961;
        public static final int pref_review_time_values = 2131623940;
        public static final int pref_rotation_correction = 2131623966;
        public static final int pref_rotation_correction_values = 2131623945;
        public static final int pref_storage_location = 2131623963;
        public static final int pref_storage_location_values = 2131623942;
        public static final int pref_ui_orientation = 2131623976;
        public static final int pref_ui_orientation_values = 2131623955;
        public static final int pref_volume_keys_function = 2131623967;
        public static final int pref_volume_keys_function_values = 2131623946;
    }

    public static final class attr {
        public static final int CompactDisplay = 2130771999;
    }

    public static final class color {
        public static final int black = 2131230745;
        public static final int button_pressed = 2131230739;
        public static final int button_transparent = 2131230740;
        public static final int disabled_layer = 2131230741;
        public static final int help_overlay = 2131230742;
        public static final int preference_accent = 2131230744;
        public static final int tool_title_bar = 2131230738;
        public static final int transparent = 2131230743;
    }

    public static final class drawable {
        public static final int antishake = 2130837505;
        public static final int arrow = 2130837506;
        public static final int arrow_n = 2130837507;
        public static final int arrow_nw = 2130837508;
        public static final int arrow_s = 2130837509;
        public static final int arrow_w = 2130837510;
        public static final int autoexposure_lock = 2130837514;
        public static final int autofocus_lock = 2130837515;
        public static final int battery_1 = 2130837520;
        public static final int battery_2 = 2130837521;
        public static final int battery_3 = 2130837522;
        public static final int battery_4 = 2130837523;
        public static final int battery_5 = 2130837524;
        public static final int battery_charging = 2130837525;
        public static final int bottom_toolbar_background = 2130837529;
        public static final int bracketing = 2130837530;
        public static final int burst = 2130837570;
        public static final int burst_indicator = 2130837571;
        public static final int button = 2130837572;
        public static final int button_hi = 2130837573;
        public static final int button_ho = 2130837574;
        public static final int capture = 2130837575;
        public static final int capture_new = 2130837576;
        public static final int capture_tap = 2130837577;
        public static final int color_temperature_gradient = 2130837580;
        public static final int config = 2130837581;
        public static final int config2 = 2130837582;
        public static final int crop_guides = 2130837583;
        public static final int decrease = 2130837584;
        public static final int dialog_full_holo_dark = 2130837585;
        public static final int disabled_layer = 2130837586;
        public static final int ev = 2130837588;
        public static final int ev2 = 2130837589;
        public static final int ev_disabled = 2130837590;
        public static final int exit = 2130837591;
        public static final int exit_and_return = 2130837592;
        public static final int face_detection = 2130837593;
        public static final int facebook = 2130837594;
        public static final int finger_swipe = 2130837599;
        public static final int flag_de = 2130837600;
        public static final int flag_dk = 2130837601;
        public static final int flag_fr = 2130837602;
        public static final int flag_it = 2130837603;
        public static final int flag_uk = 2130837604;
        public static final int flags_animation = 2130837605;
        public static final int flash_auto = 2130837606;
        public static final int flash_base = 2130837607;
        public static final int flash_continuous = 2130837608;
        public static final int flash_off = 2130837609;
        public static final int flash_red_eye = 2130837610;
        public static final int flash_red_eye_fix = 2130837611;
        public static final int flash_slow_sync = 2130837612;
        public static final int focus = 2130837613;
        public static final int focus_auto = 2130837614;
        public static final int focus_auto_composite = 2130837615;
        public static final int focus_continuous = 2130837616;
        public static final int focus_continuous_composite = 2130837617;
        public static final int focus_faces = 2130837618;
        public static final int focus_faces_composite = 2130837619;
        public static final int focus_faces_scaled = 2130837620;
        public static final int focus_infinity = 2130837621;
        public static final int focus_infinity_composite = 2130837622;
        public static final int focus_macro = 2130837623;
        public static final int focus_macro_composite = 2130837624;
        public static final int focus_rect_error = 2130837625;
        public static final int focus_rect_focused = 2130837626;
        public static final int focus_rect_unfocused = 2130837627;
        public static final int focus_tap = 2130837628;
        public static final int focus_tap_composite = 2130837629;
        public static final int googleplus = 2130837639;
        public static final int grid = 2130837640;
        public static final int help_overlay = 2130837648;
        public static final int histogram = 2130837650;
        public static final int icon = 2130837652;
        public static final int icon2 = 2130837653;
        public static final int increase = 2130837654;
        public static final int intervalometer = 2130837656;
        public static final int intervalometer_toolbar_background = 2130837657;
        public static final int iso_100 = 2130837658;
        public static final int iso_1600 = 2130837659;
        public static final int iso_200 = 2130837660;
        public static final int iso_3200 = 2130837661;
        public static final int iso_400 = 2130837662;
        public static final int iso_50 = 2130837663;
        public static final int iso_800 = 2130837664;
        public static final int iso_auto = 2130837665;
        public static final int location_fix = 2130837674;
        public static final int menu = 2130837675;
        public static final int meter_rect2 = 2130837676;
        public static final int meter_rect3 = 2130837677;
        public static final int metering_mode_center = 2130837678;
        public static final int metering_mode_matrix = 2130837679;
        public static final int metering_mode_spot = 2130837680;
        public static final int metering_mode_touch = 2130837681;
        public static final int micro_sd = 2130837682;
        public static final int picturesize_10m = 2130837686;
        public static final int picturesize_11m = 2130837687;
        public static final int picturesize_12m = 2130837688;
        public static final int picturesize_13m = 2130837689;
        public static final int picturesize_14m = 2130837690;
        public static final int picturesize_15m = 2130837691;
        public static final int picturesize_16m = 2130837692;
        public static final int picturesize_17m = 2130837693;
        public static final int picturesize_18m = 2130837694;
        public static final int picturesize_19m = 2130837695;
        public static final int picturesize_1m = 2130837696;
        public static final int picturesize_20m = 2130837697;
        public static final int picturesize_21m = 2130837698;
        public static final int picturesize_22m = 2130837699;
        public static final int picturesize_2m = 2130837700;
        public static final int picturesize_3m = 2130837701;
        public static final int picturesize_4m = 2130837702;
        public static final int picturesize_5m = 2130837703;
        public static final int picturesize_6m = 2130837704;
        public static final int picturesize_7m = 2130837705;
        public static final int picturesize_8m = 2130837706;
        public static final int picturesize_9m = 2130837707;
        public static final int pinch_gesture = 2130837708;
        public static final int play = 2130837709;
        public static final int preference_background = 2130837710;
        public static final int preference_tab = 2130837711;
        public static final int program_aperture = 2130837712;
        public static final int program_auto = 2130837713;
        public static final int program_manual = 2130837714;
        public static final int program_shutter_priority = 2130837715;
        public static final int selftimer_10 = 2130837741;
        public static final int selftimer_10_composite = 2130837742;
        public static final int selftimer_2 = 2130837743;
        public static final int selftimer_2_composite = 2130837744;
        public static final int selftimer_5 = 2130837745;
        public static final int selftimer_5_composite = 2130837746;
        public static final int selftimer_base = 2130837747;
        public static final int selftimer_off = 2130837748;
        public static final int selftimer_off_composite = 2130837749;
        public static final int settings_about = 2130837750;
        public static final int settings_encoding = 2130837751;
        public static final int settings_general = 2130837752;
        public static final int settings_viewfinder = 2130837753;
        public static final int splash = 2130837759;
        public static final int tool_background = 2130837775;
        public static final int tool_background_a = 2130837776;
        public static final int tool_button = 2130837777;
        public static final int transparent_button = 2130837778;
        public static final int twitter = 2130837779;
        public static final int videocamera = 2130837781;
        public static final int voice_capture = 2130837782;
        public static final int wb_auto = 2130837790;
        public static final int wb_cloudy = 2130837791;
        public static final int wb_custom = 2130837792;
        public static final int wb_fluorescent = 2130837793;
        public static final int wb_incandescent = 2130837794;
        public static final int wb_kelvin = 2130837795;
        public static final int wb_lock = 2130837796;
        public static final int wb_sunny = 2130837797;
        public static final int wb_warm_fluorescent = 2130837798;
        public static final int youtube = 2130837799;
    }

    public static final class id {
        public static final int LinearLayout1 = 2131165210;
        public static final int RelativeLayout1 = 2131165304;
        public static final int cAutoExposureLock = 2131165367;
        public static final int cAutoWhiteBalanceLock = 2131165383;
        public static final int cCapture = 2131165233;
        public static final int cDecrease = 2131165305;
        public static final int cDoNotShowAgain = 2131165196;
        public static final int cDown1 = 2131165282;
        public static final int cDown2 = 2131165281;
        public static final int cDown3 = 2131165280;
        public static final int cDown4 = 2131165279;
        public static final int cEv = 2131165240;
        public static final int cFlash = 2131165243;
        public static final int cFlashAuto = 2131165311;
        public static final int cFlashContinuous = 2131165315;
        public static final int cFlashOff = 2131165313;
        public static final int cFlashOn = 2131165312;
        public static final int cFlashRedEye = 2131165316;
        public static final int cFlashRedEyeFix = 2131165317;
        public static final int cFlashSlowSync = 2131165314;
        public static final int cFocusLock = 2131165328;
        public static final int cFocusMode = 2131165237;
        public static final int cFocusModeAuto = 2131165322;
        public static final int cFocusModeContinuous = 2131165325;
        public static final int cFocusModeFaces = 2131165324;
        public static final int cFocusModeInfinity = 2131165327;
        public static final int cFocusModeMacro = 2131165323;
        public static final int cFocusModeTap = 2131165326;
        public static final int cGallery = 2131165245;
        public static final int cISO = 2131165239;
        public static final int cIncrease = 2131165307;
        public static final int cIso100 = 2131165347;
        public static final int cIso1600 = 2131165351;
        public static final int cIso200 = 2131165348;
        public static final int cIso3200 = 2131165352;
        public static final int cIso400 = 2131165349;
        public static final int cIso50 = 2131165346;
        public static final int cIso800 = 2131165350;
        public static final int cIsoAuto = 2131165345;
        public static final int cMeteringMode = 2131165238;
        public static final int cMeteringModeCenter = 2131165364;
        public static final int cMeteringModeMatrix = 2131165363;
        public static final int cMeteringModeSpot = 2131165365;
        public static final int cMeteringModeTouch = 2131165366;
        public static final int cNumberPickerCancel = 2131165286;
        public static final int cNumberPickerOK = 2131165285;
        public static final int cPreferenceTabAbout = 2131165299;
        public static final int cPreferenceTabGeneral = 2131165296;
        public static final int cPreferenceTabPhoto = 2131165297;
        public static final int cPreferenceTabViewfinder = 2131165298;
        public static final int cPreferences = 2131165236;
        public static final int cSelftimer10 = 2131165375;
        public static final int cSelftimer2 = 2131165373;
        public static final int cSelftimer5 = 2131165374;
        public static final int cSelftimerOff = 2131165372;
        public static final int cSetImageParameters = 2131165342;
        public static final int cShootingMode = 2131165242;
        public static final int cUp1 = 2131165273;
        public static final int cUp2 = 2131165272;
        public static final int cUp3 = 2131165271;
        public static final int cUp4 = 2131165270;
        public static final int cWhiteBalance = 2131165261;
        public static final int cWhiteBalanceAuto = 2131165377;
        public static final int cWhiteBalanceCloudy = 2131165378;
        public static final int cWhiteBalanceFluorescent = 2131165380;
        public static final int cWhiteBalanceIncandescent = 2131165382;
        public static final int cWhiteBalanceSunny = 2131165379;
        public static final int cWhiteBalanceWarmFluorescent = 2131165381;
        public static final int coCameraOverlay = 2131165229;
        public static final int hdHistogramDisplay = 2131165246;
        public static final int iFacebook = 2131165292;
        public static final int iFocusRect = 2131165231;
        public static final int iLocationFix = 2131165255;
        public static final int iMeterRect = 2131165264;
        public static final int iPictureResolution = 2131165254;
        public static final int iSeparator = 2131165300;
        public static final int iTwitter = 2131165293;
        public static final int iYoutube = 2131165294;
        public static final int imageView1 = 2131165189;
        public static final int lAutoExposureLock = 2131165259;
        public static final int lAutoWhiteBalanceLock = 2131165260;
        public static final int lContrast = 2131165331;
        public static final int lFocusLock = 2131165258;
        public static final int lISO = 2131165249;
        public static final int lPreferenceTabs = 2131165295;
        public static final int lSaturation = 2131165335;
        public static final int lSharpness = 2131165339;
        public static final int layoutMainControls = 2131165235;
        public static final int layoutParameterDisplay = 2131165227;
        public static final int layoutRelative = 2131165226;
        public static final int layoutSecondaryControls = 2131165241;
        public static final int layout_root = 2131165195;
        public static final int linearLayout2 = 2131165284;
        public static final int relativeLayout1 = 2131165283;
        public static final int sContrast = 2131165332;
        public static final int sPreview = 2131165228;
        public static final int sSaturation = 2131165336;
        public static final int sScale = 2131165289;
        public static final int sSeekBar = 2131165288;
        public static final int sSharpness = 2131165340;
        public static final int sdCompensationDisplay = 2131165308;
        public static final int sdStopsDisplay = 2131165247;
        public static final int settings_ev_layout = 2131165302;
        public static final int settings_ev_title = 2131165303;
        public static final int settings_flash_row_control = 2131165310;
        public static final int settings_flash_title = 2131165309;
        public static final int settings_focus_row_control = 2131165321;
        public static final int settings_focus_row_focus = 2131165320;
        public static final int settings_focus_row_title = 2131165318;
        public static final int settings_focus_title = 2131165319;
        public static final int settings_image_parameters_contrast = 2131165330;
        public static final int settings_image_parameters_saturation = 2131165334;
        public static final int settings_image_parameters_sharpness = 2131165338;
        public static final int settings_intervalometer_title = 2131165329;
        public static final int settings_iso_row_control = 2131165344;
        public static final int settings_iso_title = 2131165343;
        public static final int settings_metering_control_layout = 2131165362;
        public static final int settings_metering_row_metering = 2131165361;
        public static final int settings_metering_row_title = 2131165359;
        public static final int settings_metering_title = 2131165360;
        public static final int settings_selftimer_row_control = 2131165371;
        public static final int settings_selftimer_row_timer = 2131165370;
        public static final int settings_selftimer_row_title = 2131165368;
        public static final int settings_selftimer_title = 2131165369;
        public static final int settings_wb_title = 2131165376;
        public static final int t35MmFocalLength = 2131165263;
        public static final int tBattery = 2131165248;
        public static final int tBottomBar = 2131165234;
        public static final int tBufferStatus = 2131165252;
        public static final int tConnectWith = 2131165291;
        public static final int tContrast = 2131165333;
        public static final int tCurrentEV = 2131165306;
        public static final int tDebug = 2131165230;
        public static final int tHeader = 2131165301;
        public static final int tISO = 2131165250;
        public static final int tMessage = 2131165287;
        public static final int tNumber1 = 2131165277;
        public static final int tNumber2 = 2131165276;
        public static final int tNumber3 = 2131165275;
        public static final int tNumber4 = 2131165274;
        public static final int tNumberPickerTitle = 2131165269;
        public static final int tProgress = 2131165290;
        public static final int tSaturation = 2131165337;
        public static final int tSharpness = 2131165341;
        public static final int tableLayout1 = 2131165267;
        public static final int tableRow1 = 2131165219;
        public static final int tableRow2 = 2131165222;
        public static final int tableRow3 = 2131165278;
        public static final int tableRow4 = 2131165268;
        public static final int textView1 = 2131165190;
        public static final int zdZoomDisplay = 2131165262;
        public static final int tExposureTime = 2131165384;
        public static final int tAperture = 2131165385;
    }

    public static final class layout {
        public static final int do_not_show_again_dialog = 2130903041;
        public static final int main = 2130903052;
        public static final int number_picker = 2130903053;
        public static final int preference_language = 2130903054;
        public static final int preference_seekbar = 2130903055;
        public static final int preference_social_links = 2130903056;
        public static final int preferences = 2130903057;
        public static final int settings_ev = 2130903058;
        public static final int settings_flash = 2130903059;
        public static final int settings_focus = 2130903060;
        public static final int settings_image_parameters = 2130903061;
        public static final int settings_iso = 2130903062;
        public static final int settings_metering_mode = 2130903064;
        public static final int settings_selftimer = 2130903065;
        public static final int settings_white_balance = 2130903066;
    }

    public static final class raw {
        public static final int focus_error = 2131099648;
        public static final int focus_success = 2131099649;
        public static final int shutter_d200 = 2131099650;
        public static final int shutter_d200_close = 2131099651;
        public static final int shutter_d200_open = 2131099652;
    }

    /**
     * Generated resource ID table for this package; each value is an Android resource ID of the form
     * 0xPPTTEEEE (package, type, entry). Example: about_text 2131558524 = 0x7F0D007C, so package 0x7F,
     * type 0x0D (strings here), entry 0x7C.
     */
    public static final class string
    {
      /**
       * Assigned in the static block, not inline, so this is not a compile-time constant: it is read
       * at run time and cannot be used as a switch case label, unlike the inline-initialised fields.
       */
      public static final int STORAGE_LOCATION_DCIM_CAMERA_STRING;
      /**
       * IDs are not in name order; only uniqueness matters. Code must refer to these by name, because
       * the numbers can change whenever resources are regenerated.
       */
      public static final int about_text = 2131558524;
      public static final int about_title = 2131558525;
      public static final int adjust_image_saturation_contrast_and_sharpness = 2131558517;
      public static final int adjust_overlays_and_button_disposition = 2131558492;
      public static final int ae_l_awb_l_is_not_supported;
      public static final int allow_taking_a_photo_without_focus = 2131558479;
      public static final int antibanding = 2131558481;
      public static final int aperture_exposure_time_and_iso_value = 2131558500;
      public static final int aperture_priority = 2131558642;
      public static final int app_name = 2131558456;
      public static final int application_to_send_camera_parameters = 2131558590;
      public static final int auto = 2131558451;
      public static final int avoid_energy_saving_by_turning_screen_off_while_camera_operates = 2131558519;
      public static final int buy_pro_version = 2131558565;
      public static final int camera_fv_5_at_facebook = 2131558632;
      public static final int camera_fv_5_at_twitter = 2131558633;
      public static final int camera_fv_5_at_youtube = 2131558634;
      public static final int camera_fv_5_settings = 2131558470;
      public static final int camera_information_text = 2131558575;
      public static final int camera_information_title = 2131558576;
      public static final int camera_parameters_of = 2131558589;
      public static final int camera_settings = 2131558591;
      public static final int camera_sound_volume = 2131558582;
      public static final int cancel = 2131558405;
      public static final int cannot_set_such_a_long_exposure_time = 2131558559;
      public static final int check_this_if_brk_produces_photos_with_the_same_exposure = 2131558619;
      public static final int check_this_if_you_get_out_of_focus_photos_in_brk = 2131558621;
      public static final int cinema_fv_5_on_google_play = 2131558670;
      public static final int cinema_fv_5_was_not_found_on_the_phone_do_you_want_to_use_another_camera_application = 2131558669;
      public static final int collaboration_message = 2131558599;
      public static final int color_channels = 2131558637;
      public static final int compatibility = 2131558635;
      public static final int composition_grid = 2131558609;
      public static final int connect_with_camera_fv_5 = 2131558628;
      public static final int contrast_ = 2131558567;
      public static final int controlled_exposure = 2131558466;
      public static final int counter_options = 2131558683;
      public static final int crop_guides = 2131558610;
      public static final int custom = 2131558574;
      public static final int custom_photo_name_information = 2131558613;
      public static final int custom_photo_name_with_patterns = 2131558612;
      public static final int custom_photo_prefix = 2131558513;
      public static final int custom_photo_prefix_dialog_message = 2131558514;
      public static final int custom_storage_folder = 2131558509;
      public static final int displays_updated_exposure_and_iso_readings_after_parameter_changes = 2131558640;
      public static final int displays_useful_camera_internal_parameters = 2131558578;
      public static final int do_not_show_again = 2131558648;
      public static final int do_not_turn_screen_off = 2131558518;
      public static final int do_you_want_to_do_this_always = 2131558674;
      public static final int done = 2131558570;
      public static final int double_back_key_message;
      public static final int embed_metadata = 2131558489;
      public static final int embed_thumbnail_in_jpeg = 2131558486;
      public static final int error = 2131558461;
      public static final int error_memory_unmounted_message = 2131558653;
      public static final int error_not_enough_storage_message = 2131558654;
      public static final int error_opening_camera_driver_a_device_restart_might_me_required;
      public static final int error_storage_media_not_present = 2131558526;
      public static final int execute_self_test = 2131558662;
      /**
       * The suffix is the decimal EXIF tag number the label belongs to. Example: 33434 = 0x829A. The
       * exif_tag_* entries sit in tag order with consecutive IDs, 2131558409 to 2131558448.
       */
      public static final int exif_tag_33434 = 2131558409;
      public static final int exif_tag_33437 = 2131558410;
      public static final int exif_tag_34850 = 2131558411;
      public static final int exif_tag_34852 = 2131558412;
      public static final int exif_tag_34855 = 2131558413;
      public static final int exif_tag_34856 = 2131558414;
      public static final int exif_tag_37377 = 2131558415;
      public static final int exif_tag_37378 = 2131558416;
      public static final int exif_tag_37379 = 2131558417;
      public static final int exif_tag_37380 = 2131558418;
      public static final int exif_tag_37381 = 2131558419;
      public static final int exif_tag_37382 = 2131558420;
      public static final int exif_tag_37383 = 2131558421;
      public static final int exif_tag_37384 = 2131558422;
      public static final int exif_tag_37385 = 2131558423;
      public static final int exif_tag_37386 = 2131558424;
      public static final int exif_tag_37396 = 2131558425;
      public static final int exif_tag_41483 = 2131558426;
      public static final int exif_tag_41484 = 2131558427;
      public static final int exif_tag_41486 = 2131558428;
      public static final int exif_tag_41487 = 2131558429;
      public static final int exif_tag_41488 = 2131558430;
      public static final int exif_tag_41492 = 2131558431;
      public static final int exif_tag_41493 = 2131558432;
      public static final int exif_tag_41495 = 2131558433;
      public static final int exif_tag_41728 = 2131558434;
      public static final int exif_tag_41729 = 2131558435;
      public static final int exif_tag_41730 = 2131558436;
      public static final int exif_tag_41985 = 2131558437;
      public static final int exif_tag_41986 = 2131558438;
      public static final int exif_tag_41987 = 2131558439;
      public static final int exif_tag_41988 = 2131558440;
      public static final int exif_tag_41989 = 2131558441;
      public static final int exif_tag_41990 = 2131558442;
      public static final int exif_tag_41991 = 2131558443;
      public static final int exif_tag_41992 = 2131558444;
      public static final int exif_tag_41993 = 2131558445;
      public static final int exif_tag_41994 = 2131558446;
      public static final int exif_tag_41995 = 2131558447;
      public static final int exif_tag_41996 = 2131558448;
      public static final int exposure = 2131558465;
      public static final int exposure_bracketing_brk = 2131558460;
      public static final int exposure_compensation_ev = 2131558457;
      public static final int exposure_time_seconds = 2131558560;
      public static final int facebook = 2131558629;
      public static final int file_format = 2131558483;
      public static final int five_seconds = 2131558454;
      public static final int flash_mode = 2131558564;
      public static final int focus_before_capturing = 2131558477;
      public static final int focus_failure_message = 2131558652;
      public static final int focus_locked = 2131558561;
      public static final int focus_mode = 2131558469;
      public static final int general_camera_settings = 2131558472;
      public static final int general_camera_settings_summary = 2131558506;
      public static final int geotagging = 2131558490;
      public static final int given_a_widescreen_display_preview_image_will_adjust_screen_width = 2131558495;
      public static final int grid_thickness = 2131558638;
      public static final int hardware_controls = 2131558603;
      public static final int help_autofocus = 2131558531;
      public static final int help_camera_parameters = 2131558543;
      public static final int help_camera_parameters_text = 2131558544;
      public static final int help_camera_settings = 2131558545;
      public static final int help_camera_settings_text = 2131558546;
      public static final int help_done = 2131558547;
      public static final int help_exposure_compensation = 2131558538;
      public static final int help_focus_mode = 2131558535;
      public static final int help_iso = 2131558537;
      public static final int help_main_controls = 2131558533;
      public static final int help_metering_mode = 2131558536;
      public static final int help_picture_capturing = 2131558530;
      public static final int help_shooting_menu = 2131558539;
      public static final int help_shooting_menu_text1 = 2131558540;
      public static final int help_shooting_menu_text2 = 2131558541;
      public static final int help_shooting_menu_text3 = 2131558542;
      public static final int help_skip_tutorial = 2131558529;
      public static final int help_virtual_shutter_button = 2131558532;
      public static final int help_welcome_text = 2131558528;
      public static final int help_welcome_to_camera_fv_5 = 2131558527;
      public static final int help_white_balance = 2131558534;
      public static final int help_zoom = 2131558598;
      public static final int hides_the_shadow_behind_the_bottom_parameters_bar = 2131558617;
      public static final int histogram_size = 2131558625;
      public static final int histogram_style = 2131558626;
      public static final int histogram_type = 2131558624;
      public static final int if_disabled_photo_capturing_will_be_cancelled_if_focus_failed = 2131558480;
      public static final int if_focus_is_not_acquired_focus_the_picture_before_taking_a_photo = 2131558478;
      public static final int image_parameters = 2131558515;
      public static final int image_resolution = 2131558473;
      public static final int include_orientation_tag_on_jpeg_photos = 2131558595;
      public static final int interchange_volume_keys_assigned_function = 2131558606;
      public static final int intervalometer = 2131558552;
      public static final int intervalometer_cancel = 2131558556;
      public static final int intervalometer_pause = 2131558550;
      public static final int intervalometer_remaining = 2131558549;
      public static final int intervalometer_seconds_between_shots = 2131558553;
      public static final int intervalometer_start_now = 2131558555;
      public static final int intervalometer_status = 2131558548;
      public static final int intervalometer_stop = 2131558551;
      public static final int intervalometer_total_shots = 2131558554;
      public static final int invert_volume_keys = 2131558605;
      public static final int iso_not_supported_message = 2131558657;
      public static final int jpeg_quality_level = 2131558485;
      public static final int jpeg_thumbnail_quality_level = 2131558487;
      public static final int keep_ae_l_awb_l_after_focus_and_shoots = 2131558636;
      public static final int largest = 2131558645;
      public static final int live_exposure_and_iso_metering = 2131558639;
      public static final int live_histogram = 2131558622;
      public static final int liveview_resolution = 2131558585;
      public static final int long_exposure_not_finished_message = 2131558659;
      public static final int long_extra = 2131558573;
      public static final int longest = 2131558647;
      public static final int manual_exposure = 2131558641;
      public static final int maximize_screen_brightness = 2131558520;
      public static final int metadata = 2131558488;
      public static final int metering_mode = 2131558459;
      public static final int no_image_viewer_found_message = 2131558658;
      public static final int no_thanks = 2131558602;
      public static final int not_enough_memory_cannot_save_the_picture = 2131558579;
      public static final int not_enough_memory_to_create_the_exposure_try_lowering_the_resolution = 2131558586;
      public static final int ok = 2131558587;
      public static final int one_second = 2131558452;
      public static final int open_email_application = 2131558601;
      public static final int open_focus_settings = 2131558651;
      public static final int open_shutter = 2131558467;
      public static final int other = 2131558673;
      public static final int overlays = 2131558608;
      public static final int override_brightness_preferences_during_camera_operation = 2131558521;
      public static final int pause_between_exposures = 2131558618;
      public static final int pause_duration = 2131558627;
      public static final int photo_encoding_settings = 2131558482;
      public static final int photo_encoding_settings_summary = 2131558507;
      public static final int photo_file_format = 2131558484;
      public static final int photo_not_taken_focus_failure_message = 2131558650;
      public static final int photo_numbering_pattern = 2131558512;
      public static final int photo_storage_and_numbering = 2131558508;
      public static final int photos_will_now_be_taken_even_without_focus_confirmation = 2131558655;
      public static final int picture_orientation = 2131558593;
      /**
       * The suffix is not the ID order: counter4 has a lower ID than counter2.
       */
      public static final int placeholder_counter2 = 2131558697;
      public static final int placeholder_counter4 = 2131558696;
      public static final int placeholder_counter6 = 2131558698;
      public static final int placeholder_date = 2131558687;
      public static final int placeholder_day = 2131558689;
      public static final int placeholder_hour = 2131558693;
      public static final int placeholder_minute = 2131558694;
      public static final int placeholder_month = 2131558690;
      public static final int placeholder_second = 2131558695;
      public static final int placeholder_time = 2131558688;
      public static final int placeholder_year2 = 2131558691;
      public static final int placeholder_year4 = 2131558692;
      public static final int play_camera_sounds = 2131558581;
      public static final int play_shutter_and_focus_confirmation_error_sounds = 2131558580;
      public static final int prefer_external_applications = 2131558671;
      public static final int program_mode = 2131558468;
      public static final int refocus_before_every_shot = 2131558620;
      public static final int registered_copy = 2131558450;
      public static final int replay_the_introductory_camera_interface_tutorial = 2131558523;
      public static final int requires_pressing_the_back_key_twice_to_exit_the_application_to_avoid_accidentally_closing_the_application = 2131558680;
      public static final int reset_counter = 2131558685;
      public static final int retry = 2131558584;
      public static final int review_last_photo = 2131558474;
      public static final int review_time = 2131558476;
      public static final int reviews_the_last_photo_taken_on_screen_before_continuing = 2131558475;
      public static final int rotate_pictures = 2131558594;
      public static final int rotation_correction = 2131558596;
      public static final int runs_a_self_test_for_diagnosis = 2131558663;
      public static final int saturation_ = 2131558568;
      public static final int self_test = 2131558664;
      public static final int self_timer = 2131558563;
      public static final int send_via_email = 2131558588;
      public static final int sensor_sensitivity_iso = 2131558458;
      public static final int set_image_parameters = 2131558516;
      public static final int set_intervalometer_seconds_between_shots = 2131558557;
      public static final int set_intervalometer_total_shots = 2131558558;
      public static final int settings = 2131558471;
      public static final int sharpness_ = 2131558569;
      public static final int shooting_utilities = 2131558562;
      public static final int shortest = 2131558646;
      public static final int show_a_live_histogram_over_the_viewfinder = 2131558623;
      public static final int show_a_live_rgb_histogram = 2131558504;
      public static final int show_battery_indicator = 2131558505;
      public static final int show_camera_information = 2131558577;
      public static final int show_camera_parameters = 2131558499;
      public static final int show_exposure_compensation_and_bracketing_settings = 2131558498;
      public static final int show_histogram = 2131558503;
      public static final int show_number_of_photos_pending_to_be_writen_to_the_memory_card = 2131558502;
      public static final int show_parameters_bar_transparent = 2131558616;
      public static final int show_photos_in_buffer = 2131558501;
      public static final int show_stops_display = 2131558497;
      public static final int show_tutorial = 2131558522;
      public static final int shutter_sound_deactivation_message = 2131558656;
      public static final int shutter_speed_priority = 2131558643;
      public static final int smallest = 2131558644;
      public static final int sound = 2131558592;
      public static final int storage_location = 2131558511;
      public static final int support = 2131558600;
      public static final int take_photos_although_focus_fails = 2131558649;
      public static final int the_camera_counter_will_be_reset_to_1 = 2131558686;
      public static final int the_current_camera_counter_value_is = 2131558684;
      public static final int the_custom_file_name_is_not_valid = 2131558611;
      public static final int the_licence_could_not_be_verified_check_network_connection_and_try_again_the_licence_only_needs_to_be_verified_once = 2131558583;
      public static final int the_selected_storage_folder_is_not_available_or_does_not_exist_reverting_to_default_storage_folder = 2131558661;
      public static final int the_selected_storage_folder_is_not_writable_reverting_to_default_storage_folder = 2131558660;
      public static final int the_test_code_does_not_belong_to_any_test = 2131558666;
      public static final int the_test_has_finished = 2131558667;
      public static final int this_copy_of_camera_fv_5_has_been_upgraded_to_pro_in_this_device_check_photo_resolution_in_settings_general_camera_settings = 2131558449;
      public static final int to_unlock_all_your_device_resolutions = 2131558566;
      public static final int touch_and_hold_the_metering_region = 2131558668;
      public static final int touch_metering_is_not_supported = 2131558681;
      public static final int twitter = 2131558630;
      public static final int two_seconds = 2131558453;
      public static final int type_absolute_folder_path_to_write_photos_to = 2131558510;
      public static final int type_the_name_of_the_photos_without_extension = 2131558614;
      public static final int type_the_self_test_code_you_want_to_execute = 2131558665;
      public static final int ui_orientation = 2131558675;
      public static final int ui_orientation_automatic = 2131558677;
      public static final int ui_orientation_landscape = 2131558676;
      public static final int update_title = 2131558607;
      public static final int use_double_back_key_press_mechanism = 2131558679;
      public static final int use_external_applications_instead_of_internal_equivalent_ones = 2131558672;
      public static final int use_lowercase_extension = 2131558615;
      public static final int viewfinder = 2131558491;
      public static final int viewfinder_overlays = 2131558496;
      public static final int viewfinder_settings = 2131558493;
      public static final int volume_keys_function = 2131558604;
      public static final int white_balance = 2131558464;
      public static final int widescreen_viewfinder = 2131558494;
      public static final int writing_buffer_to_memory_card = 2131558463;
      public static final int wlong = 2131558572;
      public static final int wshort = 2131558571;
      public static final int youtube = 2131558631;
      public static final int zoom = 2131558597;

      /**
       * These four fields are set here and not at their declarations. Each must be assigned exactly
       * once before the class is used, or the final field will not compile.
       */
      static
      {
        ae_l_awb_l_is_not_supported = 2131558682;

        double_back_key_message = 2131558678;

        error_opening_camera_driver_a_device_restart_might_me_required = 2131558462;

        STORAGE_LOCATION_DCIM_CAMERA_STRING = 2131558455;
      }
    }

    /**
     * Style resource IDs, type byte 0x0C. Example: AppBaseTheme 2131492879 = 0x7F0C000F.
     */
    public static final class style
    {
      public static final int AppBaseTheme = 2131492879;
      public static final int Theme_HelpOverlay = 2131492880;
      public static final int HelpOverlayTitle = 2131492881;
      public static final int HelpOverlayText = 2131492882;
      public static final int PreferencesTheme = 2131492883;
      public static final int PreferenceAccent = 2131492884;
      public static final int ToolButton = 2131492878;
      public static final int Animations = 2131492869;
      public static final int Animations_FocusTap = 2131492877;
      public static final int Animations_PopDownMenu = 2131492876;
      public static final int Animations_GrowFromTop = 2131492871;
      /**
       * Set in the static block, so not a compile-time constant. See the block below.
       */
      public static final int Animations_GrowFromBottom;
      public static final int Animations_GrowFromCenter;
      public static final int Animations_GrowFromLeft;
      public static final int Animations_GrowFromBottomLeft;
      public static final int Animations_GrowFromBottomRight;

      /**
       * Each blank final above must be assigned exactly once here.
       */
      static
      {
        Animations_GrowFromBottom = 2131492870;

        Animations_GrowFromCenter = 2131492872;

        Animations_GrowFromLeft = 2131492873;

        Animations_GrowFromBottomLeft = 2131492874;

        Animations_GrowFromBottomRight = 2131492875;
      }
    }
}
