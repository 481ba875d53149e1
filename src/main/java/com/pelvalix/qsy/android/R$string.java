/*
 * Holds one int identifier per string resource name, for the Android resource APIs such as
 * Context.getString, Resources.getString or TextView.setText(int), which look up the text for the
 * device's current configuration. There are 541 constants, from 0x7f110000 for
 * abc_action_bar_home_description to 0x7f11021c for ysf_yes. Each is one greater than the one
 * before, and the names run in sorted order. The class keeps no state and has no methods. Each
 * field is a compile-time constant, so javac copies its number into every class that reads it, and
 * those numbers must match the resource table packaged with the app.
 */
package com.pelvalix.qsy.android;

/**
 * Being final with a private constructor, the class can't be subclassed or instantiated, so
 * callers only read its static fields. Because every field is a static final int with a constant
 * initialiser, it can also serve as a case label in a switch statement. A class compiled against a
 * different copy of these values keeps its old numbers until it is recompiled.
 */
public final class R$string {
  /**
   * First of 27 abc_ entries, running 0x7f110000 through 0x7f11001a
   * (abc_toolbar_collapse_description). Position in the list gives the value: abc_action_mode_done
   * is the fourth entry, so 0x7f110000 + 3 = 0x7f110003. Values are opaque keys for resource
   * lookup and carry no meaning under arithmetic. If a number passed to getString has no entry in
   * the packaged resource table, Resources.NotFoundException is thrown.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * These three names take the values right after the abc_ block, 0x7f11001b to 0x7f11001d. They
   * sort after abc_ because 'p' follows 'b' at the second letter. The field only names an entry;
   * the text it resolves to is set by the app's string resources, not by anything in this class.
   */
  public static final int app_name = 0x7f11001b;

  public static final int appbar_scrolling_view_behavior = 0x7f11001c;

  public static final int bottom_sheet_behavior = 0x7f11001d;

  /**
   * Three character_counter_ entries, 0x7f11001e to 0x7f110020. They sort as content_description,
   * then overflowed_content_description, then pattern, because 'c' < 'o' < 'p' at the first
   * differing letter.
   */
  public static final int character_counter_content_description = 0x7f11001e;

  public static final int character_counter_overflowed_content_description = 0x7f11001f;

  public static final int character_counter_pattern = 0x7f110020;

  public static final int chip_text = 0x7f110021;

  public static final int clear_text_end_icon_content_description = 0x7f110022;

  /**
   * define_easypreferences, at 0x7f110023, shares its stem with the ten library_easypreferences_
   * fields further down. It sits apart from them because order follows the full name from its
   * first letter, and 'd' sorts well before 'l'.
   */
  public static final int define_easypreferences = 0x7f110023;

  /**
   * Two error_ entries, 0x7f110024 and 0x7f110025. The error_upload_failed id is separate from
   * every msg_ and ysf_ failure id, so changing the text behind one has no effect on the others.
   */
  public static final int error_icon_content_description = 0x7f110024;

  public static final int error_upload_failed = 0x7f110025;

  /**
   * Eleven exo_controls_ entries, 0x7f110026 through 0x7f110030. As a traced example,
   * exo_controls_stop_description is the eleventh, giving 0x7f110026 + 10 = 0x7f110030. The exo_
   * names end before exposed_dropdown_menu_content_description (0x7f110031) because 'o' sorts
   * before 'p' at the third letter.
   */
  public static final int exo_controls_fastforward_description = 0x7f110026;

  public static final int exo_controls_next_description = 0x7f110027;

  public static final int exo_controls_pause_description = 0x7f110028;

  public static final int exo_controls_play_description = 0x7f110029;

  public static final int exo_controls_previous_description = 0x7f11002a;

  public static final int exo_controls_repeat_all_description = 0x7f11002b;

  public static final int exo_controls_repeat_off_description = 0x7f11002c;

  public static final int exo_controls_repeat_one_description = 0x7f11002d;

  public static final int exo_controls_rewind_description = 0x7f11002e;

  public static final int exo_controls_shuffle_description = 0x7f11002f;

  public static final int exo_controls_stop_description = 0x7f110030;

  public static final int exposed_dropdown_menu_content_description = 0x7f110031;

  /**
   * fab_transformation_scrim_behavior and fab_transformation_sheet_behavior hold 0x7f110032 and
   * 0x7f110033. Scrim comes first since 'c' < 'h' at the second letter of the last word.
   */
  public static final int fab_transformation_scrim_behavior = 0x7f110032;

  public static final int fab_transformation_sheet_behavior = 0x7f110033;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110034;

  public static final int icon_content_description = 0x7f110035;

  public static final int item_view_role_description = 0x7f110036;

  /**
   * Ten library_easypreferences_ entries, 0x7f110037 through 0x7f110040. Mixed-case suffixes sort
   * by character code, so authorWebsite follows author (a longer name sharing a prefix comes after
   * it). isOpenSource precedes libraryDescription because 'i' < 'l'.
   */
  public static final int library_easypreferences_author = 0x7f110037;

  public static final int library_easypreferences_authorWebsite = 0x7f110038;

  public static final int library_easypreferences_classPath = 0x7f110039;

  public static final int library_easypreferences_isOpenSource = 0x7f11003a;

  public static final int library_easypreferences_libraryDescription = 0x7f11003b;

  public static final int library_easypreferences_libraryName = 0x7f11003c;

  public static final int library_easypreferences_libraryVersion = 0x7f11003d;

