/*
 * Holds drawable resource identifiers as compile-time int constants, one per named drawable, so
 * other code can refer to each drawable by a symbolic name instead of a raw number. The class has
 * no state and no methods. Each field is read directly, typically by passing it to Android APIs
 * that take a drawable resource ID. Every value shares the upper half-word 0x7f08, which in the
 * standard Android resource ID layout gives the package and the resource type. The values rise as
 * the field names rise in string order, but not always by one. Because each field is static final
 * with a constant initializer, javac copies its value into every class that reads it.
 */
package com.test.rommatch;

/**
 * Declared final so nothing can extend it. It holds only constants, so an instance, built through
 * the implicit public constructor, carries nothing useful. Readers should refer to the fields
 * statically.
 */
public final class R$drawable {
  /**
   * Lowest value in the class: its low half-word is 0x0007, not zero. Code must not assume the
   * first drawable ID is 0x7f080000, or that any ID can be found by counting up from this one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * The values grow strictly from each field to the next, so no two fields here are equal. Because
   * they are constant variables, they can also be used as case labels in a switch without a
   * duplicate-label error.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * This field and the next differ by one in value while their name suffixes are 000 and 015. The
   * digits in a name are part of the name only, and no arithmetic on them gives an ID.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;

  public static final int abc_btn_colored_material = 0x7f08000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;

  public static final int abc_btn_radio_material = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;

  /**
   * The same holds here: suffixes 00001 and 00012 map to 0x7f080012 and 0x7f080013, consecutive
   * values. The name order, not the numeric suffix, sets the position.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;

  public static final int abc_cab_background_internal_bg = 0x7f080014;

  public static final int abc_cab_background_top_material = 0x7f080015;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;

  public static final int abc_control_background_material = 0x7f080017;

  public static final int abc_dialog_material_background = 0x7f080018;

  public static final int abc_edit_text_material = 0x7f080019;

  public static final int abc_ic_ab_back_material = 0x7f08001a;

  /**
   * This field follows abc_ic_ab_back_material because the names are compared character by
   * character. After the shared "abc_ic_a", 'b' sorts before 'r', so 0x7f08001a comes before
   * 0x7f08001b.
   */
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;

  public static final int abc_ic_clear_material = 0x7f08001c;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;

  public static final int abc_ic_go_search_api_material = 0x7f08001e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;

  public static final int abc_ic_menu_overflow_material = 0x7f080021;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_search_api_material = 0x7f080025;

  /**
   * The three sizes 16dp, 36dp and 48dp take 0x26, 0x27 and 0x28 in the low byte, and the half
   * variants follow at 0x29 to 0x2b. "star_b" sorts before "star_h", so all plain entries come
   * first.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080026;

  public static final int abc_ic_star_black_36dp = 0x7f080027;

  public static final int abc_ic_star_black_48dp = 0x7f080028;

  public static final int abc_ic_star_half_black_16dp = 0x7f080029;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002b;

  public static final int abc_ic_voice_search_api_material = 0x7f08002c;

  public static final int abc_item_background_holo_dark = 0x7f08002d;

  public static final int abc_item_background_holo_light = 0x7f08002e;

  public static final int abc_list_divider_material = 0x7f08002f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080030;

  public static final int abc_list_focused_holo = 0x7f080031;

  public static final int abc_list_longpressed_holo = 0x7f080032;

  public static final int abc_list_pressed_holo_dark = 0x7f080033;

  public static final int abc_list_pressed_holo_light = 0x7f080034;

  /**
   * The dark and light variants of a name sit next to each other, 0x35 and 0x36 here, because
   * "dark" sorts before "light". Code choosing a variant must still name the field and not add one
   * to the other.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080038;

  public static final int abc_list_selector_holo_dark = 0x7f080039;

  public static final int abc_list_selector_holo_light = 0x7f08003a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003c;

  public static final int abc_ratingbar_indicator_material = 0x7f08003d;

  public static final int abc_ratingbar_material = 0x7f08003e;

  public static final int abc_ratingbar_small_material = 0x7f08003f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;

  public static final int abc_seekbar_thumb_material = 0x7f080045;

  public static final int abc_seekbar_tick_mark_material = 0x7f080046;

  public static final int abc_seekbar_track_material = 0x7f080047;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;

  public static final int abc_spinner_textfield_background_material = 0x7f080049;

  public static final int abc_switch_thumb_material = 0x7f08004a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;

  public static final int abc_tab_indicator_material = 0x7f08004c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;

  public static final int abc_text_cursor_material = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_material = 0x7f080059;

  /**
   * This field and about_back_black below have consecutive values, 0x5a and 0x5b, even though
   * their names share no prefix. A step of one between two IDs says nothing about a common group.
   */
  public static final int abc_vector_test = 0x7f08005a;

  public static final int about_back_black = 0x7f08005b;

