/*
 * Holds named int identifiers, one public static final field per name, and has no methods. Most
 * fields get their value in the declaration, which makes them constant variables under the
 * language rules. Eleven fields are declared blank and get their value only in the static block at
 * the end, so reads of them go through the field at run time and first trigger this class's
 * initialization. Listed top to bottom in alphabetical name order, every value is larger than the
 * one above it, with gaps where no name here uses a number.
 */
package app.resources3;

public final class StringResources {

	/**
	 * A field written with its value is a compile-time constant, so a class that reads it keeps
	 * its own copy of the number from when that class was compiled; after changing a value here,
	 * those readers must be recompiled or they keep the old number.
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
	 * The value jumps from 2131820571 on the line above to 2131820574, so 2131820572 and
	 * 2131820573 belong to no field in this class.
	 */
	public static final int alert_description = 2131820574;

	/**
	 * Declared without a value, so this is not a constant variable: the static block must assign
	 * it exactly once (2131820577). Removing that assignment, or adding a second one, stops the
	 * class from compiling.
	 */
	public static final int btn_xray_remote_logz_disable;

	/**
	 * Assigned 2131820578 in the static block, which sits between 2131820577 above and
	 * button_description's 2131820579 below, so the rising order holds across blank and
	 * initialized fields alike.
	 */
	public static final int btn_xray_remote_zapp_disabled;

	public static final int button_description = 2131820579;

	/**
	 * The value jumps from 2131820579 to 2131820624, leaving 44 numbers in between unused by any
	 * field here.
	 */
	public static final int catalyst_change_bundle_location = 2131820624;

	public static final int catalyst_copy_button = 2131820625;

	public static final int catalyst_debug = 2131820626;

	public static final int catalyst_debug_chrome = 2131820627;

	public static final int catalyst_debug_chrome_stop = 2131820628;

	public static final int catalyst_debug_connecting = 2131820629;

	public static final int catalyst_debug_error = 2131820630;

	public static final int catalyst_debug_nuclide = 2131820631;

	public static final int catalyst_debug_nuclide_error = 2131820632;

	public static final int catalyst_debug_stop = 2131820633;

	public static final int catalyst_dismiss_button = 2131820634;

	public static final int catalyst_heap_capture = 2131820635;

	public static final int catalyst_hot_reloading = 2131820636;

	public static final int catalyst_hot_reloading_auto_disable = 2131820637;

	public static final int catalyst_hot_reloading_auto_enable = 2131820638;

	public static final int catalyst_hot_reloading_stop = 2131820639;

	public static final int catalyst_inspector = 2131820640;

	public static final int catalyst_loading_from_url = 2131820641;

	public static final int catalyst_perf_monitor = 2131820642;

	public static final int catalyst_perf_monitor_stop = 2131820643;

	public static final int catalyst_reload = 2131820644;

	public static final int catalyst_reload_button = 2131820645;

	public static final int catalyst_reload_error = 2131820646;

	public static final int catalyst_report_button = 2131820647;

	public static final int catalyst_sample_profiler_disable = 2131820648;

	public static final int catalyst_sample_profiler_enable = 2131820649;

	public static final int catalyst_settings = 2131820650;

	public static final int catalyst_settings_title = 2131820651;

	public static final int combobox_description = 2131820652;

	public static final int common_google_play_services_enable_button = 2131820653;

	public static final int common_google_play_services_enable_text = 2131820654;

	public static final int common_google_play_services_enable_title = 2131820655;

	public static final int common_google_play_services_install_button = 2131820656;

	public static final int common_google_play_services_install_text = 2131820657;

	public static final int common_google_play_services_install_title = 2131820658;

	public static final int common_google_play_services_notification_channel_name = 2131820659;

	public static final int common_google_play_services_notification_ticker = 2131820660;

	public static final int common_google_play_services_unknown_issue = 2131820661;

	public static final int common_google_play_services_unsupported_text = 2131820662;

	public static final int common_google_play_services_update_button = 2131820663;

	public static final int common_google_play_services_update_text = 2131820664;

	public static final int common_google_play_services_update_title = 2131820665;

	public static final int common_google_play_services_updating_text = 2131820666;

	public static final int common_google_play_services_wear_update_text = 2131820667;

	public static final int common_open_on_phone = 2131820668;

	public static final int common_signin_button_text = 2131820669;

	public static final int common_signin_button_text_long = 2131820670;

	public static final int crash_reporting = 2131820671;

	public static final int dlg_send_crash_report_message = 2131820675;

	public static final int dlg_send_crash_report_title = 2131820676;

