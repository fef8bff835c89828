package com.raldabex.qrcodescanner;

public final class R {

    private R() {}

    public static final class anim {

        /**
         * Fade in
         */
        public static final int abc_fade_in = 0x7f010000;

        /**
         * Fade out
         */
        public static final int abc_fade_out = 0x7f010001;

        /**
         * Grow fade in from bottom
         */
        public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

        /**
         * Popup enter
         */
        public static final int abc_popup_enter = 0x7f010003;

        /**
         * Popup exit
         */
        public static final int abc_popup_exit = 0x7f010004;

        /**
         * Shrink fade out from bottom
         */
        public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

        /**
         * Slide in bottom
         */
        public static final int abc_slide_in_bottom = 0x7f010006;

        /**
         * Slide in top
         */
        public static final int abc_slide_in_top = 0x7f010007;

        /**
         * Slide out bottom
         */
        public static final int abc_slide_out_bottom = 0x7f010008;

        /**
         * Slide out top
         */
        public static final int abc_slide_out_top = 0x7f010009;

        /**
         * Tooltip enter
         */
        public static final int abc_tooltip_enter = 0x7f01000a;

        /**
         * Tooltip exit
         */
        public static final int abc_tooltip_exit = 0x7f01000b;

        /**
         * Btn checkbox to checked box inner merged animation
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010017;

        /**
         * Btn checkbox to checked box outer merged animation
         */
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010018;

        /**
         * Btn checkbox to checked icon null animation
         */
        public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010019;

        /**
         * Btn checkbox to unchecked box inner merged animation
         */
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001a;

        /**
         * Btn checkbox to unchecked check path merged animation
         */
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001b;

        /**
         * Btn checkbox to unchecked icon null animation
         */
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001c;

        /**
         * Btn radio to off mtrl dot group animation
         */
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001d;

        /**
         * Btn radio to off mtrl ring outer animation
         */
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001e;

        /**
         * Btn radio to off mtrl ring outer path animation
         */
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001f;

        /**
         * Btn radio to on mtrl dot group animation
         */
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010020;

        /**
         * Btn radio to on mtrl ring outer animation
         */
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010021;

        /**
         * Btn radio to on mtrl ring outer path animation
         */
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010022;

        /**
         * Design bottom sheet slide in
         */
        public static final int design_bottom_sheet_slide_in = 0x7f01002b;

        /**
         * Design bottom sheet slide out
         */
        public static final int design_bottom_sheet_slide_out = 0x7f01002c;

        /**
         * Design snackbar in
         */
        public static final int design_snackbar_in = 0x7f01002d;

        /**
         * Design snackbar out
         */
        public static final int design_snackbar_out = 0x7f01002e;

        /**
         * Fragment close enter
         */
        public static final int fragment_close_enter = 0x7f010033;

        /**
         * Fragment close exit
         */
        public static final int fragment_close_exit = 0x7f010034;

        /**
         * Fragment fade enter
         */
        public static final int fragment_fade_enter = 0x7f010035;

        /**
         * Fragment fade exit
         */
        public static final int fragment_fade_exit = 0x7f010036;

        /**
         * Fragment fast out extra slow in
         */
        public static final int fragment_fast_out_extra_slow_in = 0x7f010037;

        /**
         * Fragment open enter
         */
        public static final int fragment_open_enter = 0x7f010038;

        /**
         * Fragment open exit
         */
        public static final int fragment_open_exit = 0x7f010039;

        /**
         * Mtrl bottom sheet slide in
         */
        public static final int mtrl_bottom_sheet_slide_in = 0x7f010042;

        /**
         * Mtrl bottom sheet slide out
         */
        public static final int mtrl_bottom_sheet_slide_out = 0x7f010043;

        /**
         * Mtrl card lowers interpolator
         */
        public static final int mtrl_card_lowers_interpolator = 0x7f010044;

        private anim() {}
    }

    /**
     * Animator resources.
     */
    public static final class animator {

        public static final int design_appbar_state_list_animator = 0x7f020000;

        public static final int design_fab_hide_motion_spec = 0x7f020001;

        public static final int design_fab_show_motion_spec = 0x7f020002;

        public static final int mtrl_btn_state_list_anim = 0x7f020008;

        public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020009;

        public static final int mtrl_card_state_list_anim = 0x7f02000a;

