/*
 * Mirrors drawable resource ids from this package's R.drawable as public static final ints with
 * unchanged names, so other code reads them through this one class. Most are abc_ drawables for
 * buttons, checkboxes, radios, switches, lists, menus, scrubbers, seekbars, spinners, tabs and
 * text fields among others; notification_template_icon_bg and loading_dots_dot stand outside that
 * prefix. The class has no logic, so its only rule is that every field must match an existing
 * R.drawable entry or the build fails.
 */
package app.ui.res;

/**
 * Final, with static members only, so it is used through its class name.
 */
public final class DrawableResource {
    public final static int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
    public final static int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
    public final static int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
    public final static int abc_btn_check_material = R.drawable.abc_btn_check_material;
    /**
     * The numeric suffixes on these check, radio, switch and scrubber entries are part of the
     * resource names; each maps to its own R.drawable id, so each suffix is a separate entry.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;
    public final static int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;
    public final static int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
    public final static int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
    public final static int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
    public final static int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
    public final static int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
    public final static int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
    public final static int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
    /**
     * The cab_background entries come in three forms, internal_bg, top_material and
     * top_mtrl_alpha, each a separate drawable id.
     */
    public final static int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
    public final static int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
    public final static int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
    public final static int abc_control_background_material = R.drawable.abc_control_background_material;
    public final static int abc_edit_text_material = R.drawable.abc_edit_text_material;
    /**
     * The ic_menu_ ids cover copy, cut, paste, select all and share, next to the commit search
     * icon.
     */
    public final static int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
    public final static int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
    public final static int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
    public final static int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
    /**
     * The holo entries mostly come in dark and light pairs; picking the pair member that fits the
     * theme is up to the caller, since this class only holds ids.
     */
    public final static int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
    public final static int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
    public final static int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
    public final static int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
    public final static int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
    public final static int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
    public final static int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;

    /**
     * List selector drawables follow the same dark and light pairing for transition, disabled and
     * plain states.
     */
    public final static int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
    public final static int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
    public final static int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
    public final static int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
    public final static int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
    public final static int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
    public final static int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
    public final static int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
    /**
     * Scrubber ids cover the control in off and pressed forms plus primary and track layers.
     */
    public final static int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
    public final static int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
    public final static int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;
    /**
     * Seekbar thumb and track are separate material drawables from the scrubber ids above.
     */
    public final static int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
    public final static int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
    public final static int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
    public final static int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
    public final static int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
    public final static int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
    public final static int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
    public final static int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
    public final static int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
    /**
     * Text field drawables come as default and activated pairs, with a search variant of each and
     * a search_material entry.
     */
    public final static int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
    public final static int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
    public final static int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
    public final static int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
    public final static int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
    /**
     * notification_template_icon_bg drops the abc_ prefix but is read from R.drawable like the
     * rest.
     */
    public final static int notification_template_icon_bg = R.drawable.notification_template_icon_bg;



        /**
         * loading_dots_dot is a member of this class like the others despite its deeper
         * indentation, and is read as DrawableResource.loading_dots_dot.
         */
        public final static int loading_dots_dot = R.drawable.loading_dots_dot;

}