	/**
	 * This field and the next are blank finals set to 2131820677 and 2131820678, between
	 * dlg_send_crash_report_title at 2131820676 and dlg_xray_remote_zapp_title at 2131820679,
	 * which unlike them carries its value in the declaration.
	 */
	public static final int dlg_xray_remote_logz_message;

	public static final int dlg_xray_remote_logz_title;

	public static final int dlg_xray_remote_zapp_title = 2131820679;

	public static final int fb_app_id = 2131820734;

	public static final int file_log_level = 2131820736;

	public static final int header_description = 2131820742;

	public static final int image_description = 2131820743;

	public static final int imagebutton_description = 2131820744;

	/**
	 * Blank, set to 2131820745 in the static block, one below lbl_xray_remote_zapp_log at
	 * 2131820746, which is a constant variable even though the names differ by only one word.
	 */
	public static final int lbl_xray_remote_logz_log;

	public static final int lbl_xray_remote_zapp_log = 2131820746;

	public static final int link_description = 2131820747;

	public static final int menu_description = 2131820749;

	public static final int menubar_description = 2131820750;

	public static final int menuitem_description = 2131820751;

	/**
	 * This and the next two fields are blank and receive 2131820776, 2131820777 and 2131820778;
	 * the gap after menuitem_description at 2131820751 leaves 24 numbers unused by any field here.
	 */
	public static final int msg_uuid_copied;

	public static final int msg_xray_remote_log_release;

	public static final int msg_xray_remote_zapp_log;

	public static final int progressbar_description = 2131820788;

	public static final int radiogroup_description = 2131820790;

	public static final int react_flog_adapter_level = 2131820791;

	public static final int react_flog_adapter_level_hint = 2131820792;

	public static final int react_native_low_level_logging = 2131820793;

	public static final int react_native_low_level_logging_hint = 2131820794;

	public static final int rn_tab_description = 2131820795;

	public static final int scheme_url_prefix = 2131820803;

	public static final int scrollbar_description = 2131820804;

	public static final int search_description = 2131820805;

	public static final int search_menu_title = 2131820806;

	public static final int shortcut_access = 2131820807;

	public static final int show_notification = 2131820808;

	public static final int spinbutton_description = 2131820809;

	public static final int state_busy_description = 2131820810;

	public static final int state_collapsed_description = 2131820811;

	public static final int state_expanded_description = 2131820812;

	public static final int state_mixed_description = 2131820813;

	public static final int state_off_description = 2131820814;

	public static final int state_on_description = 2131820815;

	public static final int status_bar_notification_info_overflow = 2131820816;

	public static final int summary_description = 2131820817;

	public static final int tab_title_events = 2131820818;

	public static final int tablist_description = 2131820819;

	public static final int timer_description = 2131820820;

	public static final int toolbar_description = 2131820822;

	public static final int xray = 2131820823;

	public static final int xray_analytics_toasts = 2131820824;

	public static final int xray_analytics_toasts_basic = 2131820825;

	public static final int xray_analytics_toasts_detailed = 2131820826;

	public static final int xray_analytics_toasts_none = 2131820827;

	public static final int xray_btn_share_target_file = 2131820828;

	public static final int xray_btn_share_target_intent = 2131820829;

	public static final int xray_btn_share_timings_as_csv = 2131820830;

	public static final int xray_dlg_title_share_events = 2131820831;

	public static final int xray_lbl_tap_for_details = 2131820832;

	/**
	 * This and the next two fields are blank and get 2131820833 to 2131820835, filling the span
	 * between xray_lbl_tap_for_details at 2131820832 and xray_timing_logging at 2131820836.
	 */
	public static final int xray_notification_action_send;

	public static final int xray_notification_action_show;

	public static final int xray_shortcut_label;

	public static final int xray_timing_logging = 2131820836;

	/**
	 * Largest value in the class. Nothing here checks the order or uniqueness of the numbers, so a
	 * duplicate or out-of-order value would compile without any complaint.
	 */
	public static final int xray_timing_logging_hint = 2131820837;

	static {
		// Runs once, when the class is initialized, before code outside the class can read any of
		// these eleven fields. Each blank final needs exactly one assignment here, and because
		// these values are not inlined into other classes, a change here reaches their readers
		// without recompiling them.
		btn_xray_remote_logz_disable = 2131820577;
		btn_xray_remote_zapp_disabled = 2131820578;
		dlg_xray_remote_logz_message = 2131820677;
		dlg_xray_remote_logz_title = 2131820678;
		lbl_xray_remote_logz_log = 2131820745;
		msg_uuid_copied = 2131820776;
		msg_xray_remote_log_release = 2131820777;
		msg_xray_remote_zapp_log = 2131820778;
		xray_notification_action_send = 2131820833;
		xray_notification_action_show = 2131820834;
		xray_shortcut_label = 2131820835;
	}
}
