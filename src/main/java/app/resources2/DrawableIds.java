/*
 * Maps drawable names to int ids, one public static final field per name, with names in
 * alphabetical order and values that strictly increase down the file, so no two fields share an
 * id. Every value shown, including the two set in the static block, has 0x7f08 as its upper
 * sixteen bits and differs only in the lower part. Most fields have a literal initializer and so
 * are constant variables, whose values the Java language copies into each using class at compile
 * time. The two blank finals are read at run time instead, after the class has been initialized.
 * Values run in consecutive blocks separated by gaps, so neighbours in the file are not always one
 * apart.
 */
package app.resources2;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    /**
     * Starts a block of 79 fields, through the last abc_ entry, that run from 0x7f080029 to
     * 0x7f080077 with no gaps. Each field's value is one more than the field above it, so, for
     * example, abc_btn_check_material is 0x7f080029 plus 3, which is 0x7f08002c. Because these are
     * constant variables, code elsewhere holds its own copy of each number, and a changed value
     * here reaches those classes only when they are recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;
    public static final int abc_action_bar_item_background_material = 0x7f08002a;
    public static final int abc_btn_borderless_material = 0x7f08002b;
    public static final int abc_btn_check_material = 0x7f08002c;
    public static final int abc_btn_check_material_anim = 0x7f08002d;
    /**
     * The numeric suffixes in these names are part of the name, not an offset into the ids: _000
     * and _015 are 0x7f08002e and 0x7f08002f, one apart, even though the suffixes differ by 15.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;
    public static final int abc_btn_colored_material = 0x7f080030;
    public static final int abc_btn_default_mtrl_shape = 0x7f080031;
    public static final int abc_btn_radio_material = 0x7f080032;
    public static final int abc_btn_radio_material_anim = 0x7f080033;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;
    /**
     * As with the check and radio pairs above, the suffixes 00001 and 00012 do not track the
     * values, which are simply consecutive at 0x7f080036 and 0x7f080037.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;
    public static final int abc_cab_background_internal_bg = 0x7f080038;
    public static final int abc_cab_background_top_material = 0x7f080039;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;
    public static final int abc_control_background_material = 0x7f08003b;
    public static final int abc_dialog_material_background = 0x7f08003c;
    public static final int abc_edit_text_material = 0x7f08003d;
    public static final int abc_ic_ab_back_material = 0x7f08003e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;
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
    public static final int abc_ic_voice_search_api_material = 0x7f08004a;
    public static final int abc_item_background_holo_dark = 0x7f08004b;
    public static final int abc_item_background_holo_light = 0x7f08004c;
    public static final int abc_list_divider_material = 0x7f08004d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;
    public static final int abc_list_focused_holo = 0x7f08004f;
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
    public static final int abc_popup_background_mtrl_mult = 0x7f08005a;
    public static final int abc_ratingbar_indicator_material = 0x7f08005b;
    public static final int abc_ratingbar_material = 0x7f08005c;
    public static final int abc_ratingbar_small_material = 0x7f08005d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;
    /**
     * The _000 and _005 suffixes again sit on adjacent ids, 0x7f08005f and 0x7f080060; the step
     * from 0x5f to 0x60 is a plain carry into the next hex digit, not a jump.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;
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
    public static final int abc_switch_thumb_material = 0x7f08006a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;
    public static final int abc_tab_indicator_material = 0x7f08006c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;
    public static final int abc_text_cursor_material = 0x7f08006e;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080071;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;
    public static final int abc_textfield_search_material = 0x7f080076;
    /**
     * This is the last field of the first block at 0x7f080077; the next field is 0x7f08016b, so
     * the 243 values from 0x7f080078 through 0x7f08016a have no field in this class.
     */
    public static final int abc_vector_test = 0x7f080077;
    /**
     * Eight consecutive ids, 0x7f08016b through 0x7f080172, one for each btn_ name; checked,
     * unchecked, radio on and radio off each get a static id and a separate animation id right
     * after it in name order.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08016b;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08016c;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08016d;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08016e;
    public static final int btn_radio_off_mtrl = 0x7f08016f;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080170;
    public static final int btn_radio_on_mtrl = 0x7f080171;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080172;
    /**
     * A blank final with no initializer, so it is not a constant variable: it cannot appear as a
     * switch case label or annotation element value, and reading it from another class first runs
     * this class's initialization. The Java language requires it to be assigned exactly once
     * before the static initializer finishes, which the static block below does. Its value,
     * 0x7f080253, still lies between 0x7f080172 above and 0x7f080265 below, so the ascending order
     * holds across it.
     */
    public static final int fast_forward;
    /**
     * Eight consecutive ids from 0x7f080265 to 0x7f08026c cover the audiotrack and call icon
     * names; dark sorts before light and the _low and _video variants sort after their base name,
     * which sets each one's offset.
     */
    public static final int ic_audiotrack_dark = 0x7f080265;
    public static final int ic_audiotrack_light = 0x7f080266;
    public static final int ic_call_answer = 0x7f080267;
    public static final int ic_call_answer_low = 0x7f080268;
    public static final int ic_call_answer_video = 0x7f080269;
    public static final int ic_call_answer_video_low = 0x7f08026a;
    public static final int ic_call_decline = 0x7f08026b;
    public static final int ic_call_decline_low = 0x7f08026c;
    /**
     * Jumps from 0x7f08026c to 0x7f08026e, so 0x7f08026d has no field here; the next two fields
     * likewise skip 0x7f08026f through 0x7f080271.
     */
    public static final int ic_checked_checkbox = 0x7f08026e;
    /**
     * Dark and light close icons are adjacent, 0x7f080272 and 0x7f080273, with light one above
     * dark; the group collapse frames then start at 0x7f080277, leaving three more unused values.
     */
    public static final int ic_dialog_close_dark = 0x7f080272;
    public static final int ic_dialog_close_light = 0x7f080273;
    /**
     * Sixteen collapse frames, 00 through 15, occupy 0x7f080277 through 0x7f080286 without gaps,
     * so frame n has the value 0x7f080277 plus n; for n = 10 that is 0x7f080277 + 0xa =
     * 0x7f080281, which matches ic_group_collapse_10.
     */
    public static final int ic_group_collapse_00 = 0x7f080277;
    public static final int ic_group_collapse_01 = 0x7f080278;
    public static final int ic_group_collapse_02 = 0x7f080279;
    public static final int ic_group_collapse_03 = 0x7f08027a;
    public static final int ic_group_collapse_04 = 0x7f08027b;
    public static final int ic_group_collapse_05 = 0x7f08027c;
    public static final int ic_group_collapse_06 = 0x7f08027d;
    public static final int ic_group_collapse_07 = 0x7f08027e;
    public static final int ic_group_collapse_08 = 0x7f08027f;
    public static final int ic_group_collapse_09 = 0x7f080280;
    public static final int ic_group_collapse_10 = 0x7f080281;
    public static final int ic_group_collapse_11 = 0x7f080282;
    public static final int ic_group_collapse_12 = 0x7f080283;
    public static final int ic_group_collapse_13 = 0x7f080284;
    public static final int ic_group_collapse_14 = 0x7f080285;
    public static final int ic_group_collapse_15 = 0x7f080286;
    /**
     * The expand frames follow the last collapse frame directly, so expand frame n equals collapse
     * frame n plus 16; for n = 15 that is 0x7f080286 + 0x10 = 0x7f080296, the value of
     * ic_group_expand_15.
     */
    public static final int ic_group_expand_00 = 0x7f080287;
    public static final int ic_group_expand_01 = 0x7f080288;
    public static final int ic_group_expand_02 = 0x7f080289;
    public static final int ic_group_expand_03 = 0x7f08028a;
    public static final int ic_group_expand_04 = 0x7f08028b;
    public static final int ic_group_expand_05 = 0x7f08028c;
    public static final int ic_group_expand_06 = 0x7f08028d;
    public static final int ic_group_expand_07 = 0x7f08028e;
    public static final int ic_group_expand_08 = 0x7f08028f;
    public static final int ic_group_expand_09 = 0x7f080290;
    public static final int ic_group_expand_10 = 0x7f080291;
    public static final int ic_group_expand_11 = 0x7f080292;
    public static final int ic_group_expand_12 = 0x7f080293;
    public static final int ic_group_expand_13 = 0x7f080294;
    public static final int ic_group_expand_14 = 0x7f080295;
    public static final int ic_group_expand_15 = 0x7f080296;
    /**
     * Six ids from 0x7f08029f to 0x7f0802a4 pair each of pause, play and stop in dark then light,
     * so each light id is its dark id plus one; 0x7f0802a0 for pause light is 0x7f08029f plus one.
     */
    public static final int ic_media_pause_dark = 0x7f08029f;
    public static final int ic_media_pause_light = 0x7f0802a0;
    public static final int ic_media_play_dark = 0x7f0802a1;
    public static final int ic_media_play_light = 0x7f0802a2;
    public static final int ic_media_stop_dark = 0x7f0802a3;
    public static final int ic_media_stop_light = 0x7f0802a4;
    /**
     * The 31 connected frames, 00 through 30, each take a dark and a light id, making 62 values
     * from 0x7f0802a5 to 0x7f0802e2 with dark and light alternating. Frame n dark is therefore
     * 0x7f0802a5 plus 2n and light is one more; for n = 7 that gives 0x7f0802a5 + 14 = 0x7f0802b3
     * dark and 0x7f0802b4 light, matching the fields below.
     */
    public static final int ic_mr_button_connected_00_dark = 0x7f0802a5;
    public static final int ic_mr_button_connected_00_light = 0x7f0802a6;
    public static final int ic_mr_button_connected_01_dark = 0x7f0802a7;
    public static final int ic_mr_button_connected_01_light = 0x7f0802a8;
    public static final int ic_mr_button_connected_02_dark = 0x7f0802a9;
    public static final int ic_mr_button_connected_02_light = 0x7f0802aa;
    public static final int ic_mr_button_connected_03_dark = 0x7f0802ab;
    public static final int ic_mr_button_connected_03_light = 0x7f0802ac;
    public static final int ic_mr_button_connected_04_dark = 0x7f0802ad;
    public static final int ic_mr_button_connected_04_light = 0x7f0802ae;
    public static final int ic_mr_button_connected_05_dark = 0x7f0802af;
    public static final int ic_mr_button_connected_05_light = 0x7f0802b0;
    public static final int ic_mr_button_connected_06_dark = 0x7f0802b1;
    public static final int ic_mr_button_connected_06_light = 0x7f0802b2;
    public static final int ic_mr_button_connected_07_dark = 0x7f0802b3;
    public static final int ic_mr_button_connected_07_light = 0x7f0802b4;
    public static final int ic_mr_button_connected_08_dark = 0x7f0802b5;
    public static final int ic_mr_button_connected_08_light = 0x7f0802b6;
    public static final int ic_mr_button_connected_09_dark = 0x7f0802b7;
    public static final int ic_mr_button_connected_09_light = 0x7f0802b8;
    /**
     * Checking the same rule at n = 10: 0x7f0802a5 + 20 = 0x7f0802b9 for dark, and light is one
     * above at 0x7f0802ba.
     */
    public static final int ic_mr_button_connected_10_dark = 0x7f0802b9;
    public static final int ic_mr_button_connected_10_light = 0x7f0802ba;
    public static final int ic_mr_button_connected_11_dark = 0x7f0802bb;
    public static final int ic_mr_button_connected_11_light = 0x7f0802bc;
    public static final int ic_mr_button_connected_12_dark = 0x7f0802bd;
    public static final int ic_mr_button_connected_12_light = 0x7f0802be;
    public static final int ic_mr_button_connected_13_dark = 0x7f0802bf;
    public static final int ic_mr_button_connected_13_light = 0x7f0802c0;
    public static final int ic_mr_button_connected_14_dark = 0x7f0802c1;
    public static final int ic_mr_button_connected_14_light = 0x7f0802c2;
    public static final int ic_mr_button_connected_15_dark = 0x7f0802c3;
    public static final int ic_mr_button_connected_15_light = 0x7f0802c4;
    public static final int ic_mr_button_connected_16_dark = 0x7f0802c5;
    public static final int ic_mr_button_connected_16_light = 0x7f0802c6;
    public static final int ic_mr_button_connected_17_dark = 0x7f0802c7;
    public static final int ic_mr_button_connected_17_light = 0x7f0802c8;
    public static final int ic_mr_button_connected_18_dark = 0x7f0802c9;
    public static final int ic_mr_button_connected_18_light = 0x7f0802ca;
    public static final int ic_mr_button_connected_19_dark = 0x7f0802cb;
    public static final int ic_mr_button_connected_19_light = 0x7f0802cc;
    public static final int ic_mr_button_connected_20_dark = 0x7f0802cd;
    public static final int ic_mr_button_connected_20_light = 0x7f0802ce;
    public static final int ic_mr_button_connected_21_dark = 0x7f0802cf;
    public static final int ic_mr_button_connected_21_light = 0x7f0802d0;
    public static final int ic_mr_button_connected_22_dark = 0x7f0802d1;
    public static final int ic_mr_button_connected_22_light = 0x7f0802d2;
    public static final int ic_mr_button_connected_23_dark = 0x7f0802d3;
    public static final int ic_mr_button_connected_23_light = 0x7f0802d4;
    public static final int ic_mr_button_connected_24_dark = 0x7f0802d5;
    public static final int ic_mr_button_connected_24_light = 0x7f0802d6;
    public static final int ic_mr_button_connected_25_dark = 0x7f0802d7;
    public static final int ic_mr_button_connected_25_light = 0x7f0802d8;
    public static final int ic_mr_button_connected_26_dark = 0x7f0802d9;
    public static final int ic_mr_button_connected_26_light = 0x7f0802da;
    public static final int ic_mr_button_connected_27_dark = 0x7f0802db;
    public static final int ic_mr_button_connected_27_light = 0x7f0802dc;
    public static final int ic_mr_button_connected_28_dark = 0x7f0802dd;
    public static final int ic_mr_button_connected_28_light = 0x7f0802de;
    public static final int ic_mr_button_connected_29_dark = 0x7f0802df;
    public static final int ic_mr_button_connected_29_light = 0x7f0802e0;
    public static final int ic_mr_button_connected_30_dark = 0x7f0802e1;
    public static final int ic_mr_button_connected_30_light = 0x7f0802e2;
    /**
     * The connecting frames start immediately after connected frame 30 light at 0x7f0802e2, and
     * follow the same pattern: frame n dark is 0x7f0802e3 plus 2n. Each connecting id is the
     * matching connected id plus 62; for frame 0 dark, 0x7f0802a5 + 0x3e = 0x7f0802e3.
     */
    public static final int ic_mr_button_connecting_00_dark = 0x7f0802e3;
    public static final int ic_mr_button_connecting_00_light = 0x7f0802e4;
    public static final int ic_mr_button_connecting_01_dark = 0x7f0802e5;
    public static final int ic_mr_button_connecting_01_light = 0x7f0802e6;
    public static final int ic_mr_button_connecting_02_dark = 0x7f0802e7;
    public static final int ic_mr_button_connecting_02_light = 0x7f0802e8;
    public static final int ic_mr_button_connecting_03_dark = 0x7f0802e9;
    public static final int ic_mr_button_connecting_03_light = 0x7f0802ea;
    public static final int ic_mr_button_connecting_04_dark = 0x7f0802eb;
    public static final int ic_mr_button_connecting_04_light = 0x7f0802ec;
    public static final int ic_mr_button_connecting_05_dark = 0x7f0802ed;
    public static final int ic_mr_button_connecting_05_light = 0x7f0802ee;
    public static final int ic_mr_button_connecting_06_dark = 0x7f0802ef;
    public static final int ic_mr_button_connecting_06_light = 0x7f0802f0;
    public static final int ic_mr_button_connecting_07_dark = 0x7f0802f1;
    public static final int ic_mr_button_connecting_07_light = 0x7f0802f2;
    public static final int ic_mr_button_connecting_08_dark = 0x7f0802f3;
    public static final int ic_mr_button_connecting_08_light = 0x7f0802f4;
    public static final int ic_mr_button_connecting_09_dark = 0x7f0802f5;
    public static final int ic_mr_button_connecting_09_light = 0x7f0802f6;
    public static final int ic_mr_button_connecting_10_dark = 0x7f0802f7;
    public static final int ic_mr_button_connecting_10_light = 0x7f0802f8;
    public static final int ic_mr_button_connecting_11_dark = 0x7f0802f9;
    public static final int ic_mr_button_connecting_11_light = 0x7f0802fa;
    public static final int ic_mr_button_connecting_12_dark = 0x7f0802fb;
    public static final int ic_mr_button_connecting_12_light = 0x7f0802fc;
    public static final int ic_mr_button_connecting_13_dark = 0x7f0802fd;
    public static final int ic_mr_button_connecting_13_light = 0x7f0802fe;
    public static final int ic_mr_button_connecting_14_dark = 0x7f0802ff;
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
    public static final int ic_mr_button_connecting_19_light = 0x7f08030a;
    public static final int ic_mr_button_connecting_20_dark = 0x7f08030b;
    public static final int ic_mr_button_connecting_20_light = 0x7f08030c;
    public static final int ic_mr_button_connecting_21_dark = 0x7f08030d;
    public static final int ic_mr_button_connecting_21_light = 0x7f08030e;
    public static final int ic_mr_button_connecting_22_dark = 0x7f08030f;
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
    public static final int ic_mr_button_connecting_27_light = 0x7f08031a;
    public static final int ic_mr_button_connecting_28_dark = 0x7f08031b;
    public static final int ic_mr_button_connecting_28_light = 0x7f08031c;
    public static final int ic_mr_button_connecting_29_dark = 0x7f08031d;
    public static final int ic_mr_button_connecting_29_light = 0x7f08031e;
    /**
     * The last connecting frame, 30 dark, is 0x7f0802e3 + 60 = 0x7f08031f, and its light id
     * 0x7f080320 closes the 62-value run.
     */
    public static final int ic_mr_button_connecting_30_dark = 0x7f08031f;
    public static final int ic_mr_button_connecting_30_light = 0x7f080320;
    /**
     * Five consecutive ids, 0x7f080321 through 0x7f080325, with disabled before disconnected in
     * name order and grey last since it has no dark or light variant.
     */
    public static final int ic_mr_button_disabled_dark = 0x7f080321;
    public static final int ic_mr_button_disabled_light = 0x7f080322;
    public static final int ic_mr_button_disconnected_dark = 0x7f080323;
    public static final int ic_mr_button_disconnected_light = 0x7f080324;
    public static final int ic_mr_button_grey = 0x7f080325;
    /**
     * Resumes at 0x7f08032e after 0x7f080325, so the eight values 0x7f080326 through 0x7f08032d
     * have no field in this class.
     */
    public static final int ic_unchecked_checkbox = 0x7f08032e;
    /**
     * Eight consecutive ids up to 0x7f080336. Alphabetical order puts speaker_group between
     * speaker_dark and speaker_light, so these dark and light variants are not adjacent:
     * ic_vol_type_speaker_dark is 0x7f080330 and ic_vol_type_speaker_light is 0x7f080333, three
     * apart, while the tv pair is adjacent.
     */
    public static final int ic_vol_mute = 0x7f08032f;
    public static final int ic_vol_type_speaker_dark = 0x7f080330;
    public static final int ic_vol_type_speaker_group_dark = 0x7f080331;
    public static final int ic_vol_type_speaker_group_light = 0x7f080332;
    public static final int ic_vol_type_speaker_light = 0x7f080333;
    public static final int ic_vol_type_tv_dark = 0x7f080334;
    public static final int ic_vol_type_tv_light = 0x7f080335;
    public static final int ic_vol_unmute = 0x7f080336;
    /**
     * Starts a run of 28 consecutive ids from 0x7f08038f to 0x7f0803aa, after a gap from
     * 0x7f080337 through 0x7f08038e. Names ending in _static sort directly after their plain form,
     * so mr_button_dark is 0x7f080393 and mr_button_dark_static is 0x7f080394.
     */
    public static final int mr_button_connected_dark = 0x7f08038f;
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
    public static final int mr_cast_route_seekbar_track = 0x7f08039a;
    public static final int mr_cast_stop = 0x7f08039b;
    public static final int mr_cast_thumb = 0x7f08039c;
    public static final int mr_dialog_close_dark = 0x7f08039d;
    public static final int mr_dialog_close_light = 0x7f08039e;
    public static final int mr_dialog_material_background_dark = 0x7f08039f;
    public static final int mr_dialog_material_background_light = 0x7f0803a0;
    public static final int mr_group_collapse = 0x7f0803a1;
    public static final int mr_group_expand = 0x7f0803a2;
    public static final int mr_media_pause_dark = 0x7f0803a3;
    public static final int mr_media_pause_light = 0x7f0803a4;
    public static final int mr_media_play_dark = 0x7f0803a5;
    public static final int mr_media_play_light = 0x7f0803a6;
    public static final int mr_media_stop_dark = 0x7f0803a7;
    public static final int mr_media_stop_light = 0x7f0803a8;
    public static final int mr_vol_type_audiotrack_dark = 0x7f0803a9;
    public static final int mr_vol_type_audiotrack_light = 0x7f0803aa;
    /**
     * Thirteen consecutive ids, 0x7f0803d4 through 0x7f0803e0, for the notification_ and notify_
     * names; notify_ sorts after every notification_ name, so notify_panel_notification_icon_bg
     * takes the last value.
     */
    public static final int notification_action_background = 0x7f0803d4;
    public static final int notification_bg = 0x7f0803d5;
    public static final int notification_bg_low = 0x7f0803d6;
    public static final int notification_bg_low_normal = 0x7f0803d7;
    public static final int notification_bg_low_pressed = 0x7f0803d8;
    public static final int notification_bg_normal = 0x7f0803d9;
    public static final int notification_bg_normal_pressed = 0x7f0803da;
    public static final int notification_icon_background = 0x7f0803db;
    public static final int notification_oversize_large_icon_bg = 0x7f0803dc;
    public static final int notification_template_icon_bg = 0x7f0803dd;
    public static final int notification_template_icon_low_bg = 0x7f0803de;
    public static final int notification_tile_bg = 0x7f0803df;
    public static final int notify_panel_notification_icon_bg = 0x7f0803e0;
    /**
     * A second blank final like fast_forward, given 0x7f080433 in the static block; that value
     * lies between 0x7f0803e0 above and 0x7f080446 below, so the ascending order holds here too.
     * The same limits apply: no case labels, and a read from elsewhere initializes the class
     * first.
     */
    public static final int rewind;
    /**
     * Holds the two largest values in the class, 0x7f080446 and 0x7f080447, with dark one below
     * light.
     */
    public static final int tooltip_frame_dark = 0x7f080446;
    public static final int tooltip_frame_light = 0x7f080447;

    // Assigned here, so these two are not compile-time constants.
    static {
        // Runs once, when the class is initialized; leaving out this assignment or adding a second
        // one for the same field does not compile, because each blank final must be assigned
        // exactly once. The two assignments do not read each other, so their order does not
        // matter.
        fast_forward = 0x7f080253;
        // Since rewind is read at run time rather than copied into callers, changing this number
        // takes effect in other classes without recompiling them, unlike the literal-initialized
        // fields above.
        rewind = 0x7f080433;
    }
}
