/*
 * Declares named int constants, one per image-like name, that other code can use instead of raw
 * numbers. The class keeps no state beyond these static final fields and has no methods, so no
 * call order matters: a caller reads a field and passes its value on. All the values differ, and
 * they rise in declaration order. That order is the names sorted character by character, not any
 * numeric reading of the names. Because the numbers have holes and the sort works on text, each
 * value must be looked up by its exact field name and never computed from a neighbouring field.
 */
package com.example.libmarketui;

/**
 * The dollar sign is an ordinary Java identifier character, so R$drawable is a top-level class.
 * Class.forName("com.example.libmarketui.R$drawable") loads it, and getField finds each constant
 * by its exact, case-sensitive spelling. Every field is a constant variable under the Java
 * language rules, so other classes fix its value when they are compiled. Editing a number here
 * therefore has no effect on them until they are recompiled as well.
 */
public final class R$drawable {
    /**
     * The first value, 2131230727, is the smallest in the class, and the last field's 2131232390
     * is the largest. Their span of 1663 is wider than the number of fields, so the series has
     * holes, and no value between two fields can be assumed to belong to one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    /**
     * The zero-padded suffix keeps text order and numeric order in step, so _000 (2131230731) sits
     * directly before _015 (2131230732). Names without padding, such as health_img_, do not behave
     * this way.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;

    public static final int abc_btn_colored_material = 2131230733;

    public static final int abc_btn_default_mtrl_shape = 2131230734;

    public static final int abc_btn_radio_material = 2131230735;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;

    /**
     * Five-digit padding again keeps the two suffixes in numeric order: _00001 is 2131230738 and
     * _00012 is 2131230739.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;

    public static final int abc_cab_background_internal_bg = 2131230740;

    public static final int abc_cab_background_top_material = 2131230741;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;

    public static final int abc_control_background_material = 2131230743;

    public static final int abc_dialog_material_background = 2131230744;

    public static final int abc_edit_text_material = 2131230745;

    public static final int abc_ic_ab_back_material = 2131230746;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;

    public static final int abc_ic_clear_material = 2131230748;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;

    public static final int abc_ic_go_search_api_material = 2131230750;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;

    public static final int abc_ic_menu_overflow_material = 2131230753;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;

    public static final int abc_ic_search_api_material = 2131230757;

    /**
     * The three sizes sort 16dp, 36dp, 48dp because each is two digits wide, giving 2131230758 to
     * 2131230760. The three half variants follow as a separate run at 2131230761 to 2131230763. A
     * full and a half star of the same size, such as 16dp, therefore differ by 3, and only because
     * three full sizes sort first.
     */
    public static final int abc_ic_star_black_16dp = 2131230758;

    public static final int abc_ic_star_black_36dp = 2131230759;

    public static final int abc_ic_star_black_48dp = 2131230760;

    public static final int abc_ic_star_half_black_16dp = 2131230761;

    public static final int abc_ic_star_half_black_36dp = 2131230762;

    public static final int abc_ic_star_half_black_48dp = 2131230763;

    public static final int abc_ic_voice_search_api_material = 2131230764;

    public static final int abc_item_background_holo_dark = 2131230765;

    public static final int abc_item_background_holo_light = 2131230766;

    public static final int abc_list_divider_material = 2131230767;

    public static final int abc_list_divider_mtrl_alpha = 2131230768;

    public static final int abc_list_focused_holo = 2131230769;

    public static final int abc_list_longpressed_holo = 2131230770;

    public static final int abc_list_pressed_holo_dark = 2131230771;

    public static final int abc_list_pressed_holo_light = 2131230772;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;

    public static final int abc_list_selector_background_transition_holo_light = 2131230774;

    public static final int abc_list_selector_disabled_holo_dark = 2131230775;

    public static final int abc_list_selector_disabled_holo_light = 2131230776;

    public static final int abc_list_selector_holo_dark = 2131230777;

    public static final int abc_list_selector_holo_light = 2131230778;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;

    public static final int abc_popup_background_mtrl_mult = 2131230780;

    public static final int abc_ratingbar_indicator_material = 2131230781;

    public static final int abc_ratingbar_material = 2131230782;

    public static final int abc_ratingbar_small_material = 2131230783;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;

    public static final int abc_seekbar_thumb_material = 2131230789;

    public static final int abc_seekbar_tick_mark_material = 2131230790;

    public static final int abc_seekbar_track_material = 2131230791;

    public static final int abc_spinner_mtrl_am_alpha = 2131230792;

    public static final int abc_spinner_textfield_background_material = 2131230793;

    public static final int abc_switch_thumb_material = 2131230794;

    public static final int abc_switch_track_mtrl_alpha = 2131230795;

    public static final int abc_tab_indicator_material = 2131230796;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;

    public static final int abc_text_cursor_material = 2131230798;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230800;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230804;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230805;

    public static final int abc_textfield_default_mtrl_alpha = 2131230806;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;

    public static final int abc_textfield_search_material = 2131230809;

    /**
     * This field ends the abc_ run at 2131230810, and about_back_black follows at 2131230811 with
     * no hole. Contiguous values therefore say nothing about whether two names share a prefix.
     */
    public static final int abc_vector_test = 2131230810;

    public static final int about_back_black = 2131230811;

    /**
     * This value is 2131230836, which leaves a hole of 25 after about_back_black's 2131230811.
     */
    public static final int ad_gift_icon_bg = 2131230836;

    public static final int ad_ic_close_white = 2131230837;

    /**
     * Holes also occur inside one prefix: this field is 2131230844, seven above
     * ad_ic_close_white's 2131230837.
     */
    public static final int ad_ic_lock_button = 2131230844;

    public static final int ad_ic_unlock_close = 2131230845;

    /**
     * The black run is 2131230846 for the base name, then 2131230847 to 2131230849 for _bg_1 to
     * _bg_3. ad_loading_white follows at 2131230850, because "ad_loading_white" sorts after
     * "ad_loading_black_bg_3". The white base name therefore sits between the two _bg runs rather
     * than beside its own.
     */
    public static final int ad_loading_black = 2131230846;

    public static final int ad_loading_black_bg_1 = 2131230847;

    public static final int ad_loading_black_bg_2 = 2131230848;

    public static final int ad_loading_black_bg_3 = 2131230849;

    public static final int ad_loading_white = 2131230850;

    public static final int ad_loading_white_bg_1 = 2131230851;

    public static final int ad_loading_white_bg_2 = 2131230852;

    public static final int ad_loading_white_bg_3 = 2131230853;

    public static final int app_test_icon = 2131230856;

    /**
     * The hide and show names are separate constants, 2131230858 and 2131230859. Code that
     * switches between them has to track the state itself and choose the field, since neither
     * value can be obtained from the other.
     */
    public static final int avd_hide_password = 2131230858;

    public static final int avd_show_password = 2131230859;

    public static final int bd_bg_square_round_corner_blue = 2131230864;

    public static final int bd_progress_bar_horizontal_blue = 2131230865;

    /**
     * This value, 2131230867, lies far from the ad_loading_ fields near 2131230850 even though the
     * names share words. Placement follows the leading characters only.
     */
    public static final int bg_ad_loading = 2131230867;

    public static final int bg_badminton_item = 2131230868;

    public static final int bg_brisk_walking_item = 2131230869;

    public static final int bg_custom_toast = 2131230878;

    public static final int bg_cycling_item = 2131230879;

    public static final int bg_flash_seekbar_progress = 2131230888;

    /**
     * Within the bg_ prefix the values jump from 2131230899 for bg_loading to 2131230922 for
     * bg_running_item, a hole of 23.
     */
    public static final int bg_jump_rope_item = 2131230898;

    public static final int bg_loading = 2131230899;

    public static final int bg_running_item = 2131230922;

    public static final int bg_table_tennis_item = 2131230927;

    public static final int brvah_sample_footer_loading = 2131230957;