  /**
   * There is a jump from about_back_black at 0x7f08005b to this field at 0x7f080074, a difference
   * of 0x19, or 25. No field in this class holds any of the 24 values in between, so stepping from
   * a neighbour's ID lands on a value this class does not name.
   */
  public static final int ad_gift_icon_bg = 0x7f080074;

  public static final int ad_ic_close_white = 0x7f080075;

  /**
   * The step from ad_ic_close_white (0x75) to here (0x7c) is 7, another gap. The gaps are
   * irregular throughout, so only the field itself gives a correct value.
   */
  public static final int ad_ic_lock_button = 0x7f08007c;

  public static final int ad_ic_unlock_close = 0x7f08007d;

  /**
   * The base name takes 0x7e and its _bg_1 to _bg_3 entries take 0x7f to 0x81. A name that is a
   * prefix of another sorts before it, so the base name always precedes its suffixed forms.
   */
  public static final int ad_loading_black = 0x7f08007e;

  public static final int ad_loading_black_bg_1 = 0x7f08007f;

  public static final int ad_loading_black_bg_2 = 0x7f080080;

  public static final int ad_loading_black_bg_3 = 0x7f080081;

  /**
   * The white series repeats the black layout four values higher, 0x82 to 0x85, because "white"
   * sorts after "black". The two series line up only by coincidence of sort order.
   */
  public static final int ad_loading_white = 0x7f080082;

  public static final int ad_loading_white_bg_1 = 0x7f080083;

  public static final int ad_loading_white_bg_2 = 0x7f080084;

  public static final int ad_loading_white_bg_3 = 0x7f080085;

  /**
   * After ad_loading_white_bg_3 at 0x85 the next value is 0x88, a step of 3.
   */
  public static final int app_test_icon = 0x7f080088;

  /**
   * The hide entry (0x8a) comes before the show entry (0x8b) only because "hide" sorts before
   * "show". Pairing them by adding one would break if either name changed.
   */
  public static final int avd_hide_password = 0x7f08008a;

  public static final int avd_show_password = 0x7f08008b;

  public static final int banner = 0x7f08008c;

  public static final int bd_bg_square_round_corner_blue = 0x7f080090;

  public static final int bd_progress_bar_horizontal_blue = 0x7f080091;

  /**
   * The bg_ fields are not contiguous. For example, 0x93 here is followed by 0x9e for
   * bg_custom_toast, a step of 11, and later steps vary as well.
   */
  public static final int bg_ad_loading = 0x7f080093;

  public static final int bg_custom_toast = 0x7f08009e;

  public static final int bg_dialog_floating_window_permission_tips = 0x7f0800a4;

  public static final int bg_dialog_permissiontps = 0x7f0800a5;

  public static final int bg_dialog_permissiontps_repair = 0x7f0800a6;

  public static final int bg_fragment_permission_list_repair = 0x7f0800a9;

  public static final int bg_loading = 0x7f0800b3;

  public static final int bg_permissionopenprogress_btn = 0x7f0800be;

  public static final int bg_repaire_bt = 0x7f0800c5;

  public static final int bg_toast = 0x7f0800d0;

  public static final int blue_loading_anim = 0x7f0800e0;

  public static final int brvah_sample_footer_loading = 0x7f0800ed;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800ee;

  /**
   * Despite the name, this value carries the same 0x7f08 upper half-word as every other field
   * here, so it belongs to the same type group as the rest of this class and is passed where a
   * drawable ID is expected.
   */
  public static final int color_app_bg = 0x7f080119;

  public static final int commercialize_ad_adtag = 0x7f08011b;

  public static final int commercialize_ad_btn_bg_blue = 0x7f08011c;

  public static final int commercialize_ad_cover_shadow = 0x7f080123;

  public static final int commercialize_ad_icon = 0x7f080124;

  public static final int commercialize_ad_icon_default = 0x7f080125;

  public static final int commercialize_ad_lock_bg = 0x7f080126;

  public static final int commercialize_ad_star = 0x7f080127;

  public static final int commercialize_interstitial_bg = 0x7f080128;

  public static final int commercialize_interstitial_cancel = 0x7f080129;

  public static final int commercialize_star_blank = 0x7f08012a;

  public static final int commercialize_star_half = 0x7f08012b;

  /**
   * This one-word name sits between commercialize_star_half (0x12b) and default_image (0x131). It
   * steps up by 1 from the former, and the next field is 5 higher.
   */
  public static final int complete = 0x7f08012c;

  public static final int default_image = 0x7f080131;

  /**
   * The six design_ fields run without gaps from 0x132 to 0x137. Any run of consecutive values
   * here follows from the sort order of names at build time and is not something code can rely on.
   */
  public static final int design_bottom_navigation_item_background = 0x7f080132;

  public static final int design_fab_background = 0x7f080133;

  public static final int design_ic_visibility = 0x7f080134;

  public static final int design_ic_visibility_off = 0x7f080135;

  public static final int design_password_eye = 0x7f080136;

  public static final int design_snackbar_background = 0x7f080137;