        public static final int mtrl_chip_state_list_anim = 0x7f02000b;

        public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02000e;

        public static final int mtrl_extended_fab_show_motion_spec = 0x7f02000f;

        public static final int mtrl_extended_fab_state_list_animator = 0x7f020010;

        public static final int mtrl_fab_hide_motion_spec = 0x7f020011;

        public static final int mtrl_fab_show_motion_spec = 0x7f020012;

        public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020013;

        public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020014;

        private animator() {}
    }

    /**
     * Bool resources.
     */
    public static final class bool {

        /**
         * Abc action bar embed tabs
         */
        public static final int abc_action_bar_embed_tabs = 0x7f050000;

        /**
         * Abc config action menu item all caps
         */
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

        /**
         * Mtrl btn textappearance all caps
         */
        public static final int mtrl_btn_textappearance_all_caps = 0x7f050007;

        private bool() {}
    }

    /**
     * Color resources.
     */
    public static final class color {

        /**
         * Abc background cache hint selector material dark
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;

        /**
         * Abc background cache hint selector material light
         */
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;

        /**
         * Abc btn colored borderless text material
         */
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;

        /**
         * Abc btn colored text material
         */
        public static final int abc_btn_colored_text_material = 0x7f060004;

        /**
         * Abc color highlight material
         */
        public static final int abc_color_highlight_material = 0x7f060005;

        /**
         * Abc decor view status guard
         */
        public static final int abc_decor_view_status_guard = 0x7f060006;

        /**
         * Abc decor view status guard light
         */
        public static final int abc_decor_view_status_guard_light = 0x7f060007;

        /**
         * Abc hint foreground material dark
         */
        public static final int abc_hint_foreground_material_dark = 0x7f060008;

        /**
         * Abc hint foreground material light
         */
        public static final int abc_hint_foreground_material_light = 0x7f060009;

        /**
         * Abc primary text disable only material dark
         */
        public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;

        /**
         * Abc primary text disable only material light
         */
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;

        /**
         * Abc primary text material dark
         */
        public static final int abc_primary_text_material_dark = 0x7f06000c;

        /**
         * Abc primary text material light
         */
        public static final int abc_primary_text_material_light = 0x7f06000d;

        /**
         * Abc search url text
         */
        public static final int abc_search_url_text = 0x7f06000e;

        /**
         * Abc search url text normal
         */
        public static final int abc_search_url_text_normal = 0x7f06000f;

        /**
         * Abc search url text pressed
         */
        public static final int abc_search_url_text_pressed = 0x7f060010;

        /**
         * Abc search url text selected
         */
        public static final int abc_search_url_text_selected = 0x7f060011;

        /**
         * Abc secondary text material dark
         */
        public static final int abc_secondary_text_material_dark = 0x7f060012;

        /**
         * Abc secondary text material light
         */
        public static final int abc_secondary_text_material_light = 0x7f060013;

        /**
         * Abc tint btn checkable
         */
        public static final int abc_tint_btn_checkable = 0x7f060014;

        /**
         * Abc tint default
         */
        public static final int abc_tint_default = 0x7f060015;

        /**
         * Abc tint edittext
         */
        public static final int abc_tint_edittext = 0x7f060016;

        /**
         * Abc tint seek thumb
         */
        public static final int abc_tint_seek_thumb = 0x7f060017;

        /**
         * Abc tint spinner
         */
        public static final int abc_tint_spinner = 0x7f060018;

        /**
         * Abc tint switch track
         */
        public static final int abc_tint_switch_track = 0x7f060019;

        /**
         * Accent material dark
         */
        public static final int accent_material_dark = 0x7f06001b;

        /**
         * Accent material light
         */
        public static final int accent_material_light = 0x7f06001c;

        /**
         * Androidx core ripple material light
         */
        public static final int androidx_core_ripple_material_light = 0x7f060023;

        /**
         * Androidx core secondary text default material light
         */
        public static final int androidx_core_secondary_text_default_material_light = 0x7f060024;

        /**
         * Background floating material dark
         */
        public static final int background_floating_material_dark = 0x7f060026;

        /**
         * Background floating material light
         */
        public static final int background_floating_material_light = 0x7f060027;

        /**
         * Background material dark
         */
        public static final int background_material_dark = 0x7f060028;

