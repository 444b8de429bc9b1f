/*
 * Maps names to integer resource ids as static int constants, read by other classes such as
 * DefaultNotificationFactory.getSmallIconId. Every field but notification_icon has a literal
 * initializer and so is a compile-time constant, which Java copies into each class that reads it;
 * changing such a value takes effect only where those readers are recompiled. notification_icon is
 * instead assigned in the static block, so readers load it from this class at run time, which also
 * triggers the block on first use.
 */
package app.resources2;

public final class ResourceIds {
  /**
   * Values rise strictly with declaration order across the class, notification_icon included once
   * its static assignment is counted, so no two names share an id; this first entry is 2131165184
   * and the next two are 2131165185 and 2131165186.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;

  public static final int abc_action_bar_item_background_material = 2131165185;

  public static final int abc_btn_borderless_material = 2131165186;

  public static final int abc_btn_check_material = 2131165187;

  public static final int abc_btn_check_material_anim = 2131165188;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131165189;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165190;

  public static final int abc_btn_colored_material = 2131165191;

  public static final int abc_btn_default_mtrl_shape = 2131165192;

  public static final int abc_btn_radio_material = 2131165193;

  public static final int abc_btn_radio_material_anim = 2131165194;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165195;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165196;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165197;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165198;

  public static final int abc_cab_background_internal_bg = 2131165199;

  public static final int abc_cab_background_top_material = 2131165200;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165201;

  public static final int abc_control_background_material = 2131165202;

  public static final int abc_dialog_material_background = 2131165203;

  public static final int abc_edit_text_material = 2131165204;

  public static final int abc_ic_ab_back_material = 2131165205;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165206;

  public static final int abc_ic_clear_material = 2131165207;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165208;

  public static final int abc_ic_go_search_api_material = 2131165209;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165210;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165211;

  public static final int abc_ic_menu_overflow_material = 2131165212;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165213;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165214;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165215;

  public static final int abc_ic_search_api_material = 2131165216;

  public static final int abc_ic_star_black_16dp = 2131165217;

  public static final int abc_ic_star_black_36dp = 2131165218;

  public static final int abc_ic_star_black_48dp = 2131165219;

  public static final int abc_ic_star_half_black_16dp = 2131165220;

  public static final int abc_ic_star_half_black_36dp = 2131165221;

  public static final int abc_ic_star_half_black_48dp = 2131165222;

  public static final int abc_ic_voice_search_api_material = 2131165223;

  public static final int abc_item_background_holo_dark = 2131165224;

  public static final int abc_item_background_holo_light = 2131165225;

  public static final int abc_list_divider_material = 2131165226;

  public static final int abc_list_divider_mtrl_alpha = 2131165227;

  public static final int abc_list_focused_holo = 2131165228;

  public static final int abc_list_longpressed_holo = 2131165229;

  public static final int abc_list_pressed_holo_dark = 2131165230;

  public static final int abc_list_pressed_holo_light = 2131165231;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165232;

  public static final int abc_list_selector_background_transition_holo_light = 2131165233;

  public static final int abc_list_selector_disabled_holo_dark = 2131165234;

  public static final int abc_list_selector_disabled_holo_light = 2131165235;

  public static final int abc_list_selector_holo_dark = 2131165236;

  public static final int abc_list_selector_holo_light = 2131165237;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;

  public static final int abc_popup_background_mtrl_mult = 2131165239;

  public static final int abc_ratingbar_indicator_material = 2131165240;

  public static final int abc_ratingbar_material = 2131165241;

  public static final int abc_ratingbar_small_material = 2131165242;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165247;

  public static final int abc_seekbar_thumb_material = 2131165248;

  public static final int abc_seekbar_tick_mark_material = 2131165249;

  public static final int abc_seekbar_track_material = 2131165250;

  public static final int abc_spinner_mtrl_am_alpha = 2131165251;

  public static final int abc_spinner_textfield_background_material = 2131165252;

  public static final int abc_switch_thumb_material = 2131165253;

  public static final int abc_switch_track_mtrl_alpha = 2131165254;

  public static final int abc_tab_indicator_material = 2131165255;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165256;

  public static final int abc_text_cursor_material = 2131165257;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131165258;

  public static final int abc_text_select_handle_left_mtrl_light = 2131165259;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165260;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131165261;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131165262;

  public static final int abc_text_select_handle_right_mtrl_light = 2131165263;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165264;

  public static final int abc_textfield_default_mtrl_alpha = 2131165265;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165266;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165267;

  public static final int abc_textfield_search_material = 2131165268;

  /**
   * The numbering has gaps: abc_vector_test is 2131165269 but the next field is 2131165271, so
   * code must not derive one id by adding an offset to another.
   */
  public static final int abc_vector_test = 2131165269;

