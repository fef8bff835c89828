/*
 * Holds integer IDs for dimension resources, one public static final int per name, which callers
 * pass to Android lookups such as Resources.getDimension or getDimensionPixelSize. Every value
 * starts with the bytes 0x7f07, and the low 16 bits form an entry index that rises as the names
 * rise in character-code order. The class keeps no state and needs no call order, since it only
 * holds constants. Each field is a compile-time constant, so Java copies the number into every
 * class that reads it, and a caller compiled against an older value keeps that value until it is
 * rebuilt.
 */
package com.rensalia.lib_bottom_alert;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated. The dollar sign is part of this top-level class name, so source code names it as
 * R$dimen.field and not as R.dimen.field.
 */
public final class R$dimen {
    /**
     * Android packs a resource ID as a package byte, a type byte and a 16-bit entry index, so
     * 0x7f070002 splits into 0x7f, 0x07 and entry 2. As an int it is 2130706432 + 458752 + 2 =
     * 2131165186. Every value here is positive because the top byte is below 0x80, so storing or
     * comparing these IDs never meets a sign change. Looking up an ID that the Resources object
     * does not define throws Resources.NotFoundException.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070002;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070003;
    public static final int abc_action_bar_default_height_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070005;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070006;
    public static final int abc_action_bar_elevation_material = 0x7f070007;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070008;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070009;
    /**
     * The hex digits are lowercase, and 0x7f07000a is index 10, which comes right after 0x7f070009
     * at index 9. Moving from the digit 9 to the letter a is therefore the next step in the
     * sequence, not a jump.
     */
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000a;
    /**
     * Names sort by character code, so abc_action_bar_stacked_max_height comes before
     * abc_action_bar_stacked_tab_max_width because 'm' is below 't'. Their IDs, with indices 0x0b
     * and 0x0c, follow the same order.
     */
    public static final int abc_action_bar_stacked_max_height = 0x7f07000b;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000c;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000e;
    public static final int abc_action_button_min_height_material = 0x7f07000f;
    public static final int abc_action_button_min_width_material = 0x7f070010;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070011;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070012;
    public static final int abc_alert_dialog_button_dimen = 0x7f070013;
    public static final int abc_button_inset_horizontal_material = 0x7f070014;
    public static final int abc_button_inset_vertical_material = 0x7f070015;
    public static final int abc_button_padding_horizontal_material = 0x7f070016;
    public static final int abc_button_padding_vertical_material = 0x7f070017;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070018;
    public static final int abc_config_prefDialogWidth = 0x7f070019;
    public static final int abc_control_corner_material = 0x7f07001a;
    public static final int abc_control_inset_material = 0x7f07001b;
    public static final int abc_control_padding_material = 0x7f07001c;
    public static final int abc_dialog_corner_radius_material = 0x7f07001d;
    public static final int abc_dialog_fixed_height_major = 0x7f07001e;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001f;
    public static final int abc_dialog_fixed_width_major = 0x7f070020;
    public static final int abc_dialog_fixed_width_minor = 0x7f070021;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070022;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070023;
    public static final int abc_dialog_min_width_major = 0x7f070024;
    public static final int abc_dialog_min_width_minor = 0x7f070025;
    public static final int abc_dialog_padding_material = 0x7f070026;
    public static final int abc_dialog_padding_top_material = 0x7f070027;
    public static final int abc_dialog_title_divider_material = 0x7f070028;
    /**
     * These two names mention alpha, but they are declared in this class like the sizes around
     * them, so their IDs carry the same type byte 0x07. The dark and light variants sort by
     * suffix, since 'd' is below 'l', and take indices 0x29 and 0x2a.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070029;
    public static final int abc_disabled_alpha_material_light = 0x7f07002a;
    public static final int abc_dropdownitem_icon_width = 0x7f07002b;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002c;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002d;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002e;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002f;
    public static final int abc_edit_text_inset_top_material = 0x7f070030;
    public static final int abc_floating_window_z = 0x7f070031;
    public static final int abc_list_item_height_large_material = 0x7f070032;
    public static final int abc_list_item_height_material = 0x7f070033;
    public static final int abc_list_item_height_small_material = 0x7f070034;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070035;
    public static final int abc_panel_menu_list_width = 0x7f070036;
    public static final int abc_progress_bar_height_material = 0x7f070037;
    public static final int abc_search_view_preferred_height = 0x7f070038;
    public static final int abc_search_view_preferred_width = 0x7f070039;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003a;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003b;
    /**
     * The 59 constants from abc_action_bar_content_inset_material down to this one use each index
     * from 2 to 60 (0x3c) in turn, so inside that run the position in the list equals the index
     * minus 2.
     */
    public static final int abc_select_dialog_padding_start_material = 0x7f07003c;
    /**
     * The index jumps here from 0x3c to 0x40, so an ID cannot be worked out by adding one to its
     * neighbour. Each constant has to be referenced by its own name.
     */
    public static final int abc_switch_padding = 0x7f070040;
    /**
     * The eighteen abc_text_size constants hold the consecutive indices 0x41 to 0x52 (65 to 82).
     * Their order in this list therefore matches their ID order one for one, with
     * abc_text_size_body_1_material lowest and abc_text_size_title_material_toolbar highest.
     */
    public static final int abc_text_size_body_1_material = 0x7f070041;
    public static final int abc_text_size_body_2_material = 0x7f070042;
    public static final int abc_text_size_button_material = 0x7f070043;
    public static final int abc_text_size_caption_material = 0x7f070044;
    public static final int abc_text_size_display_1_material = 0x7f070045;
    public static final int abc_text_size_display_2_material = 0x7f070046;
    public static final int abc_text_size_display_3_material = 0x7f070047;
    public static final int abc_text_size_display_4_material = 0x7f070048;
    public static final int abc_text_size_headline_material = 0x7f070049;
    public static final int abc_text_size_large_material = 0x7f07004a;
    public static final int abc_text_size_medium_material = 0x7f07004b;
    public static final int abc_text_size_menu_header_material = 0x7f07004c;
    public static final int abc_text_size_menu_material = 0x7f07004d;
    public static final int abc_text_size_small_material = 0x7f07004e;
    public static final int abc_text_size_subhead_material = 0x7f07004f;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070050;
    public static final int abc_text_size_title_material = 0x7f070051;
    public static final int abc_text_size_title_material_toolbar = 0x7f070052;
    /**
     * From here on the names leave the abc_ prefix and the indices spread out. action_bar_size has
     * index 0x54 (84), and the next constant, appcompat_dialog_background_inset, has 0x5a (90).
     */
    public static final int action_bar_size = 0x7f070054;
    public static final int appcompat_dialog_background_inset = 0x7f07005a;
    /**
     * The three cardview constants take the consecutive indices 0x63 to 0x65 (99 to 101), in name
     * order: compat_inset_shadow, default_elevation, default_radius.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070063;
    public static final int cardview_default_elevation = 0x7f070064;
    public static final int cardview_default_radius = 0x7f070065;
    /**
     * The compat_ constants take 0x6b to 0x71 (107 to 113) with no break: seven names, seven
     * indices. Name order again sets ID order, so compat_button_ entries come before
     * compat_control_corner_material.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07006b;
    public static final int compat_button_inset_vertical_material = 0x7f07006c;
    public static final int compat_button_padding_horizontal_material = 0x7f07006d;
    public static final int compat_button_padding_vertical_material = 0x7f07006e;
    public static final int compat_control_corner_material = 0x7f07006f;
    public static final int compat_notification_large_icon_max_height = 0x7f070070;
    public static final int compat_notification_large_icon_max_width = 0x7f070071;
    /**
     * default_dimension stands alone at index 0x73 (115), between the compat_ run ending at 0x71
     * and the design_ run starting at 0x76.
     */
    public static final int default_dimension = 0x7f070073;
    /**
     * The design_ constants span indices 0x76 to 0xa4 (118 to 164). That range has 47 slots but
     * holds 46 constants, because 0x7f is skipped between design_bottom_navigation_item_min_width
     * and design_bottom_navigation_margin.
     */
    public static final int design_appbar_elevation = 0x7f070076;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070077;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070078;
    public static final int design_bottom_navigation_active_text_size = 0x7f070079;
    public static final int design_bottom_navigation_elevation = 0x7f07007a;
    public static final int design_bottom_navigation_height = 0x7f07007b;
    public static final int design_bottom_navigation_icon_size = 0x7f07007c;
    public static final int design_bottom_navigation_item_max_width = 0x7f07007d;
    public static final int design_bottom_navigation_item_min_width = 0x7f07007e;
    public static final int design_bottom_navigation_margin = 0x7f070080;
    public static final int design_bottom_navigation_shadow_height = 0x7f070081;
    public static final int design_bottom_navigation_text_size = 0x7f070082;
    public static final int design_bottom_sheet_elevation = 0x7f070083;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070084;
    public static final int design_bottom_sheet_peek_height_min = 0x7f070085;
    public static final int design_fab_border_width = 0x7f070086;
    public static final int design_fab_elevation = 0x7f070087;
    public static final int design_fab_image_size = 0x7f070088;
    public static final int design_fab_size_mini = 0x7f070089;
    public static final int design_fab_size_normal = 0x7f07008a;
    public static final int design_fab_translation_z_hovered_focused = 0x7f07008b;
    public static final int design_fab_translation_z_pressed = 0x7f07008c;
    public static final int design_navigation_elevation = 0x7f07008d;
    public static final int design_navigation_icon_padding = 0x7f07008e;
    public static final int design_navigation_icon_size = 0x7f07008f;
    public static final int design_navigation_item_horizontal_padding = 0x7f070090;
    public static final int design_navigation_item_icon_padding = 0x7f070091;
    public static final int design_navigation_max_width = 0x7f070092;
    public static final int design_navigation_padding_bottom = 0x7f070093;
    public static final int design_navigation_separator_vertical_padding = 0x7f070094;
    public static final int design_snackbar_action_inline_max_width = 0x7f070095;
    public static final int design_snackbar_action_text_color_alpha = 0x7f070096;
    public static final int design_snackbar_background_corner_radius = 0x7f070097;
    public static final int design_snackbar_elevation = 0x7f070098;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f070099;
    public static final int design_snackbar_max_width = 0x7f07009a;
    public static final int design_snackbar_min_width = 0x7f07009b;
    public static final int design_snackbar_padding_horizontal = 0x7f07009c;
    public static final int design_snackbar_padding_vertical = 0x7f07009d;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f07009e;
    public static final int design_snackbar_text_size = 0x7f07009f;
    public static final int design_tab_max_width = 0x7f0700a0;
    public static final int design_tab_scrollable_min_width = 0x7f0700a1;
    public static final int design_tab_text_size = 0x7f0700a2;
    public static final int design_tab_text_size_2line = 0x7f0700a3;
    public static final int design_textinput_caption_translate_y = 0x7f0700a4;
    public static final int disabled_alpha_material_dark = 0x7f0700ac;
    public static final int disabled_alpha_material_light = 0x7f0700ad;
    /**
     * The index passes 0xff here (0x103 is 259), which shows the entry field is wider than one
     * byte. It has 16 bits, so this type byte can hold up to 65536 entries before the ID layout
     * runs out.
     */
    public static final int fastscroll_default_thickness = 0x7f070103;
    public static final int fastscroll_margin = 0x7f070104;
    public static final int fastscroll_minimum_range = 0x7f070105;
    /**
     * The highlight_ and hint_ constants take seven consecutive indices, 0x10a to 0x110 (266 to
     * 272). hint_alpha_ sorts before hint_pressed_ because 'a' is below 'p'.
     */
    public static final int highlight_alpha_material_colored = 0x7f07010a;
    public static final int highlight_alpha_material_dark = 0x7f07010b;
    public static final int highlight_alpha_material_light = 0x7f07010c;
    public static final int hint_alpha_material_dark = 0x7f07010d;
    public static final int hint_alpha_material_light = 0x7f07010e;
    public static final int hint_pressed_alpha_material_dark = 0x7f07010f;
    public static final int hint_pressed_alpha_material_light = 0x7f070110;
    /**
     * The three item_touch_helper constants take 0x115 to 0x117 (277 to 279).
     * swipe_escape_max_velocity comes before swipe_escape_velocity because 'm' is below 'v'.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070115;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070116;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070117;
    /**
     * The material_ constants form two runs, 0x133 to 0x135 and 0x140 to 0x141. As elsewhere,
     * their IDs rise with their names.
     */
    public static final int material_emphasis_disabled = 0x7f070133;
    public static final int material_emphasis_high_type = 0x7f070134;
    public static final int material_emphasis_medium = 0x7f070135;
    public static final int material_text_view_test_line_height = 0x7f070140;
    /**
     * A name that extends another sorts right after it, so the _override form follows
     * material_text_view_test_line_height and gets the next index, 0x141 after 0x140.
     */
    public static final int material_text_view_test_line_height_override = 0x7f070141;
    /**
     * The mtrl_ group starts here at index 0x174 (372) and is the largest prefix in the class,
     * running down to mtrl_transition_shared_axis_slide_distance at 0x236 (566).
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f070174;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f070175;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f070176;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f070177;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f070178;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f070179;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f07017a;
    public static final int mtrl_badge_radius = 0x7f07017b;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f07017c;
    public static final int mtrl_badge_text_size = 0x7f07017d;
    public static final int mtrl_badge_with_text_radius = 0x7f070180;
    /**
     * Uppercase letters sort ahead of the underscore, since 'O' is 0x4F and '_' is 0x5F. That is
     * why mtrl_bottomappbar_fabOffsetEndMode, at 0x181, comes before
     * mtrl_bottomappbar_fab_bottom_margin, at 0x182.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070181;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f070182;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070183;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070184;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070185;
    public static final int mtrl_bottomappbar_height = 0x7f070186;
    /**
     * The mtrl_btn_ constants span 0x187 to 0x19e (391 to 414), 24 slots for 22 constants. Indices
     * 0x192 and 0x198 are skipped, so positions in this run do not map evenly to indices.
     */
    public static final int mtrl_btn_corner_radius = 0x7f070187;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f070188;
    public static final int mtrl_btn_disabled_elevation = 0x7f070189;
    public static final int mtrl_btn_disabled_z = 0x7f07018a;
    public static final int mtrl_btn_elevation = 0x7f07018b;
    public static final int mtrl_btn_focused_z = 0x7f07018c;
    public static final int mtrl_btn_hovered_z = 0x7f07018d;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f07018e;
    public static final int mtrl_btn_icon_padding = 0x7f07018f;
    public static final int mtrl_btn_inset = 0x7f070190;
    public static final int mtrl_btn_letter_spacing = 0x7f070191;
    public static final int mtrl_btn_padding_bottom = 0x7f070193;
    public static final int mtrl_btn_padding_left = 0x7f070194;
    public static final int mtrl_btn_padding_right = 0x7f070195;
    public static final int mtrl_btn_padding_top = 0x7f070196;
    public static final int mtrl_btn_pressed_z = 0x7f070197;
    public static final int mtrl_btn_stroke_size = 0x7f070199;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f07019a;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f07019b;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f07019c;
    public static final int mtrl_btn_text_size = 0x7f07019d;
    public static final int mtrl_btn_z = 0x7f07019e;
    /**
     * The 41 mtrl_calendar_ constants fill 0x1a0 to 0x1c8 (416 to 456) with no break. Within them,
     * _fullscreen forms sort right after their base names, for example header_height at 0x1af and
     * header_height_fullscreen at 0x1b0.
     */
    public static final int mtrl_calendar_action_height = 0x7f0701a0;
    public static final int mtrl_calendar_action_padding = 0x7f0701a1;
    public static final int mtrl_calendar_bottom_padding = 0x7f0701a2;
    public static final int mtrl_calendar_content_padding = 0x7f0701a3;
    public static final int mtrl_calendar_day_corner = 0x7f0701a4;
    public static final int mtrl_calendar_day_height = 0x7f0701a5;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f0701a6;
    public static final int mtrl_calendar_day_today_stroke = 0x7f0701a7;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f0701a8;
    public static final int mtrl_calendar_day_width = 0x7f0701a9;
    public static final int mtrl_calendar_days_of_week_height = 0x7f0701aa;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f0701ab;
    public static final int mtrl_calendar_header_content_padding = 0x7f0701ac;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0701ad;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f0701ae;
    public static final int mtrl_calendar_header_height = 0x7f0701af;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f0701b0;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f0701b1;
    public static final int mtrl_calendar_header_text_padding = 0x7f0701b2;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0701b3;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0701b4;
    public static final int mtrl_calendar_landscape_header_width = 0x7f0701b5;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0701b6;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f0701b7;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f0701b8;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0701b9;
    public static final int mtrl_calendar_navigation_height = 0x7f0701ba;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f0701bb;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0701bc;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0701bd;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0701be;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0701bf;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0701c0;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f0701c1;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f0701c2;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0701c3;
    public static final int mtrl_calendar_year_corner = 0x7f0701c4;
    public static final int mtrl_calendar_year_height = 0x7f0701c5;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f0701c6;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f0701c7;
    public static final int mtrl_calendar_year_width = 0x7f0701c8;
    /**
     * From mtrl_card_checked_icon_margin to mtrl_min_touch_target_size, 43 constants fill indices
     * 0x1c9 to 0x1f3 (457 to 499) with no break. The run carries on from the calendar run ending
     * at 0x1c8, which shows that prefix boundaries do not reset the index.
     */
    public static final int mtrl_card_checked_icon_margin = 0x7f0701c9;
    public static final int mtrl_card_checked_icon_size = 0x7f0701ca;
    public static final int mtrl_card_corner_radius = 0x7f0701cb;
    public static final int mtrl_card_dragged_z = 0x7f0701cc;
    public static final int mtrl_card_elevation = 0x7f0701cd;
    public static final int mtrl_card_spacing = 0x7f0701ce;
    public static final int mtrl_chip_pressed_translation_z = 0x7f0701cf;
    public static final int mtrl_chip_text_size = 0x7f0701d0;
    public static final int mtrl_edittext_rectangle_top_offset = 0x7f0701d1;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0701d2;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0701d3;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0701d4;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f0701d5;
    public static final int mtrl_extended_fab_corner_radius = 0x7f0701d6;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f0701d7;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0701d8;
    public static final int mtrl_extended_fab_elevation = 0x7f0701d9;
    public static final int mtrl_extended_fab_end_padding = 0x7f0701da;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f0701db;
    public static final int mtrl_extended_fab_icon_size = 0x7f0701dc;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f0701dd;
    public static final int mtrl_extended_fab_min_height = 0x7f0701de;
    public static final int mtrl_extended_fab_min_width = 0x7f0701df;
    public static final int mtrl_extended_fab_start_padding = 0x7f0701e0;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f0701e1;
    public static final int mtrl_extended_fab_top_padding = 0x7f0701e2;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f0701e3;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0701e4;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0701e5;
    public static final int mtrl_fab_elevation = 0x7f0701e6;
    public static final int mtrl_fab_min_touch_target = 0x7f0701e7;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0701e8;
    public static final int mtrl_fab_translation_z_pressed = 0x7f0701e9;
    /**
     * mtrl_high_ripple_ constants sort before mtrl_large_touch_target, which sorts before
     * mtrl_low_ripple_. The order comes from 'h' < 'la' < 'lo', so the two ripple sets sit on
     * either side of the touch-target constant, at 0x1ee.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f0701ea;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f0701eb;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f0701ec;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f0701ed;
    public static final int mtrl_large_touch_target = 0x7f0701ee;
    public static final int mtrl_low_ripple_default_alpha = 0x7f0701ef;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f0701f0;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f0701f1;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f0701f2;
    public static final int mtrl_min_touch_target_size = 0x7f0701f3;
    /**
     * The six mtrl_navigation_ constants take 0x1f6 to 0x1fb (502 to 507), after a jump from
     * 0x1f3.
     */
    public static final int mtrl_navigation_elevation = 0x7f0701f6;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f0701f7;
    public static final int mtrl_navigation_item_icon_padding = 0x7f0701f8;
    public static final int mtrl_navigation_item_icon_size = 0x7f0701f9;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0701fa;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0701fb;
    /**
     * The three corner-size constants are ordered alphabetically, as large, medium, small,
     * whatever their values. Their IDs 0x213 to 0x215 rise in that same order.
     */
    public static final int mtrl_shape_corner_size_large_component = 0x7f070213;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f070214;
    public static final int mtrl_shape_corner_size_small_component = 0x7f070215;
    /**
     * The ten mtrl_slider_ constants fill 0x216 to 0x21f (534 to 543) in a row, from halo_radius
     * to widget_height.
     */
    public static final int mtrl_slider_halo_radius = 0x7f070216;
    public static final int mtrl_slider_label_padding = 0x7f070217;
    public static final int mtrl_slider_label_radius = 0x7f070218;
    public static final int mtrl_slider_label_square_side = 0x7f070219;
    public static final int mtrl_slider_thumb_elevation = 0x7f07021a;
    public static final int mtrl_slider_thumb_radius = 0x7f07021b;
    public static final int mtrl_slider_track_height = 0x7f07021c;
    public static final int mtrl_slider_track_side_padding = 0x7f07021d;
    public static final int mtrl_slider_track_top = 0x7f07021e;
    public static final int mtrl_slider_widget_height = 0x7f07021f;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070220;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f070221;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070222;
    public static final int mtrl_snackbar_margin = 0x7f070223;
    /**
     * From mtrl_switch_thumb_elevation to notification_top_pad_large_text, 32 constants fill 0x226
     * to 0x245 (550 to 581) without a break, across the switch, textinput, toolbar, tooltip,
     * transition and notification names.
     */
    public static final int mtrl_switch_thumb_elevation = 0x7f070226;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070227;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070228;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070229;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f07022a;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f07022b;
    public static final int mtrl_textinput_counter_margin_start = 0x7f07022c;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f07022d;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07022e;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f07022f;
    public static final int mtrl_toolbar_default_height = 0x7f070230;
    /**
     * Mixed-case field names such as arrowSize and minHeight are part of the identifier. Java
     * names are case-sensitive, so a caller must match the case exactly.
     */
    public static final int mtrl_tooltip_arrowSize = 0x7f070231;
    public static final int mtrl_tooltip_cornerSize = 0x7f070232;
    public static final int mtrl_tooltip_minHeight = 0x7f070233;
    public static final int mtrl_tooltip_minWidth = 0x7f070234;
    public static final int mtrl_tooltip_padding = 0x7f070235;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f070236;
    /**
     * The fifteen notification_ constants take 0x237 to 0x245 (567 to 581).
     * notification_top_pad_large_text comes last, because a name that extends another sorts after
     * it.
     */
    public static final int notification_action_icon_size = 0x7f070237;
    public static final int notification_action_text_size = 0x7f070238;
    public static final int notification_big_circle_margin = 0x7f070239;
    public static final int notification_content_margin_start = 0x7f07023a;
    public static final int notification_large_icon_height = 0x7f07023b;
    public static final int notification_large_icon_width = 0x7f07023c;
    public static final int notification_main_column_padding_top = 0x7f07023d;
    public static final int notification_media_narrow_margin = 0x7f07023e;
    public static final int notification_right_icon_size = 0x7f07023f;
    public static final int notification_right_side_padding_top = 0x7f070240;
    public static final int notification_small_icon_background_padding = 0x7f070241;
    public static final int notification_small_icon_size_as_large = 0x7f070242;
    public static final int notification_subtext_size = 0x7f070243;
    public static final int notification_top_pad = 0x7f070244;
    public static final int notification_top_pad_large_text = 0x7f070245;
    /**
     * This constant stands alone at 0x266 (614), between the notification run and the tooltip run.
     * Its mixed-case suffix, cornerSize, is kept exactly as declared.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f070266;
    /**
     * The eight tooltip_ constants fill 0x284 to 0x28b (644 to 651). The last,
     * tooltip_y_offset_touch, has the highest value here, 2131165184 + 651 = 2131165835.
     */
    public static final int tooltip_corner_radius = 0x7f070284;
    public static final int tooltip_horizontal_padding = 0x7f070285;
    public static final int tooltip_margin = 0x7f070286;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070287;
    public static final int tooltip_precise_anchor_threshold = 0x7f070288;
    public static final int tooltip_vertical_padding = 0x7f070289;
    public static final int tooltip_y_offset_non_touch = 0x7f07028a;
    public static final int tooltip_y_offset_touch = 0x7f07028b;

    /**
     * This is the only constructor declared, it is private, and nothing in the class calls it, so
     * no instance is ever created and every field is read statically.
     */
    private R$dimen() {
    }
}