        /**
         * Background material light
         */
        public static final int background_material_light = 0x7f060029;

        /**
         * Bright foreground disabled material dark
         */
        public static final int bright_foreground_disabled_material_dark = 0x7f06004a;

        /**
         * Bright foreground disabled material light
         */
        public static final int bright_foreground_disabled_material_light = 0x7f06004b;

        /**
         * Bright foreground inverse material dark
         */
        public static final int bright_foreground_inverse_material_dark = 0x7f06004c;

        /**
         * Bright foreground inverse material light
         */
        public static final int bright_foreground_inverse_material_light = 0x7f06004d;

        /**
         * Bright foreground material dark
         */
        public static final int bright_foreground_material_dark = 0x7f06004e;

        /**
         * Bright foreground material light
         */
        public static final int bright_foreground_material_light = 0x7f06004f;

        /**
         * Button material dark
         */
        public static final int button_material_dark = 0x7f060057;

        /**
         * Button material light
         */
        public static final int button_material_light = 0x7f060058;

        /**
         * Cardview dark background
         */
        public static final int cardview_dark_background = 0x7f060059;

        /**
         * Cardview light background
         */
        public static final int cardview_light_background = 0x7f06005a;

        /**
         * Cardview shadow end color
         */
        public static final int cardview_shadow_end_color = 0x7f06005b;

        /**
         * Cardview shadow start color
         */
        public static final int cardview_shadow_start_color = 0x7f06005c;

        /**
         * Checkbox themeable attribute color
         */
        public static final int checkbox_themeable_attribute_color = 0x7f060060;

        /**
         * Color accent
         */
        public static final int colorAccent = 0x7f06006f;

        /**
         * Color primary
         */
        public static final int colorPrimary = 0x7f060075;

        /**
         * Color primary dark
         */
        public static final int colorPrimaryDark = 0x7f060076;

        /**
         * Design bottom navigation shadow color
         */
        public static final int design_bottom_navigation_shadow_color = 0x7f060106;

        /**
         * Design box stroke color
         */
        public static final int design_box_stroke_color = 0x7f060107;

        /**
         * Design dark default color background
         */
        public static final int design_dark_default_color_background = 0x7f060108;

        /**
         * Design dark default color error
         */
        public static final int design_dark_default_color_error = 0x7f060109;

        /**
         * Design dark default color on background
         */
        public static final int design_dark_default_color_on_background = 0x7f06010a;

        /**
         * Design dark default color on error
         */
        public static final int design_dark_default_color_on_error = 0x7f06010b;

        /**
         * Design dark default color on primary
         */
        public static final int design_dark_default_color_on_primary = 0x7f06010c;

        /**
         * Design dark default color on secondary
         */
        public static final int design_dark_default_color_on_secondary = 0x7f06010d;

        /**
         * Design dark default color on surface
         */
        public static final int design_dark_default_color_on_surface = 0x7f06010e;

        /**
         * Design dark default color primary
         */
        public static final int design_dark_default_color_primary = 0x7f06010f;

        /**
         * Design dark default color primary dark
         */
        public static final int design_dark_default_color_primary_dark = 0x7f060110;

        /**
         * Design dark default color primary variant
         */
        public static final int design_dark_default_color_primary_variant = 0x7f060111;

        /**
         * Design dark default color secondary
         */
        public static final int design_dark_default_color_secondary = 0x7f060112;

        /**
         * Design dark default color secondary variant
         */
        public static final int design_dark_default_color_secondary_variant = 0x7f060113;

        /**
         * Design dark default color surface
         */
        public static final int design_dark_default_color_surface = 0x7f060114;

        /**
         * Design default color background
         */
        public static final int design_default_color_background = 0x7f060115;

        /**
         * Design default color error
         */
        public static final int design_default_color_error = 0x7f060116;

        /**
         * Design default color on background
         */
        public static final int design_default_color_on_background = 0x7f060117;

        /**
         * Design default color on error
         */
        public static final int design_default_color_on_error = 0x7f060118;

        /**
         * Design default color on primary
         */
        public static final int design_default_color_on_primary = 0x7f060119;

        /**
         * Design default color on secondary
         */
        public static final int design_default_color_on_secondary = 0x7f06011a;