  public static final int library_easypreferences_libraryWebsite = 0x7f11003e;

  public static final int library_easypreferences_licenseId = 0x7f11003f;

  public static final int library_easypreferences_repositoryLink = 0x7f110040;

  /**
   * The two material_slider_range_ ids are 0x7f110041 and 0x7f110042. The end entry precedes start
   * purely by name order, 'e' < 's', not by any relation between the two.
   */
  public static final int material_slider_range_end = 0x7f110041;

  public static final int material_slider_range_start = 0x7f110042;

  /**
   * Seven msg_ entries, 0x7f110043 through 0x7f110049. msg_network_error (0x7f110046) and
   * ysf_network_error (0x7f1101c4) are distinct identifiers for distinct entries, so code must
   * pick the one whose text it means to show.
   */
  public static final int msg_login_failed = 0x7f110043;

  public static final int msg_login_now = 0x7f110044;

  public static final int msg_login_success = 0x7f110045;

  public static final int msg_network_error = 0x7f110046;

  /**
   * msg_network_error_retry comes right after msg_network_error because a name that extends
   * another sorts after it. That gives 0x7f110047, one more than 0x7f110046.
   */
  public static final int msg_network_error_retry = 0x7f110047;

  public static final int msg_pay_checking = 0x7f110048;

  public static final int msg_pay_success = 0x7f110049;

  /**
   * Thirty-five mtrl_ entries, 0x7f11004a through 0x7f11006c. The count checks out: (0x6c − 0x4a)
   * + 1 = 34 + 1 = 35. The mtrl_picker_ names make up most of the block and run from 0x7f11004e to
   * 0x7f11006c.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f11004a;

  public static final int mtrl_chip_close_icon_content_description = 0x7f11004b;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f11004c;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11004d;

  public static final int mtrl_picker_a11y_next_month = 0x7f11004e;

  public static final int mtrl_picker_a11y_prev_month = 0x7f11004f;

  public static final int mtrl_picker_announce_current_selection = 0x7f110050;

  public static final int mtrl_picker_cancel = 0x7f110051;

  public static final int mtrl_picker_confirm = 0x7f110052;

  public static final int mtrl_picker_date_header_selected = 0x7f110053;

  public static final int mtrl_picker_date_header_title = 0x7f110054;

  public static final int mtrl_picker_date_header_unselected = 0x7f110055;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110056;

  public static final int mtrl_picker_invalid_format = 0x7f110057;

  public static final int mtrl_picker_invalid_format_example = 0x7f110058;

  public static final int mtrl_picker_invalid_format_use = 0x7f110059;

  public static final int mtrl_picker_invalid_range = 0x7f11005a;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f11005b;

  public static final int mtrl_picker_out_of_range = 0x7f11005c;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f11005d;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f11005e;

  public static final int mtrl_picker_range_header_selected = 0x7f11005f;

  public static final int mtrl_picker_range_header_title = 0x7f110060;

  public static final int mtrl_picker_range_header_unselected = 0x7f110061;

  public static final int mtrl_picker_save = 0x7f110062;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110063;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110064;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110065;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110066;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110067;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110068;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110069;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f11006a;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11006b;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f11006c;

  /**
   * no_install_market, at 0x7f11006d, follows the mtrl_ block, since 'o' after 'n' sorts later
   * than 't' after 'm' only at the first letter, where 'n' > 'm'.
   */
  public static final int no_install_market = 0x7f11006d;

  public static final int password_toggle_content_description = 0x7f11006e;

  /**
   * Four path_password_ entries, 0x7f11006f through 0x7f110072. path_password_eye comes before its
   * two _mask_ extensions, and both of those come before path_password_strike_through because 'e'
   * < 's'.
   */
  public static final int path_password_eye = 0x7f11006f;

  public static final int path_password_eye_mask_strike_through = 0x7f110070;

  public static final int path_password_eye_mask_visible = 0x7f110071;

  public static final int path_password_strike_through = 0x7f110072;

  /**
   * Sixty-one picture_ entries, 0x7f110073 through 0x7f1100af, with (0xaf − 0x73) + 1 = 61. Ids
   * that look alike by name are still separate: picture_cancel (0x7f11007a) and ysf_cancel
   * (0x7f110132) resolve independently.
   */
  public static final int picture_all_audio = 0x7f110073;

  public static final int picture_audio = 0x7f110074;

  public static final int picture_audio_empty = 0x7f110075;

  public static final int picture_audio_error = 0x7f110076;

  public static final int picture_camera = 0x7f110077;

  public static final int picture_camera_roll = 0x7f110078;

  public static final int picture_camera_roll_num = 0x7f110079;

  public static final int picture_cancel = 0x7f11007a;

  public static final int picture_choose_limit_seconds = 0x7f11007b;

  public static final int picture_choose_max_seconds = 0x7f11007c;

  public static final int picture_choose_min_seconds = 0x7f11007d;

  public static final int picture_completed = 0x7f11007e;

  public static final int picture_confirm = 0x7f11007f;

  public static final int picture_data_exception = 0x7f110080;

  public static final int picture_data_null = 0x7f110081;

  public static final int picture_done = 0x7f110082;

  public static final int picture_done_front_num = 0x7f110083;

  public static final int picture_empty = 0x7f110084;

  public static final int picture_empty_audio_title = 0x7f110085;

  public static final int picture_empty_title = 0x7f110086;

  public static final int picture_error = 0x7f110087;

