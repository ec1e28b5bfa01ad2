/*
 * Holds a fixed table of named int identifiers as public static final fields that other classes
 * read directly by name. Most fields are set from int literals, which Java copies into each
 * referencing class at compile time, so a changed value reaches those callers only once they are
 * recompiled. Four fields are blank finals set in the static initializer at the end, so callers
 * read them from this class at run time, and that read first runs the initializer. The values rise
 * strictly in field order, so no two fields share a value.
 */
package app.drawable;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so no instance state
 * exists; callers write DrawableIds.name and never need an object.
 */
public final class DrawableIds {

	/**
	 * From here through abc_vector_test the values form one unbroken run that rises by one per
	 * field: 2131230761 plus 78 gives 2131230839 on the last field of the run, so a new field
	 * inserted inside it would have to renumber all the fields that follow.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
	public static final int abc_action_bar_item_background_material = 2131230762;
	public static final int abc_btn_borderless_material = 2131230763;
	public static final int abc_btn_check_material = 2131230764;
	public static final int abc_btn_check_material_anim = 2131230765;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
	public static final int abc_btn_colored_material = 2131230768;
	public static final int abc_btn_default_mtrl_shape = 2131230769;
	public static final int abc_btn_radio_material = 2131230770;
	public static final int abc_btn_radio_material_anim = 2131230771;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
	public static final int abc_cab_background_internal_bg = 2131230776;
	public static final int abc_cab_background_top_material = 2131230777;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230778;
	public static final int abc_control_background_material = 2131230779;
	public static final int abc_dialog_material_background = 2131230780;
	public static final int abc_edit_text_material = 2131230781;
	public static final int abc_ic_ab_back_material = 2131230782;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;
	public static final int abc_ic_clear_material = 2131230784;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
	public static final int abc_ic_go_search_api_material = 2131230786;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;
	public static final int abc_ic_menu_overflow_material = 2131230789;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;
	public static final int abc_ic_search_api_material = 2131230793;
	public static final int abc_ic_voice_search_api_material = 2131230794;
	public static final int abc_item_background_holo_dark = 2131230795;
	public static final int abc_item_background_holo_light = 2131230796;
	public static final int abc_list_divider_material = 2131230797;
	public static final int abc_list_divider_mtrl_alpha = 2131230798;
	public static final int abc_list_focused_holo = 2131230799;
	public static final int abc_list_longpressed_holo = 2131230800;
	public static final int abc_list_pressed_holo_dark = 2131230801;
	public static final int abc_list_pressed_holo_light = 2131230802;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230803;
	public static final int abc_list_selector_background_transition_holo_light = 2131230804;
	public static final int abc_list_selector_disabled_holo_dark = 2131230805;
	public static final int abc_list_selector_disabled_holo_light = 2131230806;
	public static final int abc_list_selector_holo_dark = 2131230807;
	public static final int abc_list_selector_holo_light = 2131230808;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
	public static final int abc_popup_background_mtrl_mult = 2131230810;
	public static final int abc_ratingbar_indicator_material = 2131230811;
	public static final int abc_ratingbar_material = 2131230812;
	public static final int abc_ratingbar_small_material = 2131230813;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230818;
	public static final int abc_seekbar_thumb_material = 2131230819;
	public static final int abc_seekbar_tick_mark_material = 2131230820;
	public static final int abc_seekbar_track_material = 2131230821;
	public static final int abc_spinner_mtrl_am_alpha = 2131230822;
	public static final int abc_spinner_textfield_background_material = 2131230823;
	public static final int abc_star_black_48dp = 2131230824;
	public static final int abc_star_half_black_48dp = 2131230825;
	public static final int abc_switch_thumb_material = 2131230826;
	public static final int abc_switch_track_mtrl_alpha = 2131230827;
	public static final int abc_tab_indicator_material = 2131230828;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
	public static final int abc_text_cursor_material = 2131230830;
	public static final int abc_text_select_handle_left_mtrl = 2131230831;
	public static final int abc_text_select_handle_middle_mtrl = 2131230832;
	public static final int abc_text_select_handle_right_mtrl = 2131230833;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
	public static final int abc_textfield_default_mtrl_alpha = 2131230835;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
	public static final int abc_textfield_search_material = 2131230838;
	public static final int abc_vector_test = 2131230839;
	/**
	 * The values jump from 2131230839 to 2131231070 here, so arithmetic that steps from one id to
	 * the next by adding one holds only inside a single run, never across a gap like this one.
	 */
	public static final int avd_hide_password = 2131231070;
	public static final int avd_show_password = 2131231071;
	/**
	 * A second gap follows: no field in this class holds 2131231072 through 2131231082, and the
	 * checkbox and radio values then run from 2131231083 to 2131231090 without a break.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231083;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231084;
	public static final int btn_checkbox_unchecked_mtrl = 2131231085;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231086;
	public static final int btn_radio_off_mtrl = 2131231087;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231088;
	public static final int btn_radio_on_mtrl = 2131231089;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231090;
	/**
	 * The five design_ values fill 2131231195 through 2131231199 in field order.
	 */
	public static final int design_fab_background = 2131231195;
	public static final int design_ic_visibility = 2131231196;
	public static final int design_ic_visibility_off = 2131231197;
	public static final int design_password_eye = 2131231198;
	public static final int design_snackbar_background = 2131231199;
	/**
	 * Blank final with no initializer; Java requires it to be assigned exactly once in the static
	 * block, where it gets 2131231326, which keeps the ascending order between 2131231199 above
	 * and 2131231329 below. Because it is not a constant expression, it cannot serve as a case
	 * label in a switch statement, unlike the literal fields around it.
	 */
	public static final int ic_ag;
	public static final int ic_arrow_back_black_24 = 2131231329;
	public static final int ic_clear_black_24 = 2131231343;
	public static final int ic_clock_black_24dp = 2131231344;
	public static final int ic_keyboard_black_24dp = 2131231385;
	public static final int ic_m3_chip_check = 2131231388;
	public static final int ic_m3_chip_checked_circle = 2131231389;
	public static final int ic_m3_chip_close = 2131231390;
	/**
	 * These four values, 2131231526 through 2131231529, continue directly into ic_ot's 2131231530,
	 * which is set in the static block, before the next literal, 2131231532.
	 */
	public static final int ic_mtrl_checked_circle = 2131231526;
	public static final int ic_mtrl_chip_checked_black = 2131231527;
	public static final int ic_mtrl_chip_checked_circle = 2131231528;
	public static final int ic_mtrl_chip_close_circle = 2131231529;
	/**
	 * Blank final assigned 2131231530 in the static block; like ic_ag it is read at run time and
	 * is not usable where Java demands a compile-time constant.
	 */
	public static final int ic_ot;
	public static final int ic_search_black_24 = 2131231532;
	/**
	 * From m3_avd_hide_password through material_ic_menu_arrow_up_black_24dp the values run
	 * unbroken from 2131231601 to 2131231621, one per field across 21 fields.
	 */
	public static final int m3_avd_hide_password = 2131231601;
	public static final int m3_avd_show_password = 2131231602;
	public static final int m3_bottom_sheet_drag_handle = 2131231603;
	public static final int m3_password_eye = 2131231604;
	public static final int m3_popupmenu_background_overlay = 2131231605;
	public static final int m3_radiobutton_ripple = 2131231606;
	public static final int m3_selection_control_ripple = 2131231607;
	public static final int m3_tabs_background = 2131231608;
	public static final int m3_tabs_line_indicator = 2131231609;
	public static final int m3_tabs_rounded_line_indicator = 2131231610;
	public static final int m3_tabs_transparent_background = 2131231611;
	public static final int material_cursor_drawable = 2131231612;
	public static final int material_ic_calendar_black_24dp = 2131231613;
	public static final int material_ic_clear_black_24dp = 2131231614;
	public static final int material_ic_edit_black_24dp = 2131231615;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231616;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231617;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231618;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231619;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231620;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231621;
	/**
	 * Another unbroken run starts here: 37 fields from 2131231659 to 2131231695, ending at
	 * mtrl_tabs_default_indicator.
	 */
	public static final int mtrl_bottomsheet_drag_handle = 2131231659;
	public static final int mtrl_checkbox_button = 2131231660;
	public static final int mtrl_checkbox_button_checked_unchecked = 2131231661;
	public static final int mtrl_checkbox_button_icon = 2131231662;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231663;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231664;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231665;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231666;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231667;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231668;
	public static final int mtrl_checkbox_button_unchecked_checked = 2131231669;
	public static final int mtrl_dialog_background = 2131231670;
	public static final int mtrl_dropdown_arrow = 2131231671;
	public static final int mtrl_ic_arrow_drop_down = 2131231672;
	public static final int mtrl_ic_arrow_drop_up = 2131231673;
	public static final int mtrl_ic_cancel = 2131231674;
	public static final int mtrl_ic_check_mark = 2131231675;
	public static final int mtrl_ic_checkbox_checked = 2131231676;
	public static final int mtrl_ic_checkbox_unchecked = 2131231677;
	public static final int mtrl_ic_error = 2131231678;
	public static final int mtrl_ic_indeterminate = 2131231679;
	public static final int mtrl_navigation_bar_item_background = 2131231680;
	public static final int mtrl_popupmenu_background = 2131231681;
	public static final int mtrl_popupmenu_background_overlay = 2131231682;
	public static final int mtrl_switch_thumb = 2131231683;
	public static final int mtrl_switch_thumb_checked = 2131231684;
	public static final int mtrl_switch_thumb_checked_pressed = 2131231685;
	public static final int mtrl_switch_thumb_checked_unchecked = 2131231686;
	public static final int mtrl_switch_thumb_pressed = 2131231687;
	public static final int mtrl_switch_thumb_pressed_checked = 2131231688;
	public static final int mtrl_switch_thumb_pressed_unchecked = 2131231689;
	public static final int mtrl_switch_thumb_unchecked = 2131231690;
	public static final int mtrl_switch_thumb_unchecked_checked = 2131231691;
	public static final int mtrl_switch_thumb_unchecked_pressed = 2131231692;
	public static final int mtrl_switch_track = 2131231693;
	public static final int mtrl_switch_track_decoration = 2131231694;
	public static final int mtrl_tabs_default_indicator = 2131231695;
	/**
	 * This value, 2131231697, skips 2131231696, which no field in this class holds.
	 */
	public static final int navigation_empty_icon = 2131231697;
	/**
	 * The values run from 2131231700 to 2131231707, skip 2131231708, and resume at 2131231709 on
	 * the next notification field.
	 */
	public static final int notification_action_background = 2131231700;
	public static final int notification_bg = 2131231701;
	public static final int notification_bg_low = 2131231702;
	public static final int notification_bg_low_normal = 2131231703;
	public static final int notification_bg_low_pressed = 2131231704;
	public static final int notification_bg_normal = 2131231705;
	public static final int notification_bg_normal_pressed = 2131231706;
	public static final int notification_icon_background = 2131231707;
	public static final int notification_template_icon_bg = 2131231709;
	public static final int notification_template_icon_low_bg = 2131231710;
	public static final int notification_tile_bg = 2131231711;
	public static final int notify_panel_notification_icon_bg = 2131231712;
	/**
	 * From ot_back_arrow down to ottv_layout_bg the values form one run from 2131231713 to
	 * 2131231737 across 25 fields, but only after the static block has given ot_notif_tick and
	 * ot_search_border their values 2131231727 and 2131231728.
	 */
	public static final int ot_back_arrow = 2131231713;
	public static final int ot_back_tvarrow = 2131231714;
	public static final int ot_banner_round_bg = 2131231715;
	public static final int ot_filter_icon_search = 2131231716;
	public static final int ot_filter_list_grayed_out = 2131231717;
	public static final int ot_forward_arrow = 2131231718;
	public static final int ot_forward_tvarrow = 2131231719;
	public static final int ot_group_item_bg_style = 2131231720;
	public static final int ot_ic_close = 2131231721;
	public static final int ot_ic_close_dark = 2131231722;
	public static final int ot_ic_copy = 2131231723;
	public static final int ot_ic_filter_selected = 2131231724;
	public static final int ot_list_bullet = 2131231725;
	public static final int ot_notif_loading = 2131231726;
	/**
	 * Blank final; until the static initializer runs it holds the default 0, but any read from
	 * another class first triggers that initializer, so such callers see 2131231727.
	 */
	public static final int ot_notif_tick;
	/**
	 * Blank final set to 2131231728 in the static block, one above ot_notif_tick and one below
	 * ot_tv_close's 2131231729.
	 */
	public static final int ot_search_border;
	public static final int ot_tv_close = 2131231729;
	public static final int ot_tv_round_bg = 2131231730;
	public static final int ot_tv_round_bg_selected = 2131231731;
	public static final int ot_tv_scrollbar = 2131231732;
	public static final int ot_tv_tickmark = 2131231733;
	public static final int ot_tv_tickmark_white = 2131231734;
	public static final int ot_vendor_filter_bg = 2131231735;
	public static final int ot_vl_alphabet_button_bg = 2131231736;
	/**
	 * Its name lacks the underscore after ot, but its value 2131231737 still continues the run
	 * above by one.
	 */
	public static final int ottv_layout_bg = 2131231737;
	/**
	 * The value jumps from 2131231737 to 2131231748 here.
	 */
	public static final int powered_by_ot = 2131231748;
	/**
	 * The last three values, 2131231813 to 2131231815, are consecutive and the highest in the
	 * class.
	 */
	public static final int test_level_drawable = 2131231813;
	public static final int tooltip_frame_dark = 2131231814;
	public static final int tooltip_frame_light = 2131231815;

	// Assigned at class init so these ids are not inlined as compile-time constants.
	static {
		// Each of the four blank finals above gets exactly one assignment here; leaving one out or
		// assigning one twice stops the class from compiling. A literal field that is later moved
		// into this block changes how callers bind to it, since they then read it at run time
		// instead of holding a copied value.
		ic_ag = 2131231326;
		ic_ot = 2131231530;
		ot_notif_tick = 2131231727;
		ot_search_border = 2131231728;
	}
}