    public static final int brvah_sample_footer_loading_progress = 2131230958;

    /**
     * The commercialize_ run holds 2131231003 and 2131231004, then resumes at 2131231011, a hole
     * of six inside a single prefix.
     */
    public static final int commercialize_ad_adtag = 2131231003;

    public static final int commercialize_ad_btn_bg_blue = 2131231004;

    public static final int commercialize_ad_cover_shadow = 2131231011;

    public static final int commercialize_ad_icon = 2131231012;

    public static final int commercialize_ad_icon_default = 2131231013;

    public static final int commercialize_ad_lock_bg = 2131231014;

    /**
     * This star field (2131231015) is not adjacent to commercialize_star_blank and
     * commercialize_star_half (2131231018 and 2131231019). Code that picks one of the three must
     * name each field.
     */
    public static final int commercialize_ad_star = 2131231015;

    public static final int commercialize_interstitial_bg = 2131231016;

    public static final int commercialize_interstitial_cancel = 2131231017;

    public static final int commercialize_star_blank = 2131231018;

    public static final int commercialize_star_half = 2131231019;

    /**
     * This value is 2131231021, while icon_cut_it_punch is 2131231424. Names that share a word
     * land far apart because the icon_ prefix sorts much later.
     */
    public static final int cut_it_bg = 2131231021;

    /**
     * Holds 2131231025. Nothing in this class chooses a fallback value, so any substitution on a
     * missing image is left to the code that reads these fields.
     */
    public static final int default_image = 2131231025;

    /**
     * The design_ fields run without holes from 2131231026 to 2131231031.
     */
    public static final int design_bottom_navigation_item_background = 2131231026;

    public static final int design_fab_background = 2131231027;

    public static final int design_ic_visibility = 2131231028;

    public static final int design_ic_visibility_off = 2131231029;

    public static final int design_password_eye = 2131231030;

    public static final int design_snackbar_background = 2131231031;

    /**
     * Related flash names are spread across three prefixes: bg_flash_seekbar_progress at
     * 2131230888, this field at 2131231063, and the ic_flash_ run from 2131231241 to 2131231247.
     */
    public static final int flash_seekbar = 2131231063;

    public static final int food_operation_manual_text_bg = 2131231064;

    /**
     * The gdt_ run has 28 names and covers 2131231067 through 2131231094, which is exactly 28
     * values with no hole. Even so, a field's position here comes from the text sort, not from
     * what the name describes.
     */
    public static final int gdt_ic_back = 2131231067;

    public static final int gdt_ic_browse = 2131231068;

    public static final int gdt_ic_download = 2131231069;

    public static final int gdt_ic_enter_fullscreen = 2131231070;

    public static final int gdt_ic_exit_fullscreen = 2131231071;

    public static final int gdt_ic_express_back_to_port = 2131231072;

    public static final int gdt_ic_express_close = 2131231073;

    public static final int gdt_ic_express_enter_fullscreen = 2131231074;

    /**
     * The express pause and play fields (2131231075 and 2131231076) are distinct from gdt_ic_pause
     * and gdt_ic_play (2131231086 and 2131231087). Each variant must be chosen by name.
     */
    public static final int gdt_ic_express_pause = 2131231075;

    public static final int gdt_ic_express_play = 2131231076;

    public static final int gdt_ic_express_volume_off = 2131231077;

    public static final int gdt_ic_express_volume_on = 2131231078;

    public static final int gdt_ic_gesture_arrow_down = 2131231079;

    public static final int gdt_ic_gesture_arrow_right = 2131231080;

    public static final int gdt_ic_gesture_hand = 2131231081;

    public static final int gdt_ic_native_back = 2131231082;

    public static final int gdt_ic_native_download = 2131231083;

    public static final int gdt_ic_native_volume_off = 2131231084;

    public static final int gdt_ic_native_volume_on = 2131231085;

    public static final int gdt_ic_pause = 2131231086;

    public static final int gdt_ic_play = 2131231087;

    public static final int gdt_ic_progress_thumb_normal = 2131231088;

    public static final int gdt_ic_replay = 2131231089;

    public static final int gdt_ic_seekbar_background = 2131231090;

    public static final int gdt_ic_seekbar_progress = 2131231091;

    public static final int gdt_ic_video_detail_close = 2131231092;

    public static final int gdt_ic_volume_off = 2131231093;

    public static final int gdt_ic_volume_on = 2131231094;

    /**
     * "end" sorts before "start", so the end field (2131231107) has the smaller value. Comparing
     * two of these values says nothing about any before-or-after meaning in the names.
     */
    public static final int go_check_in_end = 2131231107;

    public static final int go_check_in_start = 2131231108;

    /**
     * The run from health_img_1 at 2131231136 to health_img_9 at 2131231173 is dense: 38 names use
     * 38 values, since no fields exist for 14, 17 or 18. Suffixes sort as text, giving the order
     * 1, 10, 11, 12, 13, 15, 16, 19, 2, 20 and so on. health_img_1 + 1 is therefore health_img_10,
     * not health_img_2.
     */
    public static final int health_img_1 = 2131231136;

    public static final int health_img_10 = 2131231137;

    public static final int health_img_11 = 2131231138;

    public static final int health_img_12 = 2131231139;

    public static final int health_img_13 = 2131231140;

    /**
     * health_img_13 is 2131231140 and this field is 2131231141, so the missing 14 leaves no hole
     * in the values. A reflective getField("health_img_14") throws NoSuchFieldException.
     */
    public static final int health_img_15 = 2131231141;

    public static final int health_img_16 = 2131231142;

    public static final int health_img_19 = 2131231143;

    /**
     * Eight names sort ahead of this one (1, 10, 11, 12, 13, 15, 16, 19). Its value is therefore
     * 2131231136 + 8 = 2131231144, and an index-based formula would land on the wrong image.
     */
    public static final int health_img_2 = 2131231144;

    public static final int health_img_20 = 2131231145;

    public static final int health_img_21 = 2131231146;

    public static final int health_img_22 = 2131231147;

    public static final int health_img_23 = 2131231148;

    public static final int health_img_24 = 2131231149;

    public static final int health_img_25 = 2131231150;

    public static final int health_img_26 = 2131231151;

    public static final int health_img_27 = 2131231152;

    public static final int health_img_28 = 2131231153;

    public static final int health_img_29 = 2131231154;

    public static final int health_img_3 = 2131231155;

    public static final int health_img_30 = 2131231156;

    public static final int health_img_31 = 2131231157;

    public static final int health_img_32 = 2131231158;

    public static final int health_img_33 = 2131231159;

    public static final int health_img_34 = 2131231160;

    public static final int health_img_35 = 2131231161;

    public static final int health_img_36 = 2131231162;

    public static final int health_img_37 = 2131231163;

    public static final int health_img_38 = 2131231164;

    public static final int health_img_39 = 2131231165;

    public static final int health_img_4 = 2131231166;

    public static final int health_img_40 = 2131231167;

    public static final int health_img_41 = 2131231168;

    public static final int health_img_5 = 2131231169;

    public static final int health_img_6 = 2131231170;

    public static final int health_img_7 = 2131231171;

    public static final int health_img_8 = 2131231172;

    /**
     * The last of the health run at 2131231173, because "9" is the highest leading suffix
     * character. Code that iterates image numbers 1 to 41 has to map each number to its field and
     * skip 14, 17 and 18.
     */
    public static final int health_img_9 = 2131231173;

    /**
     * ic_ starts at 2131231193, a hole of 19 after health_img_9, and the next field skips
     * 2131231194.
     */
    public static final int ic_aquatic_product = 2131231193;

    public static final int ic_bean_products = 2131231195;

    /**
     * "ic_bg_tab_top" is a prefix of "ic_bg_tab_top2", and the shorter name always sorts first, so
     * the values are 2131231201 and 2131231202.
     */
    public static final int ic_bg_tab_top = 2131231201;

