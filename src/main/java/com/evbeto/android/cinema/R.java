package com.evbeto.android.cinema;

public final class R {
    public static final class anim {
        public static final int fade_in = 2130968577;
        public static final int fade_out = 2130968578;
    }

    public static final class array {
        public static final int pref_audio_channels = 2131623978;
        public static final int pref_audio_channels_values = 2131623979;
        public static final int pref_audio_encoding_format = 2131623980;
        public static final int pref_audio_encoding_format_values = 2131623981;
        public static final int pref_audio_source = 2131623982;
        public static final int pref_audio_source_values = 2131623983;
        public static final int pref_video_codec = 2131623984;
        public static final int pref_video_codec_values = 2131623985;
        public static final int pref_video_container_format = 2131623986;
        public static final int pref_video_container_format_values = 2131623987;
    }

    public static final class color {
        public static final int button_active = 2131230746;
        public static final int button_transparent = 2131230740;
    }

    /**
     * Resource IDs for drawables, one int per drawable file name. The values follow the Android
     * resource ID layout 0xPPTTEEEE: package byte 0x7F for the app's own resources, type byte 0x02 for
     * this drawable table, and a 16-bit entry index. Code should refer to the names, not the numbers.
     * Adding, removing or renaming a drawable shifts the index of every entry sorted after it, so a
     * stored or hard-coded number goes stale.
     */
    public static final class drawable
    {
      /**
       * The first entry is index 0: 2130837504 is 0x7F020000. Each later name adds one in sorted
       * order, so entry n is 2130837504 + n.
       */
      public static final int activated_background_holo_dark = 2130837504;
      public static final int antishake = 2130837505;
      public static final int arrow = 2130837506;
      public static final int arrow_n = 2130837507;
      public static final int arrow_nw = 2130837508;
      public static final int arrow_s = 2130837509;
      public static final int arrow_w = 2130837510;
      public static final int audio = 2130837511;
      public static final int audio_meter = 2130837512;
      public static final int audio_monitoring = 2130837513;
      public static final int autoexposure_lock = 2130837514;
      public static final int autofocus_lock = 2130837515;
      public static final int automation1 = 2130837516;
      public static final int automation2 = 2130837517;
      public static final int automation3 = 2130837518;
      public static final int automation4 = 2130837519;
      public static final int battery_1 = 2130837520;
      public static final int battery_2 = 2130837521;
      public static final int battery_3 = 2130837522;
      public static final int battery_4 = 2130837523;
      public static final int battery_5 = 2130837524;
      public static final int battery_charging = 2130837525;
      public static final int bluetooth = 2130837526;
      public static final int bluetooth_connected = 2130837527;
      public static final int bluetooth_connecting = 2130837528;
      public static final int bottom_toolbar_background = 2130837529;
      public static final int bracketing = 2130837530;
      public static final int btn_check_holo_dark = 2130837531;
      public static final int btn_check_off_disabled_focused_holo_dark = 2130837532;
      public static final int btn_check_off_disabled_holo_dark = 2130837533;
      public static final int btn_check_off_focused_holo_dark = 2130837534;
      public static final int btn_check_off_holo_dark = 2130837535;
      public static final int btn_check_off_pressed_holo_dark = 2130837536;
      public static final int btn_check_on_disabled_focused_holo_dark = 2130837537;
      public static final int btn_check_on_disabled_holo_dark = 2130837538;
      public static final int btn_check_on_focused_holo_dark = 2130837539;
      public static final int btn_check_on_holo_dark = 2130837540;
      public static final int btn_check_on_pressed_holo_dark = 2130837541;
      public static final int btn_default_disabled_focused_holo_dark = 2130837542;
      public static final int btn_default_disabled_holo_dark = 2130837543;
      public static final int btn_default_focused_holo_dark = 2130837544;
      public static final int btn_default_holo_dark = 2130837545;
      public static final int btn_default_normal_holo_dark = 2130837546;
      public static final int btn_default_pressed_holo_dark = 2130837547;
      public static final int btn_radio_holo_dark = 2130837548;
      public static final int btn_radio_off_disabled_focused_holo_dark = 2130837549;
      public static final int btn_radio_off_disabled_holo_dark = 2130837550;
      public static final int btn_radio_off_focused_holo_dark = 2130837551;
      public static final int btn_radio_off_holo_dark = 2130837552;
      public static final int btn_radio_off_pressed_holo_dark = 2130837553;
      public static final int btn_radio_on_disabled_focused_holo_dark = 2130837554;
      public static final int btn_radio_on_disabled_holo_dark = 2130837555;
      public static final int btn_radio_on_focused_holo_dark = 2130837556;
      public static final int btn_radio_on_holo_dark = 2130837557;
      public static final int btn_radio_on_pressed_holo_dark = 2130837558;
      public static final int btn_toggle_holo_dark = 2130837559;
      public static final int btn_toggle_off_disabled_focused_holo_dark = 2130837560;
      public static final int btn_toggle_off_disabled_holo_dark = 2130837561;
      public static final int btn_toggle_off_focused_holo_dark = 2130837562;
      public static final int btn_toggle_off_normal_holo_dark = 2130837563;
      public static final int btn_toggle_off_pressed_holo_dark = 2130837564;
      public static final int btn_toggle_on_disabled_focused_holo_dark = 2130837565;
      public static final int btn_toggle_on_disabled_holo_dark = 2130837566;
      public static final int btn_toggle_on_focused_holo_dark = 2130837567;
      public static final int btn_toggle_on_normal_holo_dark = 2130837568;
      public static final int btn_toggle_on_pressed_holo_dark = 2130837569;
      public static final int burst = 2130837570;
      public static final int burst_indicator = 2130837571;
      public static final int button = 2130837572;
      public static final int button_hi = 2130837573;
      public static final int button_ho = 2130837574;
      public static final int capture = 2130837575;
      public static final int capture_new = 2130837576;
      public static final int capture_tap = 2130837577;
      /**
       * Names are sorted character by character, not by meaning. That is why "cinemaicon" comes before
       * "cinemaicon2".
       */
      public static final int cinemaicon = 2130837578;
      public static final int cinemaicon2 = 2130837579;
      public static final int color_temperature_gradient = 2130837580;
      public static final int config = 2130837581;
      public static final int config2 = 2130837582;
      public static final int crop_guides = 2130837583;
      public static final int decrease = 2130837584;
      public static final int dialog_full_holo_dark = 2130837585;
      public static final int disabled_layer = 2130837586;
      public static final int edit_text_holo_dark = 2130837587;
      public static final int ev = 2130837588;
      public static final int ev2 = 2130837589;
      public static final int ev_disabled = 2130837590;
      public static final int exit = 2130837591;
      public static final int exit_and_return = 2130837592;
      public static final int face_detection = 2130837593;
      public static final int facebook = 2130837594;
      public static final int fastscroll_thumb_default_holo = 2130837595;
      public static final int fastscroll_thumb_holo = 2130837596;
      public static final int fastscroll_thumb_pressed_holo = 2130837597;
      public static final int file = 2130837598;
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
      public static final int folder = 2130837630;
      /**
       * Sorting character by character puts "1080" before "2k" and "480", because '1' sorts before '2'
       * and '4'. These IDs are therefore not ordered by frame size. Map each size to its ID explicitly
       * rather than stepping through a range.
       */
      public static final int framesize_1080 = 2130837631;
      public static final int framesize_2k = 2130837632;
      public static final int framesize_480 = 2130837633;
      public static final int framesize_4k = 2130837634;
      public static final int framesize_720 = 2130837635;
      public static final int framesize_ntsc = 2130837636;
      public static final int framesize_pal = 2130837637;
      public static final int framesize_unknown = 2130837638;
      public static final int googleplus = 2130837639;
      public static final int grid = 2130837640;
      public static final int headset_plugged = 2130837641;
      public static final int help_levels_timecode = 2130837642;
      public static final int help_main_finger_af1_device_crop = 2130837643;
      public static final int help_main_finger_af2_device_crop = 2130837644;
      public static final int help_main_finger_af3_device_crop = 2130837645;
      public static final int help_main_finger_record_device_crop = 2130837646;
      public static final int help_main_finger_settings_device = 2130837647;
      public static final int help_overlay = 2130837648;
      public static final int help_settings_device_crop = 2130837649;
      public static final int histogram = 2130837650;
      public static final int ic_launcher = 2130837651;
      public static final int icon = 2130837652;
      public static final int icon2 = 2130837653;
      public static final int increase = 2130837654;
      public static final int information = 2130837655;
      public static final int intervalometer = 2130837656;
      public static final int intervalometer_toolbar_background = 2130837657;
      /**
       * The ISO values follow string order (100, 1600, 200, 3200, 400, 50, 800), not numeric order.
       * Any code that picks an icon by offset from iso_100 would choose the wrong one.
       */
      public static final int iso_100 = 2130837658;
      public static final int iso_1600 = 2130837659;
      public static final int iso_200 = 2130837660;
      public static final int iso_3200 = 2130837661;
      public static final int iso_400 = 2130837662;
      public static final int iso_50 = 2130837663;
      public static final int iso_800 = 2130837664;
      public static final int iso_auto = 2130837665;
      public static final int item_background_holo_dark = 2130837666;
      public static final int list_activated_holo = 2130837667;
      public static final int list_focused_holo = 2130837668;
      public static final int list_longpressed_holo = 2130837669;
      public static final int list_pressed_holo_dark = 2130837670;
      public static final int list_selector_background_transition_holo_dark = 2130837671;
      public static final int list_selector_disabled_holo_dark = 2130837672;
      public static final int list_selector_holo_dark = 2130837673;
      public static final int location_fix = 2130837674;
      public static final int menu = 2130837675;
      public static final int meter_rect2 = 2130837676;
      public static final int meter_rect3 = 2130837677;
      public static final int metering_mode_center = 2130837678;
      public static final int metering_mode_matrix = 2130837679;
      public static final int metering_mode_spot = 2130837680;
      public static final int metering_mode_touch = 2130837681;
      public static final int micro_sd = 2130837682;
      public static final int microphone_plugged = 2130837683;
      public static final int numberpicker_selection_divider = 2130837684;
      public static final int pause = 2130837685;
      /**
       * "10m" through "19m" sort before "1m", and "20m" through "22m" sort before "2m". A numeric
       * picture size cannot be turned into an ID by adding it to a base; use a lookup keyed on the
       * name.
       */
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
      public static final int progress_bg_holo_dark = 2130837716;
      public static final int progress_horizontal_holo_dark = 2130837717;
      public static final int progress_indeterminate_horizontal_holo_dark = 2130837718;
      public static final int progress_primary_holo_dark = 2130837719;
      public static final int progress_secondary_holo_dark = 2130837720;
      public static final int progressbar_indeterminate_holo1 = 2130837721;
      public static final int progressbar_indeterminate_holo2 = 2130837722;
      public static final int progressbar_indeterminate_holo3 = 2130837723;
      public static final int progressbar_indeterminate_holo4 = 2130837724;
      public static final int progressbar_indeterminate_holo5 = 2130837725;
      public static final int progressbar_indeterminate_holo6 = 2130837726;
      public static final int progressbar_indeterminate_holo7 = 2130837727;
      public static final int progressbar_indeterminate_holo8 = 2130837728;
      public static final int record = 2130837729;
      public static final int recording = 2130837730;
      public static final int recording_animation = 2130837731;
      public static final int scrubber_control_disabled_holo = 2130837732;
      public static final int scrubber_control_focused_holo = 2130837733;
      public static final int scrubber_control_normal_holo = 2130837734;
      public static final int scrubber_control_pressed_holo = 2130837735;
      public static final int scrubber_control_selector_holo_dark = 2130837736;
      public static final int scrubber_primary_holo = 2130837737;
      public static final int scrubber_progress_horizontal_holo_dark = 2130837738;
      public static final int scrubber_secondary_holo = 2130837739;
      public static final int scrubber_track_holo_dark = 2130837740;
      /**
       * The self-timer entries sort as 10, 2, 5, so these IDs do not follow the number of seconds
       * either.
       */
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
      public static final int spinner_background_holo_dark = 2130837754;
      public static final int spinner_default_holo_dark = 2130837755;
      public static final int spinner_disabled_holo_dark = 2130837756;
      public static final int spinner_focused_holo_dark = 2130837757;
      public static final int spinner_pressed_holo_dark = 2130837758;
      public static final int splash = 2130837759;
      public static final int stop = 2130837760;
      public static final int switch_bg_disabled_holo_dark = 2130837761;
      public static final int switch_bg_focused_holo_dark = 2130837762;
      public static final int switch_bg_holo_dark = 2130837763;
      public static final int switch_inner_holo_dark = 2130837764;
      public static final int switch_thumb_activated_holo_dark = 2130837765;
      public static final int switch_thumb_disabled_holo_dark = 2130837766;
      public static final int switch_thumb_holo_dark = 2130837767;
      public static final int switch_thumb_pressed_holo_dark = 2130837768;
      public static final int switch_track_holo_dark = 2130837769;
      public static final int textfield_activated_holo_dark = 2130837770;
      public static final int textfield_default_holo_dark = 2130837771;
      public static final int textfield_disabled_focused_holo_dark = 2130837772;
      public static final int textfield_disabled_holo_dark = 2130837773;
      public static final int textfield_focused_holo_dark = 2130837774;
      public static final int tool_background = 2130837775;
      public static final int tool_background_a = 2130837776;
      public static final int tool_button = 2130837777;
      public static final int transparent_button = 2130837778;
      public static final int twitter = 2130837779;
      public static final int video = 2130837780;
      public static final int videocamera = 2130837781;
      public static final int voice_capture = 2130837782;
      /**
       * The double underscore is kept as it stands. It is part of the resource name, and the field
       * must match the file name exactly.
       */
      public static final int vpi__tab_indicator = 2130837783;
      public static final int vpi__tab_selected_focused_holo = 2130837784;
      public static final int vpi__tab_selected_holo = 2130837785;
      public static final int vpi__tab_selected_pressed_holo = 2130837786;
      public static final int vpi__tab_unselected_focused_holo = 2130837787;
      public static final int vpi__tab_unselected_holo = 2130837788;
      public static final int vpi__tab_unselected_pressed_holo = 2130837789;
      public static final int wb_auto = 2130837790;
      public static final int wb_cloudy = 2130837791;
      public static final int wb_custom = 2130837792;
      public static final int wb_fluorescent = 2130837793;
      public static final int wb_incandescent = 2130837794;
      public static final int wb_kelvin = 2130837795;
      public static final int wb_lock = 2130837796;
      public static final int wb_sunny = 2130837797;
      public static final int wb_warm_fluorescent = 2130837798;
      /**
       * This is the last entry, index 295: 2130837799 is 0x7F020127. The next drawable added in sorted
       * position after it would receive 2130837800.
       */
      public static final int youtube = 2130837799;
    }

