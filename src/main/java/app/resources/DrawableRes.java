/*
 * Declares named int constants in one holder class, mostly as compile-time constants in ascending
 * numeric order, with four left blank and filled by the static initializer at the end. Names fall
 * into families that share a prefix, and several families are numbered frame sequences in dark and
 * light pairs that take consecutive values. Nothing is computed at run time beyond the four
 * assignments, and no method reads or writes these fields here. Callers only read them, so the
 * values are fixed for the life of the program once the class is initialized.
 */
package app.resources;

/**
 * Holds only static fields. Being final stops subclassing, but with no declared constructor Java
 * still supplies a public no-argument one.
 */
public final class DrawableRes {

  /**
   * Lowest value in the class, 2131165184; each later field holds a larger value than the one
   * declared before it, the four blank finals included at their declared positions.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;

  public static final int abc_action_bar_item_background_material = 2131165185;

  public static final int abc_btn_borderless_material = 2131165186;

  /**
   * Value 2131165187 is followed by 2131165189 on the next field, so 2131165188 is not used by any
   * constant in this class; the same skip happens after abc_btn_radio_material, where 2131165194
   * is absent.
   */
  public static final int abc_btn_check_material = 2131165187;

  /**
   * Frame-numbered names such as _000 and _015 here are not spaced by their suffix: 000 is
   * 2131165189 and 015 is 2131165190, so the suffix cannot be used to compute a value.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165189;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165190;

  public static final int abc_btn_colored_material = 2131165191;

  public static final int abc_btn_default_mtrl_shape = 2131165192;

  public static final int abc_btn_radio_material = 2131165193;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165195;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165196;

  /**
   * As with the check and radio pairs, the two switch frames sit on adjacent values, 2131165197
   * and 2131165198, despite suffixes 00001 and 00012.
   */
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

  /**
   * The star icons in three sizes take six consecutive values, 2131165217 through 2131165222, with
   * the half variants after all the full ones rather than paired by size.
   */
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
   * Last of the abc_ run at 2131165269; the next field jumps to 2131165442, leaving 172 values
   * between them unused by this class.
   */
  public static final int abc_vector_test = 2131165269;

  public static final int ic_audiotrack_dark = 2131165442;

  /**
   * After this value, 2131165443, the next field is 2131165452, so eight values are skipped before
   * the checkbox icon.
   */
  public static final int ic_audiotrack_light = 2131165443;

  public static final int ic_checked_checkbox = 2131165452;

  public static final int ic_dialog_close_dark = 2131165453;

  public static final int ic_dialog_close_light = 2131165454;

  /**
   * The collapse frames 00 through 15 are consecutive: frame n holds 2131165455 plus n, so frame
   * 07 is 2131165462 and frame 15 is 2131165470.
   */
  public static final int ic_group_collapse_00 = 2131165455;

  public static final int ic_group_collapse_01 = 2131165456;

  public static final int ic_group_collapse_02 = 2131165457;

  public static final int ic_group_collapse_03 = 2131165458;

  public static final int ic_group_collapse_04 = 2131165459;

  public static final int ic_group_collapse_05 = 2131165460;

  public static final int ic_group_collapse_06 = 2131165461;

  public static final int ic_group_collapse_07 = 2131165462;

  public static final int ic_group_collapse_08 = 2131165463;

  public static final int ic_group_collapse_09 = 2131165464;

  public static final int ic_group_collapse_10 = 2131165465;

  public static final int ic_group_collapse_11 = 2131165466;

  public static final int ic_group_collapse_12 = 2131165467;

  public static final int ic_group_collapse_13 = 2131165468;

  public static final int ic_group_collapse_14 = 2131165469;

  public static final int ic_group_collapse_15 = 2131165470;

  /**
   * The expand frames continue straight on from the collapse frames: frame n holds 2131165471 plus
   * n, so expand_00 is exactly one more than collapse_15.
   */
  public static final int ic_group_expand_00 = 2131165471;

  public static final int ic_group_expand_01 = 2131165472;

  public static final int ic_group_expand_02 = 2131165473;