    public static final int ic_bg_tab_top2 = 2131231202;

    public static final int ic_bmi_charts_img = 2131231203;

    public static final int ic_bmi_charts_img2 = 2131231204;

    /**
     * "off" sorts before "on" because 'f' comes before 'n', so each off/on pair here has the off
     * field one below the on field (2131231205 and 2131231206). Callers should still name both
     * fields rather than add 1.
     */
    public static final int ic_bmi_tab_off = 2131231205;

    public static final int ic_bmi_tab_on = 2131231206;

    public static final int ic_bmi_top_bg = 2131231207;

    public static final int ic_bmi_top_bg2 = 2131231208;

    public static final int ic_coarse_grains = 2131231220;

    public static final int ic_cookbook_tab_off = 2131231221;

    public static final int ic_cookbook_tab_on = 2131231222;

    public static final int ic_die_white_bg = 2131231233;

    /**
     * The diet tab pair uses _nor and _sel instead of _off and _on: 2131231234 and 2131231235.
     */
    public static final int ic_diet_tab_nor = 2131231234;

    public static final int ic_diet_tab_sel = 2131231235;

    public static final int ic_diet_top_bg = 2131231236;

    public static final int ic_drink_btn_bg = 2131231237;

    public static final int ic_drink_top_bg = 2131231238;

    public static final int ic_finish_target_list = 2131231240;

    public static final int ic_flash_add = 2131231241;

    public static final int ic_flash_bottom = 2131231242;

    public static final int ic_flash_item_bg = 2131231243;

    public static final int ic_flash_item_nor = 2131231244;

    public static final int ic_flash_item_sel = 2131231245;

    public static final int ic_flash_reduce = 2131231246;

    /**
     * Lookups by name match the spelling exactly as declared. getField("ic_flash_swith") finds
     * this field at 2131231247, and any other spelling throws NoSuchFieldException.
     */
    public static final int ic_flash_swith = 2131231247;

    public static final int ic_fruit = 2131231248;

    public static final int ic_function_tab_off = 2131231249;

    public static final int ic_function_tab_on = 2131231250;

    public static final int ic_health_detail_back = 2131231256;

    public static final int ic_health_slice = 2131231257;

    public static final int ic_lamp_blue = 2131231262;

    public static final int ic_lamp_item_bg = 2131231263;

    public static final int ic_lamp_red = 2131231264;

    /**
     * The three launcher names take consecutive values from 2131231265 to 2131231267, in text
     * order about, background, foreground.
     */
    public static final int ic_launcher_about = 2131231265;

    public static final int ic_launcher_background = 2131231266;

    public static final int ic_launcher_foreground = 2131231267;

    public static final int ic_light_back_blank = 2131231268;

    public static final int ic_light_back_white = 2131231269;

    public static final int ic_light_items_blank_bg = 2131231270;

    public static final int ic_light_items_white_bg = 2131231271;

    /**
     * ic_light_light_nor and ic_light_light_sel are 2131231272 and 2131231273. ic_light_nor
     * (2131231274) then sorts before ic_light_screen_nor and ic_light_screen_sel, so ic_light_sel
     * lands at 2131231277, three above ic_light_nor.
     */
    public static final int ic_light_light_nor = 2131231272;

    public static final int ic_light_light_sel = 2131231273;

    public static final int ic_light_nor = 2131231274;

    public static final int ic_light_screen_nor = 2131231275;

    public static final int ic_light_screen_sel = 2131231276;

    public static final int ic_light_sel = 2131231277;

    /**
     * Values jump from 2131231277 to 2131231280 here. ic_me_tab_off and ic_me_tab_on are separate
     * from the later ic_mine_tab_nor and ic_mine_tab_sel.
     */
    public static final int ic_me_tab_off = 2131231280;

    public static final int ic_me_tab_on = 2131231281;

    /**
     * The meditation start and stop fields are 2131231282 and 2131231283; "start" sorts before
     * "stop" because 'a' precedes 'o'.
     */
    public static final int ic_meditation_start = 2131231282;

    public static final int ic_meditation_stop = 2131231283;

    public static final int ic_meditation_tab_nor = 2131231284;

    public static final int ic_meditation_tab_sel = 2131231285;

    public static final int ic_meditation_top_bg = 2131231286;

    public static final int ic_mine_tab_nor = 2131231287;

    public static final int ic_mine_tab_sel = 2131231288;

    public static final int ic_more_function_bg = 2131231289;

    /**
     * This chip run is 2131231290 to 2131231292. The mtrl_ prefix fields come much later at
     * 2131231982 and 2131231983, because ordering depends on the whole leading text.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231290;

    public static final int ic_mtrl_chip_checked_circle = 2131231291;

    public static final int ic_mtrl_chip_close_circle = 2131231292;

    /**
     * Of the four noctilucent names, three end in _nor and only one in _sel: 2131231300 for
     * light_nor, 2131231301 for nor, 2131231302 for screen_nor and 2131231303 for sel. Code must
     * not expect a _sel partner for each _nor.
     */
    public static final int ic_noctilucent_light_nor = 2131231300;

    public static final int ic_noctilucent_nor = 2131231301;

    public static final int ic_noctilucent_screen_nor = 2131231302;

    public static final int ic_noctilucent_sel = 2131231303;

    public static final int ic_notification_starter = 2131231304;

    public static final int ic_nut = 2131231305;

    /**
     * The value jumps from 2131231305 to 2131231317, a hole of 11 inside the ic_ prefix.
     */
    public static final int ic_protein = 2131231317;

    public static final int ic_record_tab_off = 2131231320;

    public static final int ic_record_tab_on = 2131231321;

    public static final int ic_refined_grain = 2131231333;

    public static final int ic_screen_item_bg = 2131231341;

    /**
     * The shortcut fields are dense from 2131231342 to 2131231345.
     */
    public static final int ic_shortcut_battery = 2131231342;

    public static final int ic_shortcut_cooling = 2131231343;

    public static final int ic_shortcut_img_clean = 2131231344;

    public static final int ic_shortcut_uninstall = 2131231345;

    /**
     * This pair is 2131231347 and 2131231348. selector_ic_sos is a separate constant at
     * 2131232168.
     */
    public static final int ic_sos_nor = 2131231347;

    public static final int ic_sos_sel = 2131231348;

    public static final int ic_sport_step_more = 2131231351;

    public static final int ic_sport_step_target_more = 2131231352;

    /**
     * Both naming schemes meet here. nor 2131231353, off 2131231354, on 2131231355 and sel
     * 2131231356 interleave, so the off/on pair is adjacent, but nor and sel are three apart.
     */
    public static final int ic_sport_tab_nor = 2131231353;

    public static final int ic_sport_tab_off = 2131231354;

    public static final int ic_sport_tab_on = 2131231355;

    public static final int ic_sport_tab_sel = 2131231356;

    public static final int ic_sport_target_bg = 2131231357;

    /**
     * 2131231358 has no field, so ic_sport_top_bg is two above ic_sport_target_bg.
     */
    public static final int ic_sport_top_bg = 2131231359;

    public static final int ic_start_move = 2131231360;

    public static final int ic_stat_bd_notif_download = 2131231361;

    public static final int ic_step_history_back = 2131231362;

    /**
     * Taken as it stands, "filure" sorts before "finish" because 'l' precedes 'n', so this field
     * is 2131231363 and ic_step_history_finish is 2131231364.
     */
    public static final int ic_step_history_filure = 2131231363;

    public static final int ic_step_history_finish = 2131231364;

    public static final int ic_step_history_top_bg = 2131231365;

    public static final int ic_stop_move = 2131231366;

    /**
     * The add and reduce pairs run 2131231367 to 2131231370. The selector_target_count_ fields for
     * the same names sit far away at 2131232169 and 2131232170.
     */
    public static final int ic_target_add_enable_nor = 2131231367;