        /**
         * Design default color on surface
         */
        public static final int design_default_color_on_surface = 0x7f06011b;

        /**
         * Design default color primary
         */
        public static final int design_default_color_primary = 0x7f06011c;

        /**
         * Design default color primary dark
         */
        public static final int design_default_color_primary_dark = 0x7f06011d;

        /**
         * Design default color primary variant
         */
        public static final int design_default_color_primary_variant = 0x7f06011e;

        /**
         * Design default color secondary
         */
        public static final int design_default_color_secondary = 0x7f06011f;

        /**
         * Design default color secondary variant
         */
        public static final int design_default_color_secondary_variant = 0x7f060120;

        /**
         * Design default color surface
         */
        public static final int design_default_color_surface = 0x7f060121;

        /**
         * Design error
         */
        public static final int design_error = 0x7f060122;

        /**
         * Design fab shadow end color
         */
        public static final int design_fab_shadow_end_color = 0x7f060123;

        /**
         * Design fab shadow mid color
         */
        public static final int design_fab_shadow_mid_color = 0x7f060124;

        /**
         * Design fab shadow start color
         */
        public static final int design_fab_shadow_start_color = 0x7f060125;

        /**
         * Design fab stroke end inner color
         */
        public static final int design_fab_stroke_end_inner_color = 0x7f060126;

        /**
         * Design fab stroke end outer color
         */
        public static final int design_fab_stroke_end_outer_color = 0x7f060127;

        /**
         * Design fab stroke top inner color
         */
        public static final int design_fab_stroke_top_inner_color = 0x7f060128;

        /**
         * Design fab stroke top outer color
         */
        public static final int design_fab_stroke_top_outer_color = 0x7f060129;

        /**
         * Design icon tint
         */
        public static final int design_icon_tint = 0x7f06012a;

        /**
         * Design snackbar background color
         */
        public static final int design_snackbar_background_color = 0x7f06012b;

        /**
         * Dim foreground disabled material dark
         */
        public static final int dim_foreground_disabled_material_dark = 0x7f06012e;

        /**
         * Dim foreground disabled material light
         */
        public static final int dim_foreground_disabled_material_light = 0x7f06012f;

        /**
         * Dim foreground material dark
         */
        public static final int dim_foreground_material_dark = 0x7f060130;

        /**
         * Dim foreground material light
         */
        public static final int dim_foreground_material_light = 0x7f060131;

        public static final int error_color_material_dark = 0x7f060143;

        public static final int error_color_material_light = 0x7f060144;

        /**
         * Foreground material dark
         */
        public static final int foreground_material_dark = 0x7f06014f;

        /**
         * Foreground material light
         */
        public static final int foreground_material_light = 0x7f060150;

        /**
         * Highlighted text material dark
         */
        public static final int highlighted_text_material_dark = 0x7f060163;

        /**
         * Highlighted text material light
         */
        public static final int highlighted_text_material_light = 0x7f060164;

        /**
         * Material blue grey 800
         */
        public static final int material_blue_grey_800 = 0x7f0601ab;

        /**
         * Material blue grey 900
         */
        public static final int material_blue_grey_900 = 0x7f0601ac;

        /**
         * Material blue grey 950
         */
        public static final int material_blue_grey_950 = 0x7f0601ad;

        /**
         * Material deep teal 200
         */
        public static final int material_deep_teal_200 = 0x7f0601af;

        /**
         * Material deep teal 500
         */
        public static final int material_deep_teal_500 = 0x7f0601b0;

        /**
         * Material grey 100
         */
        public static final int material_grey_100 = 0x7f0601b1;

        /**
         * Material grey 300
         */
        public static final int material_grey_300 = 0x7f0601b2;

        /**
         * Material grey 50
         */
        public static final int material_grey_50 = 0x7f0601b3;

        /**
         * Material grey 600
         */
        public static final int material_grey_600 = 0x7f0601b4;

        /**
         * Material grey 800
         */
        public static final int material_grey_800 = 0x7f0601b5;

        /**
         * Material grey 850
         */
        public static final int material_grey_850 = 0x7f0601b6;

        /**
         * Material grey 900
         */
        public static final int material_grey_900 = 0x7f0601b7;

        /**
         * Material on background disabled
         */
        public static final int material_on_background_disabled = 0x7f0601b8;