  /**
   * picture_gif_tag (0x7f110088) and ucrop_gif_tag (0x7f110100) share a suffix but have different
   * ids. Code holding one can't stand in for the other.
   */
  public static final int picture_gif_tag = 0x7f110088;

  public static final int picture_go_setting = 0x7f110089;

  public static final int picture_jurisdiction = 0x7f11008a;

  public static final int picture_know = 0x7f11008b;

  public static final int picture_long_chart = 0x7f11008c;

  public static final int picture_message_audio_max_num = 0x7f11008d;

  public static final int picture_message_max_num = 0x7f11008e;

  public static final int picture_message_video_max_num = 0x7f11008f;

  public static final int picture_min_img_num = 0x7f110090;

  public static final int picture_min_video_num = 0x7f110091;

  public static final int picture_not_crop_data = 0x7f110092;

  public static final int picture_original_image = 0x7f110093;

  public static final int picture_pause_audio = 0x7f110094;

  public static final int picture_photo_camera = 0x7f110095;

  public static final int picture_photo_pictures = 0x7f110096;

  /**
   * picture_photo_recording precedes picture_photograph because, after "photo", '_' sorts before
   * 'g'.
   */
  public static final int picture_photo_recording = 0x7f110097;

  public static final int picture_photograph = 0x7f110098;

  public static final int picture_play_audio = 0x7f110099;

  public static final int picture_please = 0x7f11009a;

  public static final int picture_please_select = 0x7f11009b;

  public static final int picture_preview = 0x7f11009c;

  public static final int picture_preview_image_num = 0x7f11009d;

  public static final int picture_preview_num = 0x7f11009e;

  public static final int picture_prompt = 0x7f11009f;

  public static final int picture_prompt_content = 0x7f1100a0;

  public static final int picture_quit_audio = 0x7f1100a1;

  /**
   * picture_record_video precedes picture_recording_time_is_short because '_' sorts before 'i'
   * after the shared "record".
   */
  public static final int picture_record_video = 0x7f1100a2;

  public static final int picture_recording_time_is_short = 0x7f1100a3;

  public static final int picture_rule = 0x7f1100a4;

  public static final int picture_save_error = 0x7f1100a5;

  public static final int picture_save_success = 0x7f1100a6;

  public static final int picture_select = 0x7f1100a7;

  public static final int picture_send = 0x7f1100a8;

  public static final int picture_send_num = 0x7f1100a9;

  public static final int picture_stop_audio = 0x7f1100aa;

  public static final int picture_take_picture = 0x7f1100ab;

  public static final int picture_tape = 0x7f1100ac;

  public static final int picture_video_error = 0x7f1100ad;

  public static final int picture_video_toast = 0x7f1100ae;

  public static final int picture_warning = 0x7f1100af;

  /**
   * pricacy_dialog_msg and pricacy_dialog_title take 0x7f1100b0 and 0x7f1100b1. The name is used
   * exactly as spelled; any reference has to match it letter for letter.
   */
  public static final int pricacy_dialog_msg = 0x7f1100b0;

  public static final int pricacy_dialog_title = 0x7f1100b1;

  /**
   * product_code (0x7f1100b2) holds only the id of a string entry; the code text itself is read at
   * run time through getString and isn't visible in this class.
   */
  public static final int product_code = 0x7f1100b2;

  /**
   * rationale_ask precedes rationale_ask_again since a name sorts before any longer name that
   * starts with it. That gives 0x7f1100b3 and 0x7f1100b4.
   */
  public static final int rationale_ask = 0x7f1100b3;

  public static final int rationale_ask_again = 0x7f1100b4;

  /**
   * save_path, at 0x7f1100b5, is again only an identifier. Any path text comes from the resource
   * table when looked up.
   */
  public static final int save_path = 0x7f1100b5;

  public static final int search_menu_title = 0x7f1100b6;

  public static final int show_info = 0x7f1100b7;

  public static final int status_bar_notification_info_overflow = 0x7f1100b8;

  /**
   * title_settings_dialog and title_video_extract, 0x7f1100b9 and 0x7f1100ba, close the run of
   * single entries before the tt_ blocks.
   */
  public static final int title_settings_dialog = 0x7f1100b9;

  public static final int title_video_extract = 0x7f1100ba;

  /**
   * Forty-nine tt_appdownloader_ entries, 0x7f1100bb through 0x7f1100eb, with (0xeb − 0xbb) + 1 =
   * 48 + 1 = 49. They precede the tt_mediation_ block because 'a' < 'm' after the shared "tt_".
   */
  public static final int tt_appdownloader_button_cancel_download = 0x7f1100bb;

  public static final int tt_appdownloader_button_queue_for_wifi = 0x7f1100bc;

  public static final int tt_appdownloader_button_start_now = 0x7f1100bd;

  public static final int tt_appdownloader_download_percent = 0x7f1100be;

  public static final int tt_appdownloader_download_remaining = 0x7f1100bf;

  public static final int tt_appdownloader_download_unknown_title = 0x7f1100c0;

  public static final int tt_appdownloader_duration_hours = 0x7f1100c1;

  public static final int tt_appdownloader_duration_minutes = 0x7f1100c2;

  public static final int tt_appdownloader_duration_seconds = 0x7f1100c3;

  public static final int tt_appdownloader_jump_unknown_source = 0x7f1100c4;

  public static final int tt_appdownloader_label_cancel = 0x7f1100c5;

  public static final int tt_appdownloader_label_cancel_directly = 0x7f1100c6;

  public static final int tt_appdownloader_label_ok = 0x7f1100c7;