    public static final int ic_target_add_enable_sel = 2131231368;

    public static final int ic_target_reduce_enable_nor = 2131231369;

    public static final int ic_target_reduce_enable_sel = 2131231370;

    public static final int ic_timer_btn_bg = 2131231372;

    public static final int ic_top_title = 2131231373;

    public static final int ic_vegetable = 2131231380;

    public static final int ic_warning_green = 2131231383;

    public static final int ic_warning_item_bg = 2131231384;

    public static final int ic_warning_red = 2131231385;

    public static final int ic_weight_cahrt_bg = 2131231387;

    public static final int ic_weight_top_bg = 2131231388;

    /**
     * ic_yangsheng_nor and ic_yangsheng_sel close the ic_ prefix at 2131231390 and 2131231391.
     */
    public static final int ic_yangsheng_nor = 2131231390;

    public static final int ic_yangsheng_sel = 2131231391;

    /**
     * Every ic_ name sorts before every icon_ name because '_' (0x5F) is lower than 'o' (0x6F).
     * For the same reason item_ names follow the icon_ run.
     */
    public static final int icon_accomplish = 2131231393;

    public static final int icon_add_weight = 2131231394;

    public static final int icon_arrow_right = 2131231396;

    public static final int icon_back = 2131231400;

    /**
     * 2131231401 has no field, so icon_back is 2131231400 and icon_back_black is 2131231402.
     */
    public static final int icon_back_black = 2131231402;

    /**
     * Three badminton names live apart: bg_badminton_item at 2131230868, and this field and
     * icon_badminton_item at 2131231405 and 2131231406.
     */
    public static final int icon_badminton = 2131231405;

    public static final int icon_badminton_item = 2131231406;

    public static final int icon_bmi_cm_kg_bg = 2131231408;

    public static final int icon_bmi_jk = 2131231409;

    public static final int icon_bottom_bg_drink = 2131231412;

    public static final int icon_brisk_walking = 2131231413;

    public static final int icon_brisk_walking_item = 2131231414;

    public static final int icon_complete_records = 2131231421;

    public static final int icon_complete_target_off = 2131231422;

    public static final int icon_complete_target_on = 2131231423;

    public static final int icon_cut_it_punch = 2131231424;

    public static final int icon_cycling = 2131231425;

    public static final int icon_cycling_item = 2131231426;

    public static final int icon_drink_flbtn = 2131231430;

    /**
     * The four drink-water icon_ names run 2131231431 to 2131231434. The item_drink_water_off and
     * item_drink_water_on fields are a separate pair at 2131231608 and 2131231609.
     */
    public static final int icon_drink_water_item = 2131231431;

    public static final int icon_drink_water_item_off = 2131231432;

    public static final int icon_drink_water_off = 2131231433;

    public static final int icon_drink_water_on = 2131231434;

    /**
     * In these item pairs the base name carries no state suffix and the partner ends in _off. The
     * base always sorts first, so each off value is the base plus 1 for early_bed, eat_breakfast,
     * eat_fruit, get_up_early, movement, no_eat_food and reading.
     */
    public static final int icon_early_bed_item = 2131231435;

    public static final int icon_early_bed_item_off = 2131231436;

    public static final int icon_eat_breakfast_item = 2131231437;

    public static final int icon_eat_breakfast_item_off = 2131231438;

    public static final int icon_eat_fruit_item = 2131231439;

    public static final int icon_eat_fruit_item_off = 2131231440;

    public static final int icon_edit_target = 2131231441;

    public static final int icon_edit_weight = 2131231442;

    public static final int icon_end_target_weight_bg = 2131231444;

    public static final int icon_explain = 2131231452;

    public static final int icon_food = 2131231453;

    public static final int icon_get_up_early_item = 2131231455;

    public static final int icon_get_up_early_item_off = 2131231456;

    public static final int icon_gps_tip = 2131231459;

    public static final int icon_home_shakeredbag = 2131231465;

    public static final int icon_jsc = 2131231471;

    /**
     * Jump-rope names are scattered across bg_ (2131230898), icon_ (this field at 2131231472 and
     * its _item at 2131231473) and jump_rope_punch_card_ (2131231623 and 2131231624).
     */
    public static final int icon_jump_rope = 2131231472;

    public static final int icon_jump_rope_item = 2131231473;

    public static final int icon_jzw = 2131231474;

    public static final int icon_lunch = 2131231478;

    public static final int icon_markx = 2131231482;

    /**
     * icon_movement_white_back (2131231489) is three above icon_movement_item_off (2131231486),
     * not one.
     */
    public static final int icon_movement_item = 2131231485;

    public static final int icon_movement_item_off = 2131231486;

    public static final int icon_movement_white_back = 2131231489;

    public static final int icon_my_sports_bg = 2131231491;

    public static final int icon_no_eat_food_item = 2131231495;

    public static final int icon_no_eat_food_item_off = 2131231496;

    /**
     * icon_no_record (2131231497) and icon_record (2131231516) differ by 19 because "no_" moves
     * the name earlier in the sort.
     */
    public static final int icon_no_record = 2131231497;

    public static final int icon_punch_ok = 2131231513;

    public static final int icon_reading_item = 2131231514;

    public static final int icon_reading_item_off = 2131231515;

    public static final int icon_record = 2131231516;

    public static final int icon_rope_skipping_punch = 2131231520;

    public static final int icon_running = 2131231521;

    public static final int icon_running_item = 2131231522;

    public static final int icon_sc = 2131231523;

    public static final int icon_setting_target_sport_time_back = 2131231526;

    public static final int icon_sports_quxian_bg = 2131231538;

    /**
     * The icon_sports_top_bg and icon_sports_top_bg2 pair (2131231539 and 2131231540) is distinct
     * from ic_sport_top_bg at 2131231359.
     */
    public static final int icon_sports_top_bg = 2131231539;

    public static final int icon_sports_top_bg2 = 2131231540;

    /**
     * The name stays exactly as declared. Its value 2131231541 is three below icon_start_sport, so
     * the stop and start icons are not adjacent.
     */
    public static final int icon_spory_stop = 2131231541;

    public static final int icon_start_sport = 2131231544;

    public static final int icon_start_weight_bg = 2131231545;

    public static final int icon_stay = 2131231546;

    /**
     * Swimming names spread over icon_swimming_punch (2131231551), item_swim_bg (2131231615), and
     * swimming_bg, swimming_check_in_end and swimming_check_in_start (2131232289 to 2131232291).
     */
    public static final int icon_swimming_punch = 2131231551;

    public static final int icon_table_tennis = 2131231552;

    public static final int icon_table_tennis_item = 2131231553;

    public static final int icon_target_no_setting = 2131231554;

    public static final int icon_top_bg_drink = 2131231555;

    public static final int icon_top_weight = 2131231556;

    public static final int icon_track_close = 2131231557;

    public static final int icon_weight_diary = 2131231574;

    public static final int icon_weight_diary_in = 2131231575;

    /**
     * icon_weight_nor is 2131231576 and icon_weight_sel is 2131231579. The scale and scale_back
     * fields sort between them, so the pair differs by 3.
     */
    public static final int icon_weight_nor = 2131231576;

    public static final int icon_weight_scale = 2131231577;

    public static final int icon_weight_scale_back = 2131231578;

    public static final int icon_weight_sel = 2131231579;

    /**
     * The icon_ prefix ends at 2131231580, and item_ resumes at 2131231608, a hole of 27.
     */
    public static final int icon_weight_tip = 2131231580;

    public static final int item_drink_water_off = 2131231608;

    public static final int item_drink_water_on = 2131231609;

    public static final int item_go_fast_bg = 2131231610;

    public static final int item_rope_skipping_bg = 2131231611;

    /**
     * item_swim_bg is 2131231615, so three values above item_rope_skipping_bg have no field.
     */
    public static final int item_swim_bg = 2131231615;

