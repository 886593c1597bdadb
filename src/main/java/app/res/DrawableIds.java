/*
 * Holds a flat table of named int constants, grouped by name prefix and ordered alphabetically by
 * name, with values rising in the same order. There are no methods and no state beyond these
 * fields; callers read a constant by name and pass the number on. Each field is static final and
 * set to a literal, so it is a compile-time constant that javac copies into every class that uses
 * it. Changing a value here therefore takes effect only after those classes are recompiled.
 */
package app.res;

/**
 * Every member is static, so code reads the values through the class name and never needs an
 * instance; final also stops anyone from subclassing it.
 */
public final class DrawableIds {
  /**
   * Values rise strictly from this first entry down to the last one, so no two fields share a
   * number. The largest, 2131231283, is still below Integer.MAX_VALUE (2147483647), so every value
   * fits a signed int without overflow.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
  public static final int abc_action_bar_item_background_material = 2131230762;
  public static final int abc_btn_borderless_material = 2131230763;
  public static final int abc_btn_check_material = 2131230764;
  public static final int abc_btn_check_material_anim = 2131230765;
  /**
   * Zero-padded suffixes such as 000 and 015 keep these frame names in sorted order, so the 000
   * entry gets the smaller value, 2131230766, and the 015 entry gets the next one, 2131230767.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
  public static final int abc_btn_colored_material = 2131230768;
  public static final int abc_btn_default_mtrl_shape = 2131230769;
  public static final int abc_btn_radio_material = 2131230770;
  public static final int abc_btn_radio_material_anim = 2131230771;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
  /**
   * The suffixes 00001 and 00012 differ by eleven, but the values differ by only one (2131230774
   * and 2131230775). The spacing of values follows position in the sorted list, not the number in
   * the name.
   */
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
  /**
   * The sequence jumps here from 2131230823 on the previous line to 2131230826, so 2131230824 and
   * 2131230825 belong to no field in this class. Code must not assume that neighbouring names have
   * consecutive numbers.
   */
  public static final int abc_switch_thumb_material = 2131230826;
  public static final int abc_switch_track_mtrl_alpha = 2131230827;
  public static final int abc_tab_indicator_material = 2131230828;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
  public static final int abc_text_cursor_material = 2131230830;
  /**
   * Another gap: after 2131230830 the next value is 2131230834, which leaves three numbers without
   * a field.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
  public static final int abc_textfield_default_mtrl_alpha = 2131230835;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
  public static final int abc_textfield_search_material = 2131230838;
  public static final int abc_vector_test = 2131230839;
  /**
   * From this point the spacing often widens; here it goes from 2131230839 to 2131230853. The
   * distance between two values says nothing about how many fields lie between them.
   */
  public static final int avd_hide_password = 2131230853;
  public static final int avd_show_password = 2131230854;
  public static final int bg_login_button = 2131230859;
  public static final int btn_checkbox_checked_mtrl = 2131230874;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230875;
  public static final int btn_checkbox_unchecked_mtrl = 2131230876;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230877;
  public static final int btn_radio_off_mtrl = 2131230878;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230879;
  public static final int btn_radio_on_mtrl = 2131230880;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230881;
  public static final int color_cursor = 2131230889;
  public static final int design_fab_background = 2131230943;
  public static final int design_ic_visibility = 2131230944;
  public static final int design_ic_visibility_off = 2131230945;
  public static final int design_password_eye = 2131230946;
  public static final int design_snackbar_background = 2131230947;
  /**
   * The gradient names sort as text, not as numbers. gradient_1 is 2131230959, gradient_10 takes
   * the very next value 2131230960, and gradient_2 comes only after gradient_19, at 2131230970.
   */
  public static final int gradient_1 = 2131230959;
  public static final int gradient_10 = 2131230960;
  public static final int gradient_11 = 2131230961;
  public static final int gradient_12 = 2131230962;
  public static final int gradient_13 = 2131230963;
  public static final int gradient_14 = 2131230964;
  public static final int gradient_15 = 2131230965;
  public static final int gradient_16 = 2131230966;
  public static final int gradient_17 = 2131230967;
  public static final int gradient_18 = 2131230968;
  public static final int gradient_19 = 2131230969;
  /**
   * Because gradient_2 follows gradient_19 (2131230969), adding a suffix minus one to gradient_1
   * picks the wrong field. For example, 2131230959 + 1 is gradient_10, not gradient_2, so each
   * name has to be read directly.
   */
  public static final int gradient_2 = 2131230970;
  public static final int gradient_20 = 2131230971;
  public static final int gradient_21 = 2131230972;
  public static final int gradient_3 = 2131230973;
  public static final int gradient_4 = 2131230974;
  public static final int gradient_5 = 2131230975;
  public static final int gradient_6 = 2131230976;
  public static final int gradient_7 = 2131230977;
  public static final int gradient_8 = 2131230978;
  /**
   * gradient_9 closes the run at 2131230979, twenty above gradient_1, so the twenty-one gradient
   * fields occupy one unbroken block of values.
   */
  public static final int gradient_9 = 2131230979;
  /**
   * The ic_ names start here, and unlike the gradient block their values are far from contiguous:
   * ic_add is 2131230987 and ic_arrow_drop_down jumps to 2131230997.
   */
  public static final int ic_add = 2131230987;
  public static final int ic_arrow_drop_down = 2131230997;
  public static final int ic_arrow_drop_up = 2131230999;
  public static final int ic_back = 2131231000;
  public static final int ic_color = 2131231026;
  public static final int ic_crop = 2131231029;
  public static final int ic_done = 2131231034;
  public static final int ic_down = 2131231037;
  public static final int ic_edit = 2131231039;
  public static final int ic_filter = 2131231045;
  public static final int ic_flip_black_24dp = 2131231047;
  public static final int ic_font_style = 2131231048;
  public static final int ic_gradient = 2131231051;
  public static final int ic_mtrl_checked_circle = 2131231071;
  public static final int ic_mtrl_chip_checked_black = 2131231072;
  public static final int ic_mtrl_chip_checked_circle = 2131231073;
  public static final int ic_mtrl_chip_close_circle = 2131231074;
  public static final int ic_paint_brush = 2131231087;
  public static final int ic_redo = 2131231098;
  public static final int ic_restore = 2131231101;
  public static final int ic_rotate_left = 2131231105;
  public static final int ic_rotate_right = 2131231107;
  public static final int ic_shadow = 2131231111;
  public static final int ic_spinner_drawable = 2131231114;
  public static final int ic_spray = 2131231115;
  public static final int ic_sticker = 2131231116;
  public static final int ic_text = 2131231127;
  public static final int ic_texture = 2131231128;
  public static final int ic_tune = 2131231138;
  public static final int ic_undo = 2131231142;
  public static final int ic_zoom_in = 2131231150;
  public static final int jprogress_spinner = 2131231156;
  public static final int loading_dots_dot = 2131231161;
  public static final int material_ic_calendar_black_24dp = 2131231175;
  public static final int material_ic_clear_black_24dp = 2131231176;
  public static final int material_ic_edit_black_24dp = 2131231177;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231178;
  /**
   * The left-arrow entry above is 2131231178 and this one is 2131231181, so the two numbers
   * between them have no field.
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231181;
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231182;
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231183;
  public static final int mtrl_dialog_background = 2131231205;
  public static final int mtrl_dropdown_arrow = 2131231206;
  public static final int mtrl_ic_arrow_drop_down = 2131231207;
  public static final int mtrl_ic_arrow_drop_up = 2131231208;
  public static final int mtrl_ic_cancel = 2131231209;
  public static final int mtrl_ic_error = 2131231213;
  public static final int mtrl_popupmenu_background = 2131231216;
  public static final int mtrl_tabs_default_indicator = 2131231230;
  public static final int navigation_empty_icon = 2131231235;
  /**
   * The notification entries from here through notify_panel_notification_icon_bg form an unbroken
   * run from 2131231236 to 2131231247, twelve values for twelve fields.
   */
  public static final int notification_action_background = 2131231236;
  public static final int notification_bg = 2131231237;
  public static final int notification_bg_low = 2131231238;
  public static final int notification_bg_low_normal = 2131231239;
  public static final int notification_bg_low_pressed = 2131231240;
  public static final int notification_bg_normal = 2131231241;
  public static final int notification_bg_normal_pressed = 2131231242;
  public static final int notification_icon_background = 2131231243;
  public static final int notification_template_icon_bg = 2131231244;
  public static final int notification_template_icon_low_bg = 2131231245;
  public static final int notification_tile_bg = 2131231246;
  public static final int notify_panel_notification_icon_bg = 2131231247;
  /**
   * placeholder_image and sample carry no group prefix, yet their values still follow the
   * alphabetical order: 2131231249, then 2131231263.
   */
  public static final int placeholder_image = 2131231249;
  public static final int sample = 2131231263;
  public static final int sb_progress_drawable = 2131231265;
  public static final int selector_shape_square = 2131231266;
  public static final int shape_square_ring = 2131231272;
  public static final int shape_square_ring_selected = 2131231273;
  public static final int tooltip_frame_dark = 2131231282;
  /**
   * Last and largest value, 2131231283. Every field in the class lies between 2131230761 and this
   * number, a span of 522, although far fewer fields are declared.
   */
  public static final int tooltip_frame_light = 2131231283;
}