  public static final int tt_appdownloader_label_reserve_wifi = 0x7f1100c8;

  public static final int tt_appdownloader_notification_download = 0x7f1100c9;

  /**
   * The three download_complete_ names run open, with_install, without_install. "with_" sorts
   * before "witho" because '_' has a lower character code than 'o'.
   */
  public static final int tt_appdownloader_notification_download_complete_open = 0x7f1100ca;

  public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f1100cb;

  public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f1100cc;

  public static final int tt_appdownloader_notification_download_continue = 0x7f1100cd;

  public static final int tt_appdownloader_notification_download_delete = 0x7f1100ce;

  public static final int tt_appdownloader_notification_download_failed = 0x7f1100cf;

  public static final int tt_appdownloader_notification_download_install = 0x7f1100d0;

  public static final int tt_appdownloader_notification_download_open = 0x7f1100d1;

  public static final int tt_appdownloader_notification_download_pause = 0x7f1100d2;

  public static final int tt_appdownloader_notification_download_restart = 0x7f1100d3;

  public static final int tt_appdownloader_notification_download_resume = 0x7f1100d4;

  public static final int tt_appdownloader_notification_download_space_failed = 0x7f1100d5;

  public static final int tt_appdownloader_notification_download_waiting_net = 0x7f1100d6;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f1100d7;

  public static final int tt_appdownloader_notification_downloading = 0x7f1100d8;

  public static final int tt_appdownloader_notification_install_finished_open = 0x7f1100d9;

  public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f1100da;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f1100db;

  public static final int tt_appdownloader_notification_no_internet_error = 0x7f1100dc;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f1100dd;

  public static final int tt_appdownloader_notification_paused_in_background = 0x7f1100de;

  public static final int tt_appdownloader_notification_pausing = 0x7f1100df;

  public static final int tt_appdownloader_notification_prepare = 0x7f1100e0;

  public static final int tt_appdownloader_notification_request_btn_no = 0x7f1100e1;

  public static final int tt_appdownloader_notification_request_btn_yes = 0x7f1100e2;

  public static final int tt_appdownloader_notification_request_message = 0x7f1100e3;

  public static final int tt_appdownloader_notification_request_title = 0x7f1100e4;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f1100e5;

  public static final int tt_appdownloader_resume_in_wifi = 0x7f1100e6;

  public static final int tt_appdownloader_tip = 0x7f1100e7;

  public static final int tt_appdownloader_wifi_recommended_body = 0x7f1100e8;

  public static final int tt_appdownloader_wifi_recommended_title = 0x7f1100e9;

  public static final int tt_appdownloader_wifi_required_body = 0x7f1100ea;

  public static final int tt_appdownloader_wifi_required_title = 0x7f1100eb;

  /**
   * Twelve tt_mediation_ entries, 0x7f1100ec through 0x7f1100f7. tt_mediation_label_ok
   * (0x7f1100f3), tt_appdownloader_label_ok (0x7f1100c7) and ysf_ok (0x7f1101ce) are three
   * separate ids despite similar names.
   */
  public static final int tt_mediation_format_adapter_name = 0x7f1100ec;

  public static final int tt_mediation_format_error_msg = 0x7f1100ed;

  public static final int tt_mediation_format_no_ad_error_msg = 0x7f1100ee;

  public static final int tt_mediation_format_setting_error_msg = 0x7f1100ef;

  public static final int tt_mediation_format_show_success_msg = 0x7f1100f0;

  public static final int tt_mediation_format_success_msg = 0x7f1100f1;

  public static final int tt_mediation_label_cancel = 0x7f1100f2;

  public static final int tt_mediation_label_ok = 0x7f1100f3;

  public static final int tt_mediation_permission_denied = 0x7f1100f4;

  public static final int tt_mediation_request_permission_descript_external_storage = 0x7f1100f5;

  public static final int tt_mediation_request_permission_descript_location = 0x7f1100f6;

  public static final int tt_mediation_request_permission_descript_read_phone_state = 0x7f1100f7;

  /**
   * Seven txt_ entries, 0x7f1100f8 through 0x7f1100fe. txt_ sorts after tt_ because 'x' > 't' at
   * the second letter.
   */
  public static final int txt_copy_video_url = 0x7f1100f8;

  public static final int txt_install = 0x7f1100f9;

  public static final int txt_kefu = 0x7f1100fa;

  public static final int txt_launch = 0x7f1100fb;

  public static final int txt_paste_video_url = 0x7f1100fc;

  public static final int txt_save_video2album = 0x7f1100fd;

  public static final int txt_support_platform = 0x7f1100fe;

  /**
   * Seven ucrop_ entries, 0x7f1100ff through 0x7f110105. The step from 0x7f1100ff to 0x7f110100 is
   * an ordinary carry, still exactly one apart.
   */
  public static final int ucrop_crop = 0x7f1100ff;

  public static final int ucrop_gif_tag = 0x7f110100;

  public static final int ucrop_label_edit_photo = 0x7f110101;

  public static final int ucrop_label_original = 0x7f110102;

  public static final int ucrop_menu_crop = 0x7f110103;

  public static final int ucrop_rotate = 0x7f110104;

  public static final int ucrop_scale = 0x7f110105;

  /**
   * umeng_appkey, wx_app_secret and wx_appid take 0x7f110106 to 0x7f110108. Each field is just the
   * resource id; the configured text lives in the string resources and is read at run time.
   * wx_app_secret comes before wx_appid because '_' sorts before 'i'.
   */
  public static final int umeng_appkey = 0x7f110106;