  /**
   * From here to gdt_ic_volume_on there are 28 fields on 28 consecutive values, 0x15b to 0x176.
   * The difference 0x176 - 0x15b is 0x1b, or 27, plus one for the first entry.
   */
  public static final int gdt_ic_back = 0x7f08015b;

  public static final int gdt_ic_browse = 0x7f08015c;

  public static final int gdt_ic_download = 0x7f08015d;

  public static final int gdt_ic_enter_fullscreen = 0x7f08015e;

  public static final int gdt_ic_exit_fullscreen = 0x7f08015f;

  public static final int gdt_ic_express_back_to_port = 0x7f080160;

  public static final int gdt_ic_express_close = 0x7f080161;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f080162;

  public static final int gdt_ic_express_pause = 0x7f080163;

  public static final int gdt_ic_express_play = 0x7f080164;

  public static final int gdt_ic_express_volume_off = 0x7f080165;

  public static final int gdt_ic_express_volume_on = 0x7f080166;

  public static final int gdt_ic_gesture_arrow_down = 0x7f080167;

  public static final int gdt_ic_gesture_arrow_right = 0x7f080168;

  public static final int gdt_ic_gesture_hand = 0x7f080169;

  public static final int gdt_ic_native_back = 0x7f08016a;

  public static final int gdt_ic_native_download = 0x7f08016b;

  public static final int gdt_ic_native_volume_off = 0x7f08016c;

  public static final int gdt_ic_native_volume_on = 0x7f08016d;

  public static final int gdt_ic_pause = 0x7f08016e;

  public static final int gdt_ic_play = 0x7f08016f;

  public static final int gdt_ic_progress_thumb_normal = 0x7f080170;

  public static final int gdt_ic_replay = 0x7f080171;

  public static final int gdt_ic_seekbar_background = 0x7f080172;

  public static final int gdt_ic_seekbar_progress = 0x7f080173;

  public static final int gdt_ic_video_detail_close = 0x7f080174;

  public static final int gdt_ic_volume_off = 0x7f080175;

  public static final int gdt_ic_volume_on = 0x7f080176;

  /**
   * After gdt_ic_volume_on at 0x176 the next value is 0x221, a jump of 0xab, or 171.
   */
  public static final int ic_launcher_about = 0x7f080221;

  public static final int ic_launcher_background = 0x7f080222;

  public static final int ic_launcher_foreground = 0x7f080223;

  /**
   * The three ic_mtrl_chip_ entries are consecutive, 0x23a to 0x23c, in the order black, circle
   * (checked), circle (close), which follows "checked_b" < "checked_c" < "close".
   */
  public static final int ic_mtrl_chip_checked_black = 0x7f08023a;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08023b;

  public static final int ic_mtrl_chip_close_circle = 0x7f08023c;

  public static final int ic_notification_starter = 0x7f080248;

  public static final int ic_shortcut_battery = 0x7f08026e;

  public static final int ic_shortcut_cooling = 0x7f08026f;

  public static final int ic_shortcut_img_clean = 0x7f080270;

  public static final int ic_shortcut_uninstall = 0x7f080271;

  public static final int ic_stat_bd_notif_download = 0x7f080281;

  public static final int icon_arrow_right = 0x7f0802a4;

  /**
   * This field opens the largest prefix group in the class. It runs to
   * ksad_webview_titlebar_back_normal at 0x4ae, with 253 fields spread over 294 values (0x4ae -
   * 0x389 = 293, plus one), so about 41 values in that range have no field here.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f080389;

  public static final int ksad_ad_dislike_gray = 0x7f08038a;

  public static final int ksad_ad_dislike_white = 0x7f08038b;

  public static final int ksad_app_score_gray = 0x7f08038f;

  public static final int ksad_app_score_half = 0x7f080390;

  public static final int ksad_app_score_yellow = 0x7f080391;

  public static final int ksad_arrow_left = 0x7f080392;

  public static final int ksad_author_live_tip = 0x7f080393;

  public static final int ksad_btn_arrow_gray = 0x7f080394;

  public static final int ksad_btn_arrow_light = 0x7f080395;

  public static final int ksad_comment_bottom_ad_bg = 0x7f080396;

  /**
   * A _night variant lands right after its base form, 0x396 then 0x397, because the names are
   * equal up to "ad_" and "bg" sorts before "night_bg".
   */
  public static final int ksad_comment_bottom_ad_night_bg = 0x7f080397;

  public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f080398;

  public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f080399;

  public static final int ksad_comment_bottom_link_btn_bg = 0x7f08039a;

  public static final int ksad_content_alliance_detail_bottom_bg = 0x7f08039b;

  public static final int ksad_content_feed_home_item_bg = 0x7f08039c;

  public static final int ksad_content_feed_item_close = 0x7f08039d;

  public static final int ksad_content_feed_item_close_night = 0x7f08039e;

  public static final int ksad_content_feed_play = 0x7f08039f;

