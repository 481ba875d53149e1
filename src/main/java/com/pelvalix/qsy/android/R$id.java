/*
 * Declares a non-instantiable holder of 1421 int constants, all in the Android resource ID format
 * that platform calls such as View.findViewById take. Each value follows the platform's 0xPPTTEEEE
 * layout. The package byte is 0x7f, the app's own package, and the type byte is 0x09, shared by
 * every entry here. The low 16 bits number the entries from 0x0000 to 0x058c. Entry numbers follow
 * the names in ASCII order (digits, then uppercase, then '_', then lowercase), so a name's
 * neighbours fix its value, not its meaning or any numeric suffix. The class keeps no state and
 * has no behaviour beyond these static final fields.
 */
package com.pelvalix.qsy.android;

/**
 * Being final with only a private constructor, the class acts purely as a namespace. Every field
 * is a static final int set from a literal, so javac copies the number into any class that reads
 * R$id.NAME. Such a read therefore never loads or initializes this class, and a caller compiled
 * against other values keeps its old numbers until it is recompiled.
 */
public final class R$id {
  /**
   * Index 0 of the block: 0x7f090000 is 2131296256 in decimal. Like every value here it is
   * positive and nonzero, so it cannot be confused with 0, which Android APIs use for "no
   * resource", or with View.NO_ID, which is -1.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Uppercase letters sort below lowercase in ASCII, so the twelve names from ALT through
   * TOP_START claim indexes 0x0000 to 0x000b ahead of any lowercase name. BOTTOM_END (0x0001)
   * precedes BOTTOM_START (0x0002) because 'E' is below 'S'.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  public static final int CTRL = 0x7f090003;

  public static final int FUNCTION = 0x7f090004;

  /**
   * The first character alone places ID_layout in the uppercase block: 'I' lies between the 'F' of
   * FUNCTION (0x0004) and the 'M' of META (0x0007). ID_layout precedes ID_tv (0x0006) because 'l'
   * is below 't'.
   */
  public static final int ID_layout = 0x7f090005;

  public static final int ID_tv = 0x7f090006;

  public static final int META = 0x7f090007;

  public static final int SHIFT = 0x7f090008;

  public static final int SYM = 0x7f090009;

  public static final int TOP_END = 0x7f09000a;

  /**
   * Last uppercase name, at 0x7f09000b. TOP_END takes 0x000a just before it because 'E' sorts
   * below 'S', the same pattern as the BOTTOM pair.
   */
  public static final int TOP_START = 0x7f09000b;

  /**
   * First lowercase name, at index 0x000c. It sorts ahead of the accessibility_custom_action_
   * series because after the shared prefix 'a' is below 'c'.
   */
  public static final int accessibility_action_clickable_span = 0x7f09000c;

  /**
   * The 32 accessibility_custom_action_N names, N from 0 to 31, are numbered in string order, not
   * numeric order: _0, _1, _10 to _19, _2, _20 to _29, _3, _30, _31, then _4 to _9. A suffix
   * therefore cannot be turned into an ID by adding it to _0, whose value is 0x7f09000d.
   */
  public static final int accessibility_custom_action_0 = 0x7f09000d;

  /**
   * _1 at 0x7f09000e is the last entry whose suffix equals its offset from _0. The next constant
   * is _10, not _2, because string comparison sees '1' then '0' and ranks that below '2'.
   */
  public static final int accessibility_custom_action_1 = 0x7f09000e;

  /**
   * _10 through _19 fill 0x000f to 0x0018 with ten consecutive values, so inside this run the name
   * with suffix 1k equals _10 + k for k from 0 to 9.
   */
  public static final int accessibility_custom_action_10 = 0x7f09000f;

  public static final int accessibility_custom_action_11 = 0x7f090010;

  public static final int accessibility_custom_action_12 = 0x7f090011;

  public static final int accessibility_custom_action_13 = 0x7f090012;

  public static final int accessibility_custom_action_14 = 0x7f090013;

  public static final int accessibility_custom_action_15 = 0x7f090014;

  public static final int accessibility_custom_action_16 = 0x7f090015;

  public static final int accessibility_custom_action_17 = 0x7f090016;

  public static final int accessibility_custom_action_18 = 0x7f090017;

  public static final int accessibility_custom_action_19 = 0x7f090018;

  /**
   * For n = 2 the offset from _0 jumps to 12: _0 is 0x7f09000d and _2 is 0x7f090019. Adding n to
   * _0 gives the right ID only for n = 0 and n = 1; for n = 2 it lands on 0x7f09000f, which is
   * _10.
   */
  public static final int accessibility_custom_action_2 = 0x7f090019;

  /**
   * _20 through _29 occupy 0x001a to 0x0023, placed right after _2 in the same way the _1x run
   * follows _1.
   */
  public static final int accessibility_custom_action_20 = 0x7f09001a;

  public static final int accessibility_custom_action_21 = 0x7f09001b;

  public static final int accessibility_custom_action_22 = 0x7f09001c;

  public static final int accessibility_custom_action_23 = 0x7f09001d;

  public static final int accessibility_custom_action_24 = 0x7f09001e;

  public static final int accessibility_custom_action_25 = 0x7f09001f;

  public static final int accessibility_custom_action_26 = 0x7f090020;

  public static final int accessibility_custom_action_27 = 0x7f090021;

  public static final int accessibility_custom_action_28 = 0x7f090022;

  public static final int accessibility_custom_action_29 = 0x7f090023;

  /**
   * _3 (0x0024) is followed by _30 and _31 (0x0025, 0x0026), the only two-digit suffixes that
   * start with 3. After them, _4 to _9 take 0x0027 to 0x002c in plain numeric order.
   */
  public static final int accessibility_custom_action_3 = 0x7f090024;

  public static final int accessibility_custom_action_30 = 0x7f090025;

  public static final int accessibility_custom_action_31 = 0x7f090026;

  public static final int accessibility_custom_action_4 = 0x7f090027;

  public static final int accessibility_custom_action_5 = 0x7f090028;

  public static final int accessibility_custom_action_6 = 0x7f090029;

  public static final int accessibility_custom_action_7 = 0x7f09002a;

  public static final int accessibility_custom_action_8 = 0x7f09002b;

  /**
   * _9 closes the series at 0x7f09002c. The 32 names span exactly 0x000d to 0x002c, and no other
   * constant falls between them.
   */
  public static final int accessibility_custom_action_9 = 0x7f09002c;

  /**
   * action0 (0x002d) sorts before action_bar (0x002e) because the digit '0', 0x30 in ASCII, is
   * below '_' at 0x5F.
   */
  public static final int action0 = 0x7f09002d;

  public static final int action_bar = 0x7f09002e;

  public static final int action_bar_activity_content = 0x7f09002f;

  public static final int action_bar_container = 0x7f090030;

  public static final int action_bar_right_clickable_text = 0x7f090031;

  public static final int action_bar_root = 0x7f090032;

  public static final int action_bar_spinner = 0x7f090033;

  public static final int action_bar_subtitle = 0x7f090034;

  public static final int action_bar_title = 0x7f090035;

  public static final int action_container = 0x7f090036;

  public static final int action_context_bar = 0x7f090037;

  public static final int action_divider = 0x7f090038;

  public static final int action_image = 0x7f090039;

  public static final int action_list_trigger_button = 0x7f09003a;

  public static final int action_menu_divider = 0x7f09003b;

  public static final int action_menu_presenter = 0x7f09003c;

  public static final int action_mode_bar = 0x7f09003d;

  public static final int action_mode_bar_stub = 0x7f09003e;

  public static final int action_mode_close_button = 0x7f09003f;

  public static final int action_text = 0x7f090040;

  /**
   * actions (0x41), actionsLayout (0x42) and actions_page_indicator (0x43) show how a shared
   * prefix is broken: end of string first, then uppercase letters, then '_', then lowercase
   * letters.
   */
  public static final int actions = 0x7f090041;

  /**
   * actionsLayout ranks below actions_page_indicator because 'L' is 0x4C and '_' is 0x5F. The
   * camel-case and underscore spellings are separate values that no lookup treats as equal.
   */
  public static final int actionsLayout = 0x7f090042;

  public static final int actions_page_indicator = 0x7f090043;

  public static final int activity_chooser_view_content = 0x7f090044;

  public static final int add = 0x7f090045;

  public static final int add_left_btn = 0x7f090046;

  public static final int add_music = 0x7f090047;

  public static final int add_right_btn = 0x7f090048;

  public static final int add_text = 0x7f090049;

  public static final int agreement_lay = 0x7f09004a;

  public static final int alertTitle = 0x7f09004b;

  public static final int all = 0x7f09004c;

  public static final int always = 0x7f09004d;

  public static final int app_recommend_lay = 0x7f09004e;

  public static final int applist_view = 0x7f09004f;

  public static final int async = 0x7f090050;

  /**
   * audioRecord (0x51) precedes audio_btn (0x52) and audio_lay (0x53) because 'R' is below '_'.
   * The two spellings of the audio prefix do not share any numbering.
   */
  public static final int audioRecord = 0x7f090051;

  public static final int audio_btn = 0x7f090052;

  public static final int audio_lay = 0x7f090053;

  public static final int auto = 0x7f090054;

  public static final int back = 0x7f090055;

  public static final int back_btn = 0x7f090056;

  public static final int back_iv = 0x7f090057;

  public static final int bannerTitle = 0x7f090058;

  public static final int bannerView = 0x7f090059;

  public static final int barrier = 0x7f09005a;

  public static final int beginning = 0x7f09005b;

  public static final int bl_tr = 0x7f09005c;

  public static final int blocking = 0x7f09005d;

  /**
   * bottom (0x5e), bottomLine (0x5f), bottom_Scrolllay (0x60) and bottom_line (0x65) are four
   * different values. findViewById with bottomLine returns null in a view tree that only carries
   * bottom_line, and the reverse is also true.
   */
  public static final int bottom = 0x7f09005e;

  public static final int bottomLine = 0x7f09005f;

  /**
   * The uppercase S after the underscore ranks this name below bottom_crop (0x61), since 'S' is
   * below every lowercase letter.
   */
  public static final int bottom_Scrolllay = 0x7f090060;

  public static final int bottom_crop = 0x7f090061;

  public static final int bottom_divider_line = 0x7f090062;

  /**
   * bottom_lay (0x63) and bottom_layout (0x64) are adjacent but distinct. The shorter name sorts
   * first because it is a prefix of the longer one.
   */
  public static final int bottom_lay = 0x7f090063;

  public static final int bottom_layout = 0x7f090064;

  public static final int bottom_line = 0x7f090065;

  public static final int bottom_mp3 = 0x7f090066;

  public static final int bottom_top = 0x7f090067;

  public static final int br_tl = 0x7f090068;

  /**
   * btnCheck (0x69) and btnOk (0x6a) sort before btn_cancel (0x6b) because at the fourth character
   * 'C' and 'O' are below '_'. The btn_ names then run in text order up to btn_video_pre (0x78).
   */
  public static final int btnCheck = 0x7f090069;

  public static final int btnOk = 0x7f09006a;

  public static final int btn_cancel = 0x7f09006b;

  public static final int btn_commit = 0x7f09006c;

  public static final int btn_copy = 0x7f09006d;

  public static final int btn_copy_qq = 0x7f09006e;

  public static final int btn_copy_user_id = 0x7f09006f;

  public static final int btn_extract = 0x7f090070;

  public static final int btn_kefu = 0x7f090071;

  public static final int btn_load_fail_reload = 0x7f090072;

  public static final int btn_network_error = 0x7f090073;

  public static final int btn_play = 0x7f090074;

  /**
   * btn_save (0x75) and btn_save2 (0x76) differ only by the trailing digit and are separate IDs.
   */
  public static final int btn_save = 0x7f090075;

  public static final int btn_save2 = 0x7f090076;

  public static final int btn_tutorial = 0x7f090077;

  public static final int btn_video_pre = 0x7f090078;

  /**
   * buttonAudioMessage, buttonPanel, buttonSend and buttonTextMessage take 0x79 to 0x7c in order
   * of the word after button. They come after every btn_ name because 't' in btn is below 'u' in
   * button.
   */
  public static final int buttonAudioMessage = 0x7f090079;

  public static final int buttonPanel = 0x7f09007a;

  public static final int buttonSend = 0x7f09007b;

  public static final int buttonTextMessage = 0x7f09007c;

  public static final int caijian_btn = 0x7f09007d;

  public static final int cameraPreviewView = 0x7f09007e;

