/*
 * Holds named int ids as public static final fields, with no methods or instance state, so other
 * code can use an id by field name instead of writing the number. Most fields are initialized with
 * hex literals, which makes them compile-time constants that the Java compiler copies into every
 * class that reads them. Five are blank finals that the static block at the end assigns when the
 * class initializes, so callers read those through the field at run time. Going down the list, the
 * names are in sorted order and the values rise with them.
 */
package app.player4;

/**
 * Final, so no subclass can add or shadow ids; every field is static, and callers write
 * DrawableIds.name without creating an instance.
 */
public final class DrawableIds {

    /**
     * A field whose initializer is a constant expression like this literal is a constant variable,
     * so any class that reads it gets the value compiled in. After changing a value here,
     * recompile every class that uses the field, or it will keep the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;

    /**
     * Values in this run step by one from 0x7f080029 to 0x7f080077 in the order the names are
     * listed; nothing in the class checks or relies on that spacing.
     */
    public static final int abc_action_bar_item_background_material = 0x7f08002A;

    public static final int abc_btn_borderless_material = 0x7f08002B;

    public static final int abc_btn_check_material = 0x7f08002C;

    /**
     * Java compares these as plain ints, so code that switches on or compares ids can tell two
     * fields apart only by their values; in the list as shown, no value repeats.
     */
    public static final int abc_btn_check_material_anim = 0x7f08002D;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002E;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002F;

    public static final int abc_btn_colored_material = 0x7f080030;

    public static final int abc_btn_default_mtrl_shape = 0x7f080031;

    public static final int abc_btn_radio_material = 0x7f080032;

    public static final int abc_btn_radio_material_anim = 0x7f080033;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;

    /**
     * Digit suffixes such as 00001 and 00012 are only part of the field name; the class gives them
     * no numeric use, and the value still follows list order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;

    public static final int abc_cab_background_internal_bg = 0x7f080038;

    public static final int abc_cab_background_top_material = 0x7f080039;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003A;

    public static final int abc_control_background_material = 0x7f08003B;

    public static final int abc_dialog_material_background = 0x7f08003C;

    public static final int abc_edit_text_material = 0x7f08003D;

    public static final int abc_ic_ab_back_material = 0x7f08003E;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003F;

    public static final int abc_ic_clear_material = 0x7f080040;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;

    public static final int abc_ic_go_search_api_material = 0x7f080042;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;

    public static final int abc_ic_menu_overflow_material = 0x7f080045;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;

    public static final int abc_ic_search_api_material = 0x7f080049;

    public static final int abc_ic_voice_search_api_material = 0x7f08004A;

    public static final int abc_item_background_holo_dark = 0x7f08004B;

    public static final int abc_item_background_holo_light = 0x7f08004C;

    public static final int abc_list_divider_material = 0x7f08004D;

    public static final int abc_list_divider_mtrl_alpha = 0x7f08004E;

    public static final int abc_list_focused_holo = 0x7f08004F;

    public static final int abc_list_longpressed_holo = 0x7f080050;

    public static final int abc_list_pressed_holo_dark = 0x7f080051;

    public static final int abc_list_pressed_holo_light = 0x7f080052;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080056;

    public static final int abc_list_selector_holo_dark = 0x7f080057;

    public static final int abc_list_selector_holo_light = 0x7f080058;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;

    public static final int abc_popup_background_mtrl_mult = 0x7f08005A;

    public static final int abc_ratingbar_indicator_material = 0x7f08005B;

    public static final int abc_ratingbar_material = 0x7f08005C;

    public static final int abc_ratingbar_small_material = 0x7f08005D;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005E;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005F;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;

    public static final int abc_seekbar_thumb_material = 0x7f080063;

    public static final int abc_seekbar_tick_mark_material = 0x7f080064;

    public static final int abc_seekbar_track_material = 0x7f080065;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;

    public static final int abc_spinner_textfield_background_material = 0x7f080067;

    public static final int abc_star_black_48dp = 0x7f080068;

    public static final int abc_star_half_black_48dp = 0x7f080069;

    public static final int abc_switch_thumb_material = 0x7f08006A;

    public static final int abc_switch_track_mtrl_alpha = 0x7f08006B;

    public static final int abc_tab_indicator_material = 0x7f08006C;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006D;

    public static final int abc_text_cursor_material = 0x7f08006E;

    public static final int abc_text_select_handle_left_mtrl = 0x7f08006F;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;

    public static final int abc_text_select_handle_right_mtrl = 0x7f080071;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;

    public static final int abc_textfield_search_material = 0x7f080076;

    /**
     * Last field of the first run. The next value, on avd_hide_password, jumps from 0x7f080077 to
     * 0x7f08015E, so ids here are not contiguous and cannot be reached by counting on from another
     * field.
     */
    public static final int abc_vector_test = 0x7f080077;