  public static final int ic_group_expand_03 = 2131165474;

  public static final int ic_group_expand_04 = 2131165475;

  public static final int ic_group_expand_05 = 2131165476;

  public static final int ic_group_expand_06 = 2131165477;

  public static final int ic_group_expand_07 = 2131165478;

  public static final int ic_group_expand_08 = 2131165479;

  public static final int ic_group_expand_09 = 2131165480;

  public static final int ic_group_expand_10 = 2131165481;

  public static final int ic_group_expand_11 = 2131165482;

  public static final int ic_group_expand_12 = 2131165483;

  public static final int ic_group_expand_13 = 2131165484;

  public static final int ic_group_expand_14 = 2131165485;

  public static final int ic_group_expand_15 = 2131165486;

  /**
   * Pause, play and stop each take a dark value followed by the light value one higher, from
   * 2131165487 through 2131165492.
   */
  public static final int ic_media_pause_dark = 2131165487;

  public static final int ic_media_pause_light = 2131165488;

  public static final int ic_media_play_dark = 2131165489;

  public static final int ic_media_play_light = 2131165490;

  public static final int ic_media_stop_dark = 2131165491;

  public static final int ic_media_stop_light = 2131165492;

  /**
   * Connected frames alternate dark and light: frame n dark is 2131165493 plus 2n and its light
   * twin is one more, so frame 15 dark is 2131165523 and frame 30 light is 2131165554.
   */
  public static final int ic_mr_button_connected_00_dark = 2131165493;

  public static final int ic_mr_button_connected_00_light = 2131165494;

  public static final int ic_mr_button_connected_01_dark = 2131165495;

  public static final int ic_mr_button_connected_01_light = 2131165496;

  public static final int ic_mr_button_connected_02_dark = 2131165497;

  public static final int ic_mr_button_connected_02_light = 2131165498;

  public static final int ic_mr_button_connected_03_dark = 2131165499;

  public static final int ic_mr_button_connected_03_light = 2131165500;

  public static final int ic_mr_button_connected_04_dark = 2131165501;

  public static final int ic_mr_button_connected_04_light = 2131165502;

  public static final int ic_mr_button_connected_05_dark = 2131165503;

  public static final int ic_mr_button_connected_05_light = 2131165504;

  public static final int ic_mr_button_connected_06_dark = 2131165505;

  public static final int ic_mr_button_connected_06_light = 2131165506;

  public static final int ic_mr_button_connected_07_dark = 2131165507;

  public static final int ic_mr_button_connected_07_light = 2131165508;

  public static final int ic_mr_button_connected_08_dark = 2131165509;

  public static final int ic_mr_button_connected_08_light = 2131165510;

  public static final int ic_mr_button_connected_09_dark = 2131165511;

  public static final int ic_mr_button_connected_09_light = 2131165512;

  public static final int ic_mr_button_connected_10_dark = 2131165513;

  public static final int ic_mr_button_connected_10_light = 2131165514;

  public static final int ic_mr_button_connected_11_dark = 2131165515;

  public static final int ic_mr_button_connected_11_light = 2131165516;

  public static final int ic_mr_button_connected_12_dark = 2131165517;

  public static final int ic_mr_button_connected_12_light = 2131165518;

  public static final int ic_mr_button_connected_13_dark = 2131165519;

  public static final int ic_mr_button_connected_13_light = 2131165520;

  public static final int ic_mr_button_connected_14_dark = 2131165521;

  public static final int ic_mr_button_connected_14_light = 2131165522;

  /**
   * Midpoint check of the pairing rule: 15 times 2 is 30, and 2131165493 plus 30 gives this
   * field's 2131165523.
   */
  public static final int ic_mr_button_connected_15_dark = 2131165523;

  public static final int ic_mr_button_connected_15_light = 2131165524;

  public static final int ic_mr_button_connected_16_dark = 2131165525;

  public static final int ic_mr_button_connected_16_light = 2131165526;

  public static final int ic_mr_button_connected_17_dark = 2131165527;

  public static final int ic_mr_button_connected_17_light = 2131165528;