        /**
         * Material on background emphasis high type
         */
        public static final int material_on_background_emphasis_high_type = 0x7f0601b9;

        /**
         * Material on background emphasis medium
         */
        public static final int material_on_background_emphasis_medium = 0x7f0601ba;

        /**
         * Material on primary disabled
         */
        public static final int material_on_primary_disabled = 0x7f0601bb;

        /**
         * Material on primary emphasis high type
         */
        public static final int material_on_primary_emphasis_high_type = 0x7f0601bc;

        /**
         * Material on primary emphasis medium
         */
        public static final int material_on_primary_emphasis_medium = 0x7f0601bd;

        /**
         * Material on surface disabled
         */
        public static final int material_on_surface_disabled = 0x7f0601be;

        /**
         * Material on surface emphasis high type
         */
        public static final int material_on_surface_emphasis_high_type = 0x7f0601bf;

        /**
         * Material on surface emphasis medium
         */
        public static final int material_on_surface_emphasis_medium = 0x7f0601c0;

        /**
         * Material on surface stroke
         */
        public static final int material_on_surface_stroke = 0x7f0601c1;

        /**
         * Material slider active tick marks color
         */
        public static final int material_slider_active_tick_marks_color = 0x7f0601c2;

        /**
         * Material slider active track color
         */
        public static final int material_slider_active_track_color = 0x7f0601c3;

        /**
         * Material slider halo color
         */
        public static final int material_slider_halo_color = 0x7f0601c4;

        /**
         * Material slider inactive tick marks color
         */
        public static final int material_slider_inactive_tick_marks_color = 0x7f0601c5;

        /**
         * Material slider inactive track color
         */
        public static final int material_slider_inactive_track_color = 0x7f0601c6;

        /**
         * Material slider thumb color
         */
        public static final int material_slider_thumb_color = 0x7f0601c7;

        /**
         * Mtrl btn bg color selector
         */
        public static final int mtrl_btn_bg_color_selector = 0x7f0601ed;

        /**
         * Mtrl btn ripple color
         */
        public static final int mtrl_btn_ripple_color = 0x7f0601ee;

        /**
         * Mtrl btn stroke color selector
         */
        public static final int mtrl_btn_stroke_color_selector = 0x7f0601ef;

        /**
         * Mtrl btn text btn bg color selector
         */
        public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0601f0;

        /**
         * Mtrl btn text btn ripple color
         */
        public static final int mtrl_btn_text_btn_ripple_color = 0x7f0601f1;

        /**
         * Mtrl btn text color disabled
         */
        public static final int mtrl_btn_text_color_disabled = 0x7f0601f2;

        /**
         * Mtrl btn text color selector
         */
        public static final int mtrl_btn_text_color_selector = 0x7f0601f3;

        /**
         * Mtrl btn transparent bg color
         */
        public static final int mtrl_btn_transparent_bg_color = 0x7f0601f4;

        /**
         * Mtrl calendar item stroke color
         */
        public static final int mtrl_calendar_item_stroke_color = 0x7f0601f5;

        /**
         * Mtrl calendar selected range
         */
        public static final int mtrl_calendar_selected_range = 0x7f0601f6;

        /**
         * Mtrl card view foreground
         */
        public static final int mtrl_card_view_foreground = 0x7f0601f7;

        /**
         * Mtrl card view ripple
         */
        public static final int mtrl_card_view_ripple = 0x7f0601f8;

        /**
         * Mtrl chip background color
         */
        public static final int mtrl_chip_background_color = 0x7f0601f9;

        /**
         * Mtrl chip close icon tint
         */
        public static final int mtrl_chip_close_icon_tint = 0x7f0601fa;

        /**
         * Mtrl chip surface color
         */
        public static final int mtrl_chip_surface_color = 0x7f0601fb;

        /**
         * Mtrl chip text color
         */
        public static final int mtrl_chip_text_color = 0x7f0601fc;

        /**
         * Mtrl choice chip background color
         */
        public static final int mtrl_choice_chip_background_color = 0x7f0601fd;

        /**
         * Mtrl choice chip ripple color
         */
        public static final int mtrl_choice_chip_ripple_color = 0x7f0601fe;

        /**
         * Mtrl choice chip text color
         */
        public static final int mtrl_choice_chip_text_color = 0x7f0601ff;