  public static final int ksad_content_feed_right_arrow = 0x7f0803a0;

  /**
   * After ksad_content_feed_right_arrow at 0x3a0 this field is at 0x3a2, skipping one value even
   * inside a single prefix group.
   */
  public static final int ksad_content_logo_bg = 0x7f0803a2;

  public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f0803a3;

  public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f0803a4;

  public static final int ksad_content_navi_back = 0x7f0803a5;

  public static final int ksad_content_network_error = 0x7f0803a6;

  public static final int ksad_default_ad_author_icon = 0x7f0803a7;

  public static final int ksad_default_app_icon = 0x7f0803a8;

  public static final int ksad_download_progress_mask_bg = 0x7f0803a9;

  public static final int ksad_draw_bottom_bg = 0x7f0803aa;

  public static final int ksad_draw_card_close = 0x7f0803ab;

  public static final int ksad_draw_card_white_bg = 0x7f0803ac;

  public static final int ksad_draw_concert_light_bg = 0x7f0803ad;

  public static final int ksad_draw_convert_light_press = 0x7f0803ae;

  public static final int ksad_draw_convert_light_unpress = 0x7f0803af;

  public static final int ksad_draw_convert_normal_bg = 0x7f0803b0;

  public static final int ksad_draw_download_progress = 0x7f0803b1;

  public static final int ksad_emotion_loading = 0x7f0803b3;

  /**
   * "enter" sorts before "entry" since 'e' < 'y' at the fourth letter. That places this field at
   * 0x3b4, just before ksad_entry_5_video_bg at 0x3b5.
   */
  public static final int ksad_enter_5_like = 0x7f0803b4;

  public static final int ksad_entry_5_video_bg = 0x7f0803b5;

  public static final int ksad_entry_arrow = 0x7f0803b6;

  public static final int ksad_entry_bg_black = 0x7f0803b7;

  public static final int ksad_entry_bg_black_pressed = 0x7f0803b8;

  public static final int ksad_entry_bg_black_selector = 0x7f0803b9;

  public static final int ksad_entry_bg_gray = 0x7f0803ba;

  public static final int ksad_entry_bg_gray_pressed = 0x7f0803bb;

  public static final int ksad_entry_bg_gray_selector = 0x7f0803bc;

  public static final int ksad_entry_item_ad_button_bg = 0x7f0803be;

  public static final int ksad_entry_item_ad_button_bg_selector = 0x7f0803bf;

  public static final int ksad_entry_item_ad_button_focus_bg = 0x7f0803c0;

  public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f0803c1;

  public static final int ksad_entry_like = 0x7f0803c2;

  public static final int ksad_entry_play = 0x7f0803c3;

  public static final int ksad_entry_play_pressed = 0x7f0803c4;

  public static final int ksad_entry_play_selector = 0x7f0803c5;

  public static final int ksad_entrybig_play = 0x7f0803c6;

  public static final int ksad_entrybig_play_pressed = 0x7f0803c7;

  public static final int ksad_entrybig_play_selector = 0x7f0803c8;

  public static final int ksad_entryitem4_play = 0x7f0803c9;

  public static final int ksad_entryitem5_play = 0x7f0803ca;

  public static final int ksad_entryitem_top_bg = 0x7f0803cb;

  public static final int ksad_entrytitle_arrow = 0x7f0803cc;

  public static final int ksad_entrytitle_arrow_night = 0x7f0803cd;

  public static final int ksad_feed_app_download_before_bg = 0x7f0803ce;

  public static final int ksad_feed_download_progress = 0x7f0803cf;

  public static final int ksad_feed_immerse_image_bg = 0x7f0803d0;

  public static final int ksad_feed_item_cover_bg = 0x7f0803d1;

  public static final int ksad_feed_item_cover_bg_night = 0x7f0803d2;

  public static final int ksad_feed_item_cover_large_bg = 0x7f0803d3;

  public static final int ksad_feed_item_cover_large_bg_night = 0x7f0803d4;

  public static final int ksad_feed_item_cover_small_bg = 0x7f0803d5;

  public static final int ksad_feed_item_cover_small_bg_night = 0x7f0803d6;

  public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f0803d7;

  public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f0803d8;

  public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f0803d9;

  public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f0803da;

  public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f0803db;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f0803dc;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f0803dd;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f0803de;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f0803df;

  public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f0803e0;

  public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f0803e1;

  public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f0803e2;

  public static final int ksad_front_page_close = 0x7f0803e3;

  public static final int ksad_front_page_float_close = 0x7f0803e4;

  public static final int ksad_func_button_media_share = 0x7f0803e5;

  public static final int ksad_func_button_media_share_night = 0x7f0803e6;

  public static final int ksad_func_button_photo_report_dislike = 0x7f0803e7;

  public static final int ksad_func_button_photo_report_dislike_night = 0x7f0803e8;

  public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f0803e9;

  public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f0803ea;