  public static final int wx_app_secret = 0x7f110107;

  public static final int wx_appid = 0x7f110108;

  /**
   * Start of the ysf_ block, 276 entries from 0x7f110109 to 0x7f11021c, with (0x21c − 0x109) + 1 =
   * 275 + 1 = 276. That is just over half of the 541 constants.
   */
  public static final int ysf_activity_file_download = 0x7f110109;

  public static final int ysf_activity_leave_message_detail = 0x7f11010a;

  public static final int ysf_album_activity_label = 0x7f11010b;

  public static final int ysf_album_name_all = 0x7f11010c;

  public static final int ysf_already_cancel = 0x7f11010d;

  public static final int ysf_app_name = 0x7f11010e;

  public static final int ysf_audio_current_mode_is_earphone = 0x7f11010f;

  public static final int ysf_audio_current_mode_is_speaker = 0x7f110110;

  public static final int ysf_audio_is_playing_by_earphone = 0x7f110111;

  public static final int ysf_audio_play_by_earphone = 0x7f110112;

  public static final int ysf_audio_play_by_speaker = 0x7f110113;

  public static final int ysf_audio_record_alert = 0x7f110114;

  public static final int ysf_audio_record_cancel_tip = 0x7f110115;

  public static final int ysf_audio_record_move_up_to_cancel = 0x7f110116;

  public static final int ysf_audio_record_sdcard_not_exist_error = 0x7f110117;

  public static final int ysf_audio_record_time_is_up_tips = 0x7f110118;

  public static final int ysf_audio_record_touch_to_record = 0x7f110119;

  public static final int ysf_audio_record_up_to_complete = 0x7f11011a;

  public static final int ysf_audio_switch_to_speaker = 0x7f11011b;

  public static final int ysf_audio_translate = 0x7f11011c;

  public static final int ysf_audio_translate_failed = 0x7f11011d;

  public static final int ysf_audio_translate_to_text_failed = 0x7f11011e;

  public static final int ysf_audio_under_translating = 0x7f11011f;

  public static final int ysf_bot_form_can_not_empty = 0x7f110120;

  public static final int ysf_bot_form_disabled = 0x7f110121;

  public static final int ysf_bot_form_input = 0x7f110122;

  public static final int ysf_bot_form_upload_image = 0x7f110123;

  public static final int ysf_bot_form_upload_image_failed = 0x7f110124;

  public static final int ysf_bot_form_uploading_image = 0x7f110125;

  public static final int ysf_bot_load_more_disabled = 0x7f110126;

  public static final int ysf_bot_order_list_title = 0x7f110127;

  public static final int ysf_bot_send_product_fail = 0x7f110128;

  public static final int ysf_button_apply = 0x7f110129;

  public static final int ysf_button_apply_default = 0x7f11012a;

  public static final int ysf_button_back = 0x7f11012b;

  public static final int ysf_button_ok = 0x7f11012c;

  public static final int ysf_button_original = 0x7f11012d;

  public static final int ysf_button_preview = 0x7f11012e;

  public static final int ysf_button_sure = 0x7f11012f;

  public static final int ysf_button_sure_default = 0x7f110130;

  public static final int ysf_call_str = 0x7f110131;

  /**
   * ysf_cancel (0x7f110132) and ysf_cancel_in_queue (0x7f110133) are adjacent because the second
   * extends the first. ysf_call_str (0x7f110131) precedes both since 'l' < 'n'.
   */
  public static final int ysf_cancel = 0x7f110132;

  public static final int ysf_cancel_in_queue = 0x7f110133;

  public static final int ysf_capture_video_size_in_kb = 0x7f110134;

  public static final int ysf_capture_video_size_in_mb = 0x7f110135;

  public static final int ysf_choose_video = 0x7f110136;

  public static final int ysf_close = 0x7f110137;

  public static final int ysf_connect_vedio_device_fail = 0x7f110138;

  public static final int ysf_copy_file_exception = 0x7f110139;

  public static final int ysf_copy_has_blank = 0x7f11013a;

  public static final int ysf_copy_phone_error_str = 0x7f11013b;

  public static final int ysf_copy_phone_str = 0x7f11013c;

  public static final int ysf_copy_phone_success_str = 0x7f11013d;

  public static final int ysf_delete_has_blank = 0x7f11013e;

  public static final int ysf_dialog_close_session = 0x7f11013f;

  public static final int ysf_dialog_message_queue = 0x7f110140;

  public static final int ysf_dialog_quit_queue = 0x7f110141;

  public static final int ysf_done = 0x7f110142;

  public static final int ysf_download_network_not_available = 0x7f110143;

  public static final int ysf_download_progress_description = 0x7f110144;

  public static final int ysf_download_tips_message = 0x7f110145;

  public static final int ysf_download_tips_sure = 0x7f110146;

  public static final int ysf_download_tips_title = 0x7f110147;

  public static final int ysf_download_video = 0x7f110148;

  public static final int ysf_download_video_fail = 0x7f110149;

  public static final int ysf_empty_text = 0x7f11014a;

  public static final int ysf_enter_store = 0x7f11014b;

  public static final int ysf_error_file_type = 0x7f11014c;

  public static final int ysf_error_gif = 0x7f11014d;

  public static final int ysf_error_no_video_activity = 0x7f11014e;

  public static final int ysf_error_over_count = 0x7f11014f;

  public static final int ysf_error_over_count_default = 0x7f110150;

  public static final int ysf_error_over_original_count = 0x7f110151;