    /**
     * As with other end/start pairs, end comes first: 2131231623, then start at 2131231624.
     */
    public static final int jump_rope_punch_card_end = 2131231623;

    public static final int jump_rope_punch_card_start = 2131231624;

    /**
     * The ksad_ run spans 2131231625 to 2131231918 with several holes, and it follows the same
     * character-by-character order.
     */
    public static final int ksad_ad_dislike_bottom = 2131231625;

    public static final int ksad_ad_dislike_gray = 2131231626;

    public static final int ksad_ad_dislike_white = 2131231627;

    /**
     * The three score fields sort gray, half, yellow, giving 2131231631 to 2131231633. A caller
     * that picks one from a numeric rating has to map each case to a named field.
     */
    public static final int ksad_app_score_gray = 2131231631;

    public static final int ksad_app_score_half = 2131231632;

    public static final int ksad_app_score_yellow = 2131231633;

    public static final int ksad_arrow_left = 2131231634;

    public static final int ksad_author_live_tip = 2131231635;

    public static final int ksad_btn_arrow_gray = 2131231636;

    public static final int ksad_btn_arrow_light = 2131231637;

    public static final int ksad_comment_bottom_ad_bg = 2131231638;

    /**
     * Night variants are named two ways here. The _night_ infix appears in
     * ksad_comment_bottom_ad_night_bg (2131231639), and a _night suffix appears in
     * ksad_comment_bottom_ad_panel_close_img_night (2131231641). A night name cannot be built by
     * appending one fixed string.
     */
    public static final int ksad_comment_bottom_ad_night_bg = 2131231639;

    public static final int ksad_comment_bottom_ad_panel_close_img = 2131231640;

    public static final int ksad_comment_bottom_ad_panel_close_img_night = 2131231641;

    public static final int ksad_comment_bottom_link_btn_bg = 2131231642;

    public static final int ksad_content_alliance_detail_bottom_bg = 2131231643;

    public static final int ksad_content_feed_home_item_bg = 2131231644;

    public static final int ksad_content_feed_item_close = 2131231645;

    public static final int ksad_content_feed_item_close_night = 2131231646;

    public static final int ksad_content_feed_play = 2131231647;

    public static final int ksad_content_feed_right_arrow = 2131231648;

    /**
     * 2131231649 has no field, so this value is two above ksad_content_feed_right_arrow.
     */
    public static final int ksad_content_logo_bg = 2131231650;

    public static final int ksad_content_more_report_dislike_content_item_bg = 2131231651;

    public static final int ksad_content_more_report_dislike_content_item_bg_night = 2131231652;

    public static final int ksad_content_navi_back = 2131231653;

    public static final int ksad_content_network_error = 2131231654;

    public static final int ksad_default_ad_author_icon = 2131231655;

    public static final int ksad_default_app_icon = 2131231656;

    public static final int ksad_download_progress_mask_bg = 2131231657;

    public static final int ksad_draw_bottom_bg = 2131231658;

    public static final int ksad_draw_card_close = 2131231659;

    public static final int ksad_draw_card_white_bg = 2131231660;

    public static final int ksad_draw_concert_light_bg = 2131231661;

    public static final int ksad_draw_convert_light_press = 2131231662;

    public static final int ksad_draw_convert_light_unpress = 2131231663;

    public static final int ksad_draw_convert_normal_bg = 2131231664;

    public static final int ksad_draw_download_progress = 2131231665;

    public static final int ksad_emotion_loading = 2131231667;

    public static final int ksad_enter_5_like = 2131231668;

    public static final int ksad_entry_5_video_bg = 2131231669;

    public static final int ksad_entry_arrow = 2131231670;

    public static final int ksad_entry_bg_black = 2131231671;

    public static final int ksad_entry_bg_black_pressed = 2131231672;

    /**
     * A base, _pressed and _selector triplet takes three consecutive values here (2131231671 to
     * 2131231673). The same shape repeats for gray at 2131231674 to 2131231676 and for entry_play
     * and entrybig_play further on.
     */
    public static final int ksad_entry_bg_black_selector = 2131231673;

    public static final int ksad_entry_bg_gray = 2131231674;

    public static final int ksad_entry_bg_gray_pressed = 2131231675;

    public static final int ksad_entry_bg_gray_selector = 2131231676;

    /**
     * 2131231677 has no field, so this value is two above ksad_entry_bg_gray_selector.
     */
    public static final int ksad_entry_item_ad_button_bg = 2131231678;

    public static final int ksad_entry_item_ad_button_bg_selector = 2131231679;

    public static final int ksad_entry_item_ad_button_focus_bg = 2131231680;

    public static final int ksad_entry_item_ad_button_focus_pressed_bg = 2131231681;

    public static final int ksad_entry_like = 2131231682;

    public static final int ksad_entry_play = 2131231683;

    public static final int ksad_entry_play_pressed = 2131231684;

    public static final int ksad_entry_play_selector = 2131231685;

    /**
     * Every "ksad_entry_" name precedes every "ksad_entrybig", "ksad_entryitem" and
     * "ksad_entrytitle" name because '_' (0x5F) is lower than the letters that follow "entry".
     */
    public static final int ksad_entrybig_play = 2131231686;

    public static final int ksad_entrybig_play_pressed = 2131231687;

    public static final int ksad_entrybig_play_selector = 2131231688;

    /**
     * Digits sort before '_', so ksad_entryitem4_play (2131231689) and ksad_entryitem5_play
     * (2131231690) come ahead of ksad_entryitem_top_bg (2131231691).
     */
    public static final int ksad_entryitem4_play = 2131231689;

    public static final int ksad_entryitem5_play = 2131231690;

    public static final int ksad_entryitem_top_bg = 2131231691;

    public static final int ksad_entrytitle_arrow = 2131231692;

    public static final int ksad_entrytitle_arrow_night = 2131231693;

    public static final int ksad_feed_app_download_before_bg = 2131231694;

    public static final int ksad_feed_download_progress = 2131231695;

    public static final int ksad_feed_immerse_image_bg = 2131231696;

    public static final int ksad_feed_item_cover_bg = 2131231697;

    public static final int ksad_feed_item_cover_bg_night = 2131231698;

    public static final int ksad_feed_item_cover_large_bg = 2131231699;

    public static final int ksad_feed_item_cover_large_bg_night = 2131231700;

    public static final int ksad_feed_item_cover_small_bg = 2131231701;

    public static final int ksad_feed_item_cover_small_bg_night = 2131231702;

    public static final int ksad_feed_item_covert_btn_finish_bg = 2131231703;

    public static final int ksad_feed_item_covert_btn_finish_normal_bg = 2131231704;

    public static final int ksad_feed_item_covert_btn_finish_selected_bg = 2131231705;

    public static final int ksad_feed_item_covert_btn_idle_bg = 2131231706;

    public static final int ksad_feed_item_covert_btn_idle_bg_night = 2131231707;

    public static final int ksad_feed_item_covert_btn_idle_normal_bg = 2131231708;

    public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 2131231709;

    public static final int ksad_feed_item_covert_btn_idle_selected_bg = 2131231710;

    public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 2131231711;

    public static final int ksad_feed_item_single_large_covert_btn_bg = 2131231712;

    public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 2131231713;

    public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 2131231714;

    public static final int ksad_front_page_close = 2131231715;

    public static final int ksad_front_page_float_close = 2131231716;

    public static final int ksad_func_button_media_share = 2131231717;

    public static final int ksad_func_button_media_share_night = 2131231718;

    public static final int ksad_func_button_photo_report_dislike = 2131231719;

    public static final int ksad_func_button_photo_report_dislike_night = 2131231720;

    public static final int ksad_func_button_photo_report_dislike_panel_close = 2131231721;

    public static final int ksad_func_button_photo_report_dislike_panel_close_night = 2131231722;

