/*
 * Holds integer identifiers for the app's drawable resources as public static final constants, one
 * per name, with no methods and no state beyond them. Each value follows the standard Android
 * resource ID layout: the top byte 0x7f is the package, the next byte 0x02 is the resource type
 * shared by every entry here, and the low 16 bits are the entry index. Other code refers to a
 * drawable by these names rather than by the raw number, so each name and its number must stay
 * matched to the resource it indexes.
 */
package com.evbeto.android.cinema.lite;

/**
 * Declared final and holding only static constants, the class acts as a namespace and cannot be
 * subclassed. Its 296 fields cover entry indexes 0x0000 through 0x0127 with no gaps, listed in
 * ascending order of name.
 */
public final class R$drawable {
    /**
     * Each field is a static final int set from a constant expression, so Java treats it as a
     * compile-time constant and copies the value into every class that reads it. A changed value
     * here therefore reaches other classes only when they are recompiled as well. Worked example:
     * 0x7f020000 splits into package 0x7f, type 0x02 and entry 0x0000, the first index.
     */
    public static final int activated_background_holo_dark=0x7f020000;
    /**
     * Each field's low 16 bits are one more than those of the field above it: antishake is entry
     * 0x0001 and arrow is 0x0002. The zero-based position of a line in this list therefore equals
     * its entry index.
     */
    public static final int antishake=0x7f020001;
    public static final int arrow=0x7f020002;
    public static final int arrow_n=0x7f020003;
    public static final int arrow_nw=0x7f020004;
    public static final int arrow_s=0x7f020005;
    public static final int arrow_w=0x7f020006;
    public static final int audio=0x7f020007;
    public static final int audio_meter=0x7f020008;
    public static final int audio_monitoring=0x7f020009;
    public static final int autoexposure_lock=0x7f02000a;
    public static final int autofocus_lock=0x7f02000b;
    public static final int automation1=0x7f02000c;
    public static final int automation2=0x7f02000d;
    public static final int automation3=0x7f02000e;
    public static final int automation4=0x7f02000f;
    /**
     * The five battery_N entries take consecutive indexes 0x10 through 0x14, so battery_1 plus k
     * equals battery_(k+1) for k from 0 to 4. battery_charging follows at 0x15.
     */
    public static final int battery_1=0x7f020010;
    public static final int battery_2=0x7f020011;
    public static final int battery_3=0x7f020012;
    public static final int battery_4=0x7f020013;
    public static final int battery_5=0x7f020014;
    public static final int battery_charging=0x7f020015;
    public static final int bluetooth=0x7f020016;
    public static final int bluetooth_connected=0x7f020017;
    public static final int bluetooth_connecting=0x7f020018;
    public static final int bottom_toolbar_background=0x7f020019;
    public static final int bracketing=0x7f02001a;
    /**
     * The btn_check, btn_default, btn_radio and btn_toggle families form one contiguous run from
     * 0x1b to 0x41, which is 65 minus 27 plus 1, or 39 entries, 11 of them in btn_check.
     */
    public static final int btn_check_holo_dark=0x7f02001b;
    public static final int btn_check_off_disabled_focused_holo_dark=0x7f02001c;
    public static final int btn_check_off_disabled_holo_dark=0x7f02001d;
    public static final int btn_check_off_focused_holo_dark=0x7f02001e;
    public static final int btn_check_off_holo_dark=0x7f02001f;
    public static final int btn_check_off_pressed_holo_dark=0x7f020020;
    public static final int btn_check_on_disabled_focused_holo_dark=0x7f020021;
    public static final int btn_check_on_disabled_holo_dark=0x7f020022;
    public static final int btn_check_on_focused_holo_dark=0x7f020023;
    public static final int btn_check_on_holo_dark=0x7f020024;
    public static final int btn_check_on_pressed_holo_dark=0x7f020025;
    public static final int btn_default_disabled_focused_holo_dark=0x7f020026;
    public static final int btn_default_disabled_holo_dark=0x7f020027;
    public static final int btn_default_focused_holo_dark=0x7f020028;
    public static final int btn_default_holo_dark=0x7f020029;
    public static final int btn_default_normal_holo_dark=0x7f02002a;
    public static final int btn_default_pressed_holo_dark=0x7f02002b;
    public static final int btn_radio_holo_dark=0x7f02002c;
    public static final int btn_radio_off_disabled_focused_holo_dark=0x7f02002d;
    public static final int btn_radio_off_disabled_holo_dark=0x7f02002e;
    public static final int btn_radio_off_focused_holo_dark=0x7f02002f;
    public static final int btn_radio_off_holo_dark=0x7f020030;
    public static final int btn_radio_off_pressed_holo_dark=0x7f020031;
    public static final int btn_radio_on_disabled_focused_holo_dark=0x7f020032;
    public static final int btn_radio_on_disabled_holo_dark=0x7f020033;
    public static final int btn_radio_on_focused_holo_dark=0x7f020034;
    public static final int btn_radio_on_holo_dark=0x7f020035;
    public static final int btn_radio_on_pressed_holo_dark=0x7f020036;
    public static final int btn_toggle_holo_dark=0x7f020037;
    public static final int btn_toggle_off_disabled_focused_holo_dark=0x7f020038;
    public static final int btn_toggle_off_disabled_holo_dark=0x7f020039;
    public static final int btn_toggle_off_focused_holo_dark=0x7f02003a;
    public static final int btn_toggle_off_normal_holo_dark=0x7f02003b;
    public static final int btn_toggle_off_pressed_holo_dark=0x7f02003c;
    public static final int btn_toggle_on_disabled_focused_holo_dark=0x7f02003d;
    public static final int btn_toggle_on_disabled_holo_dark=0x7f02003e;
    public static final int btn_toggle_on_focused_holo_dark=0x7f02003f;
    public static final int btn_toggle_on_normal_holo_dark=0x7f020040;
    public static final int btn_toggle_on_pressed_holo_dark=0x7f020041;
    /**
     * Hex entry 0x42 is decimal 66, so 66 drawable names sort ahead of burst in this list.
     */
    public static final int burst=0x7f020042;
    public static final int burst_indicator=0x7f020043;
    public static final int button=0x7f020044;
    public static final int button_hi=0x7f020045;
    public static final int button_ho=0x7f020046;
    public static final int capture=0x7f020047;
    public static final int capture_new=0x7f020048;
    public static final int capture_tap=0x7f020049;
    public static final int cinemaicon=0x7f02004a;
    public static final int cinemaicon2=0x7f02004b;
    public static final int color_temperature_gradient=0x7f02004c;
    public static final int config=0x7f02004d;
    public static final int config2=0x7f02004e;
    public static final int crop_guides=0x7f02004f;
    public static final int decrease=0x7f020050;
    public static final int dialog_full_holo_dark=0x7f020051;
    public static final int disabled_layer=0x7f020052;
    public static final int edit_text_holo_dark=0x7f020053;
    public static final int ev=0x7f020054;
    public static final int ev2=0x7f020055;
    public static final int ev_disabled=0x7f020056;
    public static final int exit=0x7f020057;
    public static final int exit_and_return=0x7f020058;
    public static final int face_detection=0x7f020059;
    public static final int facebook=0x7f02005a;
    public static final int fastscroll_thumb_default_holo=0x7f02005b;
    public static final int fastscroll_thumb_holo=0x7f02005c;
    public static final int fastscroll_thumb_pressed_holo=0x7f02005d;
    public static final int file=0x7f02005e;
    public static final int finger_swipe=0x7f02005f;
    /**
     * The five flag_ entries take 0x60 through 0x64 in alphabetical order of their suffixes, from
     * de to uk. flags_animation comes after them at 0x65 because the underscore sorts before the
     * letter s.
     */
    public static final int flag_de=0x7f020060;
    public static final int flag_dk=0x7f020061;
    public static final int flag_fr=0x7f020062;
    public static final int flag_it=0x7f020063;
    public static final int flag_uk=0x7f020064;
    public static final int flags_animation=0x7f020065;
    public static final int flash_auto=0x7f020066;
    public static final int flash_base=0x7f020067;
    public static final int flash_continuous=0x7f020068;
    public static final int flash_off=0x7f020069;
    public static final int flash_red_eye=0x7f02006a;
    public static final int flash_red_eye_fix=0x7f02006b;
    public static final int flash_slow_sync=0x7f02006c;
    /**
     * In this run from 0x6d to 0x7d, each composite name directly follows its base name. For
     * example, focus_auto is 0x6e and focus_auto_composite is 0x6f, and the same holds for
     * continuous, infinity, macro and tap. The faces entries are the exception: focus_faces_scaled
     * sits at 0x74, after focus_faces_composite.
     */
    public static final int focus=0x7f02006d;
    public static final int focus_auto=0x7f02006e;
    public static final int focus_auto_composite=0x7f02006f;
    public static final int focus_continuous=0x7f020070;
    public static final int focus_continuous_composite=0x7f020071;
    public static final int focus_faces=0x7f020072;
    public static final int focus_faces_composite=0x7f020073;
    public static final int focus_faces_scaled=0x7f020074;
    public static final int focus_infinity=0x7f020075;
    public static final int focus_infinity_composite=0x7f020076;
    public static final int focus_macro=0x7f020077;
    public static final int focus_macro_composite=0x7f020078;
    public static final int focus_rect_error=0x7f020079;
    public static final int focus_rect_focused=0x7f02007a;
    public static final int focus_rect_unfocused=0x7f02007b;
    public static final int focus_tap=0x7f02007c;
    public static final int focus_tap_composite=0x7f02007d;
    public static final int folder=0x7f02007e;
    /**
     * The framesize entries are ordered by name, not by frame size: 1080 is 0x7f, 2k is 0x80 and
     * 480 is 0x81. Arithmetic on these IDs does not step through sizes in order.
     */
    public static final int framesize_1080=0x7f02007f;
    public static final int framesize_2k=0x7f020080;
    public static final int framesize_480=0x7f020081;
    public static final int framesize_4k=0x7f020082;
    public static final int framesize_720=0x7f020083;
    public static final int framesize_ntsc=0x7f020084;
    public static final int framesize_pal=0x7f020085;
    public static final int framesize_unknown=0x7f020086;
    public static final int googleplus=0x7f020087;
    public static final int grid=0x7f020088;
    public static final int headset_plugged=0x7f020089;
    public static final int help_levels_timecode=0x7f02008a;
    public static final int help_main_finger_af1_device_crop=0x7f02008b;
    public static final int help_main_finger_af2_device_crop=0x7f02008c;
    public static final int help_main_finger_af3_device_crop=0x7f02008d;
    public static final int help_main_finger_record_device_crop=0x7f02008e;
    public static final int help_main_finger_settings_device=0x7f02008f;
    public static final int help_overlay=0x7f020090;
    public static final int help_settings_device_crop=0x7f020091;
    public static final int histogram=0x7f020092;
    public static final int ic_launcher=0x7f020093;
    public static final int icon=0x7f020094;
    public static final int icon2=0x7f020095;
    public static final int increase=0x7f020096;
    public static final int information=0x7f020097;
    public static final int intervalometer=0x7f020098;
    public static final int intervalometer_toolbar_background=0x7f020099;
    /**
     * As with framesize, the iso entries sort as text, so iso_100 (0x9a) and iso_1600 (0x9b) come
     * before iso_200 (0x9c), and iso_50 lands late at 0x9f, just before iso_800 (0xa0) and
     * iso_auto (0xa1).
     */
    public static final int iso_100=0x7f02009a;
    public static final int iso_1600=0x7f02009b;
    public static final int iso_200=0x7f02009c;
    public static final int iso_3200=0x7f02009d;
    public static final int iso_400=0x7f02009e;
    public static final int iso_50=0x7f02009f;
    public static final int iso_800=0x7f0200a0;
    public static final int iso_auto=0x7f0200a1;
    public static final int item_background_holo_dark=0x7f0200a2;
    /**
     * The seven list_ entries fill 0xa3 through 0xa9, one apart each.
     */
    public static final int list_activated_holo=0x7f0200a3;
    public static final int list_focused_holo=0x7f0200a4;
    public static final int list_longpressed_holo=0x7f0200a5;
    public static final int list_pressed_holo_dark=0x7f0200a6;
    public static final int list_selector_background_transition_holo_dark=0x7f0200a7;
    public static final int list_selector_disabled_holo_dark=0x7f0200a8;
    public static final int list_selector_holo_dark=0x7f0200a9;
    public static final int location_fix=0x7f0200aa;
    public static final int menu=0x7f0200ab;
    public static final int meter_rect2=0x7f0200ac;
    public static final int meter_rect3=0x7f0200ad;
    public static final int metering_mode_center=0x7f0200ae;
    public static final int metering_mode_matrix=0x7f0200af;
    public static final int metering_mode_spot=0x7f0200b0;
    public static final int metering_mode_touch=0x7f0200b1;
    public static final int micro_sd=0x7f0200b2;
    public static final int microphone_plugged=0x7f0200b3;
    public static final int numberpicker_selection_divider=0x7f0200b4;
    public static final int pause=0x7f0200b5;
    /**
     * The 22 picturesize entries span 0xb6 to 0xcb in text order, so picturesize_1m (0xc0) is
     * followed by picturesize_20m (0xc1), not 2m. A size's position cannot be computed from the
     * size number.
     */
    public static final int picturesize_10m=0x7f0200b6;
    public static final int picturesize_11m=0x7f0200b7;
    public static final int picturesize_12m=0x7f0200b8;
    public static final int picturesize_13m=0x7f0200b9;
    public static final int picturesize_14m=0x7f0200ba;
    public static final int picturesize_15m=0x7f0200bb;
    public static final int picturesize_16m=0x7f0200bc;
    public static final int picturesize_17m=0x7f0200bd;
    public static final int picturesize_18m=0x7f0200be;
    public static final int picturesize_19m=0x7f0200bf;
    public static final int picturesize_1m=0x7f0200c0;
    public static final int picturesize_20m=0x7f0200c1;
    public static final int picturesize_21m=0x7f0200c2;
    public static final int picturesize_22m=0x7f0200c3;
    public static final int picturesize_2m=0x7f0200c4;
    public static final int picturesize_3m=0x7f0200c5;
    public static final int picturesize_4m=0x7f0200c6;
    public static final int picturesize_5m=0x7f0200c7;
    public static final int picturesize_6m=0x7f0200c8;
    public static final int picturesize_7m=0x7f0200c9;
    public static final int picturesize_8m=0x7f0200ca;
    public static final int picturesize_9m=0x7f0200cb;
    public static final int pinch_gesture=0x7f0200cc;
    public static final int play=0x7f0200cd;
    public static final int preference_background=0x7f0200ce;
    public static final int preference_tab=0x7f0200cf;
    public static final int program_aperture=0x7f0200d0;
    public static final int program_auto=0x7f0200d1;
    public static final int program_manual=0x7f0200d2;
    public static final int program_shutter_priority=0x7f0200d3;
    public static final int progress_bg_holo_dark=0x7f0200d4;
    public static final int progress_horizontal_holo_dark=0x7f0200d5;
    public static final int progress_indeterminate_horizontal_holo_dark=0x7f0200d6;
    public static final int progress_primary_holo_dark=0x7f0200d7;
    public static final int progress_secondary_holo_dark=0x7f0200d8;
    /**
     * Because the suffixes are the single digits 1 to 8, these entries also sort numerically.
     * holoN equals holo1 plus N minus 1, from 0xd9 (217) to 0xe0 (224).
     */
    public static final int progressbar_indeterminate_holo1=0x7f0200d9;
    public static final int progressbar_indeterminate_holo2=0x7f0200da;
    public static final int progressbar_indeterminate_holo3=0x7f0200db;
    public static final int progressbar_indeterminate_holo4=0x7f0200dc;
    public static final int progressbar_indeterminate_holo5=0x7f0200dd;
    public static final int progressbar_indeterminate_holo6=0x7f0200de;
    public static final int progressbar_indeterminate_holo7=0x7f0200df;
    public static final int progressbar_indeterminate_holo8=0x7f0200e0;
    public static final int record=0x7f0200e1;
    public static final int recording=0x7f0200e2;
    public static final int recording_animation=0x7f0200e3;
    /**
     * The nine scrubber entries run from 0xe4 to 0xec without a gap.
     */
    public static final int scrubber_control_disabled_holo=0x7f0200e4;
    public static final int scrubber_control_focused_holo=0x7f0200e5;
    public static final int scrubber_control_normal_holo=0x7f0200e6;
    public static final int scrubber_control_pressed_holo=0x7f0200e7;
    public static final int scrubber_control_selector_holo_dark=0x7f0200e8;
    public static final int scrubber_primary_holo=0x7f0200e9;
    public static final int scrubber_progress_horizontal_holo_dark=0x7f0200ea;
    public static final int scrubber_secondary_holo=0x7f0200eb;
    public static final int scrubber_track_holo_dark=0x7f0200ec;
    /**
     * Each selftimer composite name is its base name's ID plus one: 10 is 0xed and 10_composite is
     * 0xee, and likewise for 2, 5 and off. selftimer_base sits between 5_composite (0xf2) and off
     * (0xf4).
     */
    public static final int selftimer_10=0x7f0200ed;
    public static final int selftimer_10_composite=0x7f0200ee;
    public static final int selftimer_2=0x7f0200ef;
    public static final int selftimer_2_composite=0x7f0200f0;
    public static final int selftimer_5=0x7f0200f1;
    public static final int selftimer_5_composite=0x7f0200f2;
    public static final int selftimer_base=0x7f0200f3;
    public static final int selftimer_off=0x7f0200f4;
    public static final int selftimer_off_composite=0x7f0200f5;
    public static final int settings_about=0x7f0200f6;
    public static final int settings_encoding=0x7f0200f7;
    public static final int settings_general=0x7f0200f8;
    public static final int settings_viewfinder=0x7f0200f9;
    /**
     * The five spinner entries cover 0xfa to 0xfe, and splash takes 0xff, the last index below
     * 0x100.
     */
    public static final int spinner_background_holo_dark=0x7f0200fa;
    public static final int spinner_default_holo_dark=0x7f0200fb;
    public static final int spinner_disabled_holo_dark=0x7f0200fc;
    public static final int spinner_focused_holo_dark=0x7f0200fd;
    public static final int spinner_pressed_holo_dark=0x7f0200fe;
    public static final int splash=0x7f0200ff;
    public static final int stop=0x7f020100;
    /**
     * The nine switch_ entries take 0x101 through 0x109, and the five textfield_ entries follow at
     * 0x10a through 0x10e.
     */
    public static final int switch_bg_disabled_holo_dark=0x7f020101;
    public static final int switch_bg_focused_holo_dark=0x7f020102;
    public static final int switch_bg_holo_dark=0x7f020103;
    public static final int switch_inner_holo_dark=0x7f020104;
    public static final int switch_thumb_activated_holo_dark=0x7f020105;
    public static final int switch_thumb_disabled_holo_dark=0x7f020106;
    public static final int switch_thumb_holo_dark=0x7f020107;
    public static final int switch_thumb_pressed_holo_dark=0x7f020108;
    public static final int switch_track_holo_dark=0x7f020109;
    public static final int textfield_activated_holo_dark=0x7f02010a;
    public static final int textfield_default_holo_dark=0x7f02010b;
    public static final int textfield_disabled_focused_holo_dark=0x7f02010c;
    public static final int textfield_disabled_holo_dark=0x7f02010d;
    public static final int textfield_focused_holo_dark=0x7f02010e;
    public static final int tool_background=0x7f02010f;
    public static final int tool_background_a=0x7f020110;
    public static final int tool_button=0x7f020111;
    public static final int transparent_button=0x7f020112;
    public static final int twitter=0x7f020113;
    public static final int video=0x7f020114;
    public static final int videocamera=0x7f020115;
    public static final int voice_capture=0x7f020116;
    /**
     * The seven vpi__ entries, named with a double underscore, occupy 0x117 through 0x11d.
     */
    public static final int vpi__tab_indicator=0x7f020117;
    public static final int vpi__tab_selected_focused_holo=0x7f020118;
    public static final int vpi__tab_selected_holo=0x7f020119;
    public static final int vpi__tab_selected_pressed_holo=0x7f02011a;
    public static final int vpi__tab_unselected_focused_holo=0x7f02011b;
    public static final int vpi__tab_unselected_holo=0x7f02011c;
    public static final int vpi__tab_unselected_pressed_holo=0x7f02011d;
    /**
     * The nine wb_ entries run from 0x11e to 0x126 in alphabetical order, with wb_warm_fluorescent
     * last.
     */
    public static final int wb_auto=0x7f02011e;
    public static final int wb_cloudy=0x7f02011f;
    public static final int wb_custom=0x7f020120;
    public static final int wb_fluorescent=0x7f020121;
    public static final int wb_incandescent=0x7f020122;
    public static final int wb_kelvin=0x7f020123;
    public static final int wb_lock=0x7f020124;
    public static final int wb_sunny=0x7f020125;
    public static final int wb_warm_fluorescent=0x7f020126;
    /**
     * The last and highest entry is index 0x127, decimal 295, so the 296 fields fill indexes 0
     * through 295.
     */
    public static final int youtube=0x7f020127;
}
