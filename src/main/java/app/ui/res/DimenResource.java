/*
 * Mirrors dimension resource ids from this package's R.dimen as public static final ints, one per
 * field and under the same name. The class holds no logic: each value is just the id R assigns, so
 * reading the actual size is left to the caller through the platform Resources API. The last three
 * entries form a separate group of loading dots defaults.
 */
package app.ui.res;

/**
 * Final with only static members, so it is used through the class name and cannot be subclassed.
 */
public final class DimenResource {
    /**
     * The abc_ entries carry the resource names unchanged, so each field name can be matched
     * against R.dimen one to one when adding or removing entries.
     */
    public final static int abc_action_bar_content_inset_material = R.dimen.abc_action_bar_content_inset_material;
    public final static int abc_action_bar_default_height_material = R.dimen.abc_action_bar_default_height_material;
    public final static int abc_action_bar_default_padding_end_material = R.dimen.abc_action_bar_default_padding_end_material;
    public final static int abc_action_bar_default_padding_start_material = R.dimen.abc_action_bar_default_padding_start_material;
    public final static int abc_action_bar_icon_vertical_padding_material = R.dimen.abc_action_bar_icon_vertical_padding_material;
    public final static int abc_action_bar_overflow_padding_end_material = R.dimen.abc_action_bar_overflow_padding_end_material;
    public final static int abc_action_bar_overflow_padding_start_material = R.dimen.abc_action_bar_overflow_padding_start_material;
    public final static int abc_action_bar_stacked_max_height = R.dimen.abc_action_bar_stacked_max_height;
    public final static int abc_action_bar_stacked_tab_max_width = R.dimen.abc_action_bar_stacked_tab_max_width;
    public final static int abc_action_bar_subtitle_bottom_margin_material = R.dimen.abc_action_bar_subtitle_bottom_margin_material;
    public final static int abc_action_bar_subtitle_top_margin_material = R.dimen.abc_action_bar_subtitle_top_margin_material;
    /**
     * Action button minimums are split into height, width and an overflow width, each its own id.
     */
    public final static int abc_action_button_min_height_material = R.dimen.abc_action_button_min_height_material;
    public final static int abc_action_button_min_width_material = R.dimen.abc_action_button_min_width_material;
    public final static int abc_action_button_min_width_overflow_material = R.dimen.abc_action_button_min_width_overflow_material;
    /**
     * A dimension missing from R.dimen makes this class fail to compile, so removing a resource
     * means removing its field here too.
     */
    public final static int abc_alert_dialog_button_bar_height = R.dimen.abc_alert_dialog_button_bar_height;
    public final static int abc_button_inset_horizontal_material = R.dimen.abc_button_inset_horizontal_material;
    public final static int abc_button_inset_vertical_material = R.dimen.abc_button_inset_vertical_material;
    public final static int abc_button_padding_horizontal_material = R.dimen.abc_button_padding_horizontal_material;
    public final static int abc_button_padding_vertical_material = R.dimen.abc_button_padding_vertical_material;
    public final static int abc_config_prefDialogWidth = R.dimen.abc_config_prefDialogWidth;
    public final static int abc_control_corner_material = R.dimen.abc_control_corner_material;
    public final static int abc_control_inset_material = R.dimen.abc_control_inset_material;
    public final static int abc_control_padding_material = R.dimen.abc_control_padding_material;
    /**
     * Dialog sizes come in major and minor pairs for fixed height, fixed width and minimum width;
     * the ids differ within each pair, so swapping them changes which resource gets read.
     */
    public final static int abc_dialog_fixed_height_major = R.dimen.abc_dialog_fixed_height_major;
    public final static int abc_dialog_fixed_height_minor = R.dimen.abc_dialog_fixed_height_minor;
    public final static int abc_dialog_fixed_width_major = R.dimen.abc_dialog_fixed_width_major;
    public final static int abc_dialog_fixed_width_minor = R.dimen.abc_dialog_fixed_width_minor;
    public final static int abc_dialog_min_width_major = R.dimen.abc_dialog_min_width_major;
    public final static int abc_dialog_min_width_minor = R.dimen.abc_dialog_min_width_minor;
    public final static int abc_dialog_padding_material = R.dimen.abc_dialog_padding_material;
    public final static int abc_dialog_padding_top_material = R.dimen.abc_dialog_padding_top_material;
    /**
     * The disabled alpha ids are kept as dimen ids like the sizes; the int itself says nothing
     * about the unit, which the caller picks when it reads the value.
     */
    public final static int abc_disabled_alpha_material_dark = R.dimen.abc_disabled_alpha_material_dark;
    public final static int abc_disabled_alpha_material_light = R.dimen.abc_disabled_alpha_material_light;
    /**
     * The dropdown item text padding uses left and right ids rather than start and end, unlike the
     * action bar padding entries above.
     */
    public final static int abc_dropdownitem_icon_width = R.dimen.abc_dropdownitem_icon_width;
    public final static int abc_dropdownitem_text_padding_left = R.dimen.abc_dropdownitem_text_padding_left;
    public final static int abc_dropdownitem_text_padding_right = R.dimen.abc_dropdownitem_text_padding_right;
    public final static int abc_edit_text_inset_bottom_material = R.dimen.abc_edit_text_inset_bottom_material;
    public final static int abc_edit_text_inset_horizontal_material = R.dimen.abc_edit_text_inset_horizontal_material;
    public final static int abc_edit_text_inset_top_material = R.dimen.abc_edit_text_inset_top_material;
    public final static int abc_floating_window_z = R.dimen.abc_floating_window_z;
    public final static int abc_list_item_padding_horizontal_material = R.dimen.abc_list_item_padding_horizontal_material;
    public final static int abc_panel_menu_list_width = R.dimen.abc_panel_menu_list_width;
    public final static int abc_search_view_preferred_width = R.dimen.abc_search_view_preferred_width;
    /**
     * Seekbar track height has two separate ids, one for background and one for progress, so each
     * can be changed without the other.
     */
    public final static int abc_seekbar_track_background_height_material = R.dimen.abc_seekbar_track_background_height_material;
    public final static int abc_seekbar_track_progress_height_material = R.dimen.abc_seekbar_track_progress_height_material;
    public final static int abc_select_dialog_padding_start_material = R.dimen.abc_select_dialog_padding_start_material;
    public final static int abc_switch_padding = R.dimen.abc_switch_padding;
    /**
     * The abc_text_size_ run covers body, button, caption, four display levels, headline, large,
     * medium, menu, small, subhead and title, with separate toolbar ids for title and subtitle.
     */
    public final static int abc_text_size_body_1_material = R.dimen.abc_text_size_body_1_material;
    public final static int abc_text_size_body_2_material = R.dimen.abc_text_size_body_2_material;
    public final static int abc_text_size_button_material = R.dimen.abc_text_size_button_material;
    public final static int abc_text_size_caption_material = R.dimen.abc_text_size_caption_material;
    public final static int abc_text_size_display_1_material = R.dimen.abc_text_size_display_1_material;
    public final static int abc_text_size_display_2_material = R.dimen.abc_text_size_display_2_material;
    public final static int abc_text_size_display_3_material = R.dimen.abc_text_size_display_3_material;
    public final static int abc_text_size_display_4_material = R.dimen.abc_text_size_display_4_material;
    public final static int abc_text_size_headline_material = R.dimen.abc_text_size_headline_material;
    public final static int abc_text_size_large_material = R.dimen.abc_text_size_large_material;
    public final static int abc_text_size_medium_material = R.dimen.abc_text_size_medium_material;
    public final static int abc_text_size_menu_material = R.dimen.abc_text_size_menu_material;
    public final static int abc_text_size_small_material = R.dimen.abc_text_size_small_material;
    public final static int abc_text_size_subhead_material = R.dimen.abc_text_size_subhead_material;
    public final static int abc_text_size_subtitle_material_toolbar = R.dimen.abc_text_size_subtitle_material_toolbar;
    public final static int abc_text_size_title_material = R.dimen.abc_text_size_title_material;
    public final static int abc_text_size_title_material_toolbar = R.dimen.abc_text_size_title_material_toolbar;
    /**
     * These alpha ids drop the abc_ prefix and are separate R.dimen entries from the
     * abc_disabled_alpha ones above, so the two sets are not interchangeable.
     */
    public final static int disabled_alpha_material_dark = R.dimen.disabled_alpha_material_dark;
    public final static int disabled_alpha_material_light = R.dimen.disabled_alpha_material_light;
    public final static int highlight_alpha_material_colored = R.dimen.highlight_alpha_material_colored;
    public final static int highlight_alpha_material_dark = R.dimen.highlight_alpha_material_dark;
    public final static int highlight_alpha_material_light = R.dimen.highlight_alpha_material_light;
    /**
     * The notification large icon has separate height and width ids.
     */
    public final static int notification_large_icon_height = R.dimen.notification_large_icon_height;
    public final static int notification_large_icon_width = R.dimen.notification_large_icon_width;
    public final static int notification_subtext_size = R.dimen.notification_subtext_size;


        /**
         * The LoadingDots_ group sits in the same class as the rest despite its deeper
         * indentation; the fields are ordinary static members and are read as
         * DimenResource.LoadingDots_dots_size_default and so on.
         */
        public final static int LoadingDots_dots_size_default = R.dimen.LoadingDots_dots_size_default;
        public final static int LoadingDots_dots_space_default = R.dimen.LoadingDots_dots_space_default;
        /**
         * Dots size, space and jump height are three independent defaults; the int here is the id,
         * not the size.
         */
        public final static int LoadingDots_jump_height_default = R.dimen.LoadingDots_jump_height_default;

}