        /**
         * Mtrl error
         */
        public static final int mtrl_error = 0x7f060200;

        /**
         * Mtrl fab bg color selector
         */
        public static final int mtrl_fab_bg_color_selector = 0x7f060201;

        /**
         * Mtrl fab icon text color selector
         */
        public static final int mtrl_fab_icon_text_color_selector = 0x7f060202;

        /**
         * Mtrl fab ripple color
         */
        public static final int mtrl_fab_ripple_color = 0x7f060203;

        /**
         * Mtrl filled background color
         */
        public static final int mtrl_filled_background_color = 0x7f060204;

        /**
         * Mtrl filled icon tint
         */
        public static final int mtrl_filled_icon_tint = 0x7f060205;

        /**
         * Mtrl filled stroke color
         */
        public static final int mtrl_filled_stroke_color = 0x7f060206;

        /**
         * Mtrl indicator text color
         */
        public static final int mtrl_indicator_text_color = 0x7f060207;

        /**
         * Mtrl navigation item background color
         */
        public static final int mtrl_navigation_item_background_color = 0x7f06020c;

        /**
         * Mtrl navigation item icon tint
         */
        public static final int mtrl_navigation_item_icon_tint = 0x7f06020d;

        /**
         * Mtrl navigation item text color
         */
        public static final int mtrl_navigation_item_text_color = 0x7f06020e;

        /**
         * Mtrl on primary text btn text color selector
         */
        public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06020f;

        /**
         * Mtrl outlined icon tint
         */
        public static final int mtrl_outlined_icon_tint = 0x7f060211;

        /**
         * Mtrl outlined stroke color
         */
        public static final int mtrl_outlined_stroke_color = 0x7f060212;

        /**
         * Mtrl popupmenu overlay color
         */
        public static final int mtrl_popupmenu_overlay_color = 0x7f060213;

        /**
         * Mtrl scrim color
         */
        public static final int mtrl_scrim_color = 0x7f060214;

        /**
         * Mtrl tabs colored ripple color
         */
        public static final int mtrl_tabs_colored_ripple_color = 0x7f060215;

        /**
         * Mtrl tabs icon color selector
         */
        public static final int mtrl_tabs_icon_color_selector = 0x7f060216;

        /**
         * Mtrl tabs icon color selector colored
         */
        public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060217;

        /**
         * Mtrl tabs legacy text color selector
         */
        public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060218;

        /**
         * Mtrl tabs ripple color
         */
        public static final int mtrl_tabs_ripple_color = 0x7f060219;

        /**
         * Mtrl text btn text color selector
         */
        public static final int mtrl_text_btn_text_color_selector = 0x7f06021a;

        /**
         * Mtrl textinput default box stroke color
         */
        public static final int mtrl_textinput_default_box_stroke_color = 0x7f06021b;

        /**
         * Mtrl textinput disabled color
         */
        public static final int mtrl_textinput_disabled_color = 0x7f06021c;

        /**
         * Mtrl textinput filled box default background color
         */
        public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06021d;

        /**
         * Mtrl textinput focused box stroke color
         */
        public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06021e;

        /**
         * Mtrl textinput hovered box stroke color
         */
        public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06021f;

        /**
         * Notification action color filter
         */
        public static final int notification_action_color_filter = 0x7f060223;

        /**
         * Notification icon bg color
         */
        public static final int notification_icon_bg_color = 0x7f060224;

        /**
         * Primary dark material dark
         */
        public static final int primary_dark_material_dark = 0x7f060257;

        /**
         * Primary dark material light
         */
        public static final int primary_dark_material_light = 0x7f060258;

        /**
         * Primary material dark
         */
        public static final int primary_material_dark = 0x7f060259;

        /**
         * Primary material light
         */
        public static final int primary_material_light = 0x7f06025a;

        /**
         * Primary text default material dark
         */
        public static final int primary_text_default_material_dark = 0x7f06025b;

        /**
         * Primary text default material light
         */
        public static final int primary_text_default_material_light = 0x7f06025c;

        /**
         * Primary text disabled material dark
         */
        public static final int primary_text_disabled_material_dark = 0x7f06025d;

        /**
         * Primary text disabled material light
         */
        public static final int primary_text_disabled_material_light = 0x7f06025e;