    /**
     * "share_2" sorts before "share_night" because '2' is lower than 'n', so these two fields are
     * 2131231723 and 2131231724.
     */
    public static final int ksad_func_button_photo_share_2 = 2131231723;

    public static final int ksad_func_button_photo_share_night = 2131231724;

    /**
     * 2131231725 has no field, so this value is two above the preceding share field.
     */
    public static final int ksad_home_banner_ad_link_btn = 2131231726;

    public static final int ksad_home_banner_bg = 2131231727;

    public static final int ksad_home_banner_close_img = 2131231728;

    public static final int ksad_home_feed_item_like_icon = 2131231729;

    public static final int ksad_horizontal_back_btn = 2131231730;

    public static final int ksad_horizontal_detail_ad_close = 2131231731;

    public static final int ksad_horizontal_detail_bottom_bg = 2131231732;

    public static final int ksad_horizontal_detail_item_video_watch_item = 2131231733;

    public static final int ksad_horizontal_detail_kuaikandian_water_mark = 2131231734;

    public static final int ksad_horizontal_detail_related_cover_bg = 2131231735;

    public static final int ksad_horizontal_detail_top_bg = 2131231736;

    public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 2131231737;

    public static final int ksad_horizontal_detail_video_error_btn_bg = 2131231738;

    public static final int ksad_horizontal_detail_video_feed_divider_bg = 2131231739;

    public static final int ksad_horizontal_detail_video_pause_img = 2131231740;

    public static final int ksad_horizontal_detail_video_play_img = 2131231741;

    public static final int ksad_horizontal_detail_video_progress_bg = 2131231742;

    public static final int ksad_horizontal_detail_video_related_arrow = 2131231743;

    public static final int ksad_horizontal_detail_video_related_divider_bg = 2131231744;

    public static final int ksad_horizontal_detail_video_replay_img = 2131231745;

    /**
     * The like and unlike pair is 2131231747 and 2131231748. 2131231749 and 2131231750 have no
     * fields, so the watch item that follows is 2131231751.
     */
    public static final int ksad_horizontal_feed_item_video_like_item_like = 2131231747;

    public static final int ksad_horizontal_feed_item_video_like_item_unlike = 2131231748;

    public static final int ksad_horizontal_feed_item_video_watch_item = 2131231751;

    public static final int ksad_horizontal_video_like_item = 2131231752;

    /**
     * The value jumps from 2131231752 to 2131231764, a hole of 11.
     */
    public static final int ksad_loading_btn_bg = 2131231764;

    public static final int ksad_loading_btn_rect_bg = 2131231765;

    public static final int ksad_loading_entry = 2131231766;

    public static final int ksad_logo_gray = 2131231767;

    public static final int ksad_logo_white = 2131231768;

    public static final int ksad_look_related_close_btn = 2131231769;

    public static final int ksad_message_toast_2_bg = 2131231771;

    public static final int ksad_message_toast_bg = 2131231772;

    public static final int ksad_native_video_duration_bg = 2131231773;

    public static final int ksad_nav_btn_back_white_normal = 2131231774;

    public static final int ksad_nav_btn_back_white_shadow = 2131231775;

    /**
     * "ksad_navi_" names precede "ksad_navigation_" names because '_' is lower than 'g'. The two
     * selectors (2131231776 and 2131231777) therefore come before the four navigation fields at
     * 2131231778 to 2131231781.
     */
    public static final int ksad_navi_back_selector = 2131231776;

    public static final int ksad_navi_close_selector = 2131231777;

    public static final int ksad_navigation_back = 2131231778;

    public static final int ksad_navigation_back_pressed = 2131231779;

    public static final int ksad_navigation_close = 2131231780;

    public static final int ksad_navigation_close_pressed = 2131231781;

    /**
     * 2131231782 and 2131231783 have no fields, so this value is 2131231784.
     */
    public static final int ksad_notification_default_icon = 2131231784;

    public static final int ksad_notification_install_bg = 2131231785;

    public static final int ksad_notification_progress = 2131231786;

    public static final int ksad_notification_small_icon = 2131231787;

    public static final int ksad_page_close = 2131231788;

    /**
     * The dark and light retry backgrounds are consecutive, 2131231791 and 2131231792, with dark
     * first because 'd' precedes 'l'.
     */
    public static final int ksad_page_loading_error_retry_dark_bg = 2131231791;

    public static final int ksad_page_loading_error_retry_light_bg = 2131231792;

    public static final int ksad_page_loading_network_error = 2131231793;

    public static final int ksad_patch_ad_actionbar_bg = 2131231794;

    public static final int ksad_patch_ad_close_btn = 2131231795;

    public static final int ksad_photo_bottom_panel_bg = 2131231796;

    public static final int ksad_photo_bottom_panel_night_bg = 2131231797;

    public static final int ksad_photo_comment_ad_item_link_img = 2131231798;

    public static final int ksad_photo_comment_ad_item_link_img_night = 2131231799;

    public static final int ksad_photo_comment_button_2 = 2131231800;

    /**
     * 2131231801 has no field, so button_2 and button_normal are two apart.
     */
    public static final int ksad_photo_comment_button_normal = 2131231802;

    public static final int ksad_photo_comment_button_pressed = 2131231803;

    public static final int ksad_photo_comment_item_self = 2131231804;

    public static final int ksad_photo_comment_like_button_2_normal = 2131231805;

    public static final int ksad_photo_comment_like_button_2_selected = 2131231806;

    public static final int ksad_photo_comment_list_panel_close_btn_night = 2131231807;

    public static final int ksad_photo_comment_list_panel_close_btn_normal = 2131231808;

    public static final int ksad_photo_default_author_icon = 2131231809;

    public static final int ksad_photo_default_author_icon_2 = 2131231810;

    public static final int ksad_photo_detail_bottom_mask_bg = 2131231811;

    public static final int ksad_photo_detail_top_mask_bg = 2131231812;

    public static final int ksad_photo_hot_enter_label = 2131231814;

    public static final int ksad_photo_like_button_2_normal = 2131231815;

    public static final int ksad_photo_like_button_2_selected = 2131231816;

    public static final int ksad_photo_look_related_bottom_button = 2131231817;

    public static final int ksad_photo_more_button_2_bg = 2131231819;

    public static final int ksad_photo_more_button_normal = 2131231821;

    public static final int ksad_photo_more_button_pressed = 2131231822;

    public static final int ksad_photo_video_play_icon = 2131231823;

    public static final int ksad_photo_video_play_icon_2 = 2131231824;

    public static final int ksad_profile_author_icon = 2131231825;

    public static final int ksad_profile_like_icon = 2131231827;

    public static final int ksad_profile_nav_btn_back_shadow = 2131231828;

    public static final int ksad_profile_nav_btn_back_white = 2131231829;

    public static final int ksad_profile_watched_icon = 2131231830;

    /**
     * Taken as it stands, "realted" sorts before "related" because 'a' precedes 'l'. This field is
     * 2131231831, just below ksad_related_item_bottom_bg at 2131231832.
     */
    public static final int ksad_realted_video_cover_bg = 2131231831;

    public static final int ksad_related_item_bottom_bg = 2131231832;

    public static final int ksad_related_panel_bg = 2131231833;

    public static final int ksad_reward_call_bg = 2131231834;

    public static final int ksad_reward_icon_detail = 2131231835;

    public static final int ksad_round_light = 2131231837;

    public static final int ksad_sdk_logo = 2131231838;

    /**
     * The four corner fields run left_bottom, left_top, right_bottom, right_top at 2131231839 to
     * 2131231842. Code that indexes corners in another order needs its own mapping.
     */
    public static final int ksad_slide_profile_corner_left_bottom = 2131231839;

    public static final int ksad_slide_profile_corner_left_top = 2131231840;

    public static final int ksad_slide_profile_corner_right_bottom = 2131231841;

    public static final int ksad_slide_profile_corner_right_top = 2131231842;

