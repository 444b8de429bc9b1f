/*
 * Gives each string resource a named int identifier. The values rise with the names' sorted order.
 * As compile-time constants they are copied into any class that reads them, so those callers must
 * be recompiled when a value changes.
 */
package app.resources4;

/**
 * Each field is a plain int, so the compiler will not stop a ViewIds or DrawableIds value being
 * passed where one of these is expected; only the class name at the call site shows which kind of
 * id is meant.
 */
public final class StringIds {
    /**
     * This first run is consecutive: 27 names take every value from 2131820545 to 2131820571.
     */
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    public static final int abc_menu_function_shortcut_label = 2131820557;
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    public static final int abc_menu_space_shortcut_label = 2131820560;
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    public static final int abc_prepend_shortcut_label = 2131820562;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    /**
     * The sequence jumps here from 2131820571 to 2131820671, so an id cannot be worked out from
     * its neighbour's value.
     */
    public static final int crash_reporting = 2131820671;
    public static final int dlg_send_crash_report_message = 2131820675;
    public static final int dlg_send_crash_report_title = 2131820676;
    public static final int file_log_level = 2131820736;
    public static final int scheme_url_prefix = 2131820803;
    public static final int search_menu_title = 2131820806;
    public static final int shortcut_access = 2131820807;
    public static final int show_notification = 2131820808;
    public static final int status_bar_notification_info_overflow = 2131820816;
    public static final int tab_title_events = 2131820818;
    public static final int xray = 2131820823;
    /**
     * Gaps occur inside runs as well: 2131820829 is followed by 2131820831.
     */
    public static final int xray_btn_share_target_file = 2131820828;
    public static final int xray_btn_share_target_intent = 2131820829;
    public static final int xray_dlg_title_share_events = 2131820831;
    public static final int xray_lbl_tap_for_details = 2131820832;
}