    /**
     * avd_hide_password and avd_show_password take 0x7f08015E and 0x7f08015F, adjacent values that
     * start a new run.
     */
    public static final int avd_hide_password = 0x7f08015E;

    public static final int avd_show_password = 0x7f08015F;

    /**
     * blank and blank_button are separate fields with adjacent values, 0x7f080166 and 0x7f080167;
     * the shared name prefix links them in no way the code uses.
     */
    public static final int blank = 0x7f080166;

    public static final int blank_button = 0x7f080167;

    /**
     * Values skip from 0x7f080167 to 0x7f08016A here, then run by one through 0x7f080172 on
     * btn_radio_on_to_off_mtrl_animation.
     */
    public static final int broken_drawable = 0x7f08016A;

    public static final int btn_checkbox_checked_mtrl = 0x7f08016B;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08016C;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f08016D;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08016E;

    public static final int btn_radio_off_mtrl = 0x7f08016F;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080170;

    public static final int btn_radio_on_mtrl = 0x7f080171;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080172;

    /**
     * Run of five values from 0x7f0801DB to 0x7f0801DF, in name order.
     */
    public static final int design_fab_background = 0x7f0801DB;

    public static final int design_ic_visibility = 0x7f0801DC;

    public static final int design_ic_visibility_off = 0x7f0801DD;

    public static final int design_password_eye = 0x7f0801DE;

    public static final int design_snackbar_background = 0x7f0801DF;

    /**
     * Blank final with no initializer: the static block assigns it 0x7f0801FD. That value sits
     * between design_snackbar_background and empty_divider, just as the name does, so list order
     * still matches value order.
     */
    public static final int disconnect;

    /**
     * Constant variable again, so its value 0x7f0801FF is compiled into any caller, unlike
     * disconnect just above.
     */
    public static final int empty_divider = 0x7f0801FF;

    public static final int fast_forward = 0x7f080253;

    public static final int ic_audiotrack_dark = 0x7f080265;

    public static final int ic_audiotrack_light = 0x7f080266;

    /**
     * The ic_call_ fields take 0x7f080267 through 0x7f08026C in listed order, right after the
     * ic_audiotrack pair at 0x7f080265 and 0x7f080266.
     */
    public static final int ic_call_answer = 0x7f080267;

    public static final int ic_call_answer_low = 0x7f080268;

    public static final int ic_call_answer_video = 0x7f080269;

    public static final int ic_call_answer_video_low = 0x7f08026A;

    public static final int ic_call_decline = 0x7f08026B;

    public static final int ic_call_decline_low = 0x7f08026C;

    /**
     * 0x7f08026E follows ic_call_decline_low at 0x7f08026C, so consecutive fields can differ by
     * more than one even under one name prefix.
     */
    public static final int ic_checked_checkbox = 0x7f08026E;

    public static final int ic_clock_black_24dp = 0x7f080270;

    public static final int ic_dialog_close_dark = 0x7f080272;

    public static final int ic_dialog_close_light = 0x7f080273;

