/*
 * Lists named int codes for layout entries as compile-time constants in the 2131492xxx range,
 * rising strictly with the sorted names, with no behaviour of its own.
 */
package app.resources;

public final class LayoutIds {

	/**
	 * This opens the block at 2131492864. The abc_ entries climb by one through abc_tooltip at
	 * 2131492891, giving 28 values in a row.
	 */
	public static final int abc_action_bar_title_item = 2131492864;
	public static final int abc_action_bar_up_container = 2131492865;
	public static final int abc_action_menu_item_layout = 2131492866;
	public static final int abc_action_menu_layout = 2131492867;
	public static final int abc_action_mode_bar = 2131492868;
	public static final int abc_action_mode_close_item_material = 2131492869;
	public static final int abc_activity_chooser_view = 2131492870;
	public static final int abc_activity_chooser_view_list_item = 2131492871;
	public static final int abc_alert_dialog_button_bar_material = 2131492872;
	public static final int abc_alert_dialog_material = 2131492873;
	public static final int abc_alert_dialog_title_material = 2131492874;
	public static final int abc_cascading_menu_item_layout = 2131492875;
	public static final int abc_dialog_title_material = 2131492876;
	public static final int abc_expanded_menu_layout = 2131492877;
	public static final int abc_list_menu_item_checkbox = 2131492878;
	public static final int abc_list_menu_item_icon = 2131492879;
	public static final int abc_list_menu_item_layout = 2131492880;
	public static final int abc_list_menu_item_radio = 2131492881;
	public static final int abc_popup_menu_header_item_layout = 2131492882;
	public static final int abc_popup_menu_item_layout = 2131492883;
	public static final int abc_screen_content_include = 2131492884;
	public static final int abc_screen_simple = 2131492885;
	public static final int abc_screen_simple_overlay_action_mode = 2131492886;
	public static final int abc_screen_toolbar = 2131492887;
	public static final int abc_search_dropdown_item_icons_2line = 2131492888;
	public static final int abc_search_view = 2131492889;
	public static final int abc_select_dialog_material = 2131492890;
	public static final int abc_tooltip = 2131492891;
	/**
	 * custom_dialog sits alone after 13 unused values (2131492892 to 2131492904). Another 25
	 * values are then skipped before notification_action at 2131492931.
	 */
	public static final int custom_dialog = 2131492905;
	public static final int notification_action = 2131492931;
	public static final int notification_action_tombstone = 2131492932;
	public static final int notification_template_custom_big = 2131492933;
	public static final int notification_template_icon_group = 2131492934;
	public static final int notification_template_part_chronometer = 2131492935;
	public static final int notification_template_part_time = 2131492936;
	/**
	 * One value, 2131492937, is left out between notification_template_part_time and this entry.
	 * The last four fields are in a row, ending at 2131492941.
	 */
	public static final int select_dialog_item_material = 2131492938;
	public static final int select_dialog_multichoice_material = 2131492939;
	public static final int select_dialog_singlechoice_material = 2131492940;
	public static final int support_simple_spinner_dropdown_item = 2131492941;
}