  /**
   * The _2 form (0x3eb) comes before the _night form (0x3ec) because the digit '2' sorts before
   * the letter 'n'.
   */
  public static final int ksad_func_button_photo_share_2 = 0x7f0803eb;

  public static final int ksad_func_button_photo_share_night = 0x7f0803ec;

  public static final int ksad_home_banner_ad_link_btn = 0x7f0803ee;

  public static final int ksad_home_banner_bg = 0x7f0803ef;

  public static final int ksad_home_banner_close_img = 0x7f0803f0;

  public static final int ksad_home_feed_item_like_icon = 0x7f0803f1;

  public static final int ksad_horizontal_back_btn = 0x7f0803f2;

  public static final int ksad_horizontal_detail_ad_close = 0x7f0803f3;

  public static final int ksad_horizontal_detail_bottom_bg = 0x7f0803f4;

  public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f0803f5;

  public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f0803f6;

  public static final int ksad_horizontal_detail_related_cover_bg = 0x7f0803f7;

  public static final int ksad_horizontal_detail_top_bg = 0x7f0803f8;

  public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f0803f9;

  public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f0803fa;

  public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f0803fb;

  public static final int ksad_horizontal_detail_video_pause_img = 0x7f0803fc;

  public static final int ksad_horizontal_detail_video_play_img = 0x7f0803fd;

  public static final int ksad_horizontal_detail_video_progress_bg = 0x7f0803fe;

  public static final int ksad_horizontal_detail_video_related_arrow = 0x7f0803ff;

  public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f080400;

  public static final int ksad_horizontal_detail_video_replay_img = 0x7f080401;

  public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f080403;

  public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f080404;

  public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f080407;

  public static final int ksad_horizontal_video_like_item = 0x7f080408;

  public static final int ksad_loading_btn_bg = 0x7f080414;

  public static final int ksad_loading_btn_rect_bg = 0x7f080415;

  public static final int ksad_loading_entry = 0x7f080416;

  public static final int ksad_logo_gray = 0x7f080417;

  public static final int ksad_logo_white = 0x7f080418;

  public static final int ksad_look_related_close_btn = 0x7f080419;

  public static final int ksad_message_toast_2_bg = 0x7f08041b;

  public static final int ksad_message_toast_bg = 0x7f08041c;

  public static final int ksad_native_video_duration_bg = 0x7f08041d;

  public static final int ksad_nav_btn_back_white_normal = 0x7f08041e;

  public static final int ksad_nav_btn_back_white_shadow = 0x7f08041f;

  public static final int ksad_navi_back_selector = 0x7f080420;

  public static final int ksad_navi_close_selector = 0x7f080421;

  public static final int ksad_navigation_back = 0x7f080422;

  public static final int ksad_navigation_back_pressed = 0x7f080423;

  public static final int ksad_navigation_close = 0x7f080424;

  public static final int ksad_navigation_close_pressed = 0x7f080425;

  public static final int ksad_notification_default_icon = 0x7f080428;

  public static final int ksad_notification_install_bg = 0x7f080429;

  public static final int ksad_notification_progress = 0x7f08042a;

  public static final int ksad_notification_small_icon = 0x7f08042b;

  public static final int ksad_page_close = 0x7f08042c;

  public static final int ksad_page_loading_error_retry_dark_bg = 0x7f08042f;

  public static final int ksad_page_loading_error_retry_light_bg = 0x7f080430;

  public static final int ksad_page_loading_network_error = 0x7f080431;

  public static final int ksad_patch_ad_actionbar_bg = 0x7f080432;

  public static final int ksad_patch_ad_close_btn = 0x7f080433;

  public static final int ksad_photo_bottom_panel_bg = 0x7f080434;

  public static final int ksad_photo_bottom_panel_night_bg = 0x7f080435;

  public static final int ksad_photo_comment_ad_item_link_img = 0x7f080436;

  public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f080437;

  /**
   * From this field at 0x438 the next one, ksad_photo_comment_button_normal, is at 0x43a. The step
   * of 2 shows gaps between fields that look like direct siblings.
   */
  public static final int ksad_photo_comment_button_2 = 0x7f080438;

  public static final int ksad_photo_comment_button_normal = 0x7f08043a;

  public static final int ksad_photo_comment_button_pressed = 0x7f08043b;

  public static final int ksad_photo_comment_item_self = 0x7f08043c;

  public static final int ksad_photo_comment_like_button_2_normal = 0x7f08043d;

  public static final int ksad_photo_comment_like_button_2_selected = 0x7f08043e;

  public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f08043f;

  public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f080440;

  public static final int ksad_photo_default_author_icon = 0x7f080441;

  public static final int ksad_photo_default_author_icon_2 = 0x7f080442;

  public static final int ksad_photo_detail_bottom_mask_bg = 0x7f080443;

  public static final int ksad_photo_detail_top_mask_bg = 0x7f080444;

  public static final int ksad_photo_hot_enter_label = 0x7f080446;

  public static final int ksad_photo_like_button_2_normal = 0x7f080447;