  public static final int ic_mr_button_connected_18_dark = 2131165529;

  public static final int ic_mr_button_connected_18_light = 2131165530;

  public static final int ic_mr_button_connected_19_dark = 2131165531;

  public static final int ic_mr_button_connected_19_light = 2131165532;

  public static final int ic_mr_button_connected_20_dark = 2131165533;

  public static final int ic_mr_button_connected_20_light = 2131165534;

  public static final int ic_mr_button_connected_21_dark = 2131165535;

  public static final int ic_mr_button_connected_21_light = 2131165536;

  public static final int ic_mr_button_connected_22_dark = 2131165537;

  public static final int ic_mr_button_connected_22_light = 2131165538;

  public static final int ic_mr_button_connected_23_dark = 2131165539;

  public static final int ic_mr_button_connected_23_light = 2131165540;

  public static final int ic_mr_button_connected_24_dark = 2131165541;

  public static final int ic_mr_button_connected_24_light = 2131165542;

  public static final int ic_mr_button_connected_25_dark = 2131165543;

  public static final int ic_mr_button_connected_25_light = 2131165544;

  public static final int ic_mr_button_connected_26_dark = 2131165545;

  public static final int ic_mr_button_connected_26_light = 2131165546;

  public static final int ic_mr_button_connected_27_dark = 2131165547;

  public static final int ic_mr_button_connected_27_light = 2131165548;

  public static final int ic_mr_button_connected_28_dark = 2131165549;

  public static final int ic_mr_button_connected_28_light = 2131165550;

  public static final int ic_mr_button_connected_29_dark = 2131165551;

  public static final int ic_mr_button_connected_29_light = 2131165552;

  public static final int ic_mr_button_connected_30_dark = 2131165553;

  /**
   * The connected sequence ends here at 2131165554, and the connecting sequence begins on the very
   * next value.
   */
  public static final int ic_mr_button_connected_30_light = 2131165554;

  /**
   * Connecting frames follow the same pairing: frame n dark is 2131165555 plus 2n, so frame 10
   * dark is 2131165575 and frame 30 light is 2131165616.
   */
  public static final int ic_mr_button_connecting_00_dark = 2131165555;

  public static final int ic_mr_button_connecting_00_light = 2131165556;

  public static final int ic_mr_button_connecting_01_dark = 2131165557;

  public static final int ic_mr_button_connecting_01_light = 2131165558;

  public static final int ic_mr_button_connecting_02_dark = 2131165559;

  public static final int ic_mr_button_connecting_02_light = 2131165560;

  public static final int ic_mr_button_connecting_03_dark = 2131165561;

  public static final int ic_mr_button_connecting_03_light = 2131165562;

  public static final int ic_mr_button_connecting_04_dark = 2131165563;

  public static final int ic_mr_button_connecting_04_light = 2131165564;

  public static final int ic_mr_button_connecting_05_dark = 2131165565;

  public static final int ic_mr_button_connecting_05_light = 2131165566;

  public static final int ic_mr_button_connecting_06_dark = 2131165567;

  public static final int ic_mr_button_connecting_06_light = 2131165568;

  public static final int ic_mr_button_connecting_07_dark = 2131165569;

  public static final int ic_mr_button_connecting_07_light = 2131165570;

  public static final int ic_mr_button_connecting_08_dark = 2131165571;

  public static final int ic_mr_button_connecting_08_light = 2131165572;

  public static final int ic_mr_button_connecting_09_dark = 2131165573;

  public static final int ic_mr_button_connecting_09_light = 2131165574;

  public static final int ic_mr_button_connecting_10_dark = 2131165575;

  public static final int ic_mr_button_connecting_10_light = 2131165576;

  public static final int ic_mr_button_connecting_11_dark = 2131165577;

  public static final int ic_mr_button_connecting_11_light = 2131165578;

  public static final int ic_mr_button_connecting_12_dark = 2131165579;

  public static final int ic_mr_button_connecting_12_light = 2131165580;

  public static final int ic_mr_button_connecting_13_dark = 2131165581;

  public static final int ic_mr_button_connecting_13_light = 2131165582;