  /**
   * cancel2_btn (0x7f) precedes cancel_action (0x80) because '2' is below '_'. cancel_btn,
   * cancel_button, cancel_iv, cancel_text_btn and cancel_tv then take 0x81 to 0x85, five distinct
   * values for similar names.
   */
  public static final int cancel2_btn = 0x7f09007f;

  public static final int cancel_action = 0x7f090080;

  public static final int cancel_btn = 0x7f090081;

  public static final int cancel_button = 0x7f090082;

  public static final int cancel_iv = 0x7f090083;

  public static final int cancel_text_btn = 0x7f090084;

  public static final int cancel_tv = 0x7f090085;

  public static final int capture_layout = 0x7f090086;

  public static final int cb_original = 0x7f090087;

  public static final int center = 0x7f090088;

  /**
   * centerLine (0x89) and center_line (0x8b) are distinct. center_horizontal (0x8a) sits between
   * them because after center_ the letter 'h' is below 'l'.
   */
  public static final int centerLine = 0x7f090089;

  public static final int center_horizontal = 0x7f09008a;

  public static final int center_line = 0x7f09008b;

  public static final int center_vertical = 0x7f09008c;

  /**
   * cer_1 to cer_3 are consecutive (0x8d to 0x8f), as are chaozhi_1 to chaozhi_3 (0x91 to 0x93).
   * With single-digit suffixes and no other name sorting between them, suffix order matches value
   * order in both runs.
   */
  public static final int cer_1 = 0x7f09008d;

  public static final int cer_2 = 0x7f09008e;

  public static final int cer_3 = 0x7f09008f;

  public static final int chains = 0x7f090090;

  public static final int chaozhi_1 = 0x7f090091;

  public static final int chaozhi_2 = 0x7f090092;

  public static final int chaozhi_3 = 0x7f090093;

  public static final int check = 0x7f090094;

  public static final int checkbox = 0x7f090095;

  public static final int checked = 0x7f090096;

  public static final int chexiao = 0x7f090097;

  /**
   * chip (0x98) is followed by chip1 to chip3 (0x99 to 0x9b) and then chip_group (0x9c), since the
   * bare name sorts first and digits sort below '_'.
   */
  public static final int chip = 0x7f090098;

  public static final int chip1 = 0x7f090099;

  public static final int chip2 = 0x7f09009a;

  public static final int chip3 = 0x7f09009b;

  public static final int chip_group = 0x7f09009c;

  public static final int chronometer = 0x7f09009d;

  public static final int clear_text = 0x7f09009e;

  public static final int clip_horizontal = 0x7f09009f;

  public static final int clip_vertical = 0x7f0900a0;

  public static final int close_btn = 0x7f0900a1;

  public static final int code_btn = 0x7f0900a2;

  public static final int collapseActionView = 0x7f0900a3;

  public static final int color_title_lay = 0x7f0900a4;

  public static final int color_view = 0x7f0900a5;

  public static final int compatible = 0x7f0900a6;

  public static final int confirm_button = 0x7f0900a7;

  public static final int confirm_tv = 0x7f0900a8;

  public static final int contact_us_lay = 0x7f0900a9;

  public static final int contact_us_lay2 = 0x7f0900aa;

  public static final int container = 0x7f0900ab;

  /**
   * content (0xac), content2 (0xad), contentPanel (0xae) and content_lay (0xaf) follow the rank
   * end-of-string, digit, uppercase, underscore, giving four unrelated IDs in a row.
   */
  public static final int content = 0x7f0900ac;

  public static final int content2 = 0x7f0900ad;

  public static final int contentPanel = 0x7f0900ae;

  public static final int content_lay = 0x7f0900af;

  public static final int continue_btn = 0x7f0900b0;

  public static final int control_download_btn = 0x7f0900b1;

  public static final int controller_layout = 0x7f0900b2;

  public static final int controls_shadow = 0x7f0900b3;

  public static final int controls_wrapper = 0x7f0900b4;

  public static final int coordinator = 0x7f0900b5;

  public static final int count_tv = 0x7f0900b6;

  public static final int crop_btn = 0x7f0900b7;

  public static final int crop_panel = 0x7f0900b8;

  public static final int crop_view = 0x7f0900b9;

  public static final int custom = 0x7f0900ba;

  public static final int customPanel = 0x7f0900bb;

  public static final int custom_btn = 0x7f0900bc;

  public static final int custom_paint_view = 0x7f0900bd;

  public static final int cut = 0x7f0900be;

  public static final int cut_edit_rcyview = 0x7f0900bf;

  public static final int dash_line = 0x7f0900c0;

  public static final int date_picker_actions = 0x7f0900c1;

  public static final int decor_content_parent = 0x7f0900c2;

  public static final int default_activity_button = 0x7f0900c3;

  public static final int del_account_layout = 0x7f0900c4;

  public static final int delete_btn = 0x7f0900c5;

  public static final int delete_music = 0x7f0900c6;

  public static final int delete_record_voice = 0x7f0900c7;

  public static final int delete_video_voice = 0x7f0900c8;

  public static final int design_bottom_sheet = 0x7f0900c9;

  public static final int design_menu_item_action_area = 0x7f0900ca;

  public static final int design_menu_item_action_area_stub = 0x7f0900cb;

  public static final int design_menu_item_text = 0x7f0900cc;

  public static final int design_navigation_view = 0x7f0900cd;

  public static final int device_t = 0x7f0900ce;

  public static final int device_tv = 0x7f0900cf;

  public static final int di_tv = 0x7f0900d0;

  public static final int dialog_button = 0x7f0900d1;

  public static final int dialog_pay_desc = 0x7f0900d2;

  public static final int dialog_pay_desc1 = 0x7f0900d3;

  public static final int dialog_pay_desc2 = 0x7f0900d4;

  public static final int dialog_title = 0x7f0900d5;

  public static final int dimensions = 0x7f0900d6;

  public static final int direct = 0x7f0900d7;

  public static final int disableHome = 0x7f0900d8;

  public static final int disposable = 0x7f0900d9;

  public static final int done2_btn = 0x7f0900da;

  public static final int done_btn = 0x7f0900db;

  /**
   * downloadProgressBackground, downloadProgressForeground and downloadProgressText take 0xdc to
   * 0xde. download_btn follows at 0xdf because 'P' is below '_'.
   */
  public static final int downloadProgressBackground = 0x7f0900dc;

  public static final int downloadProgressForeground = 0x7f0900dd;

  public static final int downloadProgressText = 0x7f0900de;

  public static final int download_btn = 0x7f0900df;

  public static final int dropdown_menu = 0x7f0900e0;

  public static final int dsc = 0x7f0900e1;

  public static final int ed_tv = 0x7f0900e2;

  /**
   * edit1 to edit6 take 0xe3 to 0xe8 in order, so for these values editN equals edit1 + (N - 1)
   * for N from 1 to 6. editTextMessage (0xe9) comes next because 'T' ranks above the digits, and
   * edit_cancel (0xea) follows because '_' ranks above 'T'.
   */
  public static final int edit1 = 0x7f0900e3;

  public static final int edit2 = 0x7f0900e4;

  public static final int edit3 = 0x7f0900e5;

  public static final int edit4 = 0x7f0900e6;

  public static final int edit5 = 0x7f0900e7;

  public static final int edit6 = 0x7f0900e8;

  public static final int editTextMessage = 0x7f0900e9;

  public static final int edit_cancel = 0x7f0900ea;

  public static final int edit_code_text = 0x7f0900eb;

  public static final int edit_delete = 0x7f0900ec;

  public static final int edit_query = 0x7f0900ed;

  public static final int edit_text = 0x7f0900ee;

  public static final int edit_view = 0x7f0900ef;

  /**
   * emoj_tab_view (0xf0) and emoj_tab_view_container (0xf1) sort before emojiLayout (0xf2) and
   * emoji_button (0xf3), because at the fifth character '_' is below 'i'.
   */
  public static final int emoj_tab_view = 0x7f0900f0;

  public static final int emoj_tab_view_container = 0x7f0900f1;

  public static final int emojiLayout = 0x7f0900f2;

  public static final int emoji_button = 0x7f0900f3;

  public static final int emoticon_picker_view = 0x7f0900f4;

  public static final int emotion_icon_pager = 0x7f0900f5;

  public static final int empty_view = 0x7f0900f6;

  public static final int end = 0x7f0900f7;

  public static final int end_padder = 0x7f0900f8;

  public static final int enterAlways = 0x7f0900f9;

  public static final int enterAlwaysCollapsed = 0x7f0900fa;

  public static final int et_share_txt = 0x7f0900fb;

  public static final int example = 0x7f0900fc;

  public static final int exitUntilCollapsed = 0x7f0900fd;

  /**
   * The exo_ names form one run of 20 consecutive values, 0x7f0900fe to 0x7f090111, because no
   * other name here starts with that prefix.
   */
  public static final int exo_artwork = 0x7f0900fe;

  public static final int exo_content_frame = 0x7f0900ff;

  public static final int exo_controller = 0x7f090100;

  public static final int exo_controller_placeholder = 0x7f090101;

  public static final int exo_controller_view = 0x7f090102;

  public static final int exo_duration = 0x7f090103;

  public static final int exo_ffwd = 0x7f090104;

  public static final int exo_next = 0x7f090105;

  public static final int exo_overlay = 0x7f090106;

  public static final int exo_pause = 0x7f090107;

  /**
   * exo_play (0x108) and exo_play_view (0x109) are separate IDs; the shorter name is a prefix of
   * the longer and sorts first.
   */
  public static final int exo_play = 0x7f090108;

  public static final int exo_play_view = 0x7f090109;

  public static final int exo_position = 0x7f09010a;

  public static final int exo_prev = 0x7f09010b;

  public static final int exo_progress = 0x7f09010c;

  public static final int exo_repeat_toggle = 0x7f09010d;

  public static final int exo_rew = 0x7f09010e;

  public static final int exo_shuffle = 0x7f09010f;

  public static final int exo_shutter = 0x7f090110;

  public static final int exo_subtitles = 0x7f090111;

  public static final int expand_activities_button = 0x7f090112;

  public static final int expanded_menu = 0x7f090113;

  public static final int fade = 0x7f090114;

  public static final int feedback_content = 0x7f090115;

  public static final int feedback_lay = 0x7f090116;

  public static final int feedback_list_view = 0x7f090117;

  public static final int feedback_reply = 0x7f090118;

  public static final int feedback_tv = 0x7f090119;

  /**
   * fill, fillCenter, fillEnd and fillStart take 0x11a to 0x11d, then fill_horizontal and
   * fill_vertical take 0x11e and 0x11f, because camel-case variants precede underscore variants.
   * filled (0x120) comes after both because '_' is below 'e'.
   */
  public static final int fill = 0x7f09011a;

  public static final int fillCenter = 0x7f09011b;

  public static final int fillEnd = 0x7f09011c;

  public static final int fillStart = 0x7f09011d;

  public static final int fill_horizontal = 0x7f09011e;

  public static final int fill_vertical = 0x7f09011f;

  public static final int filled = 0x7f090120;

  public static final int first_image = 0x7f090121;

  /**
   * fit, fitCenter, fitEnd, fitStart, fitToContents and fitXY span 0x122 to 0x127. fitXY sorts
   * last because 'X' is above 'T'.
   */
  public static final int fit = 0x7f090122;

  public static final int fitCenter = 0x7f090123;

  public static final int fitEnd = 0x7f090124;

  public static final int fitStart = 0x7f090125;

  public static final int fitToContents = 0x7f090126;

  public static final int fitXY = 0x7f090127;

  public static final int fixed = 0x7f090128;

  public static final int fixed_height = 0x7f090129;

  public static final int fixed_width = 0x7f09012a;

  public static final int fl_buy_vip = 0x7f09012b;

  public static final int fl_photo_capture_parent = 0x7f09012c;

  public static final int flag_layout = 0x7f09012d;

  public static final int flag_text = 0x7f09012e;

  public static final int float_iv = 0x7f09012f;

  public static final int floating = 0x7f090130;

  public static final int folder_list = 0x7f090131;

  public static final int forever = 0x7f090132;

  public static final int fragment_container = 0x7f090133;

  public static final int front = 0x7f090134;

  public static final int ghost_view = 0x7f090135;

  public static final int ghost_view_holder = 0x7f090136;

  public static final int gone = 0x7f090137;

  public static final int group_divider = 0x7f090138;

  public static final int groups = 0x7f090139;

  public static final int has_feedback_reply = 0x7f09013a;

  public static final int head_layout = 0x7f09013b;

  public static final int hideable = 0x7f09013c;

  public static final int home = 0x7f09013d;

  public static final int homeAsUp = 0x7f09013e;

  public static final int home_lay = 0x7f09013f;