    /**
     * ic_group_collapse_00 through _15 take sixteen consecutive values, 0x7f080277 to 0x7f080286,
     * so the index in the name equals the value minus 0x7f080277; for _07 that gives 0x7f08027E.
     * No method here uses this, and code that computes ids from an index depends on the spacing
     * staying as it is.
     */
    public static final int ic_group_collapse_00 = 0x7f080277;

    public static final int ic_group_collapse_01 = 0x7f080278;

    public static final int ic_group_collapse_02 = 0x7f080279;

    public static final int ic_group_collapse_03 = 0x7f08027A;

    public static final int ic_group_collapse_04 = 0x7f08027B;

    public static final int ic_group_collapse_05 = 0x7f08027C;

    public static final int ic_group_collapse_06 = 0x7f08027D;

    public static final int ic_group_collapse_07 = 0x7f08027E;

    public static final int ic_group_collapse_08 = 0x7f08027F;

    public static final int ic_group_collapse_09 = 0x7f080280;

    public static final int ic_group_collapse_10 = 0x7f080281;

    public static final int ic_group_collapse_11 = 0x7f080282;

    public static final int ic_group_collapse_12 = 0x7f080283;

    public static final int ic_group_collapse_13 = 0x7f080284;

    public static final int ic_group_collapse_14 = 0x7f080285;

    public static final int ic_group_collapse_15 = 0x7f080286;

    /**
     * ic_group_expand_00 through _15 continue straight on from the collapse run, from 0x7f080287
     * to 0x7f080296, with the same index-to-value spacing; _15 is 0x7f080287 + 15 = 0x7f080296.
     */
    public static final int ic_group_expand_00 = 0x7f080287;

    public static final int ic_group_expand_01 = 0x7f080288;

    public static final int ic_group_expand_02 = 0x7f080289;

    public static final int ic_group_expand_03 = 0x7f08028A;

    public static final int ic_group_expand_04 = 0x7f08028B;

    public static final int ic_group_expand_05 = 0x7f08028C;

    public static final int ic_group_expand_06 = 0x7f08028D;

    public static final int ic_group_expand_07 = 0x7f08028E;

    public static final int ic_group_expand_08 = 0x7f08028F;

    public static final int ic_group_expand_09 = 0x7f080290;

    public static final int ic_group_expand_10 = 0x7f080291;

    public static final int ic_group_expand_11 = 0x7f080292;

    public static final int ic_group_expand_12 = 0x7f080293;

    public static final int ic_group_expand_13 = 0x7f080294;

    public static final int ic_group_expand_14 = 0x7f080295;

    public static final int ic_group_expand_15 = 0x7f080296;

    /**
     * A single value, 0x7f080299, between the end of the ic_group_expand run at 0x7f080296 and
     * ic_media_pause_dark at 0x7f08029F.
     */
    public static final int ic_keyboard_black_24dp = 0x7f080299;

    /**
     * Dark and light pairs alternate here, dark first, with each pair one value apart: 0x7f08029F
     * and 0x7f0802A0 for pause.
     */
    public static final int ic_media_pause_dark = 0x7f08029F;

    public static final int ic_media_pause_light = 0x7f0802A0;

    public static final int ic_media_play_dark = 0x7f0802A1;

    public static final int ic_media_play_light = 0x7f0802A2;

    public static final int ic_media_stop_dark = 0x7f0802A3;

    public static final int ic_media_stop_light = 0x7f0802A4;

    /**
     * ic_mr_button_connected_00 to _30 hold 31 dark and light pairs, from 0x7f0802A5 to
     * 0x7f0802E2. For index n, the dark value is 0x7f0802A5 + 2n and the light value is one more.
     * Check with n = 10: 0x7f0802A5 + 20 = 0x7f0802B9, the value of ic_mr_button_connected_10_dark
     * below.
     */
    public static final int ic_mr_button_connected_00_dark = 0x7f0802A5;

    public static final int ic_mr_button_connected_00_light = 0x7f0802A6;