  public static final int ksad_photo_like_button_2_selected = 0x7f080448;

  public static final int ksad_photo_look_related_bottom_button = 0x7f080449;

  public static final int ksad_photo_more_button_2_bg = 0x7f08044b;

  public static final int ksad_photo_more_button_normal = 0x7f08044d;

  public static final int ksad_photo_more_button_pressed = 0x7f08044e;

  public static final int ksad_photo_video_play_icon = 0x7f08044f;

  public static final int ksad_photo_video_play_icon_2 = 0x7f080450;

  public static final int ksad_profile_author_icon = 0x7f080451;

  public static final int ksad_profile_like_icon = 0x7f080453;

  public static final int ksad_profile_nav_btn_back_shadow = 0x7f080454;

  public static final int ksad_profile_nav_btn_back_white = 0x7f080455;

  public static final int ksad_profile_watched_icon = 0x7f080456;

  /**
   * The field must be referenced with exactly this spelling. It sorts before
   * ksad_related_item_bottom_bg, 0x457 then 0x458, because 'a' comes before 'l' at the fourth
   * letter of the last word.
   */
  public static final int ksad_realted_video_cover_bg = 0x7f080457;

  public static final int ksad_related_item_bottom_bg = 0x7f080458;

  public static final int ksad_related_panel_bg = 0x7f080459;

  public static final int ksad_reward_call_bg = 0x7f08045a;

  public static final int ksad_reward_icon_detail = 0x7f08045b;

  public static final int ksad_round_light = 0x7f08045d;

  public static final int ksad_sdk_logo = 0x7f08045e;

  public static final int ksad_slide_profile_corner_left_bottom = 0x7f08045f;

  public static final int ksad_slide_profile_corner_left_top = 0x7f080460;

  public static final int ksad_slide_profile_corner_right_bottom = 0x7f080461;

  public static final int ksad_slide_profile_corner_right_top = 0x7f080462;

  public static final int ksad_slide_profile_item_bg = 0x7f080463;

  public static final int ksad_slide_profile_item_bg_normal = 0x7f080464;

  public static final int ksad_slide_profile_item_bg_selected = 0x7f080465;

  public static final int ksad_slide_profile_item_play_icon = 0x7f080466;

  public static final int ksad_slide_profile_pause = 0x7f080467;

  public static final int ksad_slide_profile_play = 0x7f080468;

  public static final int ksad_splash_logo = 0x7f080469;

  public static final int ksad_splash_logo_bg = 0x7f08046a;

  public static final int ksad_splash_mute = 0x7f08046b;

  public static final int ksad_splash_mute_pressed = 0x7f08046c;

  public static final int ksad_splash_preload = 0x7f08046d;

  public static final int ksad_splash_sound_selector = 0x7f08046e;

  public static final int ksad_splash_unmute = 0x7f08046f;

  public static final int ksad_splash_unmute_pressed = 0x7f080470;

  public static final int ksad_toast_text = 0x7f080471;

  public static final int ksad_trend_list_logo_1 = 0x7f080477;

  public static final int ksad_trend_list_logo_2 = 0x7f080478;

  public static final int ksad_trend_list_logo_3 = 0x7f080479;

  public static final int ksad_trend_list_panel_bg = 0x7f08047a;

  public static final int ksad_trend_list_panel_close_button = 0x7f08047b;

  public static final int ksad_trend_panel_item_cover_bg = 0x7f08047c;

  public static final int ksad_trend_title_bg = 0x7f08047d;

  public static final int ksad_trends_rolling_bg = 0x7f08047e;

  public static final int ksad_trends_rolling_up_arrow = 0x7f08047f;

  public static final int ksad_tube_detail_tag_bg = 0x7f080480;

  public static final int ksad_tube_enter_icon = 0x7f080482;

  public static final int ksad_tube_episode_cover_bg = 0x7f080483;

  public static final int ksad_tube_episode_more_button = 0x7f080484;

  public static final int ksad_tube_fragment_loading_masker = 0x7f080485;

  public static final int ksad_tube_hot_episode_name_right_drawable = 0x7f080486;

  public static final int ksad_tube_trend_episode_cover_marker_bg = 0x7f080488;

  public static final int ksad_tube_trend_title_drawable = 0x7f080489;

  public static final int ksad_video_actionbar_app_progress = 0x7f08048a;

  public static final int ksad_video_actionbar_cover_bg = 0x7f08048b;

  public static final int ksad_video_actionbar_cover_normal = 0x7f08048c;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f08048d;

  public static final int ksad_video_actionbar_h5_bg = 0x7f08048e;

  /**
   * The 12, 16 and 20 entries take 0x48f, 0x490 and 0x491. Here the numeric order and the ID order
   * agree only because all three numbers have two digits.
   */
  public static final int ksad_video_app_12_bg = 0x7f08048f;

  public static final int ksad_video_app_16_bg = 0x7f080490;

  public static final int ksad_video_app_20_bg = 0x7f080491;