  public static final int home_line = 0x7f090140;

  public static final int iamge_btn = 0x7f090141;

  public static final int ib_delete = 0x7f090142;

  public static final int icon = 0x7f090143;

  public static final int icon_group = 0x7f090144;

  public static final int id_recycler = 0x7f090145;

  public static final int ifRoom = 0x7f090146;

  public static final int image = 0x7f090147;

  public static final int image1_layout = 0x7f090148;

  /**
   * imageView (0x149) and imageViewPreview (0x14a) sort before image_flash (0x14b) and the other
   * image_ names because 'V' is below '_'. image1_layout (0x148) comes earlier still because '1'
   * is below 'V'.
   */
  public static final int imageView = 0x7f090149;

  public static final int imageViewPreview = 0x7f09014a;

  public static final int image_flash = 0x7f09014b;

  public static final int image_layout = 0x7f09014c;

  public static final int image_left = 0x7f09014d;

  public static final int image_point = 0x7f09014e;

  public static final int image_preview = 0x7f09014f;

  public static final int image_right = 0x7f090150;

  public static final int image_switch = 0x7f090151;

  public static final int image_view_crop = 0x7f090152;

  public static final int image_view_logo = 0x7f090153;

  public static final int image_view_state_aspect_ratio = 0x7f090154;

  public static final int image_view_state_rotate = 0x7f090155;

  public static final int image_view_state_scale = 0x7f090156;

  public static final int imgEmoji = 0x7f090157;

  public static final int immersion_fits_layout_overlap = 0x7f090158;

  public static final int immersion_navigation_bar_view = 0x7f090159;

  public static final int immersion_status_bar_view = 0x7f09015a;

  public static final int incompressible = 0x7f09015b;

  public static final int indicator = 0x7f09015c;

  public static final int indicatorInside = 0x7f09015d;

  public static final int info = 0x7f09015e;

  public static final int invisible = 0x7f09015f;

  public static final int isReadIv = 0x7f090160;

  public static final int italic = 0x7f090161;

  /**
   * item1 to item8 occupy 0x162 to 0x169 in numeric order, since every suffix is a single digit.
   * The item_ names that follow are placed by the text after item_, starting with item_00f_pre at
   * 0x16a.
   */
  public static final int item1 = 0x7f090162;

  public static final int item2 = 0x7f090163;

  public static final int item3 = 0x7f090164;

  public static final int item4 = 0x7f090165;

  public static final int item5 = 0x7f090166;

  public static final int item6 = 0x7f090167;

  public static final int item7 = 0x7f090168;

  public static final int item8 = 0x7f090169;

  public static final int item_00f_pre = 0x7f09016a;

  public static final int item_333_pre = 0x7f09016b;

  public static final int item_656_pre = 0x7f09016c;

  public static final int item_efe_pre = 0x7f09016d;

  public static final int item_fdf_pre = 0x7f09016e;

  public static final int item_ff1_pre = 0x7f09016f;

  public static final int item_red_pre = 0x7f090170;

  /**
   * This name splits the run of item_ names ending in _pre. It sorts after item_red_pre (0x170)
   * and before item_white_pre (0x172) because 't' lies between 'r' and 'w'.
   */
  public static final int item_touch_helper_previous_elevation = 0x7f090171;

  public static final int item_white_pre = 0x7f090172;

  /**
   * ivArrow, ivImage, ivPicture and ivPlay (0x173 to 0x176) come before iv_01 because their third
   * characters are uppercase. ivPicture precedes ivPlay because 'i' is below 'l'.
   */
  public static final int ivArrow = 0x7f090173;

  public static final int ivImage = 0x7f090174;

  public static final int ivPicture = 0x7f090175;

  public static final int ivPlay = 0x7f090176;

  /**
   * iv_01 to iv_04 run 0x177 to 0x17a. The zero-padded two-digit suffixes keep numeric order, and
   * iv_content_01 to _03 (0x17d to 0x17f) and iv_line_01 to _04 (0x187 to 0x18a) do likewise
   * within their own runs.
   */
  public static final int iv_01 = 0x7f090177;

  public static final int iv_02 = 0x7f090178;

  public static final int iv_03 = 0x7f090179;

  public static final int iv_04 = 0x7f09017a;

  public static final int iv_alipay_h5 = 0x7f09017b;

  public static final int iv_app_icon = 0x7f09017c;

  public static final int iv_content_01 = 0x7f09017d;

  public static final int iv_content_02 = 0x7f09017e;

  public static final int iv_content_03 = 0x7f09017f;

  public static final int iv_detail_back = 0x7f090180;

  public static final int iv_dot = 0x7f090181;

  public static final int iv_empty = 0x7f090182;

  public static final int iv_file_icon = 0x7f090183;

  public static final int iv_icon = 0x7f090184;

  public static final int iv_image = 0x7f090185;

  public static final int iv_kefu = 0x7f090186;

  public static final int iv_line_01 = 0x7f090187;

  public static final int iv_line_02 = 0x7f090188;

  public static final int iv_line_03 = 0x7f090189;

  public static final int iv_line_04 = 0x7f09018a;

  public static final int iv_message_item_rich_pic = 0x7f09018b;

  public static final int iv_photo = 0x7f09018c;

  public static final int iv_play = 0x7f09018d;

  public static final int iv_privacy_back = 0x7f09018e;

  public static final int iv_stop_download = 0x7f09018f;

  public static final int iv_title_left = 0x7f090190;

  public static final int iv_title_right = 0x7f090191;

  public static final int iv_video = 0x7f090192;

  public static final int iv_wxpay_h5 = 0x7f090193;

  public static final int iv_wxpay_pc = 0x7f090194;

  public static final int iv_ysf_message_product_template = 0x7f090195;

  public static final int kefu1 = 0x7f090196;

  public static final int kefu_qq_num = 0x7f090197;

  public static final int kefu_qq_view = 0x7f090198;

  public static final int kuang_iv = 0x7f090199;

  public static final int kuang_view = 0x7f09019a;

  public static final int labeled = 0x7f09019b;

  public static final int largeLabel = 0x7f09019c;

  /**
   * lay1 and lay2 (0x19d, 0x19e) are different IDs from lay_1 and lay_2 (0x19f, 0x1a0). The forms
   * without an underscore come first because digits sort below '_'. lay_1 to lay_8 then run up to
   * 0x1a6.
   */
  public static final int lay1 = 0x7f09019d;

  public static final int lay2 = 0x7f09019e;

  public static final int lay_1 = 0x7f09019f;

  public static final int lay_2 = 0x7f0901a0;

  public static final int lay_3 = 0x7f0901a1;

  public static final int lay_4 = 0x7f0901a2;

  public static final int lay_5 = 0x7f0901a3;

  public static final int lay_6 = 0x7f0901a4;

  public static final int lay_7 = 0x7f0901a5;

  public static final int lay_8 = 0x7f0901a6;

  public static final int lay_alipay_h5 = 0x7f0901a7;

  public static final int lay_input_area = 0x7f0901a8;

  /**
   * lay_price1 to lay_price3 (0x1a9 to 0x1ab) are a different set from price1 to price3 at 0x28d
   * onward; sharing a word in their names does not link their values.
   */
  public static final int lay_price1 = 0x7f0901a9;

  public static final int lay_price2 = 0x7f0901aa;

  public static final int lay_price3 = 0x7f0901ab;

  public static final int lay_video = 0x7f0901ac;

  public static final int lay_wxpay_h5 = 0x7f0901ad;

  public static final int lay_wxpay_pc = 0x7f0901ae;

  /**
   * layout (0x1af) precedes layoutDownload (0x1b0), which precedes layout_1 (0x1b1). layout_1 and
   * layout_2 are also separate from lay_1 and lay_2.
   */
  public static final int layout = 0x7f0901af;

  public static final int layoutDownload = 0x7f0901b0;

  public static final int layout_1 = 0x7f0901b1;

  public static final int layout_2 = 0x7f0901b2;

  public static final int layout_aspect_ratio = 0x7f0901b3;

  public static final int layout_rotate_wheel = 0x7f0901b4;

  public static final int layout_scale_wheel = 0x7f0901b5;

  public static final int layout_scr_bottom = 0x7f0901b6;

  public static final int lblVideoFileInfo = 0x7f0901b7;

  public static final int lblVideoTimes = 0x7f0901b8;

  public static final int left = 0x7f0901b9;

  public static final int left_add = 0x7f0901ba;

  public static final int left_back = 0x7f0901bb;

  public static final int left_right = 0x7f0901bc;

  public static final int left_tv = 0x7f0901bd;

  /**
   * line, line1, line2 and line3 take 0x1be to 0x1c1, and line_title follows at 0x1c2, so lineN
   * equals line1 + (N - 1) for N from 1 to 3.
   */
  public static final int line = 0x7f0901be;

  public static final int line1 = 0x7f0901bf;

  public static final int line2 = 0x7f0901c0;

  public static final int line3 = 0x7f0901c1;

  public static final int line_title = 0x7f0901c2;

  public static final int listMode = 0x7f0901c3;

  public static final int list_item = 0x7f0901c4;

  public static final int ll_content = 0x7f0901c5;

  public static final int ll_download = 0x7f0901c6;

  public static final int ll_download_progress = 0x7f0901c7;

  public static final int ll_emoji_layout_bottom_parent = 0x7f0901c8;

  public static final int ll_load_empty_parent = 0x7f0901c9;

  public static final int ll_load_fail_parent = 0x7f0901ca;

  public static final int ll_message_fragment_ad = 0x7f0901cb;

  public static final int ll_message_item_detail_parent = 0x7f0901cc;

  public static final int ll_nim_message_item_text_parent = 0x7f0901cd;

  public static final int ll_ysf_message_product_top_parent = 0x7f0901ce;

  public static final int loading = 0x7f0901cf;

  public static final int loading_layout = 0x7f0901d0;

  public static final int login_button = 0x7f0901d1;

  public static final int login_layout = 0x7f0901d2;

  public static final int login_type_btn = 0x7f0901d3;

  public static final int login_type_layout = 0x7f0901d4;

  public static final int logo_area = 0x7f0901d5;

  public static final int longImg = 0x7f0901d6;

  public static final int mail_view_content_layout = 0x7f0901d7;

  public static final int main_bottm_view = 0x7f0901d8;

  /**
   * main_icon1 to main_icon5 occupy 0x1d9 to 0x1dd in numeric order.
   */
  public static final int main_icon1 = 0x7f0901d9;

  public static final int main_icon2 = 0x7f0901da;

  public static final int main_icon3 = 0x7f0901db;

  public static final int main_icon4 = 0x7f0901dc;

  public static final int main_icon5 = 0x7f0901dd;

  public static final int main_image = 0x7f0901de;

  public static final int main_lay = 0x7f0901df;

  public static final int main_tool_1_wrap = 0x7f0901e0;

  public static final int main_tool_2_wrap = 0x7f0901e1;

  public static final int masked = 0x7f0901e2;

  public static final int me = 0x7f0901e3;

  public static final int media_actions = 0x7f0901e4;

  public static final int menu_crop = 0x7f0901e5;

  public static final int menu_loader = 0x7f0901e6;

  public static final int merge_cancel_btn = 0x7f0901e7;

  public static final int merge_delet_btn = 0x7f0901e8;

  public static final int merge_done_btn = 0x7f0901e9;

  public static final int merge_edit = 0x7f0901ea;

  public static final int merge_lay = 0x7f0901eb;

  /**
   * message (0x1ec) precedes messageActivityBottomLayout (0x1ed), messageActivityLayout (0x1ee)
   * and messageListView (0x1ef), which all sort before message_activity_background (0x1f0). The
   * camel-case and underscore names are unrelated values.
   */
  public static final int message = 0x7f0901ec;

  public static final int messageActivityBottomLayout = 0x7f0901ed;

  public static final int messageActivityLayout = 0x7f0901ee;

  public static final int messageListView = 0x7f0901ef;

  public static final int message_activity_background = 0x7f0901f0;

  public static final int message_activity_list_view_container = 0x7f0901f1;

  public static final int message_fragment_container = 0x7f0901f2;

  public static final int message_item_audio_container = 0x7f0901f3;

  public static final int message_item_audio_duration = 0x7f0901f4;

  public static final int message_item_audio_playing_animation = 0x7f0901f5;

  public static final int message_item_audio_unread_indicator = 0x7f0901f6;

  public static final int message_item_file_icon_image = 0x7f0901f7;

  public static final int message_item_file_name_label = 0x7f0901f8;

  public static final int message_item_file_status_label = 0x7f0901f9;

  public static final int message_item_rich_gif = 0x7f0901fa;