  public static final int ysf_error_over_original_size = 0x7f110152;

  public static final int ysf_error_over_quality = 0x7f110153;

  public static final int ysf_error_type_conflict = 0x7f110154;

  public static final int ysf_error_under_quality = 0x7f110155;

  /**
   * Twenty-seven ysf_evaluation_ entries, 0x7f110156 through 0x7f110170. ysf_evaluation_time_out
   * (0x7f11016e) and ysf_evaluation_timeout (0x7f11016f) are different fields with different ids,
   * so choosing between them picks a different entry.
   */
  public static final int ysf_evaluation = 0x7f110156;

  public static final int ysf_evaluation_btn_submit = 0x7f110157;

  public static final int ysf_evaluation_btn_submitting = 0x7f110158;

  public static final int ysf_evaluation_bubble_btn_submit = 0x7f110159;

  public static final int ysf_evaluation_bubble_remark_tips = 0x7f11015a;

  public static final int ysf_evaluation_common = 0x7f11015b;

  public static final int ysf_evaluation_complete = 0x7f11015c;

  public static final int ysf_evaluation_dialog_et_hint_remark = 0x7f11015d;

  public static final int ysf_evaluation_dialog_message = 0x7f11015e;

  public static final int ysf_evaluation_dialog_message_multi = 0x7f11015f;

  public static final int ysf_evaluation_dissatisfied = 0x7f110160;

  public static final int ysf_evaluation_empty_label = 0x7f110161;

  public static final int ysf_evaluation_empty_remark = 0x7f110162;

  public static final int ysf_evaluation_error = 0x7f110163;

  public static final int ysf_evaluation_message_item_btn = 0x7f110164;

  public static final int ysf_evaluation_message_item_text = 0x7f110165;

  public static final int ysf_evaluation_modify = 0x7f110166;

  public static final int ysf_evaluation_msg_result_tip = 0x7f110167;

  public static final int ysf_evaluation_much_dissatisfied = 0x7f110168;

  public static final int ysf_evaluation_much_satisfied = 0x7f110169;

  public static final int ysf_evaluation_remark_done = 0x7f11016a;

  public static final int ysf_evaluation_result_default_prefix = 0x7f11016b;

  public static final int ysf_evaluation_result_suffix = 0x7f11016c;

  public static final int ysf_evaluation_satisfied = 0x7f11016d;

  public static final int ysf_evaluation_time_out = 0x7f11016e;

  public static final int ysf_evaluation_timeout = 0x7f11016f;

  public static final int ysf_evaluation_tips = 0x7f110170;

  public static final int ysf_exceed_limit_str = 0x7f110171;

  /**
   * The ysf_file_ names with capitals sort ahead of the lower-case ones, ysf_file_Cancel
   * (0x7f110172) before ysf_file_download (0x7f11017e), because upper-case letters have lower
   * character codes. Java names are case-sensitive, so ysf_file_OK (0x7f110179) is unrelated to
   * ysf_ok (0x7f1101ce).
   */
  public static final int ysf_file_Cancel = 0x7f110172;

  public static final int ysf_file_ChooseTip = 0x7f110173;

  public static final int ysf_file_Detail = 0x7f110174;

  public static final int ysf_file_FileSize = 0x7f110175;

  public static final int ysf_file_LItem = 0x7f110176;

  public static final int ysf_file_NotFoundBooks = 0x7f110177;

  public static final int ysf_file_NotFoundPath = 0x7f110178;

  public static final int ysf_file_OK = 0x7f110179;

  public static final int ysf_file_OutSize = 0x7f11017a;

  /**
   * ysf_file_SelectAll precedes ysf_file_Selected because 'A' sorts before 'e' after the shared
   * "Select".
   */
  public static final int ysf_file_SelectAll = 0x7f11017b;

  public static final int ysf_file_Selected = 0x7f11017c;

  public static final int ysf_file_UpOneLevel = 0x7f11017d;

  public static final int ysf_file_download = 0x7f11017e;

  public static final int ysf_file_download_fail = 0x7f11017f;

  public static final int ysf_file_download_file_size = 0x7f110180;

  public static final int ysf_file_download_progress = 0x7f110181;

  public static final int ysf_file_invalid = 0x7f110182;

  public static final int ysf_file_limit_str = 0x7f110183;

  public static final int ysf_file_open = 0x7f110184;

  public static final int ysf_file_open_fail = 0x7f110185;

  public static final int ysf_file_open_tips = 0x7f110186;

  public static final int ysf_file_out_of_date = 0x7f110187;

  public static final int ysf_go_call_error = 0x7f110188;

  public static final int ysf_group_status_toast = 0x7f110189;

  public static final int ysf_im_choose_video = 0x7f11018a;

  public static final int ysf_im_choose_video_file_size_too_large = 0x7f11018b;

  public static final int ysf_image_download_failed = 0x7f11018c;

  public static final int ysf_image_out_of_memory = 0x7f11018d;

  public static final int ysf_image_retake = 0x7f11018e;

  public static final int ysf_image_show_error = 0x7f11018f;

  public static final int ysf_input_panel_photo = 0x7f110190;

  public static final int ysf_input_panel_take = 0x7f110191;

  public static final int ysf_inputing_title = 0x7f110192;

  public static final int ysf_is_send_video = 0x7f110193;

  public static final int ysf_leave_activity_label = 0x7f110194;

  public static final int ysf_leave_custom_field_commit_success = 0x7f110195;

  public static final int ysf_leave_menu_activity_label = 0x7f110196;

