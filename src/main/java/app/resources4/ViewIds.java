/*
 * Names integer view identifiers; ChildPagerAdapter reads each page's title tag through
 * fragment_title_tag. Names are sorted by character code, and the values rise strictly in that
 * order, so no two constants share a value. Each field is a compile-time constant, copied into a
 * reading class when that class is compiled.
 */
package app.resources4;

/**
 * Holds only static constants and no per-instance state. Because the fields are plain ints, a
 * value from StringIds or DrawableIds can be passed wherever one of these is expected, and the
 * compiler will not flag it.
 */
public final class ViewIds {
    /**
     * Value 2131296263 is skipped between this field and the next, so the accessibility entries do
     * not form one contiguous range.
     */
    public static final int accessibility_action_clickable_span = 2131296262;
    /**
     * The numbered names are ordered as text, not as numbers: _0, _1, _10 to _19, _2, _20 and so
     * on. So _2 holds 2131296276 while _10 holds 2131296266, and a suffix cannot be used to
     * compute a value; look the field up by name.
     */
    public static final int accessibility_custom_action_0 = 2131296264;
    public static final int accessibility_custom_action_1 = 2131296265;
    public static final int accessibility_custom_action_10 = 2131296266;
    public static final int accessibility_custom_action_11 = 2131296267;
    public static final int accessibility_custom_action_12 = 2131296268;
    public static final int accessibility_custom_action_13 = 2131296269;
    public static final int accessibility_custom_action_14 = 2131296270;
    public static final int accessibility_custom_action_15 = 2131296271;
    public static final int accessibility_custom_action_16 = 2131296272;
    public static final int accessibility_custom_action_17 = 2131296273;
    public static final int accessibility_custom_action_18 = 2131296274;
    public static final int accessibility_custom_action_19 = 2131296275;
    public static final int accessibility_custom_action_2 = 2131296276;
    public static final int accessibility_custom_action_20 = 2131296277;
    public static final int accessibility_custom_action_21 = 2131296278;
    public static final int accessibility_custom_action_22 = 2131296279;
    public static final int accessibility_custom_action_23 = 2131296280;
    public static final int accessibility_custom_action_24 = 2131296281;
    public static final int accessibility_custom_action_25 = 2131296282;
    public static final int accessibility_custom_action_26 = 2131296283;
    public static final int accessibility_custom_action_27 = 2131296284;
    public static final int accessibility_custom_action_28 = 2131296285;
    public static final int accessibility_custom_action_29 = 2131296286;
    public static final int accessibility_custom_action_3 = 2131296287;
    public static final int accessibility_custom_action_30 = 2131296288;
    public static final int accessibility_custom_action_31 = 2131296289;
    public static final int accessibility_custom_action_4 = 2131296290;
    public static final int accessibility_custom_action_5 = 2131296291;
    public static final int accessibility_custom_action_6 = 2131296292;
    public static final int accessibility_custom_action_7 = 2131296293;
    public static final int accessibility_custom_action_8 = 2131296294;
    /**
     * The accessibility_custom_action_ run has 32 fields, suffixes 0 to 31, with consecutive
     * values 2131296264 to 2131296295.
     */
    public static final int accessibility_custom_action_9 = 2131296295;
    /**
     * After a jump from 2131296295 to 2131296301, the action entries through
     * activity_chooser_view_content take consecutive values again, ending at 2131296320.
     */
    public static final int action0 = 2131296301;
    public static final int action_bar = 2131296302;
    public static final int action_bar_activity_content = 2131296303;
    public static final int action_bar_container = 2131296304;
    public static final int action_bar_root = 2131296305;
    public static final int action_bar_spinner = 2131296306;
    public static final int action_bar_subtitle = 2131296307;
    public static final int action_bar_title = 2131296308;
    public static final int action_container = 2131296309;
    public static final int action_context_bar = 2131296310;
    public static final int action_divider = 2131296311;
    public static final int action_image = 2131296312;
    public static final int action_menu_divider = 2131296313;
    public static final int action_menu_presenter = 2131296314;
    public static final int action_mode_bar = 2131296315;
    public static final int action_mode_bar_stub = 2131296316;
    public static final int action_mode_close_button = 2131296317;
    public static final int action_text = 2131296318;
    public static final int actions = 2131296319;
    public static final int activity_chooser_view_content = 2131296320;
    /**
     * From here on the values spread out with irregular gaps, starting with 2131296320 to
     * 2131296329 before this field.
     */
    public static final int add = 2131296329;
    public static final int alertTitle = 2131296332;
    public static final int async = 2131296335;
    public static final int blocking = 2131296343;
    public static final int bottom = 2131296345;
    /**
     * The btn_ names run consecutively from 2131296354 to 2131296359.
     */
    public static final int btn_clear = 2131296354;
    public static final int btn_next = 2131296355;
    public static final int btn_prev = 2131296356;
    public static final int btn_search_filter = 2131296357;
    public static final int btn_send = 2131296358;
    public static final int btn_share = 2131296359;
    public static final int buttonPanel = 2131296362;
    public static final int cancel_action = 2131296368;
    public static final int cb_filter = 2131296387;
    public static final int checkbox = 2131296394;
    public static final int checked = 2131296395;
    public static final int chronometer = 2131296396;
    public static final int cnt_filter = 2131296399;
    public static final int cnt_search = 2131296402;
    public static final int content = 2131296406;
    public static final int contentPanel = 2131296407;
    public static final int custom = 2131296409;
    public static final int customPanel = 2131296410;
    public static final int debug = 2131296418;
    public static final int decor_content_parent = 2131296419;
    public static final int default_activity_button = 2131296420;
    public static final int dialog_button = 2131296421;
    public static final int ed_category = 2131296425;
    public static final int ed_subsystem = 2131296426;
    public static final int ed_text = 2131296427;
    public static final int edit_query = 2131296428;
    public static final int end = 2131296429;
    public static final int end_padder = 2131296430;
    public static final int error = 2131296433;
    /**
     * A large gap comes before this one: error is 2131296433 and expand_activities_button is
     * 2131296484.
     */
    public static final int expand_activities_button = 2131296484;
    public static final int expanded_menu = 2131296486;
    public static final int forever = 2131296500;
    /**
     * Key passed to View.getTag(int) by ChildPagerAdapter.getPageTitle. With a title strip as the
     * pager's first child, position 0 reads getChildAt(1).getTag(2131296502). The result is cast
     * to CharSequence, so whatever sets this tag must store a CharSequence.
     */
    public static final int fragment_title_tag = 2131296502;
    public static final int group_divider = 2131296505;
    public static final int home = 2131296508;
    public static final int icon = 2131296511;
    public static final int icon_group = 2131296512;
    public static final int image = 2131296516;
    public static final int info = 2131296517;
    public static final int italic = 2131296519;
    public static final int item_touch_helper_previous_elevation = 2131296520;
    public static final int lbl_category = 2131296521;
    public static final int lbl_details = 2131296522;
    public static final int lbl_log = 2131296523;
    public static final int lbl_log_size = 2131296524;
    public static final int lbl_subsystem = 2131296525;
    public static final int left = 2131296527;
    public static final int line1 = 2131296531;
    public static final int line3 = 2131296532;
    public static final int list = 2131296533;
    /**
     * listMode sorts before list_item because upper-case M has a lower character code than the
     * underscore; the same rule puts titleDividerNoCustom before title_template.
     */
    public static final int listMode = 2131296534;
    public static final int list_item = 2131296535;
    public static final int media_actions = 2131296541;
    public static final int message = 2131296543;
    /**
     * The widest gap in the class falls here, from message at 2131296543 to multiply at
     * 2131296598.
     */
    public static final int multiply = 2131296598;
    public static final int none = 2131296600;
    public static final int normal = 2131296601;
    public static final int notification_background = 2131296602;
    public static final int notification_main_column = 2131296603;
    public static final int notification_main_column_container = 2131296604;
    public static final int off = 2131296605;
    public static final int on = 2131296606;
    public static final int parentPanel = 2131296612;
    public static final int progress_circular = 2131296624;
    public static final int progress_horizontal = 2131296625;
    public static final int radio = 2131296626;
    public static final int right = 2131296628;
    public static final int right_icon = 2131296631;
    public static final int right_side = 2131296632;
    /**
     * The fields from screen at 2131296642 to search_voice_btn at 2131296655 take consecutive
     * values.
     */
    public static final int screen = 2131296642;
    public static final int scrollIndicatorDown = 2131296643;
    public static final int scrollIndicatorUp = 2131296644;
    public static final int scrollView = 2131296645;
    public static final int search_badge = 2131296646;
    public static final int search_bar = 2131296647;
    public static final int search_button = 2131296648;
    public static final int search_close_btn = 2131296649;
    public static final int search_edit_frame = 2131296650;
    public static final int search_go_btn = 2131296651;
    public static final int search_mag_icon = 2131296652;
    public static final int search_plate = 2131296653;
    public static final int search_src_text = 2131296654;
    public static final int search_voice_btn = 2131296655;
    public static final int select_dialog_listview = 2131296659;
    public static final int shortcut = 2131296661;
    public static final int spacer = 2131296668;
    public static final int split_action_bar = 2131296674;
    public static final int src_atop = 2131296677;
    public static final int src_in = 2131296678;
    public static final int src_over = 2131296679;
    public static final int start = 2131296681;
    public static final int status_bar_latest_event_content = 2131296684;
    public static final int submenuarrow = 2131296686;
    public static final int submit_area = 2131296687;
    public static final int tabMode = 2131296696;
    /**
     * The tag_ fields share a prefix but not a contiguous range: 2131296701 is followed by
     * 2131296705, then 2131296707.
     */
    public static final int tag_accessibility_actions = 2131296698;
    public static final int tag_accessibility_clickable_spans = 2131296699;
    public static final int tag_accessibility_heading = 2131296700;
    public static final int tag_accessibility_pane_title = 2131296701;
    public static final int tag_screen_reader_focusable = 2131296705;
    public static final int tag_transition_group = 2131296707;
    public static final int tag_unhandled_key_event_manager = 2131296708;
    public static final int tag_unhandled_key_listeners = 2131296709;
    public static final int tb_filter = 2131296711;
    public static final int tb_search = 2131296712;
    public static final int text = 2131296713;
    public static final int text2 = 2131296714;
    /**
     * textSpacerNoButtons follows text2 because the digit 2 sorts before any letter.
     */
    public static final int textSpacerNoButtons = 2131296715;
    public static final int textSpacerNoTitle = 2131296716;
    public static final int time = 2131296720;
    public static final int title = 2131296721;
    public static final int titleDividerNoCustom = 2131296722;
    public static final int title_template = 2131296723;
    public static final int top = 2131296728;
    public static final int topPanel = 2131296729;
    public static final int unchecked = 2131296731;
    public static final int uniform = 2131296732;
    public static final int up = 2131296733;
    public static final int verbose = 2131296735;
    public static final int view_color_tag = 2131296738;
    public static final int warning = 2131296742;
    /**
     * wrap_content ends the list with the largest value in the class, 2131296748.
     */
    public static final int wrap_content = 2131296748;
}