    public static final int ic_mr_button_connected_01_dark = 0x7f0802A7;

    public static final int ic_mr_button_connected_01_light = 0x7f0802A8;

    public static final int ic_mr_button_connected_02_dark = 0x7f0802A9;

    public static final int ic_mr_button_connected_02_light = 0x7f0802AA;

    public static final int ic_mr_button_connected_03_dark = 0x7f0802AB;

    public static final int ic_mr_button_connected_03_light = 0x7f0802AC;

    public static final int ic_mr_button_connected_04_dark = 0x7f0802AD;

    public static final int ic_mr_button_connected_04_light = 0x7f0802AE;

    public static final int ic_mr_button_connected_05_dark = 0x7f0802AF;

    public static final int ic_mr_button_connected_05_light = 0x7f0802B0;

    public static final int ic_mr_button_connected_06_dark = 0x7f0802B1;

    public static final int ic_mr_button_connected_06_light = 0x7f0802B2;

    public static final int ic_mr_button_connected_07_dark = 0x7f0802B3;

    public static final int ic_mr_button_connected_07_light = 0x7f0802B4;

    public static final int ic_mr_button_connected_08_dark = 0x7f0802B5;

    public static final int ic_mr_button_connected_08_light = 0x7f0802B6;

    public static final int ic_mr_button_connected_09_dark = 0x7f0802B7;

    public static final int ic_mr_button_connected_09_light = 0x7f0802B8;

    /**
     * Index 10 of the connected run; 0x7f0802B9 and 0x7f0802BA match the 0x7f0802A5 + 2n layout.
     */
    public static final int ic_mr_button_connected_10_dark = 0x7f0802B9;

    public static final int ic_mr_button_connected_10_light = 0x7f0802BA;

    public static final int ic_mr_button_connected_11_dark = 0x7f0802BB;

    public static final int ic_mr_button_connected_11_light = 0x7f0802BC;

    public static final int ic_mr_button_connected_12_dark = 0x7f0802BD;

    public static final int ic_mr_button_connected_12_light = 0x7f0802BE;

    public static final int ic_mr_button_connected_13_dark = 0x7f0802BF;

    public static final int ic_mr_button_connected_13_light = 0x7f0802C0;

    public static final int ic_mr_button_connected_14_dark = 0x7f0802C1;

    public static final int ic_mr_button_connected_14_light = 0x7f0802C2;

    public static final int ic_mr_button_connected_15_dark = 0x7f0802C3;

    public static final int ic_mr_button_connected_15_light = 0x7f0802C4;

    public static final int ic_mr_button_connected_16_dark = 0x7f0802C5;

    public static final int ic_mr_button_connected_16_light = 0x7f0802C6;

    public static final int ic_mr_button_connected_17_dark = 0x7f0802C7;

    public static final int ic_mr_button_connected_17_light = 0x7f0802C8;

    public static final int ic_mr_button_connected_18_dark = 0x7f0802C9;

    public static final int ic_mr_button_connected_18_light = 0x7f0802CA;

    public static final int ic_mr_button_connected_19_dark = 0x7f0802CB;

    public static final int ic_mr_button_connected_19_light = 0x7f0802CC;

    public static final int ic_mr_button_connected_20_dark = 0x7f0802CD;

    public static final int ic_mr_button_connected_20_light = 0x7f0802CE;

    public static final int ic_mr_button_connected_21_dark = 0x7f0802CF;

    public static final int ic_mr_button_connected_21_light = 0x7f0802D0;

    public static final int ic_mr_button_connected_22_dark = 0x7f0802D1;

    public static final int ic_mr_button_connected_22_light = 0x7f0802D2;

    public static final int ic_mr_button_connected_23_dark = 0x7f0802D3;

    public static final int ic_mr_button_connected_23_light = 0x7f0802D4;

    public static final int ic_mr_button_connected_24_dark = 0x7f0802D5;