  public static final int ksad_video_btn_bg = 0x7f080492;

  public static final int ksad_video_closedialog_bg = 0x7f080493;

  public static final int ksad_video_install_bg = 0x7f080494;

  public static final int ksad_video_play = 0x7f080495;

  public static final int ksad_video_player_back_btn = 0x7f080497;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080498;

  public static final int ksad_video_player_fullscreen_btn = 0x7f080499;

  public static final int ksad_video_player_pause_btn = 0x7f08049a;

  public static final int ksad_video_player_pause_center = 0x7f08049b;

  public static final int ksad_video_player_play_btn = 0x7f08049c;

  public static final int ksad_video_player_play_center = 0x7f08049d;

  public static final int ksad_video_progress = 0x7f08049e;

  public static final int ksad_video_progress_normal = 0x7f08049f;

  public static final int ksad_video_reward_icon = 0x7f0804a0;

  public static final int ksad_video_seek_line = 0x7f0804a1;

  public static final int ksad_video_skip_icon = 0x7f0804a3;

  public static final int ksad_video_sound_close = 0x7f0804a4;

  public static final int ksad_video_sound_open = 0x7f0804a5;

  public static final int ksad_video_sound_selector = 0x7f0804a6;

  public static final int ksad_video_water_mark_icon = 0x7f0804a7;

  public static final int ksad_water_logo = 0x7f0804a8;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0804a9;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0804aa;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0804ab;

  public static final int ksad_web_tip_bar_close_button = 0x7f0804ac;

  public static final int ksad_webview_titlebar_back = 0x7f0804ad;

  /**
   * This field closes the ksad_ group at 0x4ae. The next field, limit_one_10, is at 0x4b5, six
   * unnamed values later.
   */
  public static final int ksad_webview_titlebar_back_normal = 0x7f0804ae;

  /**
   * The limit_one_ series has 16 fields numbered 9 to 24, on 0x4b5 to 0x4c4. Because names sort as
   * strings, _10 comes first and _9 last, so code that walks the series in numeric order must map
   * each number to its field by name.
   */
  public static final int limit_one_10 = 0x7f0804b5;

  public static final int limit_one_11 = 0x7f0804b6;

  public static final int limit_one_12 = 0x7f0804b7;

  public static final int limit_one_13 = 0x7f0804b8;

  public static final int limit_one_14 = 0x7f0804b9;

  public static final int limit_one_15 = 0x7f0804ba;

  public static final int limit_one_16 = 0x7f0804bb;

  public static final int limit_one_17 = 0x7f0804bc;

  public static final int limit_one_18 = 0x7f0804bd;

  public static final int limit_one_19 = 0x7f0804be;

  public static final int limit_one_20 = 0x7f0804bf;

  public static final int limit_one_21 = 0x7f0804c0;

  public static final int limit_one_22 = 0x7f0804c1;

  public static final int limit_one_23 = 0x7f0804c2;

  public static final int limit_one_24 = 0x7f0804c3;

  /**
   * This field is last in its series at 0x4c4, because '9' (0x39) sorts after '2' (0x32).
   * Computing it as limit_one_10 minus one would give 0x4b4, which no field here holds.
   */
  public static final int limit_one_9 = 0x7f0804c4;

  /**
   * "anim" sorts after every numbered name because 'a' (0x61) is above every digit, so this field
   * follows limit_one_9 directly at 0x4c5.
   */
  public static final int limit_one_anim = 0x7f0804c5;

  /**
   * The limit_two_ series starts at 0x4c8, three above limit_one_anim. Its 25 fields, numbered 9
   * to 33, fill 0x4c8 to 0x4e0 with no gaps (0x4e0 - 0x4c8 = 24, plus one).
   */
  public static final int limit_two_10 = 0x7f0804c8;

  public static final int limit_two_11 = 0x7f0804c9;

  public static final int limit_two_12 = 0x7f0804ca;

  public static final int limit_two_13 = 0x7f0804cb;

  public static final int limit_two_14 = 0x7f0804cc;

  public static final int limit_two_15 = 0x7f0804cd;

  public static final int limit_two_16 = 0x7f0804ce;

  public static final int limit_two_17 = 0x7f0804cf;

  public static final int limit_two_18 = 0x7f0804d0;

  public static final int limit_two_19 = 0x7f0804d1;

  public static final int limit_two_20 = 0x7f0804d2;

  public static final int limit_two_21 = 0x7f0804d3;

  public static final int limit_two_22 = 0x7f0804d4;

  public static final int limit_two_23 = 0x7f0804d5;

  public static final int limit_two_24 = 0x7f0804d6;

  public static final int limit_two_25 = 0x7f0804d7;

  public static final int limit_two_26 = 0x7f0804d8;

  public static final int limit_two_27 = 0x7f0804d9;

  public static final int limit_two_28 = 0x7f0804da;

  public static final int limit_two_29 = 0x7f0804db;

