package com.evbeto.android.cinema;

/**
 * Resource IDs for drawables, one int per drawable file name. The values follow the Android
 * resource ID layout 0xPPTTEEEE: package byte 0x7F for the app's own resources, type byte 0x02 for
 * this drawable table, and a 16-bit entry index. Code should refer to the names, not the numbers.
 * Adding, removing or renaming a drawable shifts the index of every entry sorted after it, so a
 * stored or hard-coded number goes stale.
 */
public final class R$drawable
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