    public static final int ic_mr_button_connected_24_light = 0x7f0802D6;

    public static final int ic_mr_button_connected_25_dark = 0x7f0802D7;

    public static final int ic_mr_button_connected_25_light = 0x7f0802D8;

    public static final int ic_mr_button_connected_26_dark = 0x7f0802D9;

    public static final int ic_mr_button_connected_26_light = 0x7f0802DA;

    public static final int ic_mr_button_connected_27_dark = 0x7f0802DB;

    public static final int ic_mr_button_connected_27_light = 0x7f0802DC;

    public static final int ic_mr_button_connected_28_dark = 0x7f0802DD;

    public static final int ic_mr_button_connected_28_light = 0x7f0802DE;

    public static final int ic_mr_button_connected_29_dark = 0x7f0802DF;

    public static final int ic_mr_button_connected_29_light = 0x7f0802E0;

    /**
     * Last pair of the connected run: 0x7f0802A5 + 2 × 30 = 0x7f0802E1 for dark, so the run ends
     * at 0x7f0802E2 with light.
     */
    public static final int ic_mr_button_connected_30_dark = 0x7f0802E1;

    public static final int ic_mr_button_connected_30_light = 0x7f0802E2;

    /**
     * ic_mr_button_connecting_00 to _30 start right after the connected run, at 0x7f0802E3, and
     * use the same layout: dark is 0x7f0802E3 + 2n and light is one more, so n = 30 gives
     * 0x7f08031F and 0x7f080320.
     */
    public static final int ic_mr_button_connecting_00_dark = 0x7f0802E3;

    public static final int ic_mr_button_connecting_00_light = 0x7f0802E4;

    public static final int ic_mr_button_connecting_01_dark = 0x7f0802E5;

    public static final int ic_mr_button_connecting_01_light = 0x7f0802E6;

    public static final int ic_mr_button_connecting_02_dark = 0x7f0802E7;

    public static final int ic_mr_button_connecting_02_light = 0x7f0802E8;

    public static final int ic_mr_button_connecting_03_dark = 0x7f0802E9;

    public static final int ic_mr_button_connecting_03_light = 0x7f0802EA;

    public static final int ic_mr_button_connecting_04_dark = 0x7f0802EB;

    public static final int ic_mr_button_connecting_04_light = 0x7f0802EC;

    public static final int ic_mr_button_connecting_05_dark = 0x7f0802ED;

    public static final int ic_mr_button_connecting_05_light = 0x7f0802EE;

    public static final int ic_mr_button_connecting_06_dark = 0x7f0802EF;

    public static final int ic_mr_button_connecting_06_light = 0x7f0802F0;

    public static final int ic_mr_button_connecting_07_dark = 0x7f0802F1;

    public static final int ic_mr_button_connecting_07_light = 0x7f0802F2;

    public static final int ic_mr_button_connecting_08_dark = 0x7f0802F3;

    public static final int ic_mr_button_connecting_08_light = 0x7f0802F4;

    public static final int ic_mr_button_connecting_09_dark = 0x7f0802F5;

    public static final int ic_mr_button_connecting_09_light = 0x7f0802F6;

    /**
     * Index 10 of the connecting run: 0x7f0802E3 + 20 = 0x7f0802F7, the value on this line.
     */
    public static final int ic_mr_button_connecting_10_dark = 0x7f0802F7;

    public static final int ic_mr_button_connecting_10_light = 0x7f0802F8;

    public static final int ic_mr_button_connecting_11_dark = 0x7f0802F9;

    public static final int ic_mr_button_connecting_11_light = 0x7f0802FA;

    public static final int ic_mr_button_connecting_12_dark = 0x7f0802FB;

    public static final int ic_mr_button_connecting_12_light = 0x7f0802FC;

    public static final int ic_mr_button_connecting_13_dark = 0x7f0802FD;

    public static final int ic_mr_button_connecting_13_light = 0x7f0802FE;

    public static final int ic_mr_button_connecting_14_dark = 0x7f0802FF;