  public static final int ysf_leave_message = 0x7f110197;

  public static final int ysf_leave_msg_annex_toast = 0x7f110198;

  public static final int ysf_leave_msg_custom_field_abort_commit_confirm = 0x7f110199;

  public static final int ysf_leave_msg_delete_prompt = 0x7f11019a;

  public static final int ysf_leave_msg_empty = 0x7f11019b;

  public static final int ysf_leave_msg_input_hint = 0x7f11019c;

  public static final int ysf_leave_msg_menu_item_all = 0x7f11019d;

  public static final int ysf_leave_msg_menu_item_none = 0x7f11019e;

  public static final int ysf_leave_msg_menu_required_tips = 0x7f11019f;

  public static final int ysf_leave_msg_my_leave_msg = 0x7f1101a0;

  public static final int ysf_leave_msg_null_tip = 0x7f1101a1;

  public static final int ysf_leave_msg_process_hint = 0x7f1101a2;

  public static final int ysf_leave_msg_success_str = 0x7f1101a3;

  public static final int ysf_leave_msg_sure = 0x7f1101a4;

  public static final int ysf_leave_msg_title = 0x7f1101a5;

  public static final int ysf_loading = 0x7f1101a6;

  public static final int ysf_look_video_fail = 0x7f1101a7;

  public static final int ysf_look_video_fail_try_again = 0x7f1101a8;

  public static final int ysf_matiss_activity_label = 0x7f1101a9;

  public static final int ysf_media_exception = 0x7f1101aa;

  public static final int ysf_menu_close_session = 0x7f1101ab;

  public static final int ysf_menu_request_staff = 0x7f1101ac;

  public static final int ysf_menu_request_vip_staff = 0x7f1101ad;

  public static final int ysf_menu_shop_name = 0x7f1101ae;

  public static final int ysf_message_new_message_tips = 0x7f1101af;

  public static final int ysf_message_robot_evaluation_guide = 0x7f1101b0;

  public static final int ysf_message_robot_evaluation_hint = 0x7f1101b1;

  public static final int ysf_message_text_yidun_tips = 0x7f1101b2;

  public static final int ysf_msg_file_downloaded = 0x7f1101b3;

  public static final int ysf_msg_file_expired = 0x7f1101b4;

  public static final int ysf_msg_file_not_downloaded = 0x7f1101b5;

  public static final int ysf_msg_notify_audio = 0x7f1101b6;

  public static final int ysf_msg_notify_custom_default = 0x7f1101b7;

  public static final int ysf_msg_notify_custom_send = 0x7f1101b8;

  public static final int ysf_msg_notify_default_title = 0x7f1101b9;

  public static final int ysf_msg_notify_file = 0x7f1101ba;

  public static final int ysf_msg_notify_hide = 0x7f1101bb;

  public static final int ysf_msg_notify_image = 0x7f1101bc;

  public static final int ysf_msg_notify_location = 0x7f1101bd;

  public static final int ysf_msg_notify_multi_person = 0x7f1101be;

  public static final int ysf_msg_notify_ticker_text = 0x7f1101bf;

  public static final int ysf_msg_quit_queue_failed = 0x7f1101c0;

  public static final int ysf_msg_quit_session_failed = 0x7f1101c1;

  public static final int ysf_msg_quit_session_tips = 0x7f1101c2;

  /**
   * ysf_network_broken (0x7f1101c3) and ysf_network_error (0x7f1101c4) are neighbours by name
   * only; each resolves to its own entry.
   */
  public static final int ysf_network_broken = 0x7f1101c3;

  public static final int ysf_network_error = 0x7f1101c4;

  /**
   * ysf_no (0x7f1101c5) comes before all the ysf_no_permission_ and ysf_no_staff names, because a
   * name sorts before any longer name starting with it.
   */
  public static final int ysf_no = 0x7f1101c5;

  public static final int ysf_no_permission_audio_error = 0x7f1101c6;

  public static final int ysf_no_permission_camera = 0x7f1101c7;

  public static final int ysf_no_permission_photo = 0x7f1101c8;

  public static final int ysf_no_permission_save_image = 0x7f1101c9;

  public static final int ysf_no_permission_send_audio = 0x7f1101ca;

  public static final int ysf_no_permission_video = 0x7f1101cb;

  public static final int ysf_no_staff = 0x7f1101cc;

  public static final int ysf_no_staff_disabled = 0x7f1101cd;

  public static final int ysf_ok = 0x7f1101ce;

  public static final int ysf_photo_grid_capture = 0x7f1101cf;

  public static final int ysf_pick_file_activity_label = 0x7f1101d0;

  public static final int ysf_pick_video_record = 0x7f1101d1;

  public static final int ysf_picker_image_album_empty = 0x7f1101d2;

  public static final int ysf_picker_image_album_loading = 0x7f1101d3;

  public static final int ysf_picker_image_choose_from_photo_album = 0x7f1101d4;

  public static final int ysf_picker_image_error = 0x7f1101d5;

  public static final int ysf_picker_image_exceed_max_image_select = 0x7f1101d6;

  public static final int ysf_picker_image_folder = 0x7f1101d7;

  public static final int ysf_picker_image_folder_info = 0x7f1101d8;

  public static final int ysf_picker_image_preview = 0x7f1101d9;

  public static final int ysf_picker_image_preview_original = 0x7f1101da;

  public static final int ysf_picker_image_preview_original_select = 0x7f1101db;

  public static final int ysf_picker_image_sdcard_not_enough_error = 0x7f1101dc;