  public static final int message_item_thumb_cover = 0x7f0901fb;

  public static final int message_item_thumb_progress_bar = 0x7f0901fc;

  public static final int message_item_thumb_progress_cover = 0x7f0901fd;

  public static final int message_item_thumb_progress_text = 0x7f0901fe;

  public static final int message_item_thumb_thumbnail = 0x7f0901ff;

  public static final int message_item_unsupport_container = 0x7f090200;

  public static final int message_item_unsupport_desc = 0x7f090201;

  public static final int message_item_unsupport_image = 0x7f090202;

  public static final int message_item_unsupport_title = 0x7f090203;

  public static final int message_item_video_play = 0x7f090204;

  public static final int message_tips_label = 0x7f090205;

  public static final int message_tv = 0x7f090206;

  public static final int middle = 0x7f090207;

  public static final int mini = 0x7f090208;

  public static final int mini_content_protection = 0x7f090209;

  public static final int mixed = 0x7f09020a;

  public static final int month_grid = 0x7f09020b;

  public static final int month_navigation_bar = 0x7f09020c;

  public static final int month_navigation_fragment_toggle = 0x7f09020d;

  public static final int month_navigation_next = 0x7f09020e;

  public static final int month_navigation_previous = 0x7f09020f;

  public static final int month_title = 0x7f090210;

  public static final int mp3_cancel_btn = 0x7f090211;

  public static final int mp3_done_btn = 0x7f090212;

  public static final int mp3_end = 0x7f090213;

  public static final int mp3_layout = 0x7f090214;

  public static final int mp3_name = 0x7f090215;

  /**
   * mp3_num (0x216) and mp3_num_tv (0x217) are adjacent distinct IDs, as are mp3_seekBar (0x218)
   * and mp3_seekBar2 (0x219) just after them.
   */
  public static final int mp3_num = 0x7f090216;

  public static final int mp3_num_tv = 0x7f090217;

  public static final int mp3_seekBar = 0x7f090218;

  public static final int mp3_seekBar2 = 0x7f090219;

  public static final int mp3_start = 0x7f09021a;

  public static final int msg = 0x7f09021b;

  public static final int msl_empty_view = 0x7f09021c;

  public static final int msl_empty_view_tv = 0x7f09021d;

  /**
   * The mtrl_ names form one run of 21 consecutive values, 0x21e to 0x232. Within it, the
   * calendar, card, child, internal, motion and picker names are ordered purely by text.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f09021e;

  public static final int mtrl_calendar_days_of_week = 0x7f09021f;

  public static final int mtrl_calendar_frame = 0x7f090220;

  public static final int mtrl_calendar_main_pane = 0x7f090221;

  public static final int mtrl_calendar_months = 0x7f090222;

  public static final int mtrl_calendar_selection_frame = 0x7f090223;

  public static final int mtrl_calendar_text_input_frame = 0x7f090224;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090225;

  public static final int mtrl_card_checked_layer_id = 0x7f090226;

  public static final int mtrl_child_content_container = 0x7f090227;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090228;

  public static final int mtrl_motion_snapshot_view = 0x7f090229;

  public static final int mtrl_picker_fullscreen = 0x7f09022a;

  public static final int mtrl_picker_header = 0x7f09022b;

  public static final int mtrl_picker_header_selection_text = 0x7f09022c;

  public static final int mtrl_picker_header_title_and_selection = 0x7f09022d;

  public static final int mtrl_picker_header_toggle = 0x7f09022e;

  public static final int mtrl_picker_text_input_date = 0x7f09022f;

  public static final int mtrl_picker_text_input_range_end = 0x7f090230;

  public static final int mtrl_picker_text_input_range_start = 0x7f090231;

  public static final int mtrl_picker_title_text = 0x7f090232;

  public static final int multiply = 0x7f090233;

  public static final int musicSeekBar = 0x7f090234;

  public static final int name = 0x7f090235;

  public static final int navigation_header_container = 0x7f090236;

  public static final int never = 0x7f090237;

  public static final int new_message_tip_layout = 0x7f090238;

  public static final int new_message_tip_text_view = 0x7f090239;

  public static final int nick_des = 0x7f09023a;

  public static final int nick_layout = 0x7f09023b;

  public static final int nick_name = 0x7f09023c;

  public static final int nim_message_emoticon_container = 0x7f09023d;

  public static final int nim_message_item_text_body = 0x7f09023e;

  /**
   * noScroll (0x23f) precedes no_feedback_reply (0x240) because 'S' is below '_'. none (0x241)
   * follows because '_' is below 'n'.
   */
  public static final int noScroll = 0x7f09023f;

  public static final int no_feedback_reply = 0x7f090240;

  public static final int none = 0x7f090241;

  public static final int normal = 0x7f090242;

  public static final int notification_background = 0x7f090243;

  public static final int notification_main_column = 0x7f090244;

  public static final int notification_main_column_container = 0x7f090245;

  public static final int numIndicator = 0x7f090246;

  public static final int numIndicatorInside = 0x7f090247;

  public static final int off = 0x7f090248;

  public static final int ok_btn = 0x7f090249;

  public static final int ok_text_btn = 0x7f09024a;

  public static final int on = 0x7f09024b;

  public static final int one = 0x7f09024c;

  /**
   * origin_price_1 to origin_price_3 take 0x24d to 0x24f. They are separate from price1 to price3
   * and from lay_price1 to lay_price3.
   */
  public static final int origin_price_1 = 0x7f09024d;

  public static final int origin_price_2 = 0x7f09024e;

  public static final int origin_price_3 = 0x7f09024f;

  public static final int out_btn = 0x7f090250;

  public static final int outline = 0x7f090251;

  public static final int oval = 0x7f090252;

  public static final int packed = 0x7f090253;

  public static final int parallax = 0x7f090254;

  public static final int parent = 0x7f090255;

  public static final int parentPanel = 0x7f090256;

  public static final int parent_matrix = 0x7f090257;

  public static final int password_toggle = 0x7f090258;

  public static final int pay_btn = 0x7f090259;

  public static final int pay_failed_wrap = 0x7f09025a;

  public static final int pb_download = 0x7f09025b;

  public static final int peekHeight = 0x7f09025c;

  public static final int percent = 0x7f09025d;

  public static final int performance = 0x7f09025e;

  public static final int permission_list = 0x7f09025f;

  public static final int phone_tv = 0x7f090260;

  public static final int pic_btn = 0x7f090261;

  public static final int pic_lay = 0x7f090262;

  /**
   * The picker_ names form a run of 23 consecutive values, 0x263 to 0x279. Every one of them sorts
   * before any name starting with picture, because 'k' is below 't'.
   */
  public static final int picker_album_fragment = 0x7f090263;

  public static final int picker_bottombar = 0x7f090264;

  public static final int picker_bottombar_preview = 0x7f090265;

  public static final int picker_bottombar_select = 0x7f090266;

  public static final int picker_image_folder_listView = 0x7f090267;

  public static final int picker_image_folder_loading = 0x7f090268;

  public static final int picker_image_folder_loading_empty = 0x7f090269;

  public static final int picker_image_folder_loading_tips = 0x7f09026a;

  public static final int picker_image_preview_operator_bar = 0x7f09026b;

  public static final int picker_image_preview_orignal_image = 0x7f09026c;

  public static final int picker_image_preview_orignal_image_tip = 0x7f09026d;

  public static final int picker_image_preview_photos_select = 0x7f09026e;

  public static final int picker_image_preview_root = 0x7f09026f;

  public static final int picker_image_preview_send = 0x7f090270;

  public static final int picker_image_preview_viewpager = 0x7f090271;

  public static final int picker_images_gridview = 0x7f090272;

  public static final int picker_photo_grid_item_img = 0x7f090273;

  public static final int picker_photo_grid_item_select = 0x7f090274;

  public static final int picker_photo_grid_item_select_hotpot = 0x7f090275;

  public static final int picker_photofolder_cover = 0x7f090276;

  public static final int picker_photofolder_info = 0x7f090277;

  public static final int picker_photofolder_num = 0x7f090278;

  public static final int picker_photos_fragment = 0x7f090279;

  /**
   * pictureLeftBack (0x27a) precedes picture_id_preview (0x27b) because 'L' ranks below '_'.
   */
  public static final int pictureLeftBack = 0x7f09027a;

  public static final int picture_id_preview = 0x7f09027b;

  public static final int picture_recycler = 0x7f09027c;

  public static final int picture_right = 0x7f09027d;

  public static final int picture_title = 0x7f09027e;

  public static final int picture_tv_cancel = 0x7f09027f;

  public static final int picture_tv_ok = 0x7f090280;

  public static final int picture_tv_photo = 0x7f090281;

  public static final int picture_tv_video = 0x7f090282;

  public static final int pin = 0x7f090283;

  public static final int play_audio_mode_tips_bar = 0x7f090284;

  public static final int play_audio_mode_tips_indicator = 0x7f090285;

  public static final int play_audio_mode_tips_label = 0x7f090286;

  public static final int play_btn = 0x7f090287;

  public static final int preView_text = 0x7f090288;

  public static final int pre_view = 0x7f090289;

  public static final int preview_image = 0x7f09028a;

  public static final int preview_pager = 0x7f09028b;

  public static final int pri_layout = 0x7f09028c;

  /**
   * price1 (0x28d) and price1_title (0x28e) interleave with price2 (0x28f) and price3 (0x291), so
   * consecutive priceN values are two apart. For N from 1 to 3, priceN_title is priceN + 1:
   * price2_title is 0x290 and price3_title is 0x292.
   */
  public static final int price1 = 0x7f09028d;

  public static final int price1_title = 0x7f09028e;

  public static final int price2 = 0x7f09028f;

  public static final int price2_title = 0x7f090290;

  public static final int price3 = 0x7f090291;

  public static final int price3_title = 0x7f090292;

  public static final int price_tv = 0x7f090293;

  public static final int price_wrap = 0x7f090294;

  public static final int privacy_content = 0x7f090295;

  public static final int privacy_lay = 0x7f090296;

  public static final int privacy_webview = 0x7f090297;

  public static final int progress_circular = 0x7f090298;

  public static final int progress_horizontal = 0x7f090299;

  public static final int progress_tv = 0x7f09029a;

  public static final int progress_v = 0x7f09029b;

  public static final int qrcode_iv = 0x7f09029c;

  public static final int qrcode_layout = 0x7f09029d;

  public static final int radio = 0x7f09029e;

  public static final int record_btn = 0x7f09029f;

  public static final int record_times = 0x7f0902a0;

  public static final int recording_id = 0x7f0902a1;

  public static final int rectangle = 0x7f0902a2;

  public static final int reduc_btn = 0x7f0902a3;

  public static final int refresh_btn = 0x7f0902a4;

  public static final int refresh_loading_indicator = 0x7f0902a5;

  public static final int reply_read = 0x7f0902a6;

  public static final int right = 0x7f0902a7;

  public static final int right_add = 0x7f0902a8;

  public static final int right_icon = 0x7f0902a9;

  public static final int right_left = 0x7f0902aa;

  public static final int right_side = 0x7f0902ab;

  public static final int right_tv = 0x7f0902ac;

  public static final int ring = 0x7f0902ad;

  public static final int rlAlbum = 0x7f0902ae;

  public static final int rlSeekBar = 0x7f0902af;

  public static final int rlSur = 0x7f0902b0;

  public static final int rl_root = 0x7f0902b1;

  /**
   * root (0x2b2), rootView (0x2b3) and rootViewBg (0x2b4) are three distinct values. rl_root
   * (0x2b1) sorts just before them because 'l' is below 'o'.
   */
  public static final int root = 0x7f0902b2;

  public static final int rootView = 0x7f0902b3;

  public static final int rootViewBg = 0x7f0902b4;

  public static final int rotate_btn = 0x7f0902b5;

  public static final int rotate_panel = 0x7f0902b6;

  public static final int rotate_scroll_wheel = 0x7f0902b7;

  public static final int rounded = 0x7f0902b8;

  public static final int row_index_key = 0x7f0902b9;

  public static final int rv_gallery = 0x7f0902ba;

  public static final int save_non_transition_alpha = 0x7f0902bb;

  public static final int save_overlay_view = 0x7f0902bc;

  public static final int scale = 0x7f0902bd;

  public static final int scale_scroll_wheel = 0x7f0902be;

  public static final int scan_view = 0x7f0902bf;

  public static final int screen = 0x7f0902c0;

  public static final int screen_lock_layout = 0x7f0902c1;

  public static final int scroll = 0x7f0902c2;

  public static final int scrollIndicatorDown = 0x7f0902c3;