  public static final int btn_checkbox_checked_mtrl = 2131165271;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165272;

  public static final int btn_checkbox_unchecked_mtrl = 2131165273;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165274;

  public static final int btn_radio_off_mtrl = 2131165275;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131165276;

  public static final int btn_radio_on_mtrl = 2131165277;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131165278;

  /**
   * Another jump: the previous field is 2131165278 and close is 2131165335, a difference of 57.
   */
  public static final int close = 2131165335;

  public static final int common_full_open_on_phone = 2131165336;

  /**
   * Runs of closely named fields take consecutive values, for example the nine
   * common_google_signin_btn_icon entries from 2131165337 through 2131165345.
   */
  public static final int common_google_signin_btn_icon_dark = 2131165337;

  public static final int common_google_signin_btn_icon_dark_focused = 2131165338;

  public static final int common_google_signin_btn_icon_dark_normal = 2131165339;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131165340;

  public static final int common_google_signin_btn_icon_disabled = 2131165341;

  public static final int common_google_signin_btn_icon_light = 2131165342;

  public static final int common_google_signin_btn_icon_light_focused = 2131165343;

  public static final int common_google_signin_btn_icon_light_normal = 2131165344;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131165345;

  public static final int common_google_signin_btn_text_dark = 2131165346;

  public static final int common_google_signin_btn_text_dark_focused = 2131165347;

  public static final int common_google_signin_btn_text_dark_normal = 2131165348;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131165349;

  public static final int common_google_signin_btn_text_disabled = 2131165350;

  public static final int common_google_signin_btn_text_light = 2131165351;

  public static final int common_google_signin_btn_text_light_focused = 2131165352;

  public static final int common_google_signin_btn_text_light_normal = 2131165353;

  public static final int common_google_signin_btn_text_light_normal_background = 2131165354;

  /**
   * The sequence jumps from 2131165354 to 2131165440, a difference of 86, and continues with
   * 2131165441 on the next field.
   */
  public static final int googleg_disabled_color_18 = 2131165440;

  public static final int googleg_standard_color_18 = 2131165441;

  /**
   * After a jump from 2131165441, the notification fields form one unbroken run of 13 values,
   * 2131165675 through 2131165687, counting the notification_icon value set in the static block.
   */
  public static final int notification_action_background = 2131165675;

  public static final int notification_bg = 2131165676;

  public static final int notification_bg_low = 2131165677;

  public static final int notification_bg_low_normal = 2131165678;

  public static final int notification_bg_low_pressed = 2131165679;

  public static final int notification_bg_normal = 2131165680;

  public static final int notification_bg_normal_pressed = 2131165681;

  // Assigned in the static initializer, so it is not a compile-time constant
  public static final int notification_icon;

  /**
   * This is 2131165683, exactly one above the 2131165682 that the static block gives
   * notification_icon, so that field still fills its slot in the run even though it is declared
   * without an initializer.
   */
  public static final int notification_icon_background = 2131165683;

  public static final int notification_template_icon_bg = 2131165684;

  public static final int notification_template_icon_low_bg = 2131165685;

  public static final int notification_tile_bg = 2131165686;

  public static final int notify_panel_notification_icon_bg = 2131165687;

  /**
   * The sequence jumps from 2131165687 to 2131165731, a difference of 44.
   */
  public static final int redbox_top_border_background = 2131165731;

  /**
   * A smaller jump of 7 from 2131165731; the two tooltip fields then take the adjacent values
   * 2131165738 and 2131165739.
   */
  public static final int tooltip_frame_dark = 2131165738;

  public static final int tooltip_frame_light = 2131165739;

  static {
    // Runs once, when ResourceIds is first initialized, and sets the only field whose value is not
    // a constant expression; as a result notification_icon cannot be used where Java demands a
    // constant, such as a switch case label or an annotation element value.
    notification_icon = 2131165682;
  }
}
