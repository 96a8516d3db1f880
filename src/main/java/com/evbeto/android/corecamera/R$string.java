package com.evbeto.android.corecamera;

/**
 * Generated resource ID table for this package; each value is an Android resource ID of the form
 * 0xPPTTEEEE (package, type, entry). Example: about_text 2131558524 = 0x7F0D007C, so package 0x7F,
 * type 0x0D (strings here), entry 0x7C.
 */
public final class R$string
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