        /**
         * Radiobutton themeable attribute color
         */
        public static final int radiobutton_themeable_attribute_color = 0x7f060267;

        /**
         * Ripple material dark
         */
        public static final int ripple_material_dark = 0x7f06026d;

        /**
         * Ripple material light
         */
        public static final int ripple_material_light = 0x7f06026e;

        /**
         * Scankit mask
         */
        public static final int scankit_mask = 0x7f060270;

        /**
         * Scankit viewfinder corner
         */
        public static final int scankit_viewfinder_corner = 0x7f060271;

        /**
         * Scankit viewfinder frame
         */
        public static final int scankit_viewfinder_frame = 0x7f060272;

        /**
         * Scankit viewfinder lasers
         */
        public static final int scankit_viewfinder_lasers = 0x7f060273;

        /**
         * Scankit viewfinder mask
         */
        public static final int scankit_viewfinder_mask = 0x7f060274;

        /**
         * Scankit viewfinder result point color
         */
        public static final int scankit_viewfinder_result_point_color = 0x7f060275;

        /**
         * Scankit viewfinder text color
         */
        public static final int scankit_viewfinder_text_color = 0x7f060276;

        /**
         * Scankit viewfinder translant
         */
        public static final int scankit_viewfinder_translant = 0x7f060277;

        /**
         * Secondary text default material dark
         */
        public static final int secondary_text_default_material_dark = 0x7f06027b;

        /**
         * Secondary text default material light
         */
        public static final int secondary_text_default_material_light = 0x7f06027c;

        /**
         * Secondary text disabled material dark
         */
        public static final int secondary_text_disabled_material_dark = 0x7f06027d;

        /**
         * Secondary text disabled material light
         */
        public static final int secondary_text_disabled_material_light = 0x7f06027e;

        /**
         * Selector text gray white color
         */
        public static final int selector_text_gray_white_color = 0x7f060294;

        /**
         * Switch thumb disabled material dark
         */
        public static final int switch_thumb_disabled_material_dark = 0x7f0602a1;

        /**
         * Switch thumb disabled material light
         */
        public static final int switch_thumb_disabled_material_light = 0x7f0602a2;

        /**
         * Switch thumb material dark
         */
        public static final int switch_thumb_material_dark = 0x7f0602a3;

        /**
         * Switch thumb material light
         */
        public static final int switch_thumb_material_light = 0x7f0602a4;

        /**
         * Switch thumb normal material dark
         */
        public static final int switch_thumb_normal_material_dark = 0x7f0602a5;

        /**
         * Switch thumb normal material light
         */
        public static final int switch_thumb_normal_material_light = 0x7f0602a6;

        /**
         * Test mtrl calendar day
         */
        public static final int test_mtrl_calendar_day = 0x7f0602a9;

        /**
         * Test mtrl calendar day selected
         */
        public static final int test_mtrl_calendar_day_selected = 0x7f0602aa;

        /**
         * Tooltip background dark
         */
        public static final int tooltip_background_dark = 0x7f0602b4;

        /**
         * Tooltip background light
         */
        public static final int tooltip_background_light = 0x7f0602b5;

        /**
         * Zxing custom possible result points
         */
        public static final int zxing_custom_possible_result_points = 0x7f0602e3;

        /**
         * Zxing custom result view
         */
        public static final int zxing_custom_result_view = 0x7f0602e4;

        /**
         * Zxing custom viewfinder laser
         */
        public static final int zxing_custom_viewfinder_laser = 0x7f0602e5;

        /**
         * Zxing custom viewfinder mask
         */
        public static final int zxing_custom_viewfinder_mask = 0x7f0602e6;

        /**
         * Zxing possible result points
         */
        public static final int zxing_possible_result_points = 0x7f0602e7;

        /**
         * Zxing result view
         */
        public static final int zxing_result_view = 0x7f0602e8;

        /**
         * Zxing status text
         */
        public static final int zxing_status_text = 0x7f0602e9;

        /**
         * Zxing transparent
         */
        public static final int zxing_transparent = 0x7f0602ea;

        /**
         * Zxing viewfinder laser
         */
        public static final int zxing_viewfinder_laser = 0x7f0602eb;

        /**
         * Zxing viewfinder mask
         */
        public static final int zxing_viewfinder_mask = 0x7f0602ec;

        private color() {}
    }
}