    public static final int ic_mr_button_connecting_14_light = 0x7f080300;

    public static final int ic_mr_button_connecting_15_dark = 0x7f080301;

    public static final int ic_mr_button_connecting_15_light = 0x7f080302;

    public static final int ic_mr_button_connecting_16_dark = 0x7f080303;

    public static final int ic_mr_button_connecting_16_light = 0x7f080304;

    public static final int ic_mr_button_connecting_17_dark = 0x7f080305;

    public static final int ic_mr_button_connecting_17_light = 0x7f080306;

    public static final int ic_mr_button_connecting_18_dark = 0x7f080307;

    public static final int ic_mr_button_connecting_18_light = 0x7f080308;

    public static final int ic_mr_button_connecting_19_dark = 0x7f080309;

    public static final int ic_mr_button_connecting_19_light = 0x7f08030A;

    public static final int ic_mr_button_connecting_20_dark = 0x7f08030B;

    public static final int ic_mr_button_connecting_20_light = 0x7f08030C;

    public static final int ic_mr_button_connecting_21_dark = 0x7f08030D;

    public static final int ic_mr_button_connecting_21_light = 0x7f08030E;

    public static final int ic_mr_button_connecting_22_dark = 0x7f08030F;

    public static final int ic_mr_button_connecting_22_light = 0x7f080310;

    public static final int ic_mr_button_connecting_23_dark = 0x7f080311;

    public static final int ic_mr_button_connecting_23_light = 0x7f080312;

    public static final int ic_mr_button_connecting_24_dark = 0x7f080313;

    public static final int ic_mr_button_connecting_24_light = 0x7f080314;

    public static final int ic_mr_button_connecting_25_dark = 0x7f080315;

    public static final int ic_mr_button_connecting_25_light = 0x7f080316;

    public static final int ic_mr_button_connecting_26_dark = 0x7f080317;

    public static final int ic_mr_button_connecting_26_light = 0x7f080318;

    public static final int ic_mr_button_connecting_27_dark = 0x7f080319;

    public static final int ic_mr_button_connecting_27_light = 0x7f08031A;

    public static final int ic_mr_button_connecting_28_dark = 0x7f08031B;

    public static final int ic_mr_button_connecting_28_light = 0x7f08031C;

    public static final int ic_mr_button_connecting_29_dark = 0x7f08031D;

    public static final int ic_mr_button_connecting_29_light = 0x7f08031E;

    public static final int ic_mr_button_connecting_30_dark = 0x7f08031F;

    public static final int ic_mr_button_connecting_30_light = 0x7f080320;

    /**
     * Resumes at 0x7f080321, one past ic_mr_button_connecting_30_light, and steps by one through
     * ic_mtrl_chip_close_circle at 0x7f080329.
     */
    public static final int ic_mr_button_disabled_dark = 0x7f080321;

    public static final int ic_mr_button_disabled_light = 0x7f080322;

    public static final int ic_mr_button_disconnected_dark = 0x7f080323;

    public static final int ic_mr_button_disconnected_light = 0x7f080324;

    /**
     * 0x7f080325 follows the disconnected pair, and despite the shared prefix this field has no
     * dark or light partner.
     */
    public static final int ic_mr_button_grey = 0x7f080325;

    public static final int ic_mtrl_checked_circle = 0x7f080326;

    public static final int ic_mtrl_chip_checked_black = 0x7f080327;

    public static final int ic_mtrl_chip_checked_circle = 0x7f080328;

    public static final int ic_mtrl_chip_close_circle = 0x7f080329;

    /**
     * The value jumps from 0x7f080329 to 0x7f08032E, then runs by one through ic_vol_unmute at
     * 0x7f080336.
     */
    public static final int ic_unchecked_checkbox = 0x7f08032E;

    public static final int ic_vol_mute = 0x7f08032F;

    public static final int ic_vol_type_speaker_dark = 0x7f080330;