  public static final int limit_two_30 = 0x7f0804dc;

  public static final int limit_two_31 = 0x7f0804dd;

  public static final int limit_two_32 = 0x7f0804de;

  public static final int limit_two_33 = 0x7f0804df;

  /**
   * As in the first series, _9 sorts last and gets the highest number in its run, 0x4e0, while _10
   * holds the lowest, 0x4c8.
   */
  public static final int limit_two_9 = 0x7f0804e0;

  public static final int limit_two_anim = 0x7f0804e1;

  public static final int load_fail_refresh_bg = 0x7f0804e2;

  public static final int loading_bg = 0x7f0804e3;

  public static final int main_bg = 0x7f0804e6;

  public static final int mtrl_snackbar_background = 0x7f0804ee;

  public static final int mtrl_tabs_default_indicator = 0x7f0804ef;

  public static final int nav_close_bg = 0x7f0804f0;

  public static final int nav_close_black = 0x7f0804f1;

  public static final int nav_close_white = 0x7f0804f2;

  public static final int navigation_empty_icon = 0x7f0804f5;

  /**
   * The notification_ fields run 0x4fd to 0x503, then step by 2 to notification_icon_background at
   * 0x505, so the group is not contiguous.
   */
  public static final int notification_action_background = 0x7f0804fd;

  public static final int notification_bg = 0x7f0804fe;

  public static final int notification_bg_low = 0x7f0804ff;

  public static final int notification_bg_low_normal = 0x7f080500;

  public static final int notification_bg_low_pressed = 0x7f080501;

  public static final int notification_bg_normal = 0x7f080502;

  public static final int notification_bg_normal_pressed = 0x7f080503;

  public static final int notification_icon_background = 0x7f080505;

  public static final int notification_template_icon_bg = 0x7f080506;

  public static final int notification_template_icon_low_bg = 0x7f080507;

  public static final int notification_tile_bg = 0x7f080508;

  public static final int notify_panel_notification_icon_bg = 0x7f080509;

  /**
   * The repair_ group has 15 fields on 15 consecutive values, 0x552 to 0x560. Each base name is
   * followed directly by its _done form, as with repair_call at 0x552 and repair_call_done at
   * 0x553.
   */
  public static final int repair_call = 0x7f080552;

  public static final int repair_call_done = 0x7f080553;

  public static final int repair_caution = 0x7f080554;

  public static final int repair_exchange = 0x7f080555;

  public static final int repair_exchange_done = 0x7f080556;

  public static final int repair_keep = 0x7f080557;

  public static final int repair_keep_done = 0x7f080558;

  public static final int repair_loading = 0x7f080559;

  public static final int repair_locking = 0x7f08055a;

  public static final int repair_locking_done = 0x7f08055b;

  public static final int repair_notice = 0x7f08055c;

  public static final int repair_notice_done = 0x7f08055d;

  public static final int repair_ring = 0x7f08055e;

  public static final int repair_ring_done = 0x7f08055f;

  public static final int repair_start_btn_bg = 0x7f080560;

  /**
   * After repair_start_btn_bg at 0x560 the next value is 0x5d5, a jump of 0x75, or 117.
   */
  public static final int shape_guide_bg = 0x7f0805d5;

  public static final int shape_item_bg = 0x7f0805da;

  public static final int tips_item_circle_bg = 0x7f08062e;

  public static final int toast_bg = 0x7f080668;

  public static final int tooltip_frame_dark = 0x7f080669;

  public static final int tooltip_frame_light = 0x7f08066a;

  public static final int translate_bg = 0x7f08066c;

  /**
   * The tt_ fields (0x675 to 0x67b) come before the ttdownloader_ fields (0x67c to 0x686) because
   * '_' (0x5f) sorts before 'd' (0x64) at the third character.
   */
  public static final int tt_appdownloader_action_bg = 0x7f080675;

  public static final int tt_appdownloader_action_new_bg = 0x7f080676;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080677;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080678;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080679;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08067a;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08067b;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f08067c;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f08067d;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f08067e;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f08067f;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080680;

  public static final int ttdownloader_bg_transparent = 0x7f080681;

  public static final int ttdownloader_bg_white_corner = 0x7f080682;

  public static final int ttdownloader_dash_line = 0x7f080683;

  public static final int ttdownloader_icon_back_arrow = 0x7f080684;

  public static final int ttdownloader_icon_download = 0x7f080685;

  public static final int ttdownloader_icon_yes = 0x7f080686;

  /**
   * After ttdownloader_icon_yes at 0x686 this value is 0x69a, a step of 0x14, or 20.
   */
  public static final int white_bg = 0x7f08069a;

  /**
   * Highest value in the class, with low half-word 0x069b, or 1691. The 536 fields here span
   * 0x7f080007 to 0x7f08069b, a range of 1685 values. Because readers hold copied constants,
   * changing any value here means rebuilding every class that uses it.
   */
  public static final int white_border_shape = 0x7f08069b;
}