    public static final int ksad_slide_profile_item_bg = 2131231843;

    public static final int ksad_slide_profile_item_bg_normal = 2131231844;

    public static final int ksad_slide_profile_item_bg_selected = 2131231845;

    public static final int ksad_slide_profile_item_play_icon = 2131231846;

    public static final int ksad_slide_profile_pause = 2131231847;

    public static final int ksad_slide_profile_play = 2131231848;

    public static final int ksad_splash_logo = 2131231849;

    public static final int ksad_splash_logo_bg = 2131231850;

    /**
     * The splash mute pair (2131231851 and 2131231852) and unmute pair (2131231855 and 2131231856)
     * are split by ksad_splash_preload and ksad_splash_sound_selector.
     */
    public static final int ksad_splash_mute = 2131231851;

    public static final int ksad_splash_mute_pressed = 2131231852;

    public static final int ksad_splash_preload = 2131231853;

    public static final int ksad_splash_sound_selector = 2131231854;

    public static final int ksad_splash_unmute = 2131231855;

    public static final int ksad_splash_unmute_pressed = 2131231856;

    public static final int ksad_toast_text = 2131231857;

    /**
     * The logo run 1 to 3 uses single digits, so text and numeric order agree (2131231863 to
     * 2131231865). It follows a hole of five after 2131231857.
     */
    public static final int ksad_trend_list_logo_1 = 2131231863;

    public static final int ksad_trend_list_logo_2 = 2131231864;

    public static final int ksad_trend_list_logo_3 = 2131231865;

    public static final int ksad_trend_list_panel_bg = 2131231866;

    public static final int ksad_trend_list_panel_close_button = 2131231867;

    public static final int ksad_trend_panel_item_cover_bg = 2131231868;

    public static final int ksad_trend_title_bg = 2131231869;

    public static final int ksad_trends_rolling_bg = 2131231870;

    public static final int ksad_trends_rolling_up_arrow = 2131231871;

    public static final int ksad_tube_detail_tag_bg = 2131231872;

    public static final int ksad_tube_enter_icon = 2131231874;

    public static final int ksad_tube_episode_cover_bg = 2131231875;

    public static final int ksad_tube_episode_more_button = 2131231876;

    public static final int ksad_tube_fragment_loading_masker = 2131231877;

    public static final int ksad_tube_hot_episode_name_right_drawable = 2131231878;

    public static final int ksad_tube_trend_episode_cover_marker_bg = 2131231880;

    public static final int ksad_tube_trend_title_drawable = 2131231881;

    public static final int ksad_video_actionbar_app_progress = 2131231882;

    public static final int ksad_video_actionbar_cover_bg = 2131231883;

    public static final int ksad_video_actionbar_cover_normal = 2131231884;

    public static final int ksad_video_actionbar_cover_pressed = 2131231885;

    public static final int ksad_video_actionbar_h5_bg = 2131231886;

    /**
     * The 12, 16 and 20 suffixes are all two digits wide, so they sort numerically at 2131231887
     * to 2131231889.
     */
    public static final int ksad_video_app_12_bg = 2131231887;

    public static final int ksad_video_app_16_bg = 2131231888;

    public static final int ksad_video_app_20_bg = 2131231889;

    public static final int ksad_video_btn_bg = 2131231890;

    public static final int ksad_video_closedialog_bg = 2131231891;

    public static final int ksad_video_install_bg = 2131231892;

    /**
     * 2131231894 has no field. "ksad_video_play" is a prefix of "ksad_video_player_", so it sorts
     * first, and the player fields begin at 2131231895.
     */
    public static final int ksad_video_play = 2131231893;

    public static final int ksad_video_player_back_btn = 2131231895;

    public static final int ksad_video_player_exit_fullscreen_btn = 2131231896;

    public static final int ksad_video_player_fullscreen_btn = 2131231897;

    public static final int ksad_video_player_pause_btn = 2131231898;

    public static final int ksad_video_player_pause_center = 2131231899;

    public static final int ksad_video_player_play_btn = 2131231900;

    public static final int ksad_video_player_play_center = 2131231901;

    public static final int ksad_video_progress = 2131231902;

    public static final int ksad_video_progress_normal = 2131231903;

    public static final int ksad_video_reward_icon = 2131231904;

    public static final int ksad_video_seek_line = 2131231905;

    /**
     * 2131231906 has no field, so the skip icon is two above ksad_video_seek_line.
     */
    public static final int ksad_video_skip_icon = 2131231907;

    public static final int ksad_video_sound_close = 2131231908;

    public static final int ksad_video_sound_open = 2131231909;

    public static final int ksad_video_sound_selector = 2131231910;

    public static final int ksad_video_water_mark_icon = 2131231911;

    public static final int ksad_water_logo = 2131231912;

    public static final int ksad_web_exit_intercept_dialog_bg = 2131231913;

    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131231914;

    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131231915;

    public static final int ksad_web_tip_bar_close_button = 2131231916;

    /**
     * ksad_webview_titlebar_back and its _normal partner close the ksad_ run at 2131231917 and
     * 2131231918.
     */
    public static final int ksad_webview_titlebar_back = 2131231917;

    public static final int ksad_webview_titlebar_back_normal = 2131231918;

    /**
     * mtrl_snackbar_background is 2131231982, a hole of 63 after ksad_, and it is unrelated by
     * value to design_snackbar_background at 2131231031.
     */
    public static final int mtrl_snackbar_background = 2131231982;

    public static final int mtrl_tabs_default_indicator = 2131231983;

    /**
     * The navigation pairs sort off then on. navigation_empty_icon (2131231989) falls between the
     * drinking pair and the health pair.
     */
    public static final int navigation_drinking_off = 2131231987;

    public static final int navigation_drinking_on = 2131231988;

    public static final int navigation_empty_icon = 2131231989;

    public static final int navigation_health_off = 2131231990;

    public static final int navigation_health_on = 2131231991;

    public static final int navigation_me_off = 2131231992;

    public static final int navigation_me_on = 2131231993;

    public static final int navigation_sports_off = 2131231994;

    public static final int navigation_sports_on = 2131231995;

    /**
     * The notification_ run is 2131231997 to 2131232009, except that 2131232004 has no field.
     */
    public static final int notification_action_background = 2131231997;

    public static final int notification_bg = 2131231998;

    public static final int notification_bg_low = 2131231999;

    public static final int notification_bg_low_normal = 2131232000;

    public static final int notification_bg_low_pressed = 2131232001;

    public static final int notification_bg_normal = 2131232002;

    public static final int notification_bg_normal_pressed = 2131232003;

    public static final int notification_icon_background = 2131232005;

    public static final int notification_template_icon_bg = 2131232006;

    public static final int notification_template_icon_low_bg = 2131232007;

    public static final int notification_tile_bg = 2131232008;

    public static final int notify_panel_notification_icon_bg = 2131232009;

    /**
     * Like health_img_, the recipe_img_ suffixes sort as text. Eighteen names fill 2131232036 to
     * 2131232053, and recipe_img_2 is 2131232046, ten above recipe_img_1, because 1 and 10 to 18
     * sort ahead of it.
     */
    public static final int recipe_img_1 = 2131232036;

    public static final int recipe_img_10 = 2131232037;

    public static final int recipe_img_11 = 2131232038;

    public static final int recipe_img_12 = 2131232039;

    public static final int recipe_img_13 = 2131232040;

    public static final int recipe_img_14 = 2131232041;

    public static final int recipe_img_15 = 2131232042;

    public static final int recipe_img_16 = 2131232043;

    public static final int recipe_img_17 = 2131232044;

    public static final int recipe_img_18 = 2131232045;

    public static final int recipe_img_2 = 2131232046;

    public static final int recipe_img_3 = 2131232047;

    public static final int recipe_img_4 = 2131232048;

    public static final int recipe_img_5 = 2131232049;