    public static final int ic_vol_type_speaker_group_dark = 0x7f080331;

    public static final int ic_vol_type_speaker_group_light = 0x7f080332;

    public static final int ic_vol_type_speaker_light = 0x7f080333;

    public static final int ic_vol_type_tv_dark = 0x7f080334;

    public static final int ic_vol_type_tv_light = 0x7f080335;

    public static final int ic_vol_unmute = 0x7f080336;

    /**
     * The material_ fields run by one from 0x7f08037C to 0x7f080385, in name order.
     */
    public static final int material_cursor_drawable = 0x7f08037C;

    public static final int material_ic_calendar_black_24dp = 0x7f08037D;

    public static final int material_ic_clear_black_24dp = 0x7f08037E;

    public static final int material_ic_edit_black_24dp = 0x7f08037F;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080380;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080381;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080382;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080383;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080384;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080385;

    /**
     * The mr_ fields take 0x7f08038F through 0x7f0803AA without a gap. Names that match the ic_
     * fields above still get their own values: mr_media_pause_dark is 0x7f0803A3, while
     * ic_media_pause_dark is 0x7f08029F.
     */
    public static final int mr_button_connected_dark = 0x7f08038F;

    public static final int mr_button_connected_light = 0x7f080390;

    public static final int mr_button_connecting_dark = 0x7f080391;

    public static final int mr_button_connecting_light = 0x7f080392;

    public static final int mr_button_dark = 0x7f080393;

    public static final int mr_button_dark_static = 0x7f080394;

    public static final int mr_button_light = 0x7f080395;

    public static final int mr_button_light_static = 0x7f080396;

    public static final int mr_cast_checkbox = 0x7f080397;

    public static final int mr_cast_group_seekbar_track = 0x7f080398;

    public static final int mr_cast_mute_button = 0x7f080399;

    public static final int mr_cast_route_seekbar_track = 0x7f08039A;

    public static final int mr_cast_stop = 0x7f08039B;

    public static final int mr_cast_thumb = 0x7f08039C;

    public static final int mr_dialog_close_dark = 0x7f08039D;

    public static final int mr_dialog_close_light = 0x7f08039E;

    public static final int mr_dialog_material_background_dark = 0x7f08039F;

    public static final int mr_dialog_material_background_light = 0x7f0803A0;

    /**
     * mr_group_collapse and mr_group_expand hold single values, 0x7f0803A1 and 0x7f0803A2, apart
     * from the sixteen-value ic_group_ runs above.
     */
    public static final int mr_group_collapse = 0x7f0803A1;

    public static final int mr_group_expand = 0x7f0803A2;

    public static final int mr_media_pause_dark = 0x7f0803A3;

    public static final int mr_media_pause_light = 0x7f0803A4;

    public static final int mr_media_play_dark = 0x7f0803A5;

    public static final int mr_media_play_light = 0x7f0803A6;

    public static final int mr_media_stop_dark = 0x7f0803A7;

    public static final int mr_media_stop_light = 0x7f0803A8;

    public static final int mr_vol_type_audiotrack_dark = 0x7f0803A9;

    public static final int mr_vol_type_audiotrack_light = 0x7f0803AA;

    /**
     * The mtrl_ values are not contiguous: 0x7f0803B6 to 0x7f0803BA, then 0x7f0803BE, 0x7f0803C0,
     * 0x7f0803C1 and 0x7f0803CF.
     */
    public static final int mtrl_dialog_background = 0x7f0803B6;

    public static final int mtrl_dropdown_arrow = 0x7f0803B7;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0803B8;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0803B9;

    public static final int mtrl_ic_cancel = 0x7f0803BA;

    public static final int mtrl_ic_error = 0x7f0803BE;

    public static final int mtrl_navigation_bar_item_background = 0x7f0803C0;

    public static final int mtrl_popupmenu_background = 0x7f0803C1;

    public static final int mtrl_tabs_default_indicator = 0x7f0803CF;

