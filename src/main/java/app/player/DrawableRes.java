/*
 * Binds each name to a fixed int value and holds nothing else: no methods, no instance state and
 * no order of calls to keep. Every field is a public static final int set from a literal, so the
 * Java compiler copies the value into any class that reads it, and a changed value reaches that
 * class only once it is recompiled too. Names are sorted, and the values rise with them, one apart
 * inside each run and jumping where a run ends.
 */
package app.player;

/**
 * Final, so no subclass can add names; callers read the fields through the class name, as in
 * DrawableRes.play, which yields 2131165689.
 */
public final class DrawableRes {

    /**
     * Starts the first run: from here through btn_radio_on_to_off_mtrl_animation each value is one
     * more than the one above, so abc_vector_test, 85 names further down, is 2131165184 + 85 =
     * 2131165269. Every value is written out as its own literal, so code must read the constant
     * rather than work one out from a neighbour.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
    public static final int abc_action_bar_item_background_material = 2131165185;
    public static final int abc_btn_borderless_material = 2131165186;
    public static final int abc_btn_check_material = 2131165187;
    public static final int abc_btn_check_material_anim = 2131165188;
    /**
     * Digit suffixes such as _000 and _015 play no part in the values; these two sit side by side
     * only because the names sort that way, giving 2131165189 and 2131165190.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165189;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165190;
    public static final int abc_btn_colored_material = 2131165191;
    public static final int abc_btn_default_mtrl_shape = 2131165192;
    public static final int abc_btn_radio_material = 2131165193;
    public static final int abc_btn_radio_material_anim = 2131165194;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165196;
    /**
     * Likewise 00001 and 00012 get 2131165197 and 2131165198, so no value can be derived from the
     * digits inside a name.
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
    /**
     * The dark and light variants of one name differ by one only because dark sorts before light,
     * here 2131165232 and 2131165233; nothing in this class ties a theme to an offset.
     */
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
    public static final int abc_vector_test = 2131165269;
    /**
     * back sorts right after every abc_ name, so it takes the next value, 2131165270, and the run
     * goes on into the btn_ names.
     */
    public static final int back = 2131165270;
    /**
     * The btn_ names run from 2131165271 to 2131165278 and close the first run of 95 consecutive
     * values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165271;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165272;
    public static final int btn_checkbox_unchecked_mtrl = 2131165273;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165274;
    public static final int btn_radio_off_mtrl = 2131165275;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165276;
    public static final int btn_radio_on_mtrl = 2131165277;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165278;
    /**
     * A new run begins: close is 2131165335, 57 above the previous value of 2131165278, so the 56
     * values in between have no name in this class. Any lookup that steps through values by one
     * must expect such holes.
     */
    public static final int close = 2131165335;
    public static final int common_full_open_on_phone = 2131165336;
    /**
     * The eighteen common_google_signin_btn_ names span 2131165337 to 2131165354; each name ending
     * in _focused, _normal or _normal_background sorts, and so takes its value, right after its
     * shorter stem.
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
     * The exo_ names fill 84 consecutive values, 2131165355 through 2131165438; prefixes such as
     * exo_controls_, exo_ic_, exo_icon_ and exo_styled_controls_ form blocks only through sorting,
     * not through any numbering scheme in the code.
     */
    public static final int exo_controls_fastforward = 2131165355;
    public static final int exo_controls_fullscreen_enter = 2131165356;
    public static final int exo_controls_fullscreen_exit = 2131165357;
    public static final int exo_controls_next = 2131165358;
    public static final int exo_controls_pause = 2131165359;
    public static final int exo_controls_play = 2131165360;
    public static final int exo_controls_previous = 2131165361;
    /**
     * The set repeat_all, repeat_off and repeat_one takes 2131165362, 2131165363 and 2131165364 in
     * that order purely because of the names, so a mode index added to repeat_all would land on
     * them only while the names keep sorting that way.
     */
    public static final int exo_controls_repeat_all = 2131165362;
    public static final int exo_controls_repeat_off = 2131165363;
    public static final int exo_controls_repeat_one = 2131165364;
    public static final int exo_controls_rewind = 2131165365;
    public static final int exo_controls_shuffle_off = 2131165366;
    public static final int exo_controls_shuffle_on = 2131165367;
    public static final int exo_controls_vr = 2131165368;
    public static final int exo_edit_mode_logo = 2131165369;
    public static final int exo_ic_audiotrack = 2131165370;
    public static final int exo_ic_check = 2131165371;
    public static final int exo_ic_chevron_left = 2131165372;
    public static final int exo_ic_chevron_right = 2131165373;
    public static final int exo_ic_default_album_image = 2131165374;
    public static final int exo_ic_forward = 2131165375;
    public static final int exo_ic_fullscreen_enter = 2131165376;
    public static final int exo_ic_fullscreen_exit = 2131165377;
    public static final int exo_ic_pause_circle_filled = 2131165378;
    public static final int exo_ic_play_circle_filled = 2131165379;
    public static final int exo_ic_rewind = 2131165380;
    public static final int exo_ic_settings = 2131165381;
    public static final int exo_ic_skip_next = 2131165382;
    public static final int exo_ic_skip_previous = 2131165383;
    public static final int exo_ic_speed = 2131165384;
    public static final int exo_ic_subtitle_off = 2131165385;
    public static final int exo_ic_subtitle_on = 2131165386;
    /**
     * exo_icon_circular_play, 2131165387, comes after exo_ic_subtitle_on because the underscore
     * after exo_ic sorts before the letter o in exo_icon.
     */
    public static final int exo_icon_circular_play = 2131165387;
    public static final int exo_icon_fastforward = 2131165388;
    public static final int exo_icon_fullscreen_enter = 2131165389;
    public static final int exo_icon_fullscreen_exit = 2131165390;
    public static final int exo_icon_next = 2131165391;
    public static final int exo_icon_pause = 2131165392;
    public static final int exo_icon_play = 2131165393;
    public static final int exo_icon_previous = 2131165394;
    public static final int exo_icon_repeat_all = 2131165395;
    public static final int exo_icon_repeat_off = 2131165396;
    public static final int exo_icon_repeat_one = 2131165397;
    public static final int exo_icon_rewind = 2131165398;
    public static final int exo_icon_shuffle_off = 2131165399;
    public static final int exo_icon_shuffle_on = 2131165400;
    public static final int exo_icon_stop = 2131165401;
    public static final int exo_icon_vr = 2131165402;
    public static final int exo_media_action_repeat_all = 2131165403;
    public static final int exo_media_action_repeat_off = 2131165404;
    public static final int exo_media_action_repeat_one = 2131165405;
    public static final int exo_notification_fastforward = 2131165406;
    public static final int exo_notification_next = 2131165407;
    public static final int exo_notification_pause = 2131165408;
    public static final int exo_notification_play = 2131165409;
    public static final int exo_notification_previous = 2131165410;
    public static final int exo_notification_rewind = 2131165411;
    public static final int exo_notification_small_icon = 2131165412;
    public static final int exo_notification_stop = 2131165413;
    public static final int exo_ripple_ffwd = 2131165414;
    public static final int exo_ripple_rew = 2131165415;
    public static final int exo_rounded_rectangle = 2131165416;
    public static final int exo_styled_controls_audiotrack = 2131165417;
    public static final int exo_styled_controls_check = 2131165418;
    public static final int exo_styled_controls_fastforward = 2131165419;
    public static final int exo_styled_controls_fullscreen_enter = 2131165420;
    public static final int exo_styled_controls_fullscreen_exit = 2131165421;
    public static final int exo_styled_controls_next = 2131165422;
    public static final int exo_styled_controls_overflow_hide = 2131165423;
    public static final int exo_styled_controls_overflow_show = 2131165424;
    public static final int exo_styled_controls_pause = 2131165425;
    public static final int exo_styled_controls_play = 2131165426;
    public static final int exo_styled_controls_previous = 2131165427;
    public static final int exo_styled_controls_repeat_all = 2131165428;
    public static final int exo_styled_controls_repeat_off = 2131165429;
    public static final int exo_styled_controls_repeat_one = 2131165430;
    public static final int exo_styled_controls_rewind = 2131165431;
    public static final int exo_styled_controls_settings = 2131165432;
    public static final int exo_styled_controls_shuffle_off = 2131165433;
    public static final int exo_styled_controls_shuffle_on = 2131165434;
    public static final int exo_styled_controls_speed = 2131165435;
    public static final int exo_styled_controls_subtitle_off = 2131165436;
    public static final int exo_styled_controls_subtitle_on = 2131165437;
    public static final int exo_styled_controls_vr = 2131165438;
    /**
     * forwards carries on the same run with 2131165439, so names without a prefix share one
     * sequence with the prefixed ones.
     */
    public static final int forwards = 2131165439;
    public static final int googleg_disabled_color_18 = 2131165440;
    /**
     * googleg_standard_color_18, 2131165441, ends the second run of 107 consecutive values, which
     * began at close.
     */
    public static final int googleg_standard_color_18 = 2131165441;
    /**
     * Third run: notification_action_background is 2131165675, leaving 233 values after 2131165441
     * with no name here.
     */
    public static final int notification_action_background = 2131165675;
    public static final int notification_bg = 2131165676;
    public static final int notification_bg_low = 2131165677;
    public static final int notification_bg_low_normal = 2131165678;
    public static final int notification_bg_low_pressed = 2131165679;
    public static final int notification_bg_normal = 2131165680;
    public static final int notification_bg_normal_pressed = 2131165681;
    /**
     * The run breaks for a single value: notification_bg_normal_pressed is 2131165681 and
     * notification_icon_background is 2131165683, so 2131165682 has no name in this class even
     * though the two fields are adjacent.
     */
    public static final int notification_icon_background = 2131165683;
    public static final int notification_template_icon_bg = 2131165684;
    public static final int notification_template_icon_low_bg = 2131165685;
    public static final int notification_tile_bg = 2131165686;
    /**
     * notify_ sorts after every notification_ name because y follows i at the first character
     * where they differ, so it takes 2131165687.
     */
    public static final int notify_panel_notification_icon_bg = 2131165687;
    /**
     * pause and play, 2131165688 and 2131165689, end the third run.
     */
    public static final int pause = 2131165688;
    public static final int play = 2131165689;
    /**
     * Fourth run: redbox_top_border_background is 2131165731, 42 above play, so the 41 values
     * between them have no name here.
     */
    public static final int redbox_top_border_background = 2131165731;
    public static final int rewind = 2131165732;
    public static final int selected = 2131165733;
    /**
     * subtitles is 2131165736, three above selected, so 2131165734 and 2131165735 are skipped;
     * subtitles_off follows at 2131165737 because a name sorts before any longer name it is a
     * prefix of.
     */
    public static final int subtitles = 2131165736;
    public static final int subtitles_off = 2131165737;
    public static final int tooltip_frame_dark = 2131165738;
    public static final int tooltip_frame_light = 2131165739;
    /**
     * unselected, 2131165741, is the last and largest value; 2131165740, between it and
     * tooltip_frame_light, has no name. Even this largest value stays below Integer.MAX_VALUE,
     * 2147483647, so every literal fits an int.
     */
    public static final int unselected = 2131165741;
}