  public static final int scrollIndicatorUp = 0x7f0902c4;

  /**
   * scrollView (0x2c5), scrollView2 (0x2c6) and scroll_view (0x2c7) are three separate IDs.
   * scrollIndicatorDown and scrollIndicatorUp (0x2c3, 0x2c4) come before them because 'I' is below
   * 'V'.
   */
  public static final int scrollView = 0x7f0902c5;

  public static final int scrollView2 = 0x7f0902c6;

  public static final int scroll_view = 0x7f0902c7;

  public static final int scrollable = 0x7f0902c8;

  public static final int search_badge = 0x7f0902c9;

  public static final int search_bar = 0x7f0902ca;

  public static final int search_button = 0x7f0902cb;

  public static final int search_close_btn = 0x7f0902cc;

  public static final int search_edit_frame = 0x7f0902cd;

  public static final int search_go_btn = 0x7f0902ce;

  public static final int search_mag_icon = 0x7f0902cf;

  public static final int search_plate = 0x7f0902d0;

  public static final int search_src_text = 0x7f0902d1;

  public static final int search_voice_btn = 0x7f0902d2;

  /**
   * seek2_lay (0x2d3) sorts ahead of seekBar (0x2d4) and seekBar2 (0x2d5) because '2' is below
   * 'B'. seek_lay (0x2d6) follows them because '_' is above 'B'.
   */
  public static final int seek2_lay = 0x7f0902d3;

  public static final int seekBar = 0x7f0902d4;

  public static final int seekBar2 = 0x7f0902d5;

  public static final int seek_lay = 0x7f0902d6;

  public static final int seek_tv = 0x7f0902d7;

  public static final int select_bar_layout = 0x7f0902d8;

  public static final int select_dialog_listview = 0x7f0902d9;

  public static final int selected = 0x7f0902da;

  public static final int send_message_button = 0x7f0902db;

  public static final int setting_btn = 0x7f0902dc;

  public static final int share_btn = 0x7f0902dd;

  public static final int shortcut = 0x7f0902de;

  public static final int showCustom = 0x7f0902df;

  public static final int showHome = 0x7f0902e0;

  public static final int showTitle = 0x7f0902e1;

  public static final int single = 0x7f0902e2;

  public static final int size = 0x7f0902e3;

  public static final int size_lay = 0x7f0902e4;

  /**
   * size_tv1 to size_tv4 take 0x2e5 to 0x2e8 in numeric order, right after size (0x2e3) and
   * size_lay (0x2e4).
   */
  public static final int size_tv1 = 0x7f0902e5;

  public static final int size_tv2 = 0x7f0902e6;

  public static final int size_tv3 = 0x7f0902e7;

  public static final int size_tv4 = 0x7f0902e8;

  public static final int skipCollapsed = 0x7f0902e9;

  public static final int skip_view = 0x7f0902ea;

  public static final int slide = 0x7f0902eb;

  public static final int smallLabel = 0x7f0902ec;

  public static final int snackbar_action = 0x7f0902ed;

  public static final int snackbar_text = 0x7f0902ee;

  public static final int snap = 0x7f0902ef;

  public static final int snapMargins = 0x7f0902f0;

  public static final int spacer = 0x7f0902f1;

  public static final int speedView = 0x7f0902f2;

  public static final int splash_container = 0x7f0902f3;

  public static final int split_action_bar = 0x7f0902f4;

  public static final int spread = 0x7f0902f5;

  public static final int spread_inside = 0x7f0902f6;

  public static final int src_atop = 0x7f0902f7;

  public static final int src_in = 0x7f0902f8;

  public static final int src_over = 0x7f0902f9;

  public static final int standard = 0x7f0902fa;

  public static final int start = 0x7f0902fb;

  public static final int state_aspect_ratio = 0x7f0902fc;

  public static final int state_rotate = 0x7f0902fd;

  public static final int state_scale = 0x7f0902fe;

  public static final int status_bar_latest_event_content = 0x7f0902ff;

  public static final int sticker_desc_label = 0x7f090300;

  public static final int sticker_panel = 0x7f090301;

  public static final int sticker_thumb_image = 0x7f090302;

  public static final int stretch = 0x7f090303;

  public static final int submenuarrow = 0x7f090304;

  public static final int submit_area = 0x7f090305;

  public static final int submit_btn = 0x7f090306;

  public static final int surface_view = 0x7f090307;

  public static final int switchLayout = 0x7f090308;

  public static final int switch_cameras = 0x7f090309;

  public static final int tabMode = 0x7f09030a;

  /**
   * The eight tag_ names (0x30b to 0x312) are consecutive. If one of them is passed as the key of
   * View.setTag(int, Object), it satisfies the platform's rule that such keys be application
   * resource IDs, since its top byte is 0x7f.
   */
  public static final int tag_accessibility_actions = 0x7f09030b;

  public static final int tag_accessibility_clickable_spans = 0x7f09030c;

  public static final int tag_accessibility_heading = 0x7f09030d;

  public static final int tag_accessibility_pane_title = 0x7f09030e;

  public static final int tag_screen_reader_focusable = 0x7f09030f;

  public static final int tag_transition_group = 0x7f090310;

  public static final int tag_unhandled_key_event_manager = 0x7f090311;

  public static final int tag_unhandled_key_listeners = 0x7f090312;

  public static final int tc_view = 0x7f090313;

  public static final int test_checkbox_android_button_tint = 0x7f090314;

  public static final int test_checkbox_app_button_tint = 0x7f090315;

  public static final int test_radiobutton_android_button_tint = 0x7f090316;

  public static final int test_radiobutton_app_button_tint = 0x7f090317;

  public static final int test_view = 0x7f090318;

  public static final int text = 0x7f090319;

  /**
   * text1 (0x31a) and text1_msg (0x31b) interleave with text2 to text4. So for N from 1 to 4,
   * textN = text1 + 2(N - 1) and textN_msg = textN + 1; for example, text3 is 0x31e and text3_msg
   * is 0x31f.
   */
  public static final int text1 = 0x7f09031a;

  public static final int text1_msg = 0x7f09031b;

  public static final int text2 = 0x7f09031c;

  public static final int text2_msg = 0x7f09031d;

  public static final int text3 = 0x7f09031e;

  public static final int text3_msg = 0x7f09031f;

  public static final int text4 = 0x7f090320;

  public static final int text4_msg = 0x7f090321;

  public static final int textEnd = 0x7f090322;

  public static final int textMessageLayout = 0x7f090323;

  public static final int textSpacerNoButtons = 0x7f090324;

  public static final int textSpacerNoTitle = 0x7f090325;

  public static final int textStart = 0x7f090326;

  public static final int textView = 0x7f090327;

  public static final int text_bottom_layout = 0x7f090328;

  public static final int text_btn = 0x7f090329;

  public static final int text_cancel = 0x7f09032a;

  public static final int text_done = 0x7f09032b;

  /**
   * text_input (0x32c) and the text_input_ names after it are unrelated to the textinput_ names at
   * 0x338 to 0x33d. The names with an underscore after text rank lower because '_' is below 'i'.
   */
  public static final int text_input = 0x7f09032c;

  public static final int text_input_end_icon = 0x7f09032d;

  public static final int text_input_layout = 0x7f09032e;

  public static final int text_input_show = 0x7f09032f;

  public static final int text_input_start_icon = 0x7f090330;

  public static final int text_jianpan = 0x7f090331;

  public static final int text_paint_view = 0x7f090332;

  public static final int text_sticker_view = 0x7f090333;

  public static final int text_view_crop = 0x7f090334;

  public static final int text_view_rotate = 0x7f090335;

  public static final int text_view_scale = 0x7f090336;

  public static final int text_yanse = 0x7f090337;

  public static final int textinput_counter = 0x7f090338;

  public static final int textinput_error = 0x7f090339;

  public static final int textinput_helper_text = 0x7f09033a;

  public static final int textinput_placeholder = 0x7f09033b;

  public static final int textinput_prefix_text = 0x7f09033c;

  public static final int textinput_suffix_text = 0x7f09033d;

  public static final int texture_view = 0x7f09033e;

  public static final int third_auth_area = 0x7f09033f;

  public static final int time = 0x7f090340;

  public static final int time_layout = 0x7f090341;

  public static final int time_tv = 0x7f090342;

  public static final int tip_title = 0x7f090343;

  /**
   * title (0x344), title2 (0x345), titleBar (0x346), titleDividerNoCustom (0x347) and titleView
   * (0x348) all precede title_bar (0x349). titleBar and title_bar are therefore distinct IDs,
   * three apart.
   */
  public static final int title = 0x7f090344;

  public static final int title2 = 0x7f090345;

  public static final int titleBar = 0x7f090346;

  public static final int titleDividerNoCustom = 0x7f090347;

  public static final int titleView = 0x7f090348;

  public static final int title_bar = 0x7f090349;

  public static final int title_layout = 0x7f09034a;

  public static final int title_template = 0x7f09034b;

  public static final int title_tv = 0x7f09034c;

  public static final int tl_br = 0x7f09034d;

  public static final int tool = 0x7f09034e;

  public static final int tool_lay = 0x7f09034f;

  public static final int tool_line = 0x7f090350;

  public static final int toolbar = 0x7f090351;

  public static final int toolbar_title = 0x7f090352;

  public static final int top = 0x7f090353;

  public static final int topPanel = 0x7f090354;

  public static final int top_bottom = 0x7f090355;

  public static final int top_divider_line = 0x7f090356;

  public static final int top_lay = 0x7f090357;

  public static final int top_line = 0x7f090358;

  public static final int touch_outside = 0x7f090359;

  public static final int touming_tv = 0x7f09035a;

  public static final int tr_bl = 0x7f09035b;

  public static final int transition_current_scene = 0x7f09035c;

  public static final int transition_layout_save = 0x7f09035d;

  public static final int transition_position = 0x7f09035e;

  public static final int transition_scene_layoutid_cache = 0x7f09035f;

  public static final int transition_transform = 0x7f090360;

  /**
   * The tt_ names form one run of 18 consecutive values, 0x361 to 0x372, ordered by the text after
   * the prefix.
   */
  public static final int tt_appdownloader_action = 0x7f090361;

  public static final int tt_appdownloader_desc = 0x7f090362;

  public static final int tt_appdownloader_download_progress = 0x7f090363;

  public static final int tt_appdownloader_download_progress_new = 0x7f090364;

  public static final int tt_appdownloader_download_size = 0x7f090365;

  public static final int tt_appdownloader_download_status = 0x7f090366;

  public static final int tt_appdownloader_download_success = 0x7f090367;

  public static final int tt_appdownloader_download_success_size = 0x7f090368;

  public static final int tt_appdownloader_download_success_status = 0x7f090369;

  public static final int tt_appdownloader_download_text = 0x7f09036a;

  public static final int tt_appdownloader_icon = 0x7f09036b;

  public static final int tt_appdownloader_root = 0x7f09036c;

  public static final int tt_mediation_admob_developer_view_root_tag_key = 0x7f09036d;

  public static final int tt_mediation_admob_developer_view_tag_key = 0x7f09036e;

  public static final int tt_mediation_gdt_developer_view_logo_tag_key = 0x7f09036f;

  public static final int tt_mediation_gdt_developer_view_root_tag_key = 0x7f090370;

  public static final int tt_mediation_gdt_developer_view_tag_key = 0x7f090371;

  public static final int tt_mediation_mtg_ad_choice = 0x7f090372;

  public static final int tuya_btn = 0x7f090373;

  public static final int tuya_paint_view = 0x7f090374;

  /**
   * tv12 (0x376) sits between tv1 (0x375) and tv2 (0x377) because string order places "tv12" right
   * after "tv1". As a result tvN equals tv1 + N for N from 2 to 7, not tv1 + (N - 1): tv7 is
   * 0x37c.
   */
  public static final int tv1 = 0x7f090375;

  public static final int tv12 = 0x7f090376;

  public static final int tv2 = 0x7f090377;

  public static final int tv3 = 0x7f090378;

  public static final int tv4 = 0x7f090379;

  public static final int tv5 = 0x7f09037a;

  public static final int tv6 = 0x7f09037b;

  public static final int tv7 = 0x7f09037c;

  /**
   * tvCamera, tvCheck and tvTitle (0x37d to 0x37f) precede tv_PlayPause, tv_Quit and tv_Stop
   * (0x380 to 0x382). Those in turn precede tv_agree (0x383), because uppercase after tv_ still
   * ranks below lowercase.
   */
  public static final int tvCamera = 0x7f09037d;

  public static final int tvCheck = 0x7f09037e;

  public static final int tvTitle = 0x7f09037f;