  public static final int ysf_picker_image_send_select = 0x7f1101dd;

  public static final int ysf_picker_video_from_photo_album = 0x7f1101de;

  public static final int ysf_picture_save_fail = 0x7f1101df;

  public static final int ysf_picture_save_to = 0x7f1101e0;

  /**
   * Eleven ysf_ptr_ entries, 0x7f1101e1 through 0x7f1101eb, in name order: load_ names, then
   * loading, then pull_, refresh_, refreshing, release_.
   */
  public static final int ysf_ptr_load_completed = 0x7f1101e1;

  public static final int ysf_ptr_load_failed = 0x7f1101e2;

  public static final int ysf_ptr_load_succeed = 0x7f1101e3;

  public static final int ysf_ptr_loading = 0x7f1101e4;

  public static final int ysf_ptr_pull_to_load = 0x7f1101e5;

  public static final int ysf_ptr_pull_to_refresh = 0x7f1101e6;

  public static final int ysf_ptr_refresh_failed = 0x7f1101e7;

  public static final int ysf_ptr_refresh_succeed = 0x7f1101e8;

  public static final int ysf_ptr_refreshing = 0x7f1101e9;

  public static final int ysf_ptr_release_to_load = 0x7f1101ea;

  public static final int ysf_ptr_release_to_refresh = 0x7f1101eb;

  /**
   * ysf_re_download_message and the two ysf_re_send_ names come before ysf_requesting_staff
   * because '_' sorts before 'q' after "re".
   */
  public static final int ysf_re_download_message = 0x7f1101ec;

  public static final int ysf_re_send_has_blank = 0x7f1101ed;

  public static final int ysf_re_send_message = 0x7f1101ee;

  public static final int ysf_requesting_staff = 0x7f1101ef;

  public static final int ysf_retry_connect = 0x7f1101f0;

  public static final int ysf_robot_answer_useful = 0x7f1101f1;

  public static final int ysf_robot_answer_useless = 0x7f1101f2;

  public static final int ysf_robot_evaluate_disable = 0x7f1101f3;

  public static final int ysf_robot_msg_invalid = 0x7f1101f4;

  public static final int ysf_save_to_device = 0x7f1101f5;

  public static final int ysf_see_more = 0x7f1101f6;

  public static final int ysf_selected_preview_activity_label = 0x7f1101f7;

  /**
   * ysf_send (0x7f1101f8) heads the ysf_send_ names, and ysf_send_string (0x7f1101fc) follows
   * ysf_send_message_disallow_as_requesting since 's' > 'm'.
   */
  public static final int ysf_send = 0x7f1101f8;

  public static final int ysf_send_card_error = 0x7f1101f9;

  public static final int ysf_send_card_robot = 0x7f1101fa;

  public static final int ysf_send_message_disallow_as_requesting = 0x7f1101fb;

  public static final int ysf_send_string = 0x7f1101fc;

  public static final int ysf_service_in_queue = 0x7f1101fd;

  public static final int ysf_service_in_queue_hide_length = 0x7f1101fe;

  public static final int ysf_service_product_invalid = 0x7f1101ff;

  public static final int ysf_service_quit_queue = 0x7f110200;

  public static final int ysf_service_source_title_notification = 0x7f110201;

  public static final int ysf_service_title_default = 0x7f110202;

  public static final int ysf_some_error_happened = 0x7f110203;

  public static final int ysf_staff_assigned = 0x7f110204;

  public static final int ysf_staff_assigned_with_group = 0x7f110205;

  public static final int ysf_staff_name_group = 0x7f110206;

  public static final int ysf_staff_withdrawal_str = 0x7f110207;

  public static final int ysf_start_camera_to_record_failed = 0x7f110208;

  public static final int ysf_stop_fail_maybe_stopped = 0x7f110209;

  public static final int ysf_transfer_staff_error = 0x7f11020a;

  public static final int ysf_unknown_desc = 0x7f11020b;

  public static final int ysf_unknown_title = 0x7f11020c;

  public static final int ysf_video_exception = 0x7f11020d;

  public static final int ysf_video_play = 0x7f11020e;

  public static final int ysf_video_record = 0x7f11020f;

  public static final int ysf_video_record_begin = 0x7f110210;

  public static final int ysf_video_record_short = 0x7f110211;

  public static final int ysf_video_record_symbol = 0x7f110212;

  public static final int ysf_video_save_fail = 0x7f110213;

  public static final int ysf_video_save_success = 0x7f110214;

  public static final int ysf_video_save_to = 0x7f110215;

  public static final int ysf_video_save_to_local = 0x7f110216;

  public static final int ysf_watch_picture_activity_label = 0x7f110217;

  /**
   * Four ysf_work_sheet_ entries, 0x7f110218 through 0x7f11021b, in the order auth, item_none,
   * label, session_change.
   */
  public static final int ysf_work_sheet_auth = 0x7f110218;

  public static final int ysf_work_sheet_item_none = 0x7f110219;

  public static final int ysf_work_sheet_label = 0x7f11021a;

  public static final int ysf_work_sheet_session_change = 0x7f11021b;

  /**
   * The last constant: 0x7f11021c = 0x7f110000 + 540. With one constant per step from 0x7f110000,
   * that accounts for all 541 fields and leaves no gap.
   */
  public static final int ysf_yes = 0x7f11021c;

  /**
   * Private, so nothing outside the class can create an instance; the fields are reached only
   * through the class name.
   */
  private R$string() {
  }
}