    public static final int recipe_img_6 = 2131232050;

    public static final int recipe_img_7 = 2131232051;

    public static final int recipe_img_8 = 2131232052;

    public static final int recipe_img_9 = 2131232053;

    /**
     * Each recipe_item_bg_n here is 18 above recipe_img_n, for example 2131232054 against
     * 2131232036. That only holds while both runs stay dense and sorted alike, so map each index
     * to its field by name.
     */
    public static final int recipe_item_bg_1 = 2131232054;

    public static final int recipe_item_bg_10 = 2131232055;

    public static final int recipe_item_bg_11 = 2131232056;

    public static final int recipe_item_bg_12 = 2131232057;

    public static final int recipe_item_bg_13 = 2131232058;

    public static final int recipe_item_bg_14 = 2131232059;

    public static final int recipe_item_bg_15 = 2131232060;

    public static final int recipe_item_bg_16 = 2131232061;

    public static final int recipe_item_bg_17 = 2131232062;

    public static final int recipe_item_bg_18 = 2131232063;

    public static final int recipe_item_bg_2 = 2131232064;

    public static final int recipe_item_bg_3 = 2131232065;

    public static final int recipe_item_bg_4 = 2131232066;

    public static final int recipe_item_bg_5 = 2131232067;

    public static final int recipe_item_bg_6 = 2131232068;

    public static final int recipe_item_bg_7 = 2131232069;

    public static final int recipe_item_bg_8 = 2131232070;

    public static final int recipe_item_bg_9 = 2131232071;

    /**
     * record_bg (2131232072) directly follows recipe_item_bg_9 (2131232071) with no hole.
     */
    public static final int record_bg = 2131232072;

    /**
     * The value jumps to 2131232102, a hole of 29 after record_bg.
     */
    public static final int rope_skipping_bg = 2131232102;

    /**
     * The start and target seekbar fields and their _thumb partners run 2131232160 to 2131232163,
     * each base name directly before its thumb.
     */
    public static final int seekbar_start = 2131232160;

    public static final int seekbar_start_thumb = 2131232161;

    public static final int seekbar_target = 2131232162;

    public static final int seekbar_target_thumb = 2131232163;

    /**
     * The selector_ fields run 2131232167 to 2131232170, separate from the ic_light_, ic_sos_ and
     * ic_target_ fields whose names they echo.
     */
    public static final int selector_ic_light = 2131232167;

    public static final int selector_ic_sos = 2131232168;

    public static final int selector_target_count_add_icon = 2131232169;

    public static final int selector_target_count_reduce_icon = 2131232170;

    /**
     * The shape_ run spans 2131232177 to 2131232260 with holes.
     */
    public static final int shape_add_weight_btn_bg = 2131232177;

    /**
     * The bmi input shapes run 2131232184 to 2131232186 for the base, _bmi and _bmi2.
     * shape_health_bmi_imput_bg_bmi sits apart at 2131232215.
     */
    public static final int shape_bmi_imput_bg = 2131232184;

    public static final int shape_bmi_imput_bg_bmi = 2131232185;

    public static final int shape_bmi_imput_bg_bmi2 = 2131232186;

    public static final int shape_btn_drink_bg = 2131232190;

    public static final int shape_diet_btn_bg_nor = 2131232196;

    public static final int shape_diet_btn_bg_sel = 2131232197;

    public static final int shape_diet_record_bg = 2131232200;

    public static final int shape_diet_record_bg_select = 2131232201;

    /**
     * The pair shape_drink_btn_bg and shape_drink_btn_bg2 (2131232202 and 2131232203) differs from
     * shape_btn_drink_bg (2131232190), whose words come in another order.
     */
    public static final int shape_drink_btn_bg = 2131232202;

    public static final int shape_drink_btn_bg2 = 2131232203;

    public static final int shape_drink_input_calsses_bg = 2131232204;

    public static final int shape_drinking_water_container_bg = 2131232205;

    /**
     * The shape_ and icon_ versions of the end-target-weight background are separate constants at
     * 2131232206 and 2131231444.
     */
    public static final int shape_end_target_weight_bg = 2131232206;

    public static final int shape_explain_bg = 2131232207;

    public static final int shape_gps_bg = 2131232211;

    public static final int shape_gps_layout_bg = 2131232212;

    public static final int shape_health_bmi_imput_bg_bmi = 2131232215;

    public static final int shape_health_tab_select_line = 2131232216;

    public static final int shape_insufficient_exercise_bg = 2131232217;

    public static final int shape_line_chart_bg = 2131232220;

    public static final int shape_set_target_item_bg = 2131232236;

    public static final int shape_setting_target_btn_bg = 2131232237;

    public static final int shape_setting_target_sport_time_bg = 2131232238;

    public static final int shape_sports_bg = 2131232241;

    public static final int shape_sports_bg2 = 2131232242;

    public static final int shape_sports_checkin_bg = 2131232243;

    public static final int shape_sports_time_bg = 2131232244;

    public static final int shape_start_weight_bg = 2131232245;

    public static final int shape_step_statistics_bg = 2131232246;

    /**
     * The calories, km and step shapes are consecutive, 2131232250 to 2131232252.
     */
    public static final int shape_today_calories_bg = 2131232250;

    public static final int shape_today_km_bg = 2131232251;

    public static final int shape_today_step_bg = 2131232252;

    public static final int shape_track_bg = 2131232255;

    public static final int shape_weight_chart_title_point = 2131232259;

    public static final int shape_weight_diary_bg = 2131232260;

    /**
     * Here "start" sorts before "stop", so start is 2131232281 and stop is 2131232282. This is the
     * opposite of the end/start pairs, where the end field came first.
     */
    public static final int sports_checkin_start = 2131232281;

    public static final int sports_checkin_stop = 2131232282;

    /**
     * swimming_bg (2131232289) comes first. check_in_end and check_in_start follow at 2131232290
     * and 2131232291.
     */
    public static final int swimming_bg = 2131232289;

    public static final int swimming_check_in_end = 2131232290;

    public static final int swimming_check_in_start = 2131232291;

    /**
     * The value jumps to 2131232361, a hole of 69 after the swimming fields.
     */
    public static final int tooltip_frame_dark = 2131232361;

    public static final int tooltip_frame_light = 2131232362;

    /**
     * Every "tt_" name sorts before every "ttd" name because '_' (0x5F) is lower than 'd' (0x64).
     * The tt_appdownloader_ fields therefore fill 2131232373 to 2131232379, and the ttdownloader_
     * fields follow without a hole from 2131232380.
     */
    public static final int tt_appdownloader_action_bg = 2131232373;

    public static final int tt_appdownloader_action_new_bg = 2131232374;

    public static final int tt_appdownloader_ad_detail_download_progress = 2131232375;

    public static final int tt_appdownloader_detail_download_success_bg = 2131232376;

    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131232377;

    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131232378;

    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131232379;

    public static final int ttdownloader_bg_appinfo_btn = 2131232380;

    public static final int ttdownloader_bg_appinfo_dialog = 2131232381;

    public static final int ttdownloader_bg_button_blue_corner = 2131232382;

    public static final int ttdownloader_bg_kllk_btn1 = 2131232383;

    public static final int ttdownloader_bg_kllk_btn2 = 2131232384;

    public static final int ttdownloader_bg_transparent = 2131232385;

    public static final int ttdownloader_bg_white_corner = 2131232386;

    public static final int ttdownloader_dash_line = 2131232387;

    public static final int ttdownloader_icon_back_arrow = 2131232388;

    public static final int ttdownloader_icon_download = 2131232389;

    /**
     * The largest value, 2131232390, leaves 16251257 below Integer.MAX_VALUE (2147483647). Every
     * value here is therefore positive, and adding more than that headroom to one would wrap to a
     * negative int.
     */
    public static final int ttdownloader_icon_yes = 2131232390;
}
