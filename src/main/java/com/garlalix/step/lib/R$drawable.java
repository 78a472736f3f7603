/*
 * Holds integer identifiers for drawable resources, one public static final int per resource.
 * Android calls such as Resources.getDrawable(int), ImageView.setImageResource(int) and
 * View.setBackgroundResource(int) take these values where a caller would otherwise name a file.
 * The class has no state and no logic: a caller reads a field and passes the number to the
 * platform, which resolves it. Every field is a compile-time constant, so Java copies its value
 * into each class that reads it, and a changed value reaches a caller only when that caller is
 * compiled again. Down the file the values rise strictly, in the same alphabetical order as the
 * names, with gaps in places.
 */
package com.garlalix.step.lib;

/**
 * The `$` is a legal identifier character, so this is one top-level class whose name only looks
 * like a nested one. Java source writes it as R$drawable, and Class.forName would need
 * "com.garlalix.step.lib.R$drawable". Being final with only static constants, it offers nothing to
 * subclass or override.
 */
public final class R$drawable {
    /**
     * The only constructor is private and empty, so no code outside the class can create an
     * instance, short of reflection. Every member is static, so an instance would hold nothing
     * anyway.
     */
    private R$drawable() {
    }
    /**
     * At 2131230728, aaaa carries the lowest value here. Each of the 355 fields that follow, down
     * to wx_icon, is larger than the one before it. No two fields share a value, so any set of
     * them can serve as distinct case labels in one switch without a duplicate-label error.
     */
    public static final int aaaa = 2131230728;
    /**
     * From here through abc_vector_test the values run without a gap, 2131230729 to 2131230814,
     * which is 86 ids for 86 fields. Only inside this block is the n-th field equal to 2131230728
     * + n. For example, abc_btn_check_material is the 4th field and holds 2131230732.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;
    public static final int abc_action_bar_item_background_material = 2131230730;
    public static final int abc_btn_borderless_material = 2131230731;
    public static final int abc_btn_check_material = 2131230732;
    /**
     * The _anim entry has its own id, one above abc_btn_check_material. A caller that wants the
     * animated form must read this field by name. Adding 1 to the other value only gives the same
     * result because the two are adjacent in this run.
     */
    public static final int abc_btn_check_material_anim = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;
    public static final int abc_btn_colored_material = 2131230736;
    public static final int abc_btn_default_mtrl_shape = 2131230737;
    public static final int abc_btn_radio_material = 2131230738;
    public static final int abc_btn_radio_material_anim = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;
    /**
     * The trailing digits 00001 and 00012 belong to the names, not to the values. The two ids,
     * 2131230742 and 2131230743, are simply consecutive.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;
    public static final int abc_cab_background_internal_bg = 2131230744;
    public static final int abc_cab_background_top_material = 2131230745;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230746;
    public static final int abc_control_background_material = 2131230747;
    public static final int abc_dialog_material_background = 2131230748;
    public static final int abc_edit_text_material = 2131230749;
    public static final int abc_ic_ab_back_material = 2131230750;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;
    public static final int abc_ic_clear_material = 2131230752;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;
    public static final int abc_ic_go_search_api_material = 2131230754;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;
    public static final int abc_ic_menu_overflow_material = 2131230757;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;
    public static final int abc_ic_search_api_material = 2131230761;
    public static final int abc_ic_star_black_16dp = 2131230762;
    public static final int abc_ic_star_black_36dp = 2131230763;
    public static final int abc_ic_star_black_48dp = 2131230764;
    public static final int abc_ic_star_half_black_16dp = 2131230765;
    public static final int abc_ic_star_half_black_36dp = 2131230766;
    public static final int abc_ic_star_half_black_48dp = 2131230767;
    public static final int abc_ic_voice_search_api_material = 2131230768;
    public static final int abc_item_background_holo_dark = 2131230769;
    public static final int abc_item_background_holo_light = 2131230770;
    public static final int abc_list_divider_material = 2131230771;
    public static final int abc_list_divider_mtrl_alpha = 2131230772;
    public static final int abc_list_focused_holo = 2131230773;
    public static final int abc_list_longpressed_holo = 2131230774;
    public static final int abc_list_pressed_holo_dark = 2131230775;
    public static final int abc_list_pressed_holo_light = 2131230776;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230777;
    public static final int abc_list_selector_background_transition_holo_light = 2131230778;
    public static final int abc_list_selector_disabled_holo_dark = 2131230779;
    public static final int abc_list_selector_disabled_holo_light = 2131230780;
    public static final int abc_list_selector_holo_dark = 2131230781;
    public static final int abc_list_selector_holo_light = 2131230782;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230783;
    public static final int abc_popup_background_mtrl_mult = 2131230784;
    public static final int abc_ratingbar_indicator_material = 2131230785;
    public static final int abc_ratingbar_material = 2131230786;
    public static final int abc_ratingbar_small_material = 2131230787;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230789;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230790;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230791;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230792;
    public static final int abc_seekbar_thumb_material = 2131230793;
    public static final int abc_seekbar_tick_mark_material = 2131230794;
    public static final int abc_seekbar_track_material = 2131230795;
    public static final int abc_spinner_mtrl_am_alpha = 2131230796;
    public static final int abc_spinner_textfield_background_material = 2131230797;
    public static final int abc_switch_thumb_material = 2131230798;
    public static final int abc_switch_track_mtrl_alpha = 2131230799;
    public static final int abc_tab_indicator_material = 2131230800;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
    public static final int abc_text_cursor_material = 2131230802;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230806;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230807;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230808;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230812;
    public static final int abc_textfield_search_material = 2131230813;
    public static final int abc_vector_test = 2131230814;
    /**
     * The value jumps from 2131230814 to 2131230818, so three ids in between have no field here.
     * Turning an id into an array index by subtracting 2131230728 stops working from this line on.
     * agreement_dialog_behand_bg would give 90, but it is the 88th field, index 87.
     */
    public static final int agreement_dialog_behand_bg = 2131230818;
    public static final int agreement_dialog_btn_ok = 2131230819;
    public static final int agreement_dialog_content_bg = 2131230820;
    public static final int agreement_dialog_forground_bg = 2131230821;
    public static final int agreement_dialog_warm_tips_bg = 2131230822;
    public static final int agreement_market_bg = 2131230823;
    /**
     * avd_hide_password (2131230829) and avd_show_password (2131230830) come after another gap;
     * agreement_market_bg ends at 2131230823. A toggle between the two should use both field names
     * rather than rely on their being adjacent.
     */
    public static final int avd_hide_password = 2131230829;
    public static final int avd_show_password = 2131230830;
    /**
     * brvah_sample_footer_loading and its _progress entry hold 2131230846 and 2131230847. They
     * follow a gap of 15 after avd_show_password.
     */
    public static final int brvah_sample_footer_loading = 2131230846;
    public static final int brvah_sample_footer_loading_progress = 2131230847;
    /**
     * Each btn_checkbox_ and btn_radio_ resting state has a separate transition entry for each
     * direction. A view that animates must pick the field that matches the direction. For example,
     * 2131230849 is the checked-to-unchecked entry and 2131230851 the unchecked-to-checked one.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230848;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230849;
    public static final int btn_checkbox_unchecked_mtrl = 2131230850;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230851;
    public static final int btn_radio_off_mtrl = 2131230852;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230853;
    public static final int btn_radio_on_mtrl = 2131230854;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230855;
    /**
     * can_get_cash_tip_bg (2131230858) and cashout_redbag_bg (2131230860) skip one value between
     * them, which shows that gaps can fall even between neighbouring names.
     */
    public static final int can_get_cash_tip_bg = 2131230858;
    public static final int cashout_redbag_bg = 2131230860;
    public static final int cashout_redbag_btn_bg = 2131230861;
    public static final int common_dash_line = 2131230866;
    /**
     * The common_shape_ entries hold 2131230868 through 2131230873, each an independent constant.
     * Renaming one breaks callers that refer to it by name, yet callers compiled earlier keep the
     * copied number and go on working.
     */
    public static final int common_shape_bg_corner_6dp_solid_white = 2131230868;
    public static final int common_shape_bg_corner_8dp_solid_black = 2131230869;
    public static final int common_shape_bg_corner_8dp_solid_blue = 2131230870;
    public static final int common_shape_bg_corner_8dp_solid_mk_dialog_2 = 2131230871;
    public static final int common_shape_bg_corner_8dp_solid_white = 2131230872;
    public static final int common_shape_bg_corner_8dp_solid_yellow = 2131230873;
    public static final int custom_btn_bg = 2131230878;
    public static final int custom_market_title_bg = 2131230879;
    public static final int custom_title_bg = 2131230880;
    /**
     * The design_ entries run 2131230882 to 2131230887, and the dialog_ run that follows starts at
     * 2131230888, so these two blocks are contiguous with each other.
     */
    public static final int design_bottom_navigation_item_background = 2131230882;
    public static final int design_fab_background = 2131230883;
    public static final int design_ic_visibility = 2131230884;
    public static final int design_ic_visibility_off = 2131230885;
    public static final int design_password_eye = 2131230886;
    public static final int design_snackbar_background = 2131230887;
    public static final int dialog_ad_default_bg = 2131230888;
    public static final int dialog_add_speed_close_icon = 2131230889;
    public static final int dialog_add_speed_ok_btn_bg = 2131230890;
    public static final int dialog_add_speed_top_bg = 2131230891;
    public static final int dialog_add_speed_top_icon = 2131230892;
    public static final int dialog_app_update_bg = 2131230893;
    public static final int dialog_app_update_btn_ok = 2131230894;
    /**
     * Here the values jump from 2131230894 to 2131230898. Inside the long dialog_ block, three ids
     * fall between dialog_app_update_btn_ok and dialog_fruit_bad_arrow_bg.
     */
    public static final int dialog_fruit_bad_arrow_bg = 2131230898;
    public static final int dialog_fruit_bad_switch_icon = 2131230899;
    public static final int dialog_fruit_get_arrow_bg = 2131230900;
    public static final int dialog_fruit_get_icon = 2131230901;
    public static final int dialog_get_gold_coin = 2131230902;
    public static final int dialog_get_gold_coin_light_bg = 2131230903;
    public static final int dialog_get_step_bg = 2131230904;
    public static final int dialog_get_step_btn_ok = 2131230905;
    public static final int dialog_get_step_shoe_icon = 2131230906;
    public static final int dialog_insert_screen_blindbox_bg = 2131230907;
    public static final int dialog_insert_screen_game_console_bg = 2131230908;
    public static final int dialog_insert_screen_game_console_btn_bg = 2131230909;
    public static final int dialog_insert_screen_game_console_btn_close = 2131230910;
    public static final int dialog_insert_screen_turn_table_bg = 2131230911;
    public static final int dialog_luck_draw_failed_arrow_bg = 2131230912;
    public static final int dialog_luck_draw_failed_btn = 2131230913;
    public static final int dialog_luck_draw_failed_lianjie_ad = 2131230914;
    public static final int dialog_luck_draw_failed_top = 2131230915;
    public static final int dialog_luck_draw_lianjie_ad = 2131230916;
    public static final int dialog_luck_draw_success_arrow_bg = 2131230917;
    public static final int dialog_luck_draw_success_btn = 2131230918;
    public static final int dialog_luck_draw_success_top = 2131230919;
    public static final int dialog_make_more_2_btn_getcash = 2131230920;
    public static final int dialog_make_more_2_get_goin_redbag = 2131230921;
    public static final int dialog_make_more_2_video_icon = 2131230922;
    public static final int dialog_make_more_money_bg = 2131230923;
    public static final int dialog_make_more_money_bg2 = 2131230924;
    public static final int dialog_make_more_money_bg2_inner = 2131230925;
    public static final int dialog_make_more_money_btn_bg = 2131230926;
    public static final int dialog_make_more_money_btn_bg_2 = 2131230927;
    public static final int dialog_make_more_money_style1_btn_bg = 2131230928;
    public static final int dialog_make_more_money_wan_btn_bg = 2131230929;
    public static final int dialog_make_more_money_wan_hand = 2131230930;
    public static final int dialog_market_drinkwater_sign_bg = 2131230931;
    public static final int dialog_mk_money_close = 2131230932;
    public static final int dialog_my_gold_coin_bg = 2131230933;
    /**
     * The digits in dialog_newuser88_bg are part of the name. Its value, 2131230934, simply
     * follows dialog_my_gold_coin_bg at 2131230933.
     */
    public static final int dialog_newuser88_bg = 2131230934;
    public static final int dialog_niu_year_box_bg = 2131230935;
    public static final int dialog_niu_year_box_btn_open = 2131230936;
    public static final int dialog_niu_year_box_top_title = 2131230937;
    public static final int dialog_niu_year_box_top_title1 = 2131230938;
    public static final int dialog_normal_sign_btn_bg = 2131230939;
    public static final int dialog_normal_sign_btn_bubble_bg = 2131230940;
    public static final int dialog_real_name_bg = 2131230941;
    public static final int dialog_red_bag_bg = 2131230942;
    public static final int dialog_red_bag_keep_make_money_btn_bg = 2131230943;
    public static final int dialog_red_bag_open_bg = 2131230944;
    public static final int dialog_red_bag_open_bottom_cover = 2131230945;
    public static final int dialog_red_bag_open_coupon_bottom_bg = 2131230946;
    public static final int dialog_red_bag_open_coupon_top_bg = 2131230947;
    public static final int dialog_red_bag_open_icon = 2131230948;
    public static final int dialog_red_bag_open_light_bg = 2131230949;
    public static final int dialog_sign_btn_bg = 2131230950;
    public static final int dialog_sign_btn_bubble_bg = 2131230951;
    public static final int dialog_sign_signed_bg = 2131230952;
    public static final int dialog_sign_signed_red_bag_bg = 2131230953;
    public static final int dialog_sign_top_bg = 2131230954;
    public static final int dialog_sign_unsigned_bg = 2131230955;
    public static final int dialog_sign_unsigned_red_bag_bg = 2131230956;
    /**
     * The values jump again, from 2131230956 to 2131230963. The dialog_ block is therefore not
     * contiguous end to end and must not be walked by adding 1.
     */
    public static final int dialog_treasure_btn_bg = 2131230963;
    public static final int dialog_treasure_health_step_engouh_icon = 2131230964;
    public static final int dialog_treasure_health_top_bg = 2131230965;
    public static final int dialog_treasure_inner_bg = 2131230966;
    public static final int dialog_treasure_rule_bg = 2131230967;
    public static final int dialog_treasure_step_bg = 2131230968;
    public static final int dialog_treasure_step_not_enough_bg = 2131230969;
    public static final int dialog_update_close_icon = 2131230970;
    public static final int dialog_user_agreement_bottom_bg = 2131230971;
    public static final int dialog_user_agreement_could_get_cash_bg = 2131230972;
    public static final int dialog_user_agreement_get_reward_bg = 2131230973;
    public static final int dialog_user_agreement_new_user_reward_bg = 2131230974;
    public static final int dialog_user_agreement_top_bg = 2131230975;
    /**
     * doublecoin_bg, doublecoin_btn_bg and download_progressbar_color continue the dialog_
     * numbering without a break, up to 2131230978.
     */
    public static final int doublecoin_bg = 2131230976;
    public static final int doublecoin_btn_bg = 2131230977;
    public static final int download_progressbar_color = 2131230978;
    /**
     * error_icon (2131231006) follows download_progressbar_color (2131230978), a gap of 28.
     * fruit_progressbar_color next opens a wider gap, 2131231006 to 2131231061, which is 55.
     */
    public static final int error_icon = 2131231006;
    public static final int fruit_progressbar_color = 2131231061;
    public static final int fruit_scrollling = 2131231062;
    public static final int getred_btn_bg = 2131231088;
    public static final int gold_icon = 2131231089;
    /**
     * homefloatredbeg and homefloatredbegend are adjacent (2131231113, 2131231114), but the second
     * name is not derived from the first in any code here. Each must be read as its own field.
     */
    public static final int homefloatredbeg = 2131231113;
    public static final int homefloatredbegend = 2131231114;
    public static final int ic_launcher_random_dialog = 2131231118;
    public static final int ic_left_black_24dp = 2131231119;
    public static final int ic_left_white_24dp = 2131231120;
    public static final int ic_mtrl_checked_circle = 2131231121;
    public static final int ic_mtrl_chip_checked_black = 2131231122;
    public static final int ic_mtrl_chip_checked_circle = 2131231123;
    public static final int ic_mtrl_chip_close_circle = 2131231124;
    public static final int icon_dot = 2131231128;
    public static final int icon_input_phone_num = 2131231131;
    public static final int iv_useragreement_close = 2131231139;
    /**
     * lalala holds 2131231148, after iv_useragreement_close at 2131231139. Like aaaa, it is kept
     * under this exact name, and callers must use it as written.
     */
    public static final int lalala = 2131231148;
    public static final int light_delegate_bg = 2131231149;
    public static final int loading = 2131231150;
    public static final int make_more_money_dialog1_bottom = 2131231153;
    public static final int make_more_money_dialog1_top = 2131231154;
    public static final int market_agreement_dialog_bg = 2131231155;
    public static final int market_agreement_dialog_btn_ok_bg = 2131231156;
    public static final int market_error_btn = 2131231158;
    public static final int market_error_icon = 2131231159;
    /**
     * market_title_back_icon (2131231167) starts a gap-free run that goes through the seven
     * material_ic_ entries to 2131231174.
     */
    public static final int market_title_back_icon = 2131231167;
    public static final int material_ic_calendar_black_24dp = 2131231168;
    public static final int material_ic_clear_black_24dp = 2131231169;
    public static final int material_ic_edit_black_24dp = 2131231170;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231171;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231172;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231173;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231174;
    /**
     * The mtrl_ entries run 2131231179 to 2131231187. navigation_empty_icon follows at 2131231188
     * and the newuser_redpkg entries after it, all without a break.
     */
    public static final int mtrl_dialog_background = 2131231179;
    public static final int mtrl_dropdown_arrow = 2131231180;
    public static final int mtrl_ic_arrow_drop_down = 2131231181;
    public static final int mtrl_ic_arrow_drop_up = 2131231182;
    public static final int mtrl_ic_cancel = 2131231183;
    public static final int mtrl_ic_error = 2131231184;
    public static final int mtrl_popupmenu_background = 2131231185;
    public static final int mtrl_popupmenu_background_dark = 2131231186;
    public static final int mtrl_tabs_default_indicator = 2131231187;
    public static final int navigation_empty_icon = 2131231188;
    /**
     * The three newuser_redpkg pairs alternate bg and btn_bg at 2131231189 through 2131231194. The
     * number in each name is a label, and the id of pair k is not computed from k anywhere shown.
     */
    public static final int newuser_redpkg1_bg = 2131231189;
    public static final int newuser_redpkg1_btn_bg = 2131231190;
    public static final int newuser_redpkg2_bg = 2131231191;
    public static final int newuser_redpkg2_btn_bg = 2131231192;
    public static final int newuser_redpkg3_bg = 2131231193;
    public static final int newuser_redpkg3_btn_bg = 2131231194;
    public static final int niu_year_box_progressbar_color = 2131231196;
    /**
     * From notification_action_background to notify_panel_notification_icon_bg the 15 fields hold
     * the 15 consecutive values 2131231197 to 2131231211.
     */
    public static final int notification_action_background = 2131231197;
    public static final int notification_bg = 2131231198;
    public static final int notification_bg_low = 2131231199;
    public static final int notification_bg_low_normal = 2131231200;
    public static final int notification_bg_low_pressed = 2131231201;
    public static final int notification_bg_normal = 2131231202;
    public static final int notification_bg_normal_pressed = 2131231203;
    public static final int notification_custom_bg = 2131231204;
    public static final int notification_custom_regbag_icon = 2131231205;
    public static final int notification_ic_launcher = 2131231206;
    public static final int notification_icon_background = 2131231207;
    public static final int notification_template_icon_bg = 2131231208;
    public static final int notification_template_icon_low_bg = 2131231209;
    public static final int notification_tile_bg = 2131231210;
    public static final int notify_panel_notification_icon_bg = 2131231211;
    public static final int onecoin_btn_bg = 2131231213;
    public static final int permission_shape_wait_background = 2131231217;
    /**
     * personal_goldcoins_icon (2131231245) sits 28 above permission_shape_wait_background
     * (2131231217). rand_redbag_guide_arrow then jumps 16 more, to 2131231261.
     */
    public static final int personal_goldcoins_icon = 2131231245;
    /**
     * From here to real_name_btn_bg the 18 fields hold the 18 consecutive values 2131231261 to
     * 2131231278, even though the prefix changes from rand_ to random_ to real_.
     */
    public static final int rand_redbag_guide_arrow = 2131231261;
    public static final int rand_redbag_guide_bg = 2131231262;
    public static final int rand_redbag_guide_btn_icon = 2131231263;
    public static final int rand_redbag_guide_text_bg = 2131231264;
    public static final int rand_redbag_mkmore_guide_bg = 2131231265;
    public static final int rand_redbag_mkmore_guide_btn = 2131231266;
    public static final int random_dialog_new_bg = 2131231267;
    public static final int random_redbag_bg_1 = 2131231268;
    public static final int random_redbag_bg_2 = 2131231269;
    public static final int random_redbag_conent_bg = 2131231270;
    public static final int random_redbag_get_reward_btn = 2131231271;
    public static final int random_redbag_get_reward_btn_new = 2131231272;
    public static final int random_redbag_reward_icon = 2131231273;
    public static final int random_redbag_top_close = 2131231274;
    public static final int random_redbag_top_new_close = 2131231275;
    public static final int random_redbag_top_text = 2131231276;
    public static final int real_name_btn_bg = 2131231277;
    public static final int rewardvideo_toast_bg = 2131231278;
    /**
     * sale_ticket_shape_bg_corner_8dp (2131231285) comes after a gap of 6 after
     * rewardvideo_toast_bg. selection_band_overlay then skips 2 more, to 2131231288.
     */
    public static final int sale_ticket_shape_bg_corner_8dp = 2131231285;
    public static final int selection_band_overlay = 2131231288;
    /**
     * The shape_ entries begin at 2131231295, and shape_get_cash_strategy_corner_bg skips from
     * 2131231296 to 2131231299. After that the run stays contiguous through sign_normal_btn_bg at
     * 2131231312.
     */
    public static final int shape_blindbox_goldcoin_corner_100 = 2131231295;
    public static final int shape_dialog_treasure_step_corner = 2131231296;
    public static final int shape_get_cash_strategy_corner_bg = 2131231299;
    public static final int shape_home_bubble_text_bg_corner_100 = 2131231300;
    public static final int shape_home_get_cash_corner_50 = 2131231301;
    public static final int shape_home_left_gold_coin_layout_corner_50 = 2131231302;
    public static final int shape_home_walk_tips_bg_corner_50 = 2131231303;
    public static final int shape_input_phone_corner_50 = 2131231304;
    public static final int shape_niu_year_mkmore_get_cash_corner_bg = 2131231305;
    public static final int shape_normal_sign_dialog_bg = 2131231306;
    public static final int shape_pink_left_corner_50 = 2131231307;
    public static final int shape_sign_dialog_bottom_bg = 2131231308;
    public static final int sign_bg = 2131231309;
    public static final int sign_btn_close_bg = 2131231310;
    public static final int sign_high_btn_bg = 2131231311;
    public static final int sign_normal_btn_bg = 2131231312;
    /**
     * step_widget_bg and step_widget_icon are consecutive (2131231321, 2131231322), and
     * task_progressbar_color follows directly at 2131231323.
     */
    public static final int step_widget_bg = 2131231321;
    public static final int step_widget_icon = 2131231322;
    public static final int task_progressbar_color = 2131231323;
    /**
     * From task_reward_mkmore_dialog_redbag_icon (2131231330) to tooltip_frame_light (2131231341),
     * small gaps of 2, 2, 4 and 2 appear between neighbours.
     */
    public static final int task_reward_mkmore_dialog_redbag_icon = 2131231330;
    public static final int test_custom_background = 2131231332;
    public static final int timeview_bg = 2131231334;
    public static final int title_back_icon = 2131231338;
    public static final int title_back_icon_black = 2131231339;
    /**
     * tooltip_frame_dark and tooltip_frame_light are separate ids, 2131231340 and 2131231341.
     * Choosing by theme means choosing the field; no shared value serves both.
     */
    public static final int tooltip_frame_dark = 2131231340;
    public static final int tooltip_frame_light = 2131231341;
    /**
     * The tt_ and ttdownloader_ entries here, together with the umeng_socialize_ entries after
     * them, make 32 fields holding the 32 consecutive values 2131231351 to 2131231382.
     */
    public static final int tt_appdownloader_action_bg = 2131231351;
    public static final int tt_appdownloader_action_new_bg = 2131231352;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131231353;
    public static final int tt_appdownloader_detail_download_success_bg = 2131231354;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231355;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231356;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231357;
    public static final int ttdownloader_bg_appinfo_btn = 2131231358;
    public static final int ttdownloader_bg_appinfo_dialog = 2131231359;
    public static final int ttdownloader_bg_button_blue_corner = 2131231360;
    public static final int ttdownloader_bg_kllk_btn1 = 2131231361;
    public static final int ttdownloader_bg_kllk_btn2 = 2131231362;
    public static final int ttdownloader_bg_transparent = 2131231363;
    public static final int ttdownloader_bg_white_corner = 2131231364;
    public static final int ttdownloader_dash_line = 2131231365;
    public static final int ttdownloader_icon_back_arrow = 2131231366;
    public static final int ttdownloader_icon_download = 2131231367;
    public static final int ttdownloader_icon_yes = 2131231368;
    /**
     * The umeng_socialize_ entries continue the same run without a gap, from 2131231369 to
     * 2131231382.
     */
    public static final int umeng_socialize_back_icon = 2131231369;
    public static final int umeng_socialize_btn_bg = 2131231370;
    public static final int umeng_socialize_copy = 2131231371;
    public static final int umeng_socialize_copyurl = 2131231372;
    public static final int umeng_socialize_delete = 2131231373;
    public static final int umeng_socialize_edit_bg = 2131231374;
    public static final int umeng_socialize_fav = 2131231375;
    public static final int umeng_socialize_menu_default = 2131231376;
    public static final int umeng_socialize_more = 2131231377;
    public static final int umeng_socialize_share_music = 2131231378;
    public static final int umeng_socialize_share_video = 2131231379;
    public static final int umeng_socialize_share_web = 2131231380;
    public static final int umeng_socialize_wechat = 2131231381;
    public static final int umeng_socialize_wxcircle = 2131231382;
    /**
     * wx_get_cash_bg (2131231389) follows umeng_socialize_wxcircle (2131231382), a gap of 7.
     */
    public static final int wx_get_cash_bg = 2131231389;
    /**
     * wx_icon holds 2131231393, the highest value here. From aaaa at 2131230728 the range spans
     * 666 values, of which the 355 fields name only 355, leaving 311 values in the range with no
     * field in this class.
     */
    public static final int wx_icon = 2131231393;
}