  public static final int ic_mr_button_connecting_14_dark = 2131165583;

  public static final int ic_mr_button_connecting_14_light = 2131165584;

  public static final int ic_mr_button_connecting_15_dark = 2131165585;

  public static final int ic_mr_button_connecting_15_light = 2131165586;

  public static final int ic_mr_button_connecting_16_dark = 2131165587;

  public static final int ic_mr_button_connecting_16_light = 2131165588;

  public static final int ic_mr_button_connecting_17_dark = 2131165589;

  public static final int ic_mr_button_connecting_17_light = 2131165590;

  public static final int ic_mr_button_connecting_18_dark = 2131165591;

  public static final int ic_mr_button_connecting_18_light = 2131165592;

  public static final int ic_mr_button_connecting_19_dark = 2131165593;

  public static final int ic_mr_button_connecting_19_light = 2131165594;

  public static final int ic_mr_button_connecting_20_dark = 2131165595;

  public static final int ic_mr_button_connecting_20_light = 2131165596;

  public static final int ic_mr_button_connecting_21_dark = 2131165597;

  public static final int ic_mr_button_connecting_21_light = 2131165598;

  public static final int ic_mr_button_connecting_22_dark = 2131165599;

  public static final int ic_mr_button_connecting_22_light = 2131165600;

  public static final int ic_mr_button_connecting_23_dark = 2131165601;

  public static final int ic_mr_button_connecting_23_light = 2131165602;

  public static final int ic_mr_button_connecting_24_dark = 2131165603;

  public static final int ic_mr_button_connecting_24_light = 2131165604;

  public static final int ic_mr_button_connecting_25_dark = 2131165605;

  public static final int ic_mr_button_connecting_25_light = 2131165606;

  public static final int ic_mr_button_connecting_26_dark = 2131165607;

  public static final int ic_mr_button_connecting_26_light = 2131165608;

  public static final int ic_mr_button_connecting_27_dark = 2131165609;

  public static final int ic_mr_button_connecting_27_light = 2131165610;

  public static final int ic_mr_button_connecting_28_dark = 2131165611;

  public static final int ic_mr_button_connecting_28_light = 2131165612;

  public static final int ic_mr_button_connecting_29_dark = 2131165613;

  public static final int ic_mr_button_connecting_29_light = 2131165614;

  /**
   * Final connecting frame, 2131165555 plus 60 equals 2131165615; its light twin on the next field
   * closes the run at 2131165616.
   */
  public static final int ic_mr_button_connecting_30_dark = 2131165615;

  public static final int ic_mr_button_connecting_30_light = 2131165616;

  public static final int ic_mr_button_disabled_dark = 2131165617;

  public static final int ic_mr_button_disabled_light = 2131165618;

  public static final int ic_mr_button_disconnected_dark = 2131165619;

  public static final int ic_mr_button_disconnected_light = 2131165620;

  /**
   * Unlike its neighbours, this name has no dark or light twin and sits alone at 2131165621.
   */
  public static final int ic_mr_button_grey = 2131165621;

  public static final int ic_unchecked_checkbox = 2131165622;

  public static final int ic_vol_mute = 2131165623;

  public static final int ic_vol_type_speaker_dark = 2131165624;

  public static final int ic_vol_type_speaker_group_dark = 2131165625;

  public static final int ic_vol_type_speaker_group_light = 2131165626;

  public static final int ic_vol_type_speaker_light = 2131165627;

  public static final int ic_vol_type_tv_dark = 2131165628;

  public static final int ic_vol_type_tv_light = 2131165629;

  /**
   * Last ic_ value at 2131165630; the next field is 2131165647, leaving sixteen values unused
   * before the mr_ names.
   */
  public static final int ic_vol_unmute = 2131165630;

  public static final int mr_button_connected_dark = 2131165647;

  public static final int mr_button_connected_light = 2131165648;

  public static final int mr_button_connecting_dark = 2131165649;

  public static final int mr_button_connecting_light = 2131165650;

  public static final int mr_button_dark = 2131165651;

  public static final int mr_button_dark_static = 2131165652;

