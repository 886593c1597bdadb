package app.resources;

/**
 * Constants (static fields) holding the ids of the drawable resources.
 */

public final class DrawableIds
{
/**
 * Drawable abc_ab_share_pack_mtrl_alpha id
 */
public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;


/**
 * Drawable abc_action_bar_item_background_material id
 */
public static final int abc_action_bar_item_background_material = 0x7f08002a;


/**
 * Drawable abc_btn_borderless_material id
 */
public static final int abc_btn_borderless_material = 0x7f08002b;


/**
 * Drawable abc_btn_check_material id
 */
public static final int abc_btn_check_material = 0x7f08002c;


/**
 * Drawable abc_btn_check_material_anim id
 */
public static final int abc_btn_check_material_anim = 0x7f08002d;


/**
 * Drawable abc_btn_check_to_on_mtrl_000 id
 */
public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;


/**
 * Drawable abc_btn_check_to_on_mtrl_015 id
 */
public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;


/**
 * Drawable abc_btn_colored_material id
 */
public static final int abc_btn_colored_material = 0x7f080030;


/**
 * Drawable abc_btn_default_mtrl_shape id
 */
public static final int abc_btn_default_mtrl_shape = 0x7f080031;


/**
 * Drawable abc_btn_radio_material id
 */
public static final int abc_btn_radio_material = 0x7f080032;


/**
 * Drawable abc_btn_radio_material_anim id
 */
public static final int abc_btn_radio_material_anim = 0x7f080033;


/**
 * Drawable abc_btn_radio_to_on_mtrl_000 id
 */
public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;


/**
 * Drawable abc_btn_radio_to_on_mtrl_015 id
 */
public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;


/**
 * Drawable abc_btn_switch_to_on_mtrl_00001 id
 */
public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;


/**
 * Drawable abc_btn_switch_to_on_mtrl_00012 id
 */
public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;


/**
 * Drawable abc_cab_background_internal_bg id
 */
public static final int abc_cab_background_internal_bg = 0x7f080038;


/**
 * Drawable abc_cab_background_top_material id
 */
public static final int abc_cab_background_top_material = 0x7f080039;


/**
 * Drawable abc_cab_background_top_mtrl_alpha id
 */
public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;


/**
 * Drawable abc_control_background_material id
 */
public static final int abc_control_background_material = 0x7f08003b;


/**
 * Drawable abc_dialog_material_background id
 */
public static final int abc_dialog_material_background = 0x7f08003c;


/**
 * Drawable abc_edit_text_material id
 */
public static final int abc_edit_text_material = 0x7f08003d;


/**
 * Drawable abc_ic_ab_back_material id
 */
public static final int abc_ic_ab_back_material = 0x7f08003e;


/**
 * Drawable abc_ic_arrow_drop_right_black_24dp id
 */
public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;


/**
 * Drawable abc_ic_clear_material id
 */
public static final int abc_ic_clear_material = 0x7f080040;


/**
 * Drawable abc_ic_commit_search_api_mtrl_alpha id
 */
public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;


/**
 * Drawable abc_ic_go_search_api_material id
 */
public static final int abc_ic_go_search_api_material = 0x7f080042;


/**
 * Drawable abc_ic_menu_copy_mtrl_am_alpha id
 */
public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;


/**
 * Drawable abc_ic_menu_cut_mtrl_alpha id
 */
public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;


/**
 * Drawable abc_ic_menu_overflow_material id
 */
public static final int abc_ic_menu_overflow_material = 0x7f080045;


/**
 * Drawable abc_ic_menu_paste_mtrl_am_alpha id
 */
public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;


/**
 * Drawable abc_ic_menu_selectall_mtrl_alpha id
 */
public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;


/**
 * Drawable abc_ic_menu_share_mtrl_alpha id
 */
public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;


/**
 * Drawable abc_ic_search_api_material id
 */
public static final int abc_ic_search_api_material = 0x7f080049;


/**
 * Drawable abc_ic_voice_search_api_material id
 */
public static final int abc_ic_voice_search_api_material = 0x7f08004a;


/**
 * Drawable abc_item_background_holo_dark id
 */
public static final int abc_item_background_holo_dark = 0x7f08004b;


/**
 * Drawable abc_item_background_holo_light id
 */
public static final int abc_item_background_holo_light = 0x7f08004c;


/**
 * Drawable abc_list_divider_material id
 */
public static final int abc_list_divider_material = 0x7f08004d;


/**
 * Drawable abc_list_divider_mtrl_alpha id
 */
public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;


/**
 * Drawable abc_list_focused_holo id
 */
public static final int abc_list_focused_holo = 0x7f08004f;


/**
 * Drawable abc_list_longpressed_holo id
 */
public static final int abc_list_longpressed_holo = 0x7f080050;


/**
 * Drawable abc_list_pressed_holo_dark id
 */
public static final int abc_list_pressed_holo_dark = 0x7f080051;


/**
 * Drawable abc_list_pressed_holo_light id
 */
public static final int abc_list_pressed_holo_light = 0x7f080052;


/**
 * Drawable abc_list_selector_background_transition_holo_dark id
 */
public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;


/**
 * Drawable abc_list_selector_background_transition_holo_light id
 */
public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;


/**
 * Drawable abc_list_selector_disabled_holo_dark id
 */
public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;


/**
 * Drawable abc_list_selector_disabled_holo_light id
 */
public static final int abc_list_selector_disabled_holo_light = 0x7f080056;


/**
 * Drawable abc_list_selector_holo_dark id
 */
public static final int abc_list_selector_holo_dark = 0x7f080057;


/**
 * Drawable abc_list_selector_holo_light id
 */
public static final int abc_list_selector_holo_light = 0x7f080058;


/**
 * Drawable abc_menu_hardkey_panel_mtrl_mult id
 */
public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;


/**
 * Drawable abc_popup_background_mtrl_mult id
 */
public static final int abc_popup_background_mtrl_mult = 0x7f08005a;


/**
 * Drawable abc_ratingbar_indicator_material id
 */
public static final int abc_ratingbar_indicator_material = 0x7f08005b;


/**
 * Drawable abc_ratingbar_material id
 */
public static final int abc_ratingbar_material = 0x7f08005c;


/**
 * Drawable abc_ratingbar_small_material id
 */
public static final int abc_ratingbar_small_material = 0x7f08005d;


/**
 * Drawable abc_scrubber_control_off_mtrl_alpha id
 */
public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;


/**
 * Drawable abc_scrubber_control_to_pressed_mtrl_000 id
 */
public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;


/**
 * Drawable abc_scrubber_control_to_pressed_mtrl_005 id
 */
public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;


/**
 * Drawable abc_scrubber_primary_mtrl_alpha id
 */
public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;


/**
 * Drawable abc_scrubber_track_mtrl_alpha id
 */
public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;


/**
 * Drawable abc_seekbar_thumb_material id
 */
public static final int abc_seekbar_thumb_material = 0x7f080063;


/**
 * Drawable abc_seekbar_tick_mark_material id
 */
public static final int abc_seekbar_tick_mark_material = 0x7f080064;


/**
 * Drawable abc_seekbar_track_material id
 */
public static final int abc_seekbar_track_material = 0x7f080065;


/**
 * Drawable abc_spinner_mtrl_am_alpha id
 */
public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;


/**
 * Drawable abc_spinner_textfield_background_material id
 */
public static final int abc_spinner_textfield_background_material = 0x7f080067;


/**
 * Drawable abc_star_black_48dp id
 */
public static final int abc_star_black_48dp = 0x7f080068;


/**
 * Drawable abc_star_half_black_48dp id
 */
public static final int abc_star_half_black_48dp = 0x7f080069;


/**
 * Drawable abc_switch_thumb_material id
 */
public static final int abc_switch_thumb_material = 0x7f08006a;


/**
 * Drawable abc_switch_track_mtrl_alpha id
 */
public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;


/**
 * Drawable abc_tab_indicator_material id
 */
public static final int abc_tab_indicator_material = 0x7f08006c;


/**
 * Drawable abc_tab_indicator_mtrl_alpha id
 */
public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;


/**
 * Drawable abc_text_cursor_material id
 */
public static final int abc_text_cursor_material = 0x7f08006e;


/**
 * Drawable abc_text_select_handle_left_mtrl id
 */
public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;


/**
 * Drawable abc_text_select_handle_middle_mtrl id
 */
public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;


/**
 * Drawable abc_text_select_handle_right_mtrl id
 */
public static final int abc_text_select_handle_right_mtrl = 0x7f080071;


/**
 * Drawable abc_textfield_activated_mtrl_alpha id
 */
public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;


/**
 * Drawable abc_textfield_default_mtrl_alpha id
 */
public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;


/**
 * Drawable abc_textfield_search_activated_mtrl_alpha id
 */
public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;


/**
 * Drawable abc_textfield_search_default_mtrl_alpha id
 */
public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;


/**
 * Drawable abc_textfield_search_material id
 */
public static final int abc_textfield_search_material = 0x7f080076;


/**
 * Drawable abc_vector_test id
 */
public static final int abc_vector_test = 0x7f080077;


/**
 * Drawable avd_hide_password id
 */
public static final int avd_hide_password = 0x7f080085;


/**
 * Drawable avd_show_password id
 */
public static final int avd_show_password = 0x7f080086;


/**
 * Drawable btn_checkbox_checked_mtrl id
 */
public static final int btn_checkbox_checked_mtrl = 0x7f08009a;


/**
 * Drawable btn_checkbox_checked_to_unchecked_mtrl_animation id
 */
public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08009b;


/**
 * Drawable btn_checkbox_unchecked_mtrl id
 */
public static final int btn_checkbox_unchecked_mtrl = 0x7f08009c;


/**
 * Drawable btn_checkbox_unchecked_to_checked_mtrl_animation id
 */
public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08009d;


/**
 * Drawable btn_radio_off_mtrl id
 */
public static final int btn_radio_off_mtrl = 0x7f08009e;


/**
 * Drawable btn_radio_off_to_on_mtrl_animation id
 */
public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08009f;


/**
 * Drawable btn_radio_on_mtrl id
 */
public static final int btn_radio_on_mtrl = 0x7f0800a0;


/**
 * Drawable btn_radio_on_to_off_mtrl_animation id
 */
public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a1;


/**
 * Drawable design_fab_background id
 */
public static final int design_fab_background = 0x7f0800df;


/**
 * Drawable design_ic_visibility id
 */
public static final int design_ic_visibility = 0x7f0800e0;


/**
 * Drawable design_ic_visibility_off id
 */
public static final int design_ic_visibility_off = 0x7f0800e1;


/**
 * Drawable design_password_eye id
 */
public static final int design_password_eye;


/**
 * Drawable design_snackbar_background id
 */
public static final int design_snackbar_background = 0x7f0800e3;


/**
 * Drawable ic_arrow_back_black_24 id
 */
public static final int ic_arrow_back_black_24;


/**
 * Drawable ic_clear_black_24 id
 */
public static final int ic_clear_black_24 = 0x7f08012d;


/**
 * Drawable ic_clock_black_24dp id
 */
public static final int ic_clock_black_24dp = 0x7f08012f;


/**
 * Drawable ic_keyboard_black_24dp id
 */
public static final int ic_keyboard_black_24dp = 0x7f080152;


/**
 * Drawable ic_m3_chip_check id
 */
public static final int ic_m3_chip_check = 0x7f08015a;


/**
 * Drawable ic_m3_chip_checked_circle id
 */
public static final int ic_m3_chip_checked_circle = 0x7f08015b;


/**
 * Drawable ic_m3_chip_close id
 */
public static final int ic_m3_chip_close = 0x7f08015c;


/**
 * Drawable ic_mtrl_checked_circle id
 */
public static final int ic_mtrl_checked_circle = 0x7f08015f;


/**
 * Drawable ic_mtrl_chip_checked_black id
 */
public static final int ic_mtrl_chip_checked_black = 0x7f080160;


/**
 * Drawable ic_mtrl_chip_checked_circle id
 */
public static final int ic_mtrl_chip_checked_circle = 0x7f080161;


/**
 * Drawable ic_mtrl_chip_close_circle id
 */
public static final int ic_mtrl_chip_close_circle = 0x7f080162;


/**
 * Drawable ic_search_black_24 id
 */
public static final int ic_search_black_24;


/**
 * Drawable m3_appbar_background id
 */
public static final int m3_appbar_background = 0x7f0801bb;


/**
 * Drawable m3_avd_hide_password id
 */
public static final int m3_avd_hide_password = 0x7f0801bc;


/**
 * Drawable m3_avd_show_password id
 */
public static final int m3_avd_show_password = 0x7f0801bd;


/**
 * Drawable m3_password_eye id
 */
public static final int m3_password_eye = 0x7f0801be;


/**
 * Drawable m3_popupmenu_background_overlay id
 */
public static final int m3_popupmenu_background_overlay = 0x7f0801bf;


/**
 * Drawable m3_radiobutton_ripple id
 */
public static final int m3_radiobutton_ripple = 0x7f0801c0;


/**
 * Drawable m3_selection_control_ripple id
 */
public static final int m3_selection_control_ripple = 0x7f0801c1;


/**
 * Drawable m3_tabs_background id
 */
public static final int m3_tabs_background = 0x7f0801c2;


/**
 * Drawable m3_tabs_line_indicator id
 */
public static final int m3_tabs_line_indicator = 0x7f0801c3;


/**
 * Drawable m3_tabs_rounded_line_indicator id
 */
public static final int m3_tabs_rounded_line_indicator = 0x7f0801c4;


/**
 * Drawable m3_tabs_transparent_background id
 */
public static final int m3_tabs_transparent_background = 0x7f0801c5;


/**
 * Drawable material_cursor_drawable id
 */
public static final int material_cursor_drawable = 0x7f0801c6;


/**
 * Drawable material_ic_calendar_black_24dp id
 */
public static final int material_ic_calendar_black_24dp;


/**
 * Drawable material_ic_clear_black_24dp id
 */
public static final int material_ic_clear_black_24dp = 0x7f0801c8;


/**
 * Drawable material_ic_edit_black_24dp id
 */
public static final int material_ic_edit_black_24dp;


/**
 * Drawable material_ic_keyboard_arrow_left_black_24dp id
 */
public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801ca;


/**
 * Drawable material_ic_keyboard_arrow_next_black_24dp id
 */
public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801cb;


/**
 * Drawable material_ic_keyboard_arrow_previous_black_24dp id
 */
public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801cc;


/**
 * Drawable material_ic_keyboard_arrow_right_black_24dp id
 */
public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801cd;


/**
 * Drawable material_ic_menu_arrow_down_black_24dp id
 */
public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801ce;


/**
 * Drawable material_ic_menu_arrow_up_black_24dp id
 */
public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801cf;


/**
 * Drawable mtrl_bottomsheet_drag_handle id
 */
public static final int mtrl_bottomsheet_drag_handle = 0x7f0801da;


/**
 * Drawable mtrl_checkbox_button id
 */
public static final int mtrl_checkbox_button;


/**
 * Drawable mtrl_checkbox_button_checked_unchecked id
 */
public static final int mtrl_checkbox_button_checked_unchecked;


/**
 * Drawable mtrl_checkbox_button_icon id
 */
public static final int mtrl_checkbox_button_icon;


/**
 * Drawable mtrl_checkbox_button_icon_checked_indeterminate id
 */
public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0801de;


/**
 * Drawable mtrl_checkbox_button_icon_checked_unchecked id
 */
public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0801df;


/**
 * Drawable mtrl_checkbox_button_icon_indeterminate_checked id
 */
public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0801e0;


/**
 * Drawable mtrl_checkbox_button_icon_indeterminate_unchecked id
 */
public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0801e1;


/**
 * Drawable mtrl_checkbox_button_icon_unchecked_checked id
 */
public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0801e2;


/**
 * Drawable mtrl_checkbox_button_icon_unchecked_indeterminate id
 */
public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0801e3;


/**
 * Drawable mtrl_checkbox_button_unchecked_checked id
 */
public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0801e4;


/**
 * Drawable mtrl_dialog_background id
 */
public static final int mtrl_dialog_background = 0x7f0801e5;


/**
 * Drawable mtrl_dropdown_arrow id
 */
public static final int mtrl_dropdown_arrow;


/**
 * Drawable mtrl_ic_arrow_drop_down id
 */
public static final int mtrl_ic_arrow_drop_down;


/**
 * Drawable mtrl_ic_arrow_drop_up id
 */
public static final int mtrl_ic_arrow_drop_up = 0x7f0801e8;


/**
 * Drawable mtrl_ic_cancel id
 */
public static final int mtrl_ic_cancel;


/**
 * Drawable mtrl_ic_check_mark id
 */
public static final int mtrl_ic_check_mark = 0x7f0801ea;


/**
 * Drawable mtrl_ic_checkbox_checked id
 */
public static final int mtrl_ic_checkbox_checked = 0x7f0801eb;


/**
 * Drawable mtrl_ic_checkbox_unchecked id
 */
public static final int mtrl_ic_checkbox_unchecked = 0x7f0801ec;


/**
 * Drawable mtrl_ic_error id
 */
public static final int mtrl_ic_error = 0x7f0801ed;


/**
 * Drawable mtrl_ic_indeterminate id
 */
public static final int mtrl_ic_indeterminate = 0x7f0801ee;


/**
 * Drawable mtrl_navigation_bar_item_background id
 */
public static final int mtrl_navigation_bar_item_background;


/**
 * Drawable mtrl_popupmenu_background id
 */
public static final int mtrl_popupmenu_background = 0x7f0801f0;


/**
 * Drawable mtrl_popupmenu_background_overlay id
 */
public static final int mtrl_popupmenu_background_overlay = 0x7f0801f1;


/**
 * Drawable mtrl_switch_thumb id
 */
public static final int mtrl_switch_thumb = 0x7f0801f2;


/**
 * Drawable mtrl_switch_thumb_checked id
 */
public static final int mtrl_switch_thumb_checked = 0x7f0801f3;


/**
 * Drawable mtrl_switch_thumb_checked_pressed id
 */
public static final int mtrl_switch_thumb_checked_pressed = 0x7f0801f4;


/**
 * Drawable mtrl_switch_thumb_checked_unchecked id
 */
public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0801f5;


/**
 * Drawable mtrl_switch_thumb_pressed id
 */
public static final int mtrl_switch_thumb_pressed = 0x7f0801f6;


/**
 * Drawable mtrl_switch_thumb_pressed_checked id
 */
public static final int mtrl_switch_thumb_pressed_checked = 0x7f0801f7;


/**
 * Drawable mtrl_switch_thumb_pressed_unchecked id
 */
public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0801f8;


/**
 * Drawable mtrl_switch_thumb_unchecked id
 */
public static final int mtrl_switch_thumb_unchecked = 0x7f0801f9;


/**
 * Drawable mtrl_switch_thumb_unchecked_checked id
 */
public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0801fa;


/**
 * Drawable mtrl_switch_thumb_unchecked_pressed id
 */
public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0801fb;


/**
 * Drawable mtrl_switch_track id
 */
public static final int mtrl_switch_track = 0x7f0801fc;


/**
 * Drawable mtrl_switch_track_decoration id
 */
public static final int mtrl_switch_track_decoration = 0x7f0801fd;


/**
 * Drawable mtrl_tabs_default_indicator id
 */
public static final int mtrl_tabs_default_indicator = 0x7f0801fe;


/**
 * Drawable navigation_empty_icon id
 */
public static final int navigation_empty_icon;


/**
 * Drawable notification_action_background id
 */
public static final int notification_action_background = 0x7f080204;


/**
 * Drawable notification_bg id
 */
public static final int notification_bg = 0x7f080205;


/**
 * Drawable notification_bg_low id
 */
public static final int notification_bg_low = 0x7f080206;


/**
 * Drawable notification_bg_low_normal id
 */
public static final int notification_bg_low_normal = 0x7f080207;


/**
 * Drawable notification_bg_low_pressed id
 */
public static final int notification_bg_low_pressed = 0x7f080208;


/**
 * Drawable notification_bg_normal id
 */
public static final int notification_bg_normal = 0x7f080209;


/**
 * Drawable notification_bg_normal_pressed id
 */
public static final int notification_bg_normal_pressed = 0x7f08020a;


/**
 * Drawable notification_icon_background id
 */
public static final int notification_icon_background = 0x7f08020b;


/**
 * Drawable notification_template_icon_bg id
 */
public static final int notification_template_icon_bg = 0x7f08020c;


/**
 * Drawable notification_template_icon_low_bg id
 */
public static final int notification_template_icon_low_bg = 0x7f08020d;


/**
 * Drawable notification_tile_bg id
 */
public static final int notification_tile_bg = 0x7f08020e;


/**
 * Drawable notify_panel_notification_icon_bg id
 */
public static final int notify_panel_notification_icon_bg = 0x7f08020f;


/**
 * Drawable test_level_drawable id
 */
public static final int test_level_drawable = 0x7f080230;


/**
 * Drawable tooltip_frame_dark id
 */
public static final int tooltip_frame_dark = 0x7f080232;


/**
 * Drawable tooltip_frame_light id
 */
public static final int tooltip_frame_light = 0x7f080233;


// Identifiants affectés à l'initialisation de la classe (pas des constantes de compilation)
static {
    // Each blank final declared above must be assigned exactly once in this block. Dropping a line
    // or assigning the same name twice fails compilation. Because these values are set here rather
    // than in their declarations, the fields are not constant expressions. They cannot be used as
    // switch case labels or annotation values, and other classes read the number at run time
    // instead of copying it in when they are compiled. Reading one of them from another class also
    // triggers initialization of this class, which reading the literal constants above does not.
    // 0x7f0800e2 fills the slot between design_ic_visibility_off (0x7f0800e1) and
    // design_snackbar_background (0x7f0800e3).
    design_password_eye = 0x7f0800e2;
    // The order of these assignments is free, because no statement in the block reads another
    // field. To move a name back to a literal in its declaration, delete its line here as well, or
    // it is assigned twice and compilation fails. Once it is a literal, callers compiled against
    // it inline the number and must be recompiled to see a later change.
    ic_arrow_back_black_24 = 0x7f080114;
    // No number in this block repeats one used elsewhere in the class. A repeated value would make
    // two names compare equal.
    ic_search_black_24 = 0x7f080185;
    // 0x7f0801c7 and 0x7f0801c9 sit on either side of material_ic_clear_black_24dp (0x7f0801c8).
    // The ascending sequence runs across both kinds of declaration, so a value copied between them
    // must be kept exact.
    material_ic_calendar_black_24dp = 0x7f0801c7;
    material_ic_edit_black_24dp = 0x7f0801c9;
    // 0x7f0801db, 0x7f0801dc and 0x7f0801dd are consecutive and come just before
    // mtrl_checkbox_button_icon_checked_indeterminate (0x7f0801de).
    mtrl_checkbox_button = 0x7f0801db;
    mtrl_checkbox_button_checked_unchecked = 0x7f0801dc;
    mtrl_checkbox_button_icon = 0x7f0801dd;
    // 0x7f0801e6 and 0x7f0801e7 come just before mtrl_ic_arrow_drop_up (0x7f0801e8), and
    // mtrl_ic_cancel below takes the next value, 0x7f0801e9.
    mtrl_dropdown_arrow = 0x7f0801e6;
    mtrl_ic_arrow_drop_down = 0x7f0801e7;
    mtrl_ic_cancel = 0x7f0801e9;
    // 0x7f0801ef lies between mtrl_ic_indeterminate (0x7f0801ee) and mtrl_popupmenu_background
    // (0x7f0801f0).
    mtrl_navigation_bar_item_background = 0x7f0801ef;
    // 0x7f080203 comes just before notification_action_background (0x7f080204).
    navigation_empty_icon = 0x7f080203;
}

}