    public static final class id {
        public static final int alAudioLevel = 2131165386;
        public static final int cAudioMonitoring = 2131165387;
        public static final int cCapture = 2131165233;
        public static final int cCloseIntro = 2131165388;
        public static final int cGallery = 2131165245;
        public static final int cImageStabilization = 2131165389;
        public static final int cNextIntro = 2131165390;
        public static final int cPreferences = 2131165236;
        public static final int cShootingMode = 2131165242;
        public static final int cShowCropGuides = 2131165391;
        public static final int cShowGrid = 2131165392;
        public static final int cShowHistogram = 2131165393;
        public static final int cSwitchToCamera = 2131165394;
        public static final int iBluetoothStatus = 2131165395;
        public static final int iHeadsetStatus = 2131165396;
        public static final int iPictureResolution = 2131165254;
        public static final int iRecordingAnimation = 2131165397;
        public static final int indicator = 2131165398;
        public static final int layoutAudioMeter = 2131165399;
        public static final int layoutRelative = 2131165226;
        public static final int pager = 2131165400;
        public static final int tAboutMessage = 2131165401;
        public static final int tBufferStatus = 2131165252;
        public static final int tCopyright = 2131165402;
        public static final int tVersionNumber = 2131165403;
    }

    public static final class layout {
        public static final int about = 2130903067;
        public static final int help_advanced = 2130903068;
        public static final int help_dialog = 2130903069;
        public static final int help_during = 2130903070;
        public static final int help_focusing = 2130903071;
        public static final int help_parameters = 2130903072;
        public static final int help_ready = 2130903073;
        public static final int help_recording = 2130903074;
        public static final int help_welcome = 2130903075;
        public static final int main = 2130903052;
        public static final int settings_menu = 2130903076;
    }