  public static final int tv_PlayPause = 0x7f090380;

  public static final int tv_Quit = 0x7f090381;

  public static final int tv_Stop = 0x7f090382;

  public static final int tv_agree = 0x7f090383;

  public static final int tv_agree2 = 0x7f090384;

  public static final int tv_alipay_h5 = 0x7f090385;

  public static final int tv_app_detail = 0x7f090386;

  public static final int tv_app_developer = 0x7f090387;

  public static final int tv_app_name = 0x7f090388;

  public static final int tv_app_privacy = 0x7f090389;

  public static final int tv_app_version = 0x7f09038a;

  public static final int tv_banner1 = 0x7f09038b;

  public static final int tv_confirm = 0x7f09038c;

  public static final int tv_content = 0x7f09038d;

  public static final int tv_content_01 = 0x7f09038e;

  public static final int tv_content_02 = 0x7f09038f;

  public static final int tv_content_03 = 0x7f090390;

  public static final int tv_content_04 = 0x7f090391;

  public static final int tv_detail = 0x7f090392;

  public static final int tv_duration = 0x7f090393;

  public static final int tv_empty = 0x7f090394;

  public static final int tv_file_name = 0x7f090395;

  public static final int tv_file_size = 0x7f090396;

  public static final int tv_folder_name = 0x7f090397;

  public static final int tv_gif = 0x7f090398;

  public static final int tv_give_up = 0x7f090399;

  public static final int tv_install = 0x7f09039a;

  public static final int tv_isGif = 0x7f09039b;

  public static final int tv_lay = 0x7f09039c;

  public static final int tv_leave_msg_field_item_name = 0x7f09039d;

  public static final int tv_load_and_fail_message = 0x7f09039e;

  public static final int tv_long_chart = 0x7f09039f;

  public static final int tv_media_num = 0x7f0903a0;

  public static final int tv_message_item_read_status = 0x7f0903a1;

  public static final int tv_msg = 0x7f0903a2;

  public static final int tv_musicStatus = 0x7f0903a3;

  public static final int tv_musicTime = 0x7f0903a4;

  public static final int tv_musicTotal = 0x7f0903a5;

  public static final int tv_name = 0x7f0903a6;

  public static final int tv_nim_message_item_thumb_button = 0x7f0903a7;

  public static final int tv_nim_message_item_url_button = 0x7f0903a8;

  public static final int tv_nim_message_item_url_line = 0x7f0903a9;

  public static final int tv_open_vip = 0x7f0903aa;

  public static final int tv_permission_description = 0x7f0903ab;

  public static final int tv_permission_title = 0x7f0903ac;

  public static final int tv_selected = 0x7f0903ad;

  public static final int tv_sign = 0x7f0903ae;

  public static final int tv_submit = 0x7f0903af;

  public static final int tv_tips = 0x7f0903b0;

  public static final int tv_title = 0x7f0903b1;

  public static final int tv_title_center = 0x7f0903b2;

  public static final int tv_title_left = 0x7f0903b3;

  public static final int tv_title_right = 0x7f0903b4;

  public static final int tv_vip_banner = 0x7f0903b5;

  public static final int tv_wxpay_h5 = 0x7f0903b6;

  public static final int tv_ysf_item_message_duration = 0x7f0903b7;

  public static final int tv_ysf_item_message_goods = 0x7f0903b8;

  public static final int tv_ysf_item_message_size = 0x7f0903b9;

  public static final int tv_ysf_message_product_reselect = 0x7f0903ba;

  public static final int tv_ysf_message_product_send = 0x7f0903bb;

  public static final int tx_title = 0x7f0903bc;

  public static final int txt_support_platforms = 0x7f0903bd;

  /**
   * type1 to type4 take 0x3be to 0x3c1 in numeric order.
   */
  public static final int type1 = 0x7f0903be;

  public static final int type2 = 0x7f0903bf;

  public static final int type3 = 0x7f0903c0;

  public static final int type4 = 0x7f0903c1;

  public static final int ucrop = 0x7f0903c2;

  public static final int ucrop_frame = 0x7f0903c3;

  public static final int ucrop_photobox = 0x7f0903c4;

  public static final int unchecked = 0x7f0903c5;

  public static final int uniform = 0x7f0903c6;

  public static final int unlabeled = 0x7f0903c7;

  public static final int up = 0x7f0903c8;

  public static final int update_btn = 0x7f0903c9;

  public static final int useLogo = 0x7f0903ca;

  public static final int user_avatar = 0x7f0903cb;

  public static final int user_id_txt = 0x7f0903cc;

  public static final int v_transfer_divider = 0x7f0903cd;

  public static final int vedioMergeView = 0x7f0903ce;

  public static final int vedioMusicView = 0x7f0903cf;

  public static final int vedioRecordView = 0x7f0903d0;

  public static final int vedioTextView = 0x7f0903d1;

  public static final int vedio_btn = 0x7f0903d2;

  public static final int version_info = 0x7f0903d3;

  public static final int version_lay = 0x7f0903d4;

  /**
   * video (0x3d5), videoIcon (0x3d6) and videoView (0x3d7) precede the video_ names from video_iv
   * (0x3d8) to video_view (0x3dc). videoView and video_view are five apart and not
   * interchangeable.
   */
  public static final int video = 0x7f0903d5;

  public static final int videoIcon = 0x7f0903d6;

  public static final int videoView = 0x7f0903d7;

  public static final int video_iv = 0x7f0903d8;

  public static final int video_line = 0x7f0903d9;

  public static final int video_play_preview = 0x7f0903da;

  public static final int video_scroll = 0x7f0903db;

  public static final int video_view = 0x7f0903dc;

  /**
   * view1 to view5 take 0x3dd to 0x3e1, followed by viewBorder (0x3e2) and viewClickMask (0x3e3),
   * because digits rank below uppercase letters.
   */
  public static final int view1 = 0x7f0903dd;

  public static final int view2 = 0x7f0903de;

  public static final int view3 = 0x7f0903df;

  public static final int view4 = 0x7f0903e0;

  public static final int view5 = 0x7f0903e1;

  public static final int viewBorder = 0x7f0903e2;

  public static final int viewClickMask = 0x7f0903e3;

  /**
   * viewPager (0x3e4) and viewpager (0x3f2) differ only in the case of one letter yet are 14
   * apart. 'P' sorts below '_' and 'p' above it, so every view_ name (0x3e5 to 0x3f1) falls
   * between them.
   */
  public static final int viewPager = 0x7f0903e4;

  public static final int view_ad_btn = 0x7f0903e5;

  public static final int view_count_tag = 0x7f0903e6;

  public static final int view_index_tag = 0x7f0903e7;

  public static final int view_offset_helper = 0x7f0903e8;

  public static final int view_overlay = 0x7f0903e9;

  public static final int view_tag = 0x7f0903ea;

  public static final int view_title = 0x7f0903eb;

  public static final int view_title_left = 0x7f0903ec;

  public static final int view_title_right = 0x7f0903ed;

  public static final int view_top = 0x7f0903ee;

  public static final int view_ysf_message_item_activity_line = 0x7f0903ef;

  public static final int view_ysf_message_item_reselect_line = 0x7f0903f0;

  public static final int view_ysf_message_item_send_line = 0x7f0903f1;

  /**
   * This lowercase twin of viewPager is found only by its own value: a view tree that carries one
   * of the two IDs returns null from findViewById for the other.
   */
  public static final int viewpager = 0x7f0903f2;

  public static final int vip_des = 0x7f0903f3;

  public static final int vip_des2 = 0x7f0903f4;

  public static final int vip_layout = 0x7f0903f5;

  public static final int vip_name = 0x7f0903f6;

  public static final int vip_tv = 0x7f0903f7;

  public static final int visible = 0x7f0903f8;

  public static final int watch_picture_activity_layout = 0x7f0903f9;

  public static final int water_left = 0x7f0903fa;

  public static final int water_right = 0x7f0903fb;

  public static final int webview = 0x7f0903fc;

  public static final int weixin_kefu = 0x7f0903fd;

  public static final int weixin_login = 0x7f0903fe;

  public static final int wen_tv = 0x7f0903ff;

  public static final int wenzi_btn = 0x7f090400;

  public static final int withText = 0x7f090401;

  public static final int withinBounds = 0x7f090402;

  public static final int work_space = 0x7f090403;

  /**
   * wrap (0x404) precedes wrap_content (0x405), which precedes wrapper_controls (0x406), because
   * at the fifth character '_' is below 'p'.
   */
  public static final int wrap = 0x7f090404;

  public static final int wrap_content = 0x7f090405;

  public static final int wrapper_controls = 0x7f090406;

  public static final int wrapper_reset_rotate = 0x7f090407;

  public static final int wrapper_rotate_by_angle = 0x7f090408;

  public static final int wrapper_states = 0x7f090409;

  public static final int yin_tv = 0x7f09040a;

  public static final int yonghuxieyi_btn = 0x7f09040b;

  /**
   * All 379 names starting with ysf_ form one consecutive run from 0x40c to 0x586, since no name
   * outside the prefix sorts among them. Names that contain ysf_ later in the string, such as
   * iv_ysf_message_product_template (0x195), are placed by their leading letters instead.
   */
  public static final int ysf_action_menu_container = 0x7f09040c;

  public static final int ysf_action_menu_icon = 0x7f09040d;

  public static final int ysf_action_menu_title = 0x7f09040e;

  public static final int ysf_album_cover = 0x7f09040f;

  public static final int ysf_album_media_count = 0x7f090410;

  public static final int ysf_album_name = 0x7f090411;

  public static final int ysf_amplitude_indicator = 0x7f090412;

  public static final int ysf_audio_amplitude_panel = 0x7f090413;

  public static final int ysf_audio_record_end_tip = 0x7f090414;

  public static final int ysf_audio_recording_animation_view = 0x7f090415;

  public static final int ysf_audio_recording_panel = 0x7f090416;

  public static final int ysf_bot_footer_layout = 0x7f090417;

  public static final int ysf_bot_footer_text = 0x7f090418;

  public static final int ysf_bot_list_close = 0x7f090419;

  public static final int ysf_bot_list_placeholder = 0x7f09041a;

  public static final int ysf_bot_list_title = 0x7f09041b;

  public static final int ysf_bottom_toolbar = 0x7f09041c;

  public static final int ysf_btn_activity_action = 0x7f09041d;

  public static final int ysf_btn_addbook = 0x7f09041e;

  public static final int ysf_btn_evaluator_bubble_cancel = 0x7f09041f;

  public static final int ysf_btn_evaluator_bubble_submit = 0x7f090420;

  public static final int ysf_btn_leave_msg_field_ok = 0x7f090421;

  public static final int ysf_btn_msg_event_base = 0x7f090422;

  public static final int ysf_btn_msl_fail_reload = 0x7f090423;

  public static final int ysf_btn_msl_no_network_reload = 0x7f090424;

  public static final int ysf_btn_submit = 0x7f090425;

  public static final int ysf_btn_work_sheet_field_ok = 0x7f090426;

  public static final int ysf_button_apply = 0x7f090427;

  public static final int ysf_button_back = 0x7f090428;

  public static final int ysf_button_preview = 0x7f090429;

  public static final int ysf_cancel_recording_text_view = 0x7f09042a;

  public static final int ysf_card_detail_container = 0x7f09042b;

  public static final int ysf_card_detail_divider = 0x7f09042c;

  public static final int ysf_card_detail_group = 0x7f09042d;

  public static final int ysf_card_detail_item = 0x7f09042e;

  public static final int ysf_card_detail_placeholder = 0x7f09042f;

  public static final int ysf_card_detail_space = 0x7f090430;

  public static final int ysf_card_image = 0x7f090431;

  public static final int ysf_card_popup_progress = 0x7f090432;

  public static final int ysf_cb_choose = 0x7f090433;

  public static final int ysf_check_view = 0x7f090434;

  public static final int ysf_clickable_item_text = 0x7f090435;

  public static final int ysf_clickable_list_container = 0x7f090436;

  public static final int ysf_clickable_list_content = 0x7f090437;

  public static final int ysf_clickable_list_footer = 0x7f090438;

  public static final int ysf_clickable_list_footer_divider = 0x7f090439;

  public static final int ysf_clickable_list_footer_text = 0x7f09043a;

  public static final int ysf_clickable_list_header = 0x7f09043b;

  public static final int ysf_clickable_list_header_divider = 0x7f09043c;

  public static final int ysf_clickable_list_header_text = 0x7f09043d;

  public static final int ysf_container = 0x7f09043e;

  public static final int ysf_dialog_btn_left = 0x7f09043f;

