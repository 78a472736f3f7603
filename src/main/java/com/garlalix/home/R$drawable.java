/*
 * Maps drawable resource names to the integer IDs that Android resource lookups take, one public
 * static final int per name, with no methods and no state beyond these constants. Every value
 * begins with 0x7f08, and the low 16 bits rise with the alphabetical order of the names, from
 * 0x0008 up to 0x02a1. A caller passes one of these fields to a drawable-loading call such as
 * Resources.getDrawable or a view's image setter, and the platform resolves it against the
 * packaged resource table at run time. Each field is a compile-time constant, so the Java compiler
 * copies its value into every class that reads it.
 */
package com.garlalix.home;

/**
 * Is final and has a private constructor, so it is never instantiated or subclassed and its
 * members are read only statically. The compiler inlines each constant into the classes that use
 * it. If a value here is edited and those classes are not rebuilt, they keep the old number. The
 * field name, its value and the packaged resource entry have to stay in step.
 */
public final class R$drawable {

    /**
     * Lowest value in the class, entry 0x0008. Neighbours are often consecutive, as with the next
     * field at 0x7f080009. The sequence has holes further on, though, so code should name the
     * field it needs rather than derive one ID by adding an offset to another.
     */
    public static final int aaaa = 0x7f080008;
    /**
     * The abc_ prefixed run, from here through abc_vector_test, is one unbroken block. 0x5e minus
     * 0x09 is 85, and adding one gives 86, which matches the 86 fields, one per line. Within this
     * run, and only here, the next name's ID is always the previous ID plus one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;
    public static final int abc_action_bar_item_background_material = 0x7f08000a;
    public static final int abc_btn_borderless_material = 0x7f08000b;
    public static final int abc_btn_check_material = 0x7f08000c;
    public static final int abc_btn_check_material_anim = 0x7f08000d;
    /**
     * The numeric suffix is part of the identifier and takes part in the ordering as plain text.
     * _000 sorts before _015, so the _000 field gets the smaller ID: 0x7f08000e against
     * 0x7f08000f. The IDs carry no trace of the number itself.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;
    public static final int abc_btn_colored_material = 0x7f080010;
    public static final int abc_btn_default_mtrl_shape = 0x7f080011;
    public static final int abc_btn_radio_material = 0x7f080012;
    public static final int abc_btn_radio_material_anim = 0x7f080013;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;
    /**
     * Same text ordering with five-digit suffixes: 00001 precedes 00012, giving 0x7f080016 and
     * 0x7f080017. Renaming either suffix could change which of the pair sorts first.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;
    public static final int abc_cab_background_internal_bg = 0x7f080018;
    public static final int abc_cab_background_top_material = 0x7f080019;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;
    public static final int abc_control_background_material = 0x7f08001b;
    public static final int abc_dialog_material_background = 0x7f08001c;
    public static final int abc_edit_text_material = 0x7f08001d;
    public static final int abc_ic_ab_back_material = 0x7f08001e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;
    public static final int abc_ic_clear_material = 0x7f080020;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;
    public static final int abc_ic_go_search_api_material = 0x7f080022;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_menu_overflow_material = 0x7f080025;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;
    public static final int abc_ic_search_api_material = 0x7f080029;
    public static final int abc_ic_star_black_16dp = 0x7f08002a;
    public static final int abc_ic_star_black_36dp = 0x7f08002b;
    public static final int abc_ic_star_black_48dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002d;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002e;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002f;
    public static final int abc_ic_voice_search_api_material = 0x7f080030;
    public static final int abc_item_background_holo_dark = 0x7f080031;
    public static final int abc_item_background_holo_light = 0x7f080032;
    public static final int abc_list_divider_material = 0x7f080033;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080034;
    public static final int abc_list_focused_holo = 0x7f080035;
    public static final int abc_list_longpressed_holo = 0x7f080036;
    public static final int abc_list_pressed_holo_dark = 0x7f080037;
    public static final int abc_list_pressed_holo_light = 0x7f080038;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080039;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08003a;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003c;
    public static final int abc_list_selector_holo_dark = 0x7f08003d;
    public static final int abc_list_selector_holo_light = 0x7f08003e;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003f;
    public static final int abc_popup_background_mtrl_mult = 0x7f080040;
    public static final int abc_ratingbar_indicator_material = 0x7f080041;
    public static final int abc_ratingbar_material = 0x7f080042;
    public static final int abc_ratingbar_small_material = 0x7f080043;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080044;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080045;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080046;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080047;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080048;
    public static final int abc_seekbar_thumb_material = 0x7f080049;
    public static final int abc_seekbar_tick_mark_material = 0x7f08004a;
    public static final int abc_seekbar_track_material = 0x7f08004b;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004c;
    public static final int abc_spinner_textfield_background_material = 0x7f08004d;
    public static final int abc_switch_thumb_material = 0x7f08004e;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004f;
    public static final int abc_tab_indicator_material = 0x7f080050;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080051;
    public static final int abc_text_cursor_material = 0x7f080052;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080056;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080057;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080058;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005b;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005c;
    public static final int abc_textfield_search_material = 0x7f08005d;
    public static final int abc_vector_test = 0x7f08005e;
    /**
     * The first hole appears here. abc_vector_test ends at 0x7f08005e and this field starts at
     * 0x7f080062, a step of 4, so entries 0x5f through 0x61 have no field in this class. A loop
     * over a numeric range of IDs would meet values that none of these names stand for.
     */
    public static final int agreement_dialog_behand_bg = 0x7f080062;
    public static final int agreement_dialog_btn_ok = 0x7f080063;
    public static final int agreement_dialog_content_bg = 0x7f080064;
    public static final int agreement_dialog_forground_bg = 0x7f080065;
    public static final int agreement_dialog_warm_tips_bg = 0x7f080066;
    public static final int agreement_market_bg = 0x7f080067;
    /**
     * The previous field sits at 0x67 and this one at 0x6d, leaving five unnamed entries, 0x68
     * through 0x6c. The hide and show pair that follows is adjacent, at 0x6d and 0x6e.
     */
    public static final int avd_hide_password = 0x7f08006d;
    public static final int avd_show_password = 0x7f08006e;
    public static final int baoxiang = 0x7f080070;
    /**
     * The jump from 0x70 to 0x7e leaves 13 unnamed entries, 0x71 through 0x7d. That is the widest
     * hole up to this point in the list.
     */
    public static final int brvah_sample_footer_loading = 0x7f08007e;
    public static final int brvah_sample_footer_loading_progress = 0x7f08007f;
    /**
     * The checkbox fields take 0x80 to 0x83 and the radio fields take 0x84 to 0x87, each set
     * mixing resting states with _animation transitions. Choosing a resting image or a transition
     * means choosing between these names, because the IDs encode nothing about which kind a
     * drawable is.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080080;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080081;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080082;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080083;
    public static final int btn_radio_off_mtrl = 0x7f080084;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080085;
    public static final int btn_radio_on_mtrl = 0x7f080086;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080087;
    /**
     * 0x88 is skipped between the last radio field, at 0x87, and this one at 0x89. The next hole,
     * at 0x8b, comes two fields later.
     */
    public static final int bubble_gold_coin = 0x7f080089;
    public static final int can_get_cash_tip_bg = 0x7f08008a;
    public static final int cashout_redbag_bg = 0x7f08008c;
    public static final int cashout_redbag_btn_bg = 0x7f08008d;
    public static final int coins = 0x7f08008e;
    public static final int common_dash_line = 0x7f080092;
    /**
     * Corner sizes and colour words appear only in the names of this group, which runs from 0x94
     * to 0x99. The integers carry none of that detail. Whatever corner or colour a drawable has
     * comes from the resource the ID points at, not from the field.
     */
    public static final int common_shape_bg_corner_6dp_solid_white = 0x7f080094;
    public static final int common_shape_bg_corner_8dp_solid_black = 0x7f080095;
    public static final int common_shape_bg_corner_8dp_solid_blue = 0x7f080096;
    public static final int common_shape_bg_corner_8dp_solid_mk_dialog_2 = 0x7f080097;
    public static final int common_shape_bg_corner_8dp_solid_white = 0x7f080098;
    public static final int common_shape_bg_corner_8dp_solid_yellow = 0x7f080099;
    public static final int custom_btn_bg = 0x7f08009e;
    public static final int custom_market_title_bg = 0x7f08009f;
    public static final int custom_title_bg = 0x7f0800a0;
    public static final int daily_gift_icon = 0x7f0800a1;
    /**
     * Six design_ fields occupy 0xa2 to 0xa7 with no gap: 0xa7 minus 0xa2 is 5, plus one gives 6.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0800a2;
    public static final int design_fab_background = 0x7f0800a3;
    public static final int design_ic_visibility = 0x7f0800a4;
    public static final int design_ic_visibility_off = 0x7f0800a5;
    public static final int design_password_eye = 0x7f0800a6;
    public static final int design_snackbar_background = 0x7f0800a7;
    /**
     * The dialog_ prefix is the largest group, 79 fields from 0xa8 to 0xff. That span holds 88
     * entries, so 9 have no name: 0xaf to 0xb1 after dialog_app_update_btn_ok, and 0xed to 0xf2
     * after dialog_sign_unsigned_red_bag_bg.
     */
    public static final int dialog_ad_default_bg = 0x7f0800a8;
    public static final int dialog_add_speed_close_icon = 0x7f0800a9;
    public static final int dialog_add_speed_ok_btn_bg = 0x7f0800aa;
    public static final int dialog_add_speed_top_bg = 0x7f0800ab;
    public static final int dialog_add_speed_top_icon = 0x7f0800ac;
    public static final int dialog_app_update_bg = 0x7f0800ad;
    public static final int dialog_app_update_btn_ok = 0x7f0800ae;
    /**
     * The step from 0xae to 0xb2 here is the first of the two holes inside the dialog_ group.
     */
    public static final int dialog_fruit_bad_arrow_bg = 0x7f0800b2;
    public static final int dialog_fruit_bad_switch_icon = 0x7f0800b3;
    public static final int dialog_fruit_get_arrow_bg = 0x7f0800b4;
    public static final int dialog_fruit_get_icon = 0x7f0800b5;
    /**
     * Names that differ only in a trailing word sort side by side, as with dialog_get_gold_coin at
     * 0xb6 and its _light_bg variant at 0xb7.
     */
    public static final int dialog_get_gold_coin = 0x7f0800b6;
    public static final int dialog_get_gold_coin_light_bg = 0x7f0800b7;
    public static final int dialog_get_step_bg = 0x7f0800b8;
    public static final int dialog_get_step_btn_ok = 0x7f0800b9;
    public static final int dialog_get_step_shoe_icon = 0x7f0800ba;
    public static final int dialog_insert_screen_blindbox_bg = 0x7f0800bb;
    public static final int dialog_insert_screen_game_console_bg = 0x7f0800bc;
    public static final int dialog_insert_screen_game_console_btn_bg = 0x7f0800bd;
    public static final int dialog_insert_screen_game_console_btn_close = 0x7f0800be;
    public static final int dialog_insert_screen_turn_table_bg = 0x7f0800bf;
    public static final int dialog_luck_draw_failed_arrow_bg = 0x7f0800c0;
    public static final int dialog_luck_draw_failed_btn = 0x7f0800c1;
    public static final int dialog_luck_draw_failed_lianjie_ad = 0x7f0800c2;
    public static final int dialog_luck_draw_failed_top = 0x7f0800c3;
    public static final int dialog_luck_draw_lianjie_ad = 0x7f0800c4;
    public static final int dialog_luck_draw_success_arrow_bg = 0x7f0800c5;
    public static final int dialog_luck_draw_success_btn = 0x7f0800c6;
    public static final int dialog_luck_draw_success_top = 0x7f0800c7;
    /**
     * dialog_make_more_2_ precedes dialog_make_more_money because the character '2' sorts before
     * 'm'. The 2 variant therefore holds the lower IDs, 0xc8 to 0xca, ahead of the money fields
     * from 0xcb.
     */
    public static final int dialog_make_more_2_btn_getcash = 0x7f0800c8;
    public static final int dialog_make_more_2_get_goin_redbag = 0x7f0800c9;
    public static final int dialog_make_more_2_video_icon = 0x7f0800ca;
    public static final int dialog_make_more_money_bg = 0x7f0800cb;
    public static final int dialog_make_more_money_bg2 = 0x7f0800cc;
    public static final int dialog_make_more_money_bg2_inner = 0x7f0800cd;
    public static final int dialog_make_more_money_btn_bg = 0x7f0800ce;
    public static final int dialog_make_more_money_btn_bg_2 = 0x7f0800cf;
    public static final int dialog_make_more_money_style1_btn_bg = 0x7f0800d0;
    public static final int dialog_make_more_money_wan_btn_bg = 0x7f0800d1;
    public static final int dialog_make_more_money_wan_hand = 0x7f0800d2;
    public static final int dialog_market_drinkwater_sign_bg = 0x7f0800d3;
    public static final int dialog_mk_money_close = 0x7f0800d4;
    public static final int dialog_my_gold_coin_bg = 0x7f0800d5;
    public static final int dialog_newuser88_bg = 0x7f0800d6;
    public static final int dialog_niu_year_box_bg = 0x7f0800d7;
    public static final int dialog_niu_year_box_btn_open = 0x7f0800d8;
    public static final int dialog_niu_year_box_top_title = 0x7f0800d9;
    public static final int dialog_niu_year_box_top_title1 = 0x7f0800da;
    public static final int dialog_normal_sign_btn_bg = 0x7f0800db;
    public static final int dialog_normal_sign_btn_bubble_bg = 0x7f0800dc;
    public static final int dialog_real_name_bg = 0x7f0800dd;
    public static final int dialog_red_bag_bg = 0x7f0800de;
    public static final int dialog_red_bag_keep_make_money_btn_bg = 0x7f0800df;
    public static final int dialog_red_bag_open_bg = 0x7f0800e0;
    public static final int dialog_red_bag_open_bottom_cover = 0x7f0800e1;
    public static final int dialog_red_bag_open_coupon_bottom_bg = 0x7f0800e2;
    public static final int dialog_red_bag_open_coupon_top_bg = 0x7f0800e3;
    public static final int dialog_red_bag_open_icon = 0x7f0800e4;
    public static final int dialog_red_bag_open_light_bg = 0x7f0800e5;
    public static final int dialog_sign_btn_bg = 0x7f0800e6;
    public static final int dialog_sign_btn_bubble_bg = 0x7f0800e7;
    public static final int dialog_sign_signed_bg = 0x7f0800e8;
    public static final int dialog_sign_signed_red_bag_bg = 0x7f0800e9;
    public static final int dialog_sign_top_bg = 0x7f0800ea;
    public static final int dialog_sign_unsigned_bg = 0x7f0800eb;
    public static final int dialog_sign_unsigned_red_bag_bg = 0x7f0800ec;
    /**
     * The second hole in the dialog_ group ends here. dialog_sign_unsigned_red_bag_bg is at 0xec
     * and this field is at 0xf3, leaving six unnamed entries.
     */
    public static final int dialog_treasure_btn_bg = 0x7f0800f3;
    public static final int dialog_treasure_health_step_engouh_icon = 0x7f0800f4;
    public static final int dialog_treasure_health_top_bg = 0x7f0800f5;
    public static final int dialog_treasure_inner_bg = 0x7f0800f6;
    public static final int dialog_treasure_rule_bg = 0x7f0800f7;
    public static final int dialog_treasure_step_bg = 0x7f0800f8;
    public static final int dialog_treasure_step_not_enough_bg = 0x7f0800f9;
    public static final int dialog_update_close_icon = 0x7f0800fa;
    public static final int dialog_user_agreement_bottom_bg = 0x7f0800fb;
    public static final int dialog_user_agreement_could_get_cash_bg = 0x7f0800fc;
    public static final int dialog_user_agreement_get_reward_bg = 0x7f0800fd;
    public static final int dialog_user_agreement_new_user_reward_bg = 0x7f0800fe;
    public static final int dialog_user_agreement_top_bg = 0x7f0800ff;
    /**
     * The low half crosses a byte boundary here, moving from 0x00ff on the previous line to
     * 0x0100. The entry index is 16 bits wide, so the 0x7f08 prefix stays the same and ordering
     * continues without a break.
     */
    public static final int doublecoin_bg = 0x7f080100;
    public static final int doublecoin_btn_bg = 0x7f080101;
    public static final int download_progressbar_color = 0x7f080102;
    public static final int error_icon = 0x7f08011e;
    /**
     * The widest hole in the class lies just before this field. error_icon is 0x11e and this field
     * is 0x145, so 0x11f through 0x144, 38 entries, have no name. The three add_speed icons sort
     * by word, one then three then two, so "three" gets 0x146 and "two" gets 0x147. ID order does
     * not follow the number spelled in the name.
     */
    public static final int fragment_walk_add_speed_one_icon = 0x7f080145;
    public static final int fragment_walk_add_speed_three_icon = 0x7f080146;
    public static final int fragment_walk_add_speed_two_icon = 0x7f080147;
    public static final int fruit_progressbar_color = 0x7f080155;
    public static final int fruit_scrollling = 0x7f080156;
    /**
     * The five content backgrounds come first, at 0x165 to 0x169, and the five icons follow at
     * 0x16a to 0x16e. In the current values, icon_n sits exactly five above content_bg_n: for n =
     * 3, that is 0x167 and 0x16c. Indexing by n through that offset ties a caller to these exact
     * values, while the named fields do not.
     */
    public static final int get_cash_strategy_content_bg_1 = 0x7f080165;
    public static final int get_cash_strategy_content_bg_2 = 0x7f080166;
    public static final int get_cash_strategy_content_bg_3 = 0x7f080167;
    public static final int get_cash_strategy_content_bg_4 = 0x7f080168;
    public static final int get_cash_strategy_content_bg_5 = 0x7f080169;
    public static final int get_cash_strategy_icon_1 = 0x7f08016a;
    public static final int get_cash_strategy_icon_2 = 0x7f08016b;
    public static final int get_cash_strategy_icon_3 = 0x7f08016c;
    public static final int get_cash_strategy_icon_4 = 0x7f08016d;
    public static final int get_cash_strategy_icon_5 = 0x7f08016e;
    public static final int get_cash_strategy_top_bg = 0x7f08016f;
    public static final int getred_btn_bg = 0x7f080170;
    public static final int gold_icon = 0x7f080171;
    /**
     * The home_ fields span 0x172 to 0x188, with unnamed entries at 0x179 and 0x17a, 0x180 through
     * 0x183, and 0x186 and 0x187. home_ sorts before homefloat... because '_' (0x5f) is lower than
     * 'f' (0x66).
     */
    public static final int home_ad_item_btn_bg = 0x7f080172;
    public static final int home_bottom_get_cash_bg = 0x7f080173;
    public static final int home_box_guide_circle_bg = 0x7f080174;
    public static final int home_bubble_get_cash_tip_icon = 0x7f080175;
    public static final int home_bubble_get_gold_coin_icon = 0x7f080176;
    public static final int home_bubble_lottery_draw_icon = 0x7f080177;
    public static final int home_bubble_reward_limit_time_icon = 0x7f080178;
    public static final int home_fruit_get_rule_arrow = 0x7f08017b;
    public static final int home_fruit_title_icon = 0x7f08017c;
    public static final int home_get_gold_coin_btn_bg = 0x7f08017d;
    public static final int home_mounten_bg = 0x7f08017e;
    public static final int home_sign_box_icon = 0x7f08017f;
    public static final int home_turn_table_ad_bg = 0x7f080184;
    public static final int home_turn_table_goto_btn_bg = 0x7f080185;
    public static final int home_walk_tips_bg_arrow = 0x7f080188;
    public static final int homefloatredbeg = 0x7f080189;
    public static final int homefloatredbegend = 0x7f08018a;
    /**
     * The ic_ names precede icon_ for the same reason: '_' sorts below 'o'. That puts
     * ic_mtrl_chip_close_circle at 0x194 and icon_dot at 0x198, with three unnamed entries between
     * them.
     */
    public static final int ic_launcher_random_dialog = 0x7f08018e;
    public static final int ic_left_black_24dp = 0x7f08018f;
    public static final int ic_left_white_24dp = 0x7f080190;
    public static final int ic_mtrl_checked_circle = 0x7f080191;
    public static final int ic_mtrl_chip_checked_black = 0x7f080192;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080193;
    public static final int ic_mtrl_chip_close_circle = 0x7f080194;
    public static final int icon_dot = 0x7f080198;
    public static final int icon_input_phone_num = 0x7f08019b;
    public static final int iv_useragreement_close = 0x7f0801a3;
    public static final int keep_surprise_icon = 0x7f0801aa;
    public static final int lalala = 0x7f0801ac;
    public static final int light_delegate_bg = 0x7f0801ad;
    public static final int loading = 0x7f0801ae;
    public static final int make_more_money_dialog1_bottom = 0x7f0801b1;
    public static final int make_more_money_dialog1_top = 0x7f0801b2;
    /**
     * The market_ fields run from 0x1b3 to 0x1bf. The holes at 0x1b5 and at 0x1bd to 0x1be fall
     * inside the group, not just at its edges.
     */
    public static final int market_agreement_dialog_bg = 0x7f0801b3;
    public static final int market_agreement_dialog_btn_ok_bg = 0x7f0801b4;
    public static final int market_error_btn = 0x7f0801b6;
    public static final int market_error_icon = 0x7f0801b7;
    public static final int market_home_bg = 0x7f0801b8;
    public static final int market_home_miles_icon = 0x7f0801b9;
    public static final int market_home_reward_cup = 0x7f0801ba;
    public static final int market_home_steps_bg = 0x7f0801bb;
    public static final int market_home_steps_icon = 0x7f0801bc;
    public static final int market_title_back_icon = 0x7f0801bf;
    /**
     * Seven material_ic_ fields fill 0x1c0 to 0x1c6 without a gap. The mtrl_ fields pick up at
     * 0x1cb, leaving 0x1c7 to 0x1ca unnamed.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f0801c0;
    public static final int material_ic_clear_black_24dp = 0x7f0801c1;
    public static final int material_ic_edit_black_24dp = 0x7f0801c2;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801c3;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801c4;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801c5;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801c6;
    public static final int mtrl_dialog_background = 0x7f0801cb;
    public static final int mtrl_dropdown_arrow = 0x7f0801cc;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0801cd;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0801ce;
    public static final int mtrl_ic_cancel = 0x7f0801cf;
    public static final int mtrl_ic_error = 0x7f0801d0;
    public static final int mtrl_popupmenu_background = 0x7f0801d1;
    public static final int mtrl_popupmenu_background_dark = 0x7f0801d2;
    public static final int mtrl_tabs_default_indicator = 0x7f0801d3;
    public static final int navigation_empty_icon = 0x7f0801d4;
    /**
     * Background and button background alternate here, one pair for each number: (0x1d5, 0x1d6),
     * (0x1d7, 0x1d8) and (0x1d9, 0x1da). So bg_n is 0x7f0801d3 plus 2n; for n = 2 that gives
     * 0x1d7. The get_cash_strategy group instead groups by kind, because its kind word comes
     * before the number while here the number comes first.
     */
    public static final int newuser_redpkg1_bg = 0x7f0801d5;
    public static final int newuser_redpkg1_btn_bg = 0x7f0801d6;
    public static final int newuser_redpkg2_bg = 0x7f0801d7;
    public static final int newuser_redpkg2_btn_bg = 0x7f0801d8;
    public static final int newuser_redpkg3_bg = 0x7f0801d9;
    public static final int newuser_redpkg3_btn_bg = 0x7f0801da;
    public static final int niu_year_box_progressbar_color = 0x7f0801dc;
    /**
     * Fifteen notification-related fields, 0x1dd through 0x1eb, follow without a hole: 0x1eb minus
     * 0x1dd is 14, plus one gives 15.
     */
    public static final int notification_action_background = 0x7f0801dd;
    public static final int notification_bg = 0x7f0801de;
    public static final int notification_bg_low = 0x7f0801df;
    public static final int notification_bg_low_normal = 0x7f0801e0;
    public static final int notification_bg_low_pressed = 0x7f0801e1;
    public static final int notification_bg_normal = 0x7f0801e2;
    public static final int notification_bg_normal_pressed = 0x7f0801e3;
    public static final int notification_custom_bg = 0x7f0801e4;
    public static final int notification_custom_regbag_icon = 0x7f0801e5;
    public static final int notification_ic_launcher = 0x7f0801e6;
    public static final int notification_icon_background = 0x7f0801e7;
    public static final int notification_template_icon_bg = 0x7f0801e8;
    public static final int notification_template_icon_low_bg = 0x7f0801e9;
    public static final int notification_tile_bg = 0x7f0801ea;
    public static final int notify_panel_notification_icon_bg = 0x7f0801eb;
    public static final int onecoin_btn_bg = 0x7f0801ed;
    public static final int permission_shape_wait_background = 0x7f0801f1;
    /**
     * 27 entries are unnamed between permission_shape_wait_background at 0x1f1 and this field at
     * 0x20d, the second-widest hole after the one before the add_speed icons.
     */
    public static final int personal_goldcoins_icon = 0x7f08020d;
    /**
     * rand_ names come before random_ names because '_' (0x5f) sorts below 'o' (0x6f). All
     * rand_redbag_ fields, 0x21d to 0x222, therefore precede random_dialog_new_bg at 0x223.
     */
    public static final int rand_redbag_guide_arrow = 0x7f08021d;
    public static final int rand_redbag_guide_bg = 0x7f08021e;
    public static final int rand_redbag_guide_btn_icon = 0x7f08021f;
    public static final int rand_redbag_guide_text_bg = 0x7f080220;
    public static final int rand_redbag_mkmore_guide_bg = 0x7f080221;
    public static final int rand_redbag_mkmore_guide_btn = 0x7f080222;
    public static final int random_dialog_new_bg = 0x7f080223;
    /**
     * Numbered and _new variants sit beside their base names: bg_1 and bg_2 at 0x224 and 0x225,
     * and get_reward_btn and its _new form at 0x227 and 0x228. Callers pick a variant only by
     * choosing the field.
     */
    public static final int random_redbag_bg_1 = 0x7f080224;
    public static final int random_redbag_bg_2 = 0x7f080225;
    public static final int random_redbag_conent_bg = 0x7f080226;
    public static final int random_redbag_get_reward_btn = 0x7f080227;
    public static final int random_redbag_get_reward_btn_new = 0x7f080228;
    public static final int random_redbag_reward_icon = 0x7f080229;
    public static final int random_redbag_top_close = 0x7f08022a;
    public static final int random_redbag_top_new_close = 0x7f08022b;
    public static final int random_redbag_top_text = 0x7f08022c;
    public static final int real_name_btn_bg = 0x7f08022d;
    public static final int rewardvideo_toast_bg = 0x7f08022e;
    public static final int sale_ticket_shape_bg_corner_8dp = 0x7f080235;
    public static final int selection_band_overlay = 0x7f080238;
    /**
     * The shape_ fields cover 0x23f to 0x24c, with 0x241 and 0x242 unnamed between the dialog and
     * get-cash entries.
     */
    public static final int shape_blindbox_goldcoin_corner_100 = 0x7f08023f;
    public static final int shape_dialog_treasure_step_corner = 0x7f080240;
    public static final int shape_get_cash_strategy_corner_bg = 0x7f080243;
    public static final int shape_home_bubble_text_bg_corner_100 = 0x7f080244;
    public static final int shape_home_get_cash_corner_50 = 0x7f080245;
    public static final int shape_home_left_gold_coin_layout_corner_50 = 0x7f080246;
    public static final int shape_home_walk_tips_bg_corner_50 = 0x7f080247;
    public static final int shape_input_phone_corner_50 = 0x7f080248;
    public static final int shape_niu_year_mkmore_get_cash_corner_bg = 0x7f080249;
    public static final int shape_normal_sign_dialog_bg = 0x7f08024a;
    public static final int shape_pink_left_corner_50 = 0x7f08024b;
    public static final int shape_sign_dialog_bottom_bg = 0x7f08024c;
    public static final int sign_bg = 0x7f08024d;
    public static final int sign_btn_close_bg = 0x7f08024e;
    public static final int sign_high_btn_bg = 0x7f08024f;
    public static final int sign_normal_btn_bg = 0x7f080250;
    /**
     * Eight entries, 0x251 through 0x258, are unnamed between sign_normal_btn_bg and this field.
     */
    public static final int step_widget_bg = 0x7f080259;
    public static final int step_widget_icon = 0x7f08025a;
    public static final int task_progressbar_color = 0x7f08025b;
    public static final int task_reward_mkmore_dialog_redbag_icon = 0x7f080262;
    public static final int test_custom_background = 0x7f080264;
    public static final int time_cashout_view_bg = 0x7f080265;
    public static final int timeview_bg = 0x7f080266;
    public static final int title_back_icon = 0x7f08026a;
    public static final int title_back_icon_black = 0x7f08026b;
    /**
     * The dark and light frames are adjacent, 0x26c and 0x26d. A nine-entry hole follows before
     * 0x277.
     */
    public static final int tooltip_frame_dark = 0x7f08026c;
    public static final int tooltip_frame_light = 0x7f08026d;
    /**
     * tt_appdownloader_ sorts before ttdownloader_ because '_' is lower than 'd'. Together the two
     * prefixes fill 0x277 through 0x288, 18 entries for 18 fields, with no hole.
     */
    public static final int tt_appdownloader_action_bg = 0x7f080277;
    public static final int tt_appdownloader_action_new_bg = 0x7f080278;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080279;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f08027a;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08027b;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08027c;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08027d;
    public static final int ttdownloader_bg_appinfo_btn = 0x7f08027e;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f08027f;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f080280;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f080281;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f080282;
    public static final int ttdownloader_bg_transparent = 0x7f080283;
    public static final int ttdownloader_bg_white_corner = 0x7f080284;
    public static final int ttdownloader_dash_line = 0x7f080285;
    public static final int ttdownloader_icon_back_arrow = 0x7f080286;
    public static final int ttdownloader_icon_download = 0x7f080287;
    public static final int ttdownloader_icon_yes = 0x7f080288;
    /**
     * These fourteen fields fill 0x289 through 0x296 without a gap: 0x296 minus 0x289 is 13, plus
     * one gives 14.
     */
    public static final int umeng_socialize_back_icon = 0x7f080289;
    public static final int umeng_socialize_btn_bg = 0x7f08028a;
    public static final int umeng_socialize_copy = 0x7f08028b;
    public static final int umeng_socialize_copyurl = 0x7f08028c;
    public static final int umeng_socialize_delete = 0x7f08028d;
    public static final int umeng_socialize_edit_bg = 0x7f08028e;
    public static final int umeng_socialize_fav = 0x7f08028f;
    public static final int umeng_socialize_menu_default = 0x7f080290;
    public static final int umeng_socialize_more = 0x7f080291;
    public static final int umeng_socialize_share_music = 0x7f080292;
    public static final int umeng_socialize_share_video = 0x7f080293;
    public static final int umeng_socialize_share_web = 0x7f080294;
    public static final int umeng_socialize_wechat = 0x7f080295;
    public static final int umeng_socialize_wxcircle = 0x7f080296;
    /**
     * Six entries, 0x297 through 0x29c, are unnamed before this field.
     */
    public static final int wx_get_cash_bg = 0x7f08029d;
    /**
     * Highest value in the class. Three unnamed entries, 0x29e to 0x2a0, precede it. From 0x0008
     * to 0x02a1 there are 666 entries, of which the 395 fields here name 395, so 271 are unnamed.
     */
    public static final int wx_icon = 0x7f0802a1;

    /**
     * Only non-constant member: it blocks construction from outside the class, and nothing in the
     * class calls it.
     */
    private R$drawable() {}
}