    /**
     * Integer identifiers for the application's string resources, one field per string name. The code
     * passes these to Android resource lookups such as Context.getString, so each field is a handle
     * for finding the text, not the text itself.
     */
    public static final class string
    {
    	final public static int STORAGE_LOCATION_DCIM_CAMERA_STRING = 2131558455;
    	final public static int about = 2131558770;
    	final public static int about_description = 2131558800;
    	final public static int about_support = 2131558801;
    	final public static int about_text = 2131558524;
    	final public static int about_title = 2131558525;
    	final public static int adjust_image_saturation_contrast_and_sharpness = 2131558517;
    	final public static int adjust_overlays_and_button_disposition = 2131558492;
    	final public static int ae_l_awb_l_is_not_supported = 2131558682;
    	final public static int allow_capturing_videos_without_focus = 2131558711;
    	final public static int allow_taking_a_photo_without_focus = 2131558479;
    	/**
    	 * Declared without an initializer, so this is a blank final and not a constant expression. It
    	 * cannot be used as a switch case label, and other classes read its value at run time rather
    	 * than baking it in. Its single required assignment is in the static block below.
    	 */
    	final public static int an_unexpected_error_has_been_found_when_trying_to_open_the_last_clip_on_an_external_video_viewer_application;
    	final public static int an_unkwnown_error_happened_the_recording_has_been_stopped;
    	final public static int antibanding = 2131558481;
    	final public static int aperture_exposure_time_and_iso_value = 2131558500;
    	final public static int aperture_priority = 2131558642;
    	final public static int app_name = 2131558456;
    	final public static int application_settings = 2131558793;
    	/**
    	 * Another blank final, assigned in the static block. The same rule applies to every field here
    	 * that has no "= value" on its declaration.
    	 */
    	final public static int application_to_send_camera_parameters;
    	final public static int audio = 2131558745;
    	final public static int audio_bitrate = 2131558763;
    	final public static int audio_channels = 2131558761;
    	final public static int audio_format = 2131558754;
    	final public static int audio_format_aaceld = 2131558759;
    	final public static int audio_format_aache = 2131558760;
    	final public static int audio_format_aaclc = 2131558758;
    	final public static int audio_format_amrnb = 2131558756;
    	final public static int audio_format_amrwb = 2131558757;
    	final public static int audio_format_automatic = 2131558755;
    	final public static int audio_source = 2131558747;
    	final public static int audio_source_bluetooth = 2131558750;
    	final public static int audio_source_builtin = 2131558748;
    	final public static int audio_source_external = 2131558749;
    	final public static int auto = 2131558451;
    	final public static int automatically_restart_recording = 2131558809;
    	final public static int automatically_restart_recording_description = 2131558810;
    	final public static int avoid_energy_saving_by_turning_screen_off_while_camera_operates = 2131558519;
    	final public static int buy_pro_version = 2131558565;
    	final public static int camera_fv_5_at_facebook = 2131558632;
    	final public static int camera_fv_5_at_twitter = 2131558633;
    	final public static int camera_fv_5_at_youtube = 2131558634;
    	final public static int camera_fv_5_on_google_play;
    	final public static int camera_fv_5_settings = 2131558470;
    	final public static int camera_fv_5_was_not_found_on_the_phone_do_you_want_to_use_another_camera_application;
    	final public static int camera_information_text;
    	final public static int camera_information_title;
    	final public static int camera_parameters_of;
    	final public static int camera_settings = 2131558591;
    	final public static int camera_sound_volume = 2131558582;
    	final public static int cancel = 2131558405;
    	final public static int cannot_set_such_a_long_exposure_time = 2131558559;
    	final public static int cant_read_folder = 2131558401;
    	final public static int check_this_if_brk_produces_photos_with_the_same_exposure = 2131558619;
    	final public static int check_this_if_you_get_out_of_focus_photos_in_brk = 2131558621;
    	final public static int cinema_fv_5_on_google_play = 2131558670;
    	final public static int cinema_fv_5_was_not_found_on_the_phone_do_you_want_to_use_another_camera_application = 2131558669;
    	final public static int close = 2131558786;
    	final public static int collaboration_message = 2131558599;
    	final public static int color_channels = 2131558637;
    	final public static int compatibility = 2131558635;
    	final public static int compatibility_recording_hint_text = 2131558807;
    	final public static int composition_grid = 2131558609;
    	final public static int connect_the_headphones_to_the_device_to_start_audio_monitoring;
    	final public static int connect_with_camera_fv_5 = 2131558628;
    	final public static int container = 2131558724;
    	final public static int container_format = 2131558725;
    	final public static int contrast_ = 2131558567;
    	final public static int controlled_exposure = 2131558466;
    	final public static int counter_options = 2131558683;
    	final public static int create = 2131558406;
    	final public static int crop_guides = 2131558610;
    	final public static int custom = 2131558574;
    	final public static int custom_audio_settings = 2131558751;
    	final public static int custom_audio_settings_off = 2131558752;
    	final public static int custom_audio_settings_on = 2131558753;
    	final public static int custom_capture_rate = 2131558815;
    	final public static int custom_photo_name_information = 2131558613;
    	final public static int custom_photo_name_with_patterns = 2131558612;
    	final public static int custom_photo_prefix = 2131558513;
    	final public static int custom_photo_prefix_dialog_message = 2131558514;
    	final public static int custom_storage_folder = 2131558509;
    	final public static int custom_video_name_with_patterns = 2131558717;
    	final public static int custom_video_prefix = 2131558715;
    	final public static int custom_video_settings = 2131558721;
    	final public static int custom_video_settings_off = 2131558722;
    	final public static int custom_video_settings_on = 2131558723;
    	final public static int disable_agc_disclaimer;
    	final public static int disable_audio_automatic_gain_control = 2131558811;
    	final public static int displays_additional_non_standard_resolutions = 2131558805;
    	final public static int displays_updated_exposure_and_iso_readings_after_parameter_changes = 2131558640;
    	final public static int displays_useful_camera_internal_parameters = 2131558578;
    	final public static int do_not_show_again = 2131558648;
    	final public static int do_not_turn_screen_off = 2131558518;
    	final public static int do_you_want_to_do_this_always;
    	final public static int done;
    	final public static int double_back_key_message = 2131558678;
    	final public static int embed_metadata = 2131558489;
    	final public static int embed_thumbnail_in_jpeg = 2131558486;
    	final public static int encoding_format = 2131558762;
    	final public static int err = 2131558408;
    	final public static int error = 2131558461;
    	final public static int error_memory_unmounted_message = 2131558653;
    	final public static int error_not_enough_storage_message = 2131558654;
    	final public static int error_opening_camera_driver_a_device_restart_might_me_required = 2131558462;
    	final public static int error_storage_media_not_present = 2131558526;
    	final public static int execute_self_test = 2131558662;
    	final public static int exif_tag_33434 = 2131558409;
    	final public static int exif_tag_33437 = 2131558410;
    	final public static int exif_tag_34850 = 2131558411;
    	final public static int exif_tag_34852 = 2131558412;
    	final public static int exif_tag_34855 = 2131558413;
    	final public static int exif_tag_34856 = 2131558414;
    	final public static int exif_tag_37377 = 2131558415;
    	final public static int exif_tag_37378 = 2131558416;
    	final public static int exif_tag_37379 = 2131558417;
    	final public static int exif_tag_37380 = 2131558418;
    	final public static int exif_tag_37381 = 2131558419;
    	final public static int exif_tag_37382 = 2131558420;
    	final public static int exif_tag_37383 = 2131558421;
    	final public static int exif_tag_37384 = 2131558422;
    	final public static int exif_tag_37385 = 2131558423;
    	final public static int exif_tag_37386 = 2131558424;
    	final public static int exif_tag_37396 = 2131558425;
    	final public static int exif_tag_41483 = 2131558426;
    	final public static int exif_tag_41484 = 2131558427;
    	final public static int exif_tag_41486 = 2131558428;
    	final public static int exif_tag_41487 = 2131558429;
    	final public static int exif_tag_41488 = 2131558430;
    	final public static int exif_tag_41492 = 2131558431;
    	final public static int exif_tag_41493 = 2131558432;
    	final public static int exif_tag_41495 = 2131558433;
    	final public static int exif_tag_41728 = 2131558434;
    	final public static int exif_tag_41729 = 2131558435;
    	final public static int exif_tag_41730 = 2131558436;
    	final public static int exif_tag_41985 = 2131558437;
    	final public static int exif_tag_41986 = 2131558438;
    	final public static int exif_tag_41987 = 2131558439;
    	final public static int exif_tag_41988 = 2131558440;
    	final public static int exif_tag_41989 = 2131558441;
    	final public static int exif_tag_41990 = 2131558442;
    	final public static int exif_tag_41991 = 2131558443;
    	final public static int exif_tag_41992 = 2131558444;
    	final public static int exif_tag_41993 = 2131558445;
    	final public static int exif_tag_41994 = 2131558446;
    	final public static int exif_tag_41995 = 2131558447;
    	final public static int exif_tag_41996 = 2131558448;
    	final public static int exposure = 2131558465;
    	final public static int exposure_bracketing_brk = 2131558460;
    	final public static int exposure_compensation_ev = 2131558457;
    	final public static int exposure_time_seconds = 2131558560;
    	final public static int extended_resolutions_warning_message;
    	final public static int facebook = 2131558629;
    	final public static int file_format = 2131558483;
    	final public static int file_name = 2131558404;
    	final public static int filter_frequency_interferences = 2131558713;
    	final public static int five_seconds = 2131558454;
    	final public static int flash_mode = 2131558564;
    	final public static int focus_before_capturing = 2131558477;
    	final public static int focus_failure_message = 2131558652;
    	final public static int focus_locked = 2131558561;
    	final public static int focus_mode = 2131558469;
    	final public static int frame_rate = 2131558731;
    	final public static int general_camcorder_settings = 2131558709;
    	final public static int general_camera_settings = 2131558472;
    	final public static int general_camera_settings_summary = 2131558506;
    	final public static int geotagging = 2131558490;
    	final public static int given_a_widescreen_display_preview_image_will_adjust_screen_width = 2131558495;
    	final public static int grid_thickness = 2131558638;
    	final public static int hardware_controls = 2131558603;
    	final public static int help_advanced_content = 2131558783;
    	final public static int help_advanced_title = 2131558782;
    	final public static int help_autofocus = 2131558531;
    	final public static int help_camera_parameters = 2131558543;
    	final public static int help_camera_parameters_text = 2131558544;
    	final public static int help_camera_settings = 2131558545;
    	final public static int help_camera_settings_text = 2131558546;
    	final public static int help_done = 2131558547;
    	final public static int help_during_content1 = 2131558776;
    	final public static int help_during_content2 = 2131558777;
    	final public static int help_during_title = 2131558775;
    	final public static int help_exposure_compensation = 2131558538;
    	final public static int help_focus_mode = 2131558535;
    	final public static int help_focusing_content = 2131558781;
    	final public static int help_focusing_title = 2131558780;
    	final public static int help_iso = 2131558537;
    	final public static int help_main_controls = 2131558533;
    	final public static int help_metering_mode = 2131558536;
    	final public static int help_parameters_content = 2131558779;
    	final public static int help_parameters_title = 2131558778;
    	final public static int help_picture_capturing = 2131558530;
    	final public static int help_ready_content = 2131558785;
    	final public static int help_ready_title = 2131558784;
    	final public static int help_recording_content = 2131558774;
    	final public static int help_recording_title = 2131558773;
    	final public static int help_shooting_menu = 2131558539;
    	final public static int help_shooting_menu_text1 = 2131558540;
    	final public static int help_shooting_menu_text2 = 2131558541;
    	final public static int help_shooting_menu_text3 = 2131558542;
    	final public static int help_skip_tutorial = 2131558529;
    	final public static int help_virtual_shutter_button = 2131558532;
    	final public static int help_welcome_content = 2131558772;
    	final public static int help_welcome_text = 2131558528;
    	final public static int help_welcome_title = 2131558771;
    	final public static int help_welcome_to_camera_fv_5 = 2131558527;
    	final public static int help_white_balance = 2131558534;
    	final public static int help_zoom = 2131558598;
    	final public static int hides_the_shadow_behind_the_bottom_parameters_bar = 2131558617;
    	final public static int histogram_size = 2131558625;
    	final public static int histogram_style = 2131558626;
    	final public static int histogram_type = 2131558624;
    	final public static int if_disabled_photo_capturing_will_be_cancelled_if_focus_failed = 2131558480;
    	final public static int if_disabled_video_recording_wont_start_if_focus_failed = 2131558712;
    	final public static int if_focus_is_not_acquired_focus_before_starting_recording_the_video = 2131558710;
    	final public static int if_focus_is_not_acquired_focus_the_picture_before_taking_a_photo = 2131558478;
    	final public static int image_parameters = 2131558515;
    	final public static int image_resolution = 2131558473;
    	final public static int include_audio_track = 2131558746;
    	final public static int include_orientation_tag_on_jpeg_photos = 2131558595;
    	final public static int interchange_volume_keys_assigned_function = 2131558606;
    	final public static int intervalometer = 2131558552;
    	final public static int intervalometer_cancel = 2131558556;
    	final public static int intervalometer_pause = 2131558550;
    	final public static int intervalometer_remaining = 2131558549;
    	final public static int intervalometer_seconds_between_shots = 2131558553;
    	final public static int intervalometer_start_now = 2131558555;
    	final public static int intervalometer_status = 2131558548;
    	final public static int intervalometer_stop = 2131558551;
    	final public static int intervalometer_total_shots = 2131558554;
    	final public static int invert_volume_keys = 2131558605;
    	final public static int iso_and_aperture = 2131558767;
    	final public static int iso_not_supported_message = 2131558657;
    	final public static int jpeg_quality_level = 2131558485;
    	final public static int jpeg_thumbnail_quality_level = 2131558487;
    	final public static int keep_ae_l_awb_l_after_focus_and_shoots = 2131558636;
    	final public static int largest = 2131558645;
    	final public static int language = 2131558814;
    	final public static int limit_recording_length = 2131558739;
    	final public static int limit_recording_size = 2131558742;
    	final public static int lite_message_limited_length = 2131558789;
    	final public static int live_exposure_and_iso_metering = 2131558639;
    	final public static int live_histogram = 2131558622;
    	final public static int liveview_resolution = 2131558585;
    	final public static int location = 2131558400;
    	final public static int lock_exposure_during_recording = 2131558734;
    	final public static int lock_exposure_during_recording_summary = 2131558735;
    	final public static int lock_white_balance_during_recording = 2131558736;
    	final public static int lock_white_balance_during_recording_summary = 2131558737;
    	final public static int long_exposure_not_finished_message = 2131558659;
    	final public static int long_extra = 2131558573;
    	final public static int longest = 2131558647;
    	final public static int manual_exposure = 2131558641;
    	final public static int maximize_screen_brightness = 2131558520;
    	final public static int menu = 2131558788;
    	final public static int metadata = 2131558488;
    	final public static int metering_mode = 2131558459;
    	final public static int next = 2131558787;
    	final public static int nnew = 2131558402;
    	final public static int no_compatible_recording_profile_was_found_for_the_videocamera_the_recording_could_not_start;
    	final public static int no_data = 2131558407;
    	final public static int no_image_viewer_found_message;
    	final public static int no_thanks = 2131558602;
    	final public static int not_enough_memory_cannot_save_the_picture = 2131558579;
    	final public static int not_enough_memory_to_create_the_exposure_try_lowering_the_resolution = 2131558586;
    	final public static int ok;
    	final public static int one_second = 2131558452;
    	final public static int open_email_application = 2131558601;
    	final public static int open_focus_settings = 2131558651;
    	final public static int open_play_store = 2131558790;
    	final public static int open_shutter = 2131558467;
    	final public static int other = 2131558673;
    	final public static int overlays = 2131558608;
    	final public static int override_brightness_preferences_during_camera_operation = 2131558521;
    	final public static int pause_between_exposures = 2131558618;
    	final public static int pause_duration = 2131558627;
    	final public static int photo_encoding_settings = 2131558482;
    	final public static int photo_encoding_settings_summary = 2131558507;
    	final public static int photo_file_format = 2131558484;
    	final public static int photo_not_taken_focus_failure_message = 2131558650;
    	final public static int photo_numbering_pattern = 2131558512;
    	final public static int photo_storage_and_numbering = 2131558508;
    	final public static int photos_will_now_be_taken_even_without_focus_confirmation = 2131558655;
    	final public static int picture_orientation = 2131558593;
    	final public static int placeholder_counter2 = 2131558697;
    	final public static int placeholder_counter4 = 2131558696;
    	final public static int placeholder_counter6 = 2131558698;
    	final public static int placeholder_date = 2131558687;
    	final public static int placeholder_day = 2131558689;
    	final public static int placeholder_hour = 2131558693;
    	final public static int placeholder_minute = 2131558694;
    	final public static int placeholder_month = 2131558690;
    	final public static int placeholder_second = 2131558695;
    	final public static int placeholder_time = 2131558688;
    	final public static int placeholder_year2 = 2131558691;
    	final public static int placeholder_year4 = 2131558692;
    	final public static int play_camera_sounds = 2131558581;
    	final public static int play_shutter_and_focus_confirmation_error_sounds = 2131558580;
    	final public static int prefer_external_applications = 2131558671;
    	final public static int program_mode = 2131558468;
    	final public static int recording_length_limit = 2131558740;
    	final public static int recording_limits = 2131558738;
    	final public static int recording_size_limit = 2131558743;
    	final public static int refocus_before_every_shot = 2131558620;
    	final public static int registered_copy = 2131558450;
    	final public static int replay_the_introductory_camera_interface_tutorial = 2131558523;
    	final public static int requires_pressing_the_back_key_twice_to_exit_the_application_to_avoid_accidentally_closing_the_application = 2131558680;
    	final public static int reset_counter = 2131558685;
    	final public static int reset_settings = 2131558794;
    	final public static int reset_settings_dialog_message;
    	final public static int restores_the_application_settings_to_their_defaults = 2131558795;
    	final public static int retry = 2131558584;
    	final public static int review_last_photo = 2131558474;
    	final public static int review_time = 2131558476;
    	final public static int reviews_the_last_photo_taken_on_screen_before_continuing = 2131558475;
    	final public static int rotate_pictures = 2131558594;
    	final public static int rotation_correction = 2131558596;
    	final public static int runs_a_self_test_for_diagnosis = 2131558663;
    	final public static int sampling_rate = 2131558765;
    	final public static int saturation_ = 2131558568;
    	final public static int select = 2131558403;
    	final public static int self_test = 2131558664;
    	final public static int self_timer = 2131558563;
    	final public static int send_via_email;
    	final public static int sensor_sensitivity_iso = 2131558458;
    	final public static int set_image_parameters = 2131558516;
    	final public static int set_intervalometer_seconds_between_shots = 2131558557;
    	final public static int set_intervalometer_total_shots = 2131558558;
    	final public static int set_the_number_of_frames_per_second = 2131558732;
    	final public static int set_the_recording_length_limit_in_minutes = 2131558741;
    	final public static int set_the_recording_size_limit_in_megabytes = 2131558744;
    	final public static int settings = 2131558471;
    	final public static int sharpness_ = 2131558569;
    	final public static int shooting_utilities = 2131558562;
    	final public static int shortest = 2131558646;
    	final public static int show_a_live_histogram_over_the_viewfinder = 2131558623;
    	final public static int show_a_live_rgb_histogram = 2131558504;
    	final public static int show_available_recoding_time_in_current_storage = 2131558769;
    	final public static int show_battery_indicator = 2131558505;
    	final public static int show_camera_information = 2131558577;
    	final public static int show_camera_parameters = 2131558499;
    	final public static int show_exposure_compensation_and_bracketing_settings = 2131558498;
    	final public static int show_extended_video_resolutions = 2131558804;
    	final public static int show_histogram = 2131558503;
    	final public static int show_number_of_photos_pending_to_be_writen_to_the_memory_card = 2131558502;
    	final public static int show_parameters_bar_transparent = 2131558616;
    	final public static int show_photos_in_buffer = 2131558501;
    	final public static int show_remaining_recording_time = 2131558768;
    	final public static int show_stops_display = 2131558497;
    	final public static int show_tutorial = 2131558522;
    	final public static int shutter_sound_deactivation_message = 2131558656;
    	final public static int shutter_speed_priority = 2131558643;
    	final public static int smallest = 2131558644;
    	final public static int sound = 2131558592;
    	final public static int specify_the_audio_bitrate = 2131558764;
    	final public static int specify_the_audio_sampling_rate = 2131558766;
    	final public static int specify_the_video_bit_rate = 2131558730;
    	final public static int storage_location = 2131558511;
    	final public static int support = 2131558600;
    	final public static int take_photos_although_focus_fails = 2131558649;
    	final public static int the_application_settings_have_been_reset;
    	final public static int the_camera_counter_will_be_reset_to_1 = 2131558686;
    	final public static int the_camera_suddenly_disconnected_you_might_need_to_restart_the_application_to_continue_working;
    	final public static int the_current_camera_counter_value_is = 2131558684;
    	final public static int the_custom_file_name_is_not_valid;
    	final public static int the_licence_could_not_be_verified_check_network_connection_and_try_again_the_licence_only_needs_to_be_verified_once = 2131558583;
    	final public static int the_recording_could_not_start_the_current_configuration_audio_video_combination_is_not_supported_on_the_current_camera;
    	final public static int the_recording_could_not_start_the_storage_medium_is_not_writable;
    	final public static int the_recording_couldnt_start_due_to_an_internal_error;
    	final public static int the_selected_storage_folder_is_not_available_or_does_not_exist_reverting_to_default_storage_folder = 2131558661;
    	final public static int the_selected_storage_folder_is_not_writable_reverting_to_default_storage_folder;
    	final public static int the_test_code_does_not_belong_to_any_test = 2131558666;
    	final public static int the_test_has_finished = 2131558667;
    	final public static int the_video_has_been_stopped_because_the_maximum_duration_set_was_reached;
    	final public static int the_video_has_been_stopped_because_the_maximum_file_size_set_was_reached;
    	final public static int the_video_is_too_short_no_data_was_written;
    	final public static int there_is_not_enough_storage_space_on_the_current_selected_storage_medium;
    	final public static int this_copy_of_camera_fv_5_has_been_upgraded_to_pro_in_this_device_check_photo_resolution_in_settings_general_camera_settings = 2131558449;
    	final public static int to_unlock_all_your_device_resolutions = 2131558566;
    	final public static int touch_and_hold_the_metering_region = 2131558668;
    	final public static int touch_metering_is_not_supported = 2131558681;
    	final public static int try_to_disable_the_internal_agc_algorithm = 2131558812;
    	final public static int twitter = 2131558630;
    	final public static int two_seconds = 2131558453;
    	final public static int type_absolute_folder_path_to_write_photos_to = 2131558510;
    	final public static int type_the_name_of_the_photos_without_extension = 2131558614;
    	final public static int type_the_name_of_the_videos_without_extension = 2131558719;
    	final public static int type_the_name_of_the_videos_without_extension_including_placeholders = 2131558718;
    	final public static int type_the_self_test_code_you_want_to_execute = 2131558665;
    	final public static int ui_orientation = 2131558675;
    	final public static int ui_orientation_automatic = 2131558677;
    	final public static int ui_orientation_landscape = 2131558676;
    	final public static int update_title;
    	final public static int use_double_back_key_press_mechanism = 2131558679;
    	final public static int use_external_applications_instead_of_internal_equivalent_ones = 2131558672;
    	final public static int use_lowercase_extension = 2131558615;
    	final public static int video = 2131558720;
    	final public static int video_app_name = 2131558699;
    	final public static int video_bit_rate = 2131558729;
    	final public static int video_capture_frame_rate = 2131558816;
    	final public static int video_codec = 2131558728;
    	final public static int video_encoding = 2131558726;
    	final public static int video_file_name_pattern = 2131558714;
    	final public static int video_image_settings = 2131558733;
    	final public static int video_resolution = 2131558727;
    	final public static int video_storage_and_numbering = 2131558716;
    	final public static int viewfinder = 2131558491;
    	final public static int viewfinder_overlays = 2131558496;
    	final public static int viewfinder_settings = 2131558493;
    	final public static int volume_keys_function = 2131558604;
    	final public static int warningseekbarpreference_dialog_message;
    	final public static int white_balance = 2131558464;
    	final public static int widescreen_viewfinder = 2131558494;
    	final public static int wlong = 2131558572;
    	final public static int writing_buffer_to_memory_card = 2131558463;
    	final public static int wshort = 2131558571;
    	final public static int yes_reset_settings;
    	final public static int youtube = 2131558631;
    	final public static int zoom = 2131558597;