  public static final int ysf_dialog_btn_right = 0x7f090440;

  public static final int ysf_dialog_category_close = 0x7f090441;

  public static final int ysf_dialog_category_item_container = 0x7f090442;

  public static final int ysf_dialog_category_item_divider = 0x7f090443;

  public static final int ysf_dialog_category_item_name = 0x7f090444;

  public static final int ysf_dialog_category_title = 0x7f090445;

  public static final int ysf_dialog_category_title_layout = 0x7f090446;

  public static final int ysf_dialog_content = 0x7f090447;

  public static final int ysf_dialog_input_close = 0x7f090448;

  public static final int ysf_dialog_input_edit = 0x7f090449;

  public static final int ysf_dialog_input_submit = 0x7f09044a;

  public static final int ysf_divider_evaluation_event_line = 0x7f09044b;

  public static final int ysf_empty_view = 0x7f09044c;

  public static final int ysf_empty_view_content = 0x7f09044d;

  public static final int ysf_et_leave_msg_item_content = 0x7f09044e;

  public static final int ysf_et_leave_msg_message = 0x7f09044f;

  public static final int ysf_et_work_sheet_item_content = 0x7f090450;

  public static final int ysf_evaluation_bubble_et_remark = 0x7f090451;

  public static final int ysf_evaluation_bubble_radio_group = 0x7f090452;

  public static final int ysf_evaluation_bubble_remark_close = 0x7f090453;

  public static final int ysf_evaluation_bubble_remark_submit = 0x7f090454;

  public static final int ysf_evaluation_bubble_tag_layout = 0x7f090455;

  public static final int ysf_evaluation_dialog_close = 0x7f090456;

  public static final int ysf_evaluation_dialog_et_remark = 0x7f090457;

  public static final int ysf_evaluation_dialog_radio_group = 0x7f090458;

  public static final int ysf_evaluation_tag_layout = 0x7f090459;

  public static final int ysf_file_pick_layout_path = 0x7f09045a;

  public static final int ysf_file_pick_tv_path = 0x7f09045b;

  /**
   * ysf_fl_Photo (0x45c) precedes ysf_fl_edit_and_emoji_parent (0x45d) because 'P' is below 'e'.
   */
  public static final int ysf_fl_Photo = 0x7f09045c;

  public static final int ysf_fl_edit_and_emoji_parent = 0x7f09045d;

  public static final int ysf_gif = 0x7f09045e;

  public static final int ysf_goods_content = 0x7f09045f;

  public static final int ysf_gv_annex_list = 0x7f090460;

  public static final int ysf_gv_work_sheet_annex_list = 0x7f090461;

  public static final int ysf_hint = 0x7f090462;

  public static final int ysf_holder_bubble_list_line = 0x7f090463;

  public static final int ysf_holder_bubble_node_line = 0x7f090464;

  public static final int ysf_holder_bubble_node_title_line = 0x7f090465;

  public static final int ysf_holder_card_container = 0x7f090466;

  public static final int ysf_holder_card_divider = 0x7f090467;

  public static final int ysf_holder_card_layout = 0x7f090468;

  public static final int ysf_holder_product_item_content = 0x7f090469;

  public static final int ysf_holder_product_list_line = 0x7f09046a;

  public static final int ysf_hs_quick_scroller = 0x7f09046b;

  public static final int ysf_hsl_recommend = 0x7f09046c;

  public static final int ysf_im_dialog_product_list_line = 0x7f09046d;

  public static final int ysf_image_preview_image = 0x7f09046e;

  public static final int ysf_image_preview_progress = 0x7f09046f;

  public static final int ysf_image_preview_view_pager = 0x7f090470;

  public static final int ysf_image_view = 0x7f090471;

  public static final int ysf_item_bot_product_info_parent = 0x7f090472;

  /**
   * The uppercase P after ysf_iv_ puts this name first among the ysf_iv_ names at 0x473, just
   * ahead of ysf_iv_activity_img at 0x474.
   */
  public static final int ysf_iv_Photo = 0x7f090473;

  public static final int ysf_iv_activity_img = 0x7f090474;

  public static final int ysf_iv_bot_product_detail_img = 0x7f090475;

  public static final int ysf_iv_capture_cancel = 0x7f090476;

  public static final int ysf_iv_capture_send = 0x7f090477;

  public static final int ysf_iv_capture_video_finish = 0x7f090478;

  public static final int ysf_iv_delete = 0x7f090479;

  public static final int ysf_iv_dialog_product_list_close = 0x7f09047a;

  public static final int ysf_iv_goods_img = 0x7f09047b;

  public static final int ysf_iv_item_bot_product_shop_img = 0x7f09047c;

  public static final int ysf_iv_item_recommend_empty = 0x7f09047d;

  public static final int ysf_iv_item_recommend_img = 0x7f09047e;

  public static final int ysf_iv_leave_msg_info_arrow = 0x7f09047f;

  public static final int ysf_iv_leave_msg_video_tag = 0x7f090480;

  public static final int ysf_iv_logistic_icon = 0x7f090481;

  public static final int ysf_iv_media_selection = 0x7f090482;

  public static final int ysf_iv_refresh_loading_anim = 0x7f090483;

  public static final int ysf_iv_refund_state_icon = 0x7f090484;

  public static final int ysf_iv_title_bar_avatar = 0x7f090485;

  public static final int ysf_iv_title_bar_right_btn = 0x7f090486;

  public static final int ysf_iv_type = 0x7f090487;

  public static final int ysf_iv_video_progress_btn = 0x7f090488;

  public static final int ysf_iv_video_select = 0x7f090489;

  public static final int ysf_iv_watch_pic_and_video_start = 0x7f09048a;

  public static final int ysf_iv_watch_video_finish = 0x7f09048b;

  public static final int ysf_iv_work_sheet_info_arrow = 0x7f09048c;

  public static final int ysf_layout_info = 0x7f09048d;

  public static final int ysf_layout_item_root = 0x7f09048e;

  public static final int ysf_leave_message_close = 0x7f09048f;

  public static final int ysf_leave_message_done = 0x7f090490;

  public static final int ysf_leave_message_success_close = 0x7f090491;

  public static final int ysf_leave_message_text = 0x7f090492;

  public static final int ysf_ll_action_list_action_container = 0x7f090493;

  public static final int ysf_ll_bot_product_shop_parent = 0x7f090494;

  public static final int ysf_ll_btn_parent = 0x7f090495;

  public static final int ysf_ll_dialog_product_list_content = 0x7f090496;

  public static final int ysf_ll_dialog_product_list_tab_parent = 0x7f090497;

  public static final int ysf_ll_evaluation_bubble_remark_parent = 0x7f090498;

  public static final int ysf_ll_evaluation_dialog_remark_parent = 0x7f090499;

  public static final int ysf_ll_evaluator_bubble_solve_parent = 0x7f09049a;

  public static final int ysf_ll_evaluator_dialog_solve_parent = 0x7f09049b;

  public static final int ysf_ll_holder_bubble_list_parent = 0x7f09049c;

  public static final int ysf_ll_holder_bubble_node_parent = 0x7f09049d;

  public static final int ysf_ll_leave_msg_field_parent = 0x7f09049e;

  public static final int ysf_ll_leave_msg_item_parent = 0x7f09049f;

  public static final int ysf_ll_message_item_body_parent = 0x7f0904a0;

  public static final int ysf_ll_message_item_quick_container = 0x7f0904a1;

  public static final int ysf_ll_mix_reply_question_container = 0x7f0904a2;

  public static final int ysf_ll_msg_event_base_btn_parent = 0x7f0904a3;

  public static final int ysf_ll_order_detail_order_container = 0x7f0904a4;

  public static final int ysf_ll_order_detail_order_item_container = 0x7f0904a5;

  public static final int ysf_ll_product_price_and_count_parent = 0x7f0904a6;

  public static final int ysf_ll_recommend_parent = 0x7f0904a7;

  public static final int ysf_ll_refund_item_container = 0x7f0904a8;

  public static final int ysf_ll_vh_leave_msg_parent = 0x7f0904a9;

  public static final int ysf_ll_work_sheet_field_btn_parent = 0x7f0904aa;

  public static final int ysf_ll_work_sheet_field_parent = 0x7f0904ab;

  public static final int ysf_ll_work_sheet_item_parent = 0x7f0904ac;

  public static final int ysf_logistic_line = 0x7f0904ad;

  public static final int ysf_logistic_more_layout = 0x7f0904ae;

  public static final int ysf_logistic_more_text = 0x7f0904af;

  public static final int ysf_logistic_transport_info = 0x7f0904b0;

  public static final int ysf_lv_bot_list = 0x7f0904b1;

  public static final int ysf_lv_leave_msg_field_select = 0x7f0904b2;

  public static final int ysf_lv_pick_file_list = 0x7f0904b3;

  public static final int ysf_lv_work_sheet_field_select = 0x7f0904b4;

  public static final int ysf_media_thumbnail = 0x7f0904b5;

  public static final int ysf_message_form_expand = 0x7f0904b6;

  public static final int ysf_message_form_item_error = 0x7f0904b7;

  public static final int ysf_message_form_item_image_delete = 0x7f0904b8;

  public static final int ysf_message_form_item_image_layout = 0x7f0904b9;

  public static final int ysf_message_form_item_image_name = 0x7f0904ba;

  public static final int ysf_message_form_item_image_select = 0x7f0904bb;

  public static final int ysf_message_form_item_image_size = 0x7f0904bc;

  public static final int ysf_message_form_item_input_edit = 0x7f0904bd;

  public static final int ysf_message_form_item_label = 0x7f0904be;

  public static final int ysf_message_form_item_required = 0x7f0904bf;

  public static final int ysf_message_form_item_text_value = 0x7f0904c0;

  public static final int ysf_message_form_request_container = 0x7f0904c1;

  public static final int ysf_message_form_title = 0x7f0904c2;

  public static final int ysf_message_form_window_close = 0x7f0904c3;

  public static final int ysf_message_form_window_item_container = 0x7f0904c4;

  public static final int ysf_message_form_window_placeholder = 0x7f0904c5;

  public static final int ysf_message_form_window_submit = 0x7f0904c6;

  public static final int ysf_message_form_window_title = 0x7f0904c7;

  public static final int ysf_message_item_alert = 0x7f0904c8;

  public static final int ysf_message_item_body = 0x7f0904c9;

  public static final int ysf_message_item_content = 0x7f0904ca;

  public static final int ysf_message_item_nickname = 0x7f0904cb;

  public static final int ysf_message_item_notification_label = 0x7f0904cc;

  public static final int ysf_message_item_portrait_left = 0x7f0904cd;

  public static final int ysf_message_item_portrait_right = 0x7f0904ce;

  public static final int ysf_message_item_progress = 0x7f0904cf;

  public static final int ysf_message_item_separator_text = 0x7f0904d0;

  public static final int ysf_message_item_time = 0x7f0904d1;

  public static final int ysf_message_item_trash_icon = 0x7f0904d2;

  public static final int ysf_message_item_trash_tips = 0x7f0904d3;

  public static final int ysf_message_mix_container = 0x7f0904d4;

  public static final int ysf_message_quick_entry_container = 0x7f0904d5;

  public static final int ysf_msl_leave_msg_parent = 0x7f0904d6;

  public static final int ysf_msl_work_sheet_parent = 0x7f0904d7;

  public static final int ysf_order_list_header_divider = 0x7f0904d8;

  public static final int ysf_order_list_order_header_content = 0x7f0904d9;

  public static final int ysf_order_status_action_container = 0x7f0904da;

  /**
   * ysf_original (0x4db) and ysf_originalLayout (0x4dc) are adjacent distinct IDs; the shorter
   * name is a prefix of the longer and sorts first.
   */
  public static final int ysf_original = 0x7f0904db;

  public static final int ysf_originalLayout = 0x7f0904dc;

  public static final int ysf_pager = 0x7f0904dd;

  public static final int ysf_pb_msl_default_loading = 0x7f0904de;

  public static final int ysf_pb_video_progress_bar = 0x7f0904df;

  public static final int ysf_play_audio_mode_tip_close = 0x7f0904e0;

  public static final int ysf_plv_bot_product_list_body = 0x7f0904e1;

  public static final int ysf_product_content = 0x7f0904e2;

  public static final int ysf_product_description = 0x7f0904e3;

  public static final int ysf_product_image = 0x7f0904e4;

  public static final int ysf_product_note = 0x7f0904e5;

  public static final int ysf_product_order_status = 0x7f0904e6;

  public static final int ysf_product_price = 0x7f0904e7;

  public static final int ysf_product_sku = 0x7f0904e8;