  public static final int mr_button_light = 2131165653;

  public static final int mr_button_light_static = 2131165654;

  /**
   * Declared without a value, so Java requires the static initializer to assign it exactly once;
   * as a non-constant field it cannot serve as a switch case label, and reading it runs class
   * initialization first.
   */
  public static final int mr_cast_checkbox;

  /**
   * Holds 2131165656, one more than the 2131165655 given to mr_cast_checkbox in the static block,
   * so the ascending run holds across both kinds of field.
   */
  public static final int mr_cast_group_seekbar_track = 2131165656;

  /**
   * Another blank final, given 2131165657 in the static block, which fills the slot between the
   * two seekbar track values 2131165656 and 2131165658.
   */
  public static final int mr_cast_mute_button;

  public static final int mr_cast_route_seekbar_track = 2131165658;

  public static final int mr_cast_stop = 2131165659;

  public static final int mr_cast_thumb = 2131165660;

  public static final int mr_dialog_close_dark = 2131165661;

  public static final int mr_dialog_close_light = 2131165662;

  public static final int mr_dialog_material_background_dark = 2131165663;

  public static final int mr_dialog_material_background_light = 2131165664;

  /**
   * Blank final assigned 2131165665 in the static block, one more than
   * mr_dialog_material_background_light just above it.
   */
  public static final int mr_group_collapse;

  /**
   * Blank final assigned 2131165666, directly before mr_media_pause_dark at 2131165667; together
   * with mr_group_collapse it keeps the mr_ range from 2131165647 to 2131165674 free of gaps.
   */
  public static final int mr_group_expand;

  public static final int mr_media_pause_dark = 2131165667;

  public static final int mr_media_pause_light = 2131165668;

  public static final int mr_media_play_dark = 2131165669;

  public static final int mr_media_play_light = 2131165670;

  public static final int mr_media_stop_dark = 2131165671;

  public static final int mr_media_stop_light = 2131165672;

  /**
   * Closes the mr_ range at 2131165674, and the notification names begin at the very next value.
   */
  public static final int mr_vol_type_audiotrack_dark = 2131165673;

  public static final int mr_vol_type_audiotrack_light = 2131165674;

  public static final int notification_action_background = 2131165675;

  public static final int notification_bg = 2131165676;

  public static final int notification_bg_low = 2131165677;

  public static final int notification_bg_low_normal = 2131165678;

  public static final int notification_bg_low_pressed = 2131165679;

  public static final int notification_bg_normal = 2131165680;

  /**
   * Value 2131165681 is followed by 2131165683, so 2131165682 is the one value inside the
   * notification run with no constant.
   */
  public static final int notification_bg_normal_pressed = 2131165681;

  public static final int notification_icon_background = 2131165683;

  public static final int notification_template_icon_bg = 2131165684;

  public static final int notification_template_icon_low_bg = 2131165685;

  public static final int notification_tile_bg = 2131165686;

  /**
   * Last of the notification names at 2131165687; the tooltip frames resume at 2131165738, fifty
   * values later.
   */
  public static final int notify_panel_notification_icon_bg = 2131165687;

  public static final int tooltip_frame_dark = 2131165738;

  /**
   * Highest value in the class; compile-time constants such as this are copied into the classes
   * that read them, so changing one needs those readers recompiled.
   */
  public static final int tooltip_frame_light = 2131165739;

  // Assigned at class initialization, so these are not inlined as compile-time constants.
  static {
    // Static block assignments run once, in textual order, when the class is first initialized;
    // each literal is independent, so reordering these four lines changes no result.
    mr_cast_checkbox = 2131165655;
    // Must stay a single assignment: a second one, or removing this one, makes the blank final
    // mutli-assigned or unassigned and the class fails to compile.
    mr_cast_mute_button = 2131165657;
    // The number must fit the ascending sequence: 2131165665 sits between 2131165664 above and
    // 2131165666 below.
    mr_group_collapse = 2131165665;
    // Completes the four assignments; after initialization finishes, all fields in the class hold
    // their final values for the rest of the run.
    mr_group_expand = 2131165666;
  }

}