    	/**
    	 * Assigns every blank final declared above, exactly once each. Deleting a line here, or
    	 * assigning one of these fields twice, stops the class from compiling. Keep this block in step
    	 * with the declarations that have no initializer.
    	 */
    	static
    	{
    		an_unexpected_error_has_been_found_when_trying_to_open_the_last_clip_on_an_external_video_viewer_application = 2131558792;
    		an_unkwnown_error_happened_the_recording_has_been_stopped = 2131558702;
    		application_to_send_camera_parameters = 2131558590;
    		camera_fv_5_on_google_play = 2131558791;
    		camera_fv_5_was_not_found_on_the_phone_do_you_want_to_use_another_camera_application = 2131558704;
    		camera_information_text = 2131558575;
    		camera_information_title = 2131558576;
    		camera_parameters_of = 2131558589;
    		connect_the_headphones_to_the_device_to_start_audio_monitoring = 2131558808;
    		disable_agc_disclaimer = 2131558813;
    		do_you_want_to_do_this_always = 2131558674;
    		// Like "ok", "done" is assigned only in this block, so it is not a compile-time constant.
    		done = 2131558570;
    		extended_resolutions_warning_message = 2131558806;
    		no_compatible_recording_profile_was_found_for_the_videocamera_the_recording_could_not_start = 2131558803;
    		no_image_viewer_found_message = 2131558658;
    		// This "ok" id is set here rather than at its declaration. Code comparing ids in a switch
    		// must use if/else for this field and for the others assigned in this block.
    		ok = 2131558587;
    		reset_settings_dialog_message = 2131558796;
    		send_via_email = 2131558588;
    		the_application_settings_have_been_reset = 2131558798;
    		the_camera_suddenly_disconnected_you_might_need_to_restart_the_application_to_continue_working = 2131558701;
    		the_custom_file_name_is_not_valid = 2131558611;
    		the_recording_could_not_start_the_current_configuration_audio_video_combination_is_not_supported_on_the_current_camera = 2131558707;
    		the_recording_could_not_start_the_storage_medium_is_not_writable = 2131558802;
    		the_recording_couldnt_start_due_to_an_internal_error = 2131558703;
    		the_selected_storage_folder_is_not_writable_reverting_to_default_storage_folder = 2131558660;
    		the_video_has_been_stopped_because_the_maximum_duration_set_was_reached = 2131558705;
    		the_video_has_been_stopped_because_the_maximum_file_size_set_was_reached = 2131558706;
    		the_video_is_too_short_no_data_was_written = 2131558700;
    		there_is_not_enough_storage_space_on_the_current_selected_storage_medium = 2131558708;
    		update_title = 2131558607;
    		warningseekbarpreference_dialog_message = 2131558799;
    		yes_reset_settings = 2131558797;
    	}
    }

    public static final class style {
        public static final int Animations_GrowFromLeft = 2131492873;
        public static final int RedDialog = 2131492885;
    }

    public static final class xml {
        public static final int preferences = 2131034112;
    }
}