  public static final int ysf_product_tags = 0x7f0904e9;

  public static final int ysf_product_title = 0x7f0904ea;

  public static final int ysf_progress_dialog_message = 0x7f0904eb;

  public static final int ysf_progress_dialog_progress = 0x7f0904ec;

  public static final int ysf_ptl_bot_product_list_parent = 0x7f0904ed;

  public static final int ysf_ptr_footer = 0x7f0904ee;

  public static final int ysf_ptr_footer_loading_icon = 0x7f0904ef;

  public static final int ysf_ptr_footer_pull_icon = 0x7f0904f0;

  public static final int ysf_ptr_footer_state_hint = 0x7f0904f1;

  public static final int ysf_ptr_header = 0x7f0904f2;

  public static final int ysf_ptr_header_pull_icon = 0x7f0904f3;

  public static final int ysf_ptr_header_refreshing_icon = 0x7f0904f4;

  public static final int ysf_ptr_header_state_hint = 0x7f0904f5;

  public static final int ysf_ptr_layout_bot_list = 0x7f0904f6;

  public static final int ysf_quick_entry_icon = 0x7f0904f7;

  public static final int ysf_quick_entry_text = 0x7f0904f8;

  public static final int ysf_quick_reply_list_view = 0x7f0904f9;

  public static final int ysf_recording_cancel_indicator = 0x7f0904fa;

  public static final int ysf_recording_count_down_label = 0x7f0904fb;

  public static final int ysf_recording_view_mic = 0x7f0904fc;

  public static final int ysf_rl_evaluator_bubble_btn_parent = 0x7f0904fd;

  public static final int ysf_rl_item_work_sheet_input = 0x7f0904fe;

  public static final int ysf_robot_evaluate_layout = 0x7f0904ff;

  public static final int ysf_robot_evaluate_useful = 0x7f090500;

  public static final int ysf_robot_evaluate_useful_text = 0x7f090501;

  public static final int ysf_robot_evaluate_useless = 0x7f090502;

  public static final int ysf_robot_evaluate_useless_text = 0x7f090503;

  public static final int ysf_robot_evaluation_content = 0x7f090504;

  public static final int ysf_selected_album = 0x7f090505;

  public static final int ysf_session_list_entrance = 0x7f090506;

  public static final int ysf_size = 0x7f090507;

  public static final int ysf_sl_evaluator_dialog_parent = 0x7f090508;

  public static final int ysf_sl_work_sheet_list_parent = 0x7f090509;

  public static final int ysf_tag_text = 0x7f09050a;

  public static final int ysf_title_bar = 0x7f09050b;

  public static final int ysf_title_bar_actions_layout = 0x7f09050c;

  public static final int ysf_title_bar_back_area = 0x7f09050d;

  public static final int ysf_title_bar_back_view = 0x7f09050e;

  public static final int ysf_title_bar_title = 0x7f09050f;

  public static final int ysf_toolbar = 0x7f090510;

  public static final int ysf_top_toolbar = 0x7f090511;

  public static final int ysf_translate_cancel_button = 0x7f090512;

  public static final int ysf_translated_text = 0x7f090513;

  public static final int ysf_tv_action_list_label = 0x7f090514;

  public static final int ysf_tv_activity_label = 0x7f090515;

  public static final int ysf_tv_bot_list_title = 0x7f090516;

  public static final int ysf_tv_bot_product_detail_info = 0x7f090517;

  public static final int ysf_tv_bot_product_detail_money = 0x7f090518;

  public static final int ysf_tv_bot_product_detail_sku = 0x7f090519;

  public static final int ysf_tv_bot_product_detail_status = 0x7f09051a;

  public static final int ysf_tv_bot_product_detail_title = 0x7f09051b;

  public static final int ysf_tv_bot_product_list_empty = 0x7f09051c;

  public static final int ysf_tv_detail = 0x7f09051d;

  public static final int ysf_tv_dialog_bot_product_detail_cancel = 0x7f09051e;

  public static final int ysf_tv_dialog_bot_product_detail_done = 0x7f09051f;

  public static final int ysf_tv_dialog_message = 0x7f090520;

  public static final int ysf_tv_dialog_product_list_empty = 0x7f090521;

  /**
   * ysf_tv_dialog_product_list_tab1 to tab4 take 0x522 to 0x525 in numeric order, followed by
   * ysf_tv_dialog_product_list_title at 0x526.
   */
  public static final int ysf_tv_dialog_product_list_tab1 = 0x7f090522;

  public static final int ysf_tv_dialog_product_list_tab2 = 0x7f090523;

  public static final int ysf_tv_dialog_product_list_tab3 = 0x7f090524;

  public static final int ysf_tv_dialog_product_list_tab4 = 0x7f090525;

  public static final int ysf_tv_dialog_product_list_title = 0x7f090526;

  public static final int ysf_tv_dialog_title = 0x7f090527;

  public static final int ysf_tv_evaluator_bubble_remark_word_count = 0x7f090528;

  public static final int ysf_tv_evaluator_bubble_select_score = 0x7f090529;

  public static final int ysf_tv_evaluator_bubble_solve = 0x7f09052a;

  public static final int ysf_tv_evaluator_bubble_unsolve = 0x7f09052b;

  public static final int ysf_tv_evaluator_remark_word_count = 0x7f09052c;

  public static final int ysf_tv_evaluator_remark_word_count_bubble = 0x7f09052d;

  public static final int ysf_tv_evaluator_select_score = 0x7f09052e;

  public static final int ysf_tv_evaluator_solve = 0x7f09052f;

  public static final int ysf_tv_evaluator_unsolve = 0x7f090530;

  public static final int ysf_tv_faq_list_item = 0x7f090531;

  public static final int ysf_tv_file_pick_back = 0x7f090532;

  public static final int ysf_tv_goods_count = 0x7f090533;

  public static final int ysf_tv_goods_name = 0x7f090534;

  public static final int ysf_tv_goods_price = 0x7f090535;

  public static final int ysf_tv_goods_sku = 0x7f090536;

  public static final int ysf_tv_goods_state = 0x7f090537;

  public static final int ysf_tv_holder_bubble_list_empty = 0x7f090538;

  public static final int ysf_tv_holder_bubble_list_more = 0x7f090539;

  public static final int ysf_tv_holder_bubble_list_title = 0x7f09053a;

  public static final int ysf_tv_holder_bubble_node_desc = 0x7f09053b;

  public static final int ysf_tv_holder_bubble_node_more = 0x7f09053c;

  public static final int ysf_tv_holder_bubble_node_title = 0x7f09053d;

  public static final int ysf_tv_holder_drawer_list = 0x7f09053e;

  public static final int ysf_tv_holder_product_item_reselect = 0x7f09053f;

  public static final int ysf_tv_holder_video_shadow = 0x7f090540;

  public static final int ysf_tv_item_bot_product_shop_name = 0x7f090541;

  public static final int ysf_tv_item_bot_product_sub_title = 0x7f090542;

  public static final int ysf_tv_item_node_desc = 0x7f090543;

  public static final int ysf_tv_item_node_icon = 0x7f090544;

  public static final int ysf_tv_item_node_line = 0x7f090545;

  public static final int ysf_tv_item_node_title = 0x7f090546;

  public static final int ysf_tv_item_recommend_attr1 = 0x7f090547;

  public static final int ysf_tv_item_recommend_attr2 = 0x7f090548;

  public static final int ysf_tv_item_recommend_title = 0x7f090549;

  public static final int ysf_tv_item_vh_leave_msg_msg_name = 0x7f09054a;

  public static final int ysf_tv_item_vh_leave_msg_msg_value = 0x7f09054b;

  public static final int ysf_tv_item_work_sheet_label = 0x7f09054c;

  public static final int ysf_tv_leave_msg_field_close = 0x7f09054d;

  public static final int ysf_tv_leave_msg_field_title = 0x7f09054e;

  public static final int ysf_tv_leave_msg_hint = 0x7f09054f;

  public static final int ysf_tv_leave_msg_info_label = 0x7f090550;

  public static final int ysf_tv_leave_msg_info_value = 0x7f090551;

  public static final int ysf_tv_leave_msg_local_label = 0x7f090552;

  public static final int ysf_tv_logistic_label = 0x7f090553;

  public static final int ysf_tv_logistic_title = 0x7f090554;

  public static final int ysf_tv_logistic_transport_message = 0x7f090555;

  public static final int ysf_tv_logistic_transport_time = 0x7f090556;

  public static final int ysf_tv_mix_reply_label = 0x7f090557;

  public static final int ysf_tv_msg_event_base_title = 0x7f090558;

  public static final int ysf_tv_msg_item_withdrawal_text = 0x7f090559;

  public static final int ysf_tv_msl_default_loading = 0x7f09055a;

  public static final int ysf_tv_msl_error_info = 0x7f09055b;

  public static final int ysf_tv_msl_network_error = 0x7f09055c;

  public static final int ysf_tv_name = 0x7f09055d;

  public static final int ysf_tv_network_error_pic = 0x7f09055e;

  public static final int ysf_tv_order_detail_address = 0x7f09055f;

  public static final int ysf_tv_order_detail_label = 0x7f090560;

  public static final int ysf_tv_order_detail_order = 0x7f090561;

  public static final int ysf_tv_order_detail_person = 0x7f090562;

  public static final int ysf_tv_order_detail_status = 0x7f090563;

  public static final int ysf_tv_order_shop_name = 0x7f090564;

  public static final int ysf_tv_order_state = 0x7f090565;

  public static final int ysf_tv_order_status_label = 0x7f090566;

  public static final int ysf_tv_popup_video_save = 0x7f090567;

  public static final int ysf_tv_popup_video_voice = 0x7f090568;

  public static final int ysf_tv_product_activity = 0x7f090569;

  public static final int ysf_tv_product_count = 0x7f09056a;

  public static final int ysf_tv_product_number = 0x7f09056b;

  public static final int ysf_tv_product_pay_money = 0x7f09056c;

  public static final int ysf_tv_product_tags_text = 0x7f09056d;

  public static final int ysf_tv_product_time = 0x7f09056e;

  public static final int ysf_tv_radio_btn_title = 0x7f09056f;

  public static final int ysf_tv_refund_label = 0x7f090570;

  public static final int ysf_tv_refund_state = 0x7f090571;

  public static final int ysf_tv_title_bar_right_btn = 0x7f090572;

  public static final int ysf_tv_video_progress_second = 0x7f090573;

  public static final int ysf_tv_watch_video_save = 0x7f090574;

  public static final int ysf_tv_watch_video_save_cancel = 0x7f090575;

  public static final int ysf_tv_work_sheet_annex_label = 0x7f090576;

  public static final int ysf_tv_work_sheet_field_close = 0x7f090577;

  public static final int ysf_tv_work_sheet_field_title = 0x7f090578;

  public static final int ysf_tv_work_sheet_tip = 0x7f090579;

  public static final int ysf_v_order_list_goods_divider = 0x7f09057a;

  public static final int ysf_vh_leave_msg_local_parent = 0x7f09057b;

  public static final int ysf_video_duration = 0x7f09057c;

  public static final int ysf_video_play_button = 0x7f09057d;

  public static final int ysf_view_evaluator_shadow = 0x7f09057e;

  public static final int ysf_view_product_order_line = 0x7f09057f;

  public static final int ysf_vp_dialog_product_list = 0x7f090580;

  public static final int ysf_vp_watch_img = 0x7f090581;

  public static final int ysf_watch_pic_and_video_imageView = 0x7f090582;

  public static final int ysf_watch_picture_view_pager = 0x7f090583;

  public static final int ysf_watch_video_download_parent = 0x7f090584;

  public static final int ysf_work_sheet_close = 0x7f090585;

  public static final int ysf_work_sheet_done = 0x7f090586;

  /**
   * yuan1 to yuan3 (0x587 to 0x589) come after the whole ysf_ run because 'u' is above 's'.
   * yuan_lay (0x58a) follows them because digits sort below '_'.
   */
  public static final int yuan1 = 0x7f090587;

  public static final int yuan2 = 0x7f090588;

  public static final int yuan3 = 0x7f090589;

  public static final int yuan_lay = 0x7f09058a;

  public static final int zero_corner_chip = 0x7f09058b;

  /**
   * Highest value in the class, 0x7f09058c, at index 1420. With ALT at index 0 the 1421 constants
   * each hold their own index and none repeats. Any two names here therefore compare unequal, and
   * any set of them can serve together as switch case labels.
   */
  public static final int zoom = 0x7f09058c;

  /**
   * The empty private constructor stops code outside the class from creating instances. No
   * instance is ever needed, since every other member is static.
   */
  private R$id() {}
}