    /**
     * 0x7f0803D1, two past mtrl_tabs_default_indicator.
     */
    public static final int navigation_empty_icon = 0x7f0803D1;

    /**
     * The notification_ fields run by one from 0x7f0803D4 to 0x7f0803DF, and
     * notify_panel_notification_icon_bg follows at 0x7f0803E0.
     */
    public static final int notification_action_background = 0x7f0803D4;

    public static final int notification_bg = 0x7f0803D5;

    public static final int notification_bg_low = 0x7f0803D6;

    public static final int notification_bg_low_normal = 0x7f0803D7;

    public static final int notification_bg_low_pressed = 0x7f0803D8;

    public static final int notification_bg_normal = 0x7f0803D9;

    public static final int notification_bg_normal_pressed = 0x7f0803DA;

    public static final int notification_icon_background = 0x7f0803DB;

    public static final int notification_oversize_large_icon_bg = 0x7f0803DC;

    public static final int notification_template_icon_bg = 0x7f0803DD;

    public static final int notification_template_icon_low_bg = 0x7f0803DE;

    public static final int notification_tile_bg = 0x7f0803DF;

    public static final int notify_panel_notification_icon_bg = 0x7f0803E0;

    /**
     * pause is a constant variable at 0x7f0803FA, but pause_button just below is a blank final set
     * to 0x7f0803FB, so callers get these two similar names in different ways.
     */
    public static final int pause = 0x7f0803FA;

    /**
     * Blank final; the static block gives it 0x7f0803FB. Because case labels must be constant
     * expressions, it cannot be a switch case label, while pause above can.
     */
    public static final int pause_button;

    /**
     * play at 0x7f0803FF and play_button at 0x7f080400 are adjacent values in different forms: a
     * literal here, and a static-block assignment for play_button.
     */
    public static final int play = 0x7f0803FF;

    /**
     * Blank final set to 0x7f080400 in the static block. Another class reading it goes through the
     * field, so it sees the value this class holds at run time, not one copied at compile time.
     */
    public static final int play_button;

    /**
     * rewind is 0x7f080433, and skip_next and skip_previous follow at 0x7f080439 and 0x7f08043A.
     */
    public static final int rewind = 0x7f080433;

    public static final int skip_next = 0x7f080439;

    public static final int skip_previous = 0x7f08043A;

    /**
     * Blank final assigned 0x7f08043E in the static block. That is one below stop at 0x7f08043F,
     * so the value still fits the rising order of the list.
     */
    public static final int status;

    public static final int stop = 0x7f08043F;

    /**
     * Blank final set to 0x7f080440, directly after stop.
     */
    public static final int stop_button;

    /**
     * tooltip_frame_dark and tooltip_frame_light take adjacent values, 0x7f080446 and 0x7f080447.
     */
    public static final int tooltip_frame_dark = 0x7f080446;

    public static final int tooltip_frame_light = 0x7f080447;

    /**
     * widget_background and widgets_small_notification_icon end the list at 0x7f080451 and
     * 0x7f080452, the largest values in the class.
     */
    public static final int widget_background = 0x7f080451;

    public static final int widgets_small_notification_icon = 0x7f080452;

    // Assigned at class init, so these ids are not inlined as compile-time constants.
    static {
        // Java requires each blank static final to be assigned exactly once before this
        // initializer ends, so removing or repeating any of these five assignments is a compile
        // error.
        disconnect = 0x7f0801FD;
        // Reading a blank final such as this one triggers initialization of DrawableIds if it has
        // not run yet. Reading a constant-variable field like pause does not, since its value is
        // already in the caller.
        pause_button = 0x7f0803FB;
        play_button = 0x7f080400;
        // status keeps its place between skip_previous and stop in value order, even though its
        // value is written here rather than at its declaration.
        status = 0x7f08043E;
        // None of these statements reads another field, so their order within the block does not
        // change any result; each stores one literal.
        stop_button = 0x7f080440;
    }

}
