/*
 * Holds integer identifiers for dimension resources as public compile-time constants, one field
 * per named dimension, so other code can pass a field name wherever a dimension identifier is
 * expected instead of a raw number. Every value shares the upper half 0x7f0a and differs only in
 * its low sixteen bits, which run from 0x0000 to 0x00b9 with no value repeated. The class has no
 * methods and no mutable state, so there is no call order to respect. Each field is a static final
 * int set from a literal, so Java copies its value into any class that reads it, and a changed
 * value reaches those classes only after they are recompiled.
 */
package cn.dramevio.boss;

/**
 * Declared final so it cannot be subclassed; every member is static, so an instance would carry
 * nothing and callers read the fields through the class name.
 */
public final class R$dimen {
    /**
     * The low half 0x000d puts this entry after the start and end padding entries below it in
     * number order (0x000e, 0x000f follow it) but well above the default-height entry on the next
     * line (0x0001), so the values do not follow the order the fields are written in and no code
     * should compare them to infer position.
     */
    public static final int abc_action_bar_content_inset_material=0x7f0a000d;
    public static final int abc_action_bar_default_height_material=0x7f0a0001;
    public static final int abc_action_bar_default_padding_end_material=0x7f0a000e;
    public static final int abc_action_bar_default_padding_start_material=0x7f0a000f;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f0a001a;
    public static final int abc_action_bar_overflow_padding_end_material=0x7f0a001b;
    public static final int abc_action_bar_overflow_padding_start_material=0x7f0a001c;
    public static final int abc_action_bar_progress_bar_size=0x7f0a0002;
    public static final int abc_action_bar_stacked_max_height=0x7f0a001d;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f0a001e;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f0a001f;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f0a0020;
    public static final int abc_action_button_min_height_material=0x7f0a0021;
    public static final int abc_action_button_min_width_material=0x7f0a0022;
    public static final int abc_action_button_min_width_overflow_material=0x7f0a0023;
    /**
     * 0x7f0a0000 is the smallest value in the class and is as distinct as any other, so a low half
     * of zero cannot be used to mean "no dimension" for these identifiers.
     */
    public static final int abc_alert_dialog_button_bar_height=0x7f0a0000;
    public static final int abc_button_inset_horizontal_material=0x7f0a0024;
    public static final int abc_button_inset_vertical_material=0x7f0a0025;
    public static final int abc_button_padding_horizontal_material=0x7f0a0026;
    public static final int abc_button_padding_vertical_material=0x7f0a0027;
    /**
     * The mixed camelCase in this name is kept exactly as written; callers compile against the
     * field name, so renaming it breaks each reference even though the value 0x7f0a0005 would not
     * change.
     */
    public static final int abc_config_prefDialogWidth=0x7f0a0005;
    public static final int abc_control_corner_material=0x7f0a0028;
    public static final int abc_control_inset_material=0x7f0a0029;
    public static final int abc_control_padding_material=0x7f0a002a;
    public static final int abc_dialog_fixed_height_major=0x7f0a0006;
    public static final int abc_dialog_fixed_height_minor=0x7f0a0007;
    public static final int abc_dialog_fixed_width_major=0x7f0a0008;
    public static final int abc_dialog_fixed_width_minor=0x7f0a0009;
    public static final int abc_dialog_list_padding_vertical_material=0x7f0a002b;
    public static final int abc_dialog_min_width_major=0x7f0a000a;
    public static final int abc_dialog_min_width_minor=0x7f0a000b;
    public static final int abc_dialog_padding_material=0x7f0a002c;
    public static final int abc_dialog_padding_top_material=0x7f0a002d;
    /**
     * Like every other field these hold only an int identifier; nothing in this class records what
     * quantity or unit the identifier resolves to, whatever the name suggests.
     */
    public static final int abc_disabled_alpha_material_dark=0x7f0a002e;
    public static final int abc_disabled_alpha_material_light=0x7f0a002f;
    public static final int abc_dropdownitem_icon_width=0x7f0a0030;
    public static final int abc_dropdownitem_text_padding_left=0x7f0a0031;
    public static final int abc_dropdownitem_text_padding_right=0x7f0a0032;
    public static final int abc_edit_text_inset_bottom_material=0x7f0a0033;
    public static final int abc_edit_text_inset_horizontal_material=0x7f0a0034;
    public static final int abc_edit_text_inset_top_material=0x7f0a0035;
    /**
     * This entry sits at 0x0036, inside the run from 0x001a upward, while several of its
     * neighbours by name, such as the search-view text width at 0x000c, belong to the early block
     * below 0x001a.
     */
    public static final int abc_floating_window_z=0x7f0a0036;
    public static final int abc_list_item_padding_horizontal_material=0x7f0a0037;
    public static final int abc_panel_menu_list_width=0x7f0a0038;
    public static final int abc_search_view_preferred_width=0x7f0a0039;
    public static final int abc_search_view_text_min_width=0x7f0a000c;
    public static final int abc_seekbar_track_background_height_material=0x7f0a003a;
    public static final int abc_seekbar_track_progress_height_material=0x7f0a003b;
    public static final int abc_select_dialog_padding_start_material=0x7f0a003c;
    public static final int abc_switch_padding=0x7f0a0017;
    /**
     * Body, button, caption, display, headline, size and title text entries take consecutive
     * values 0x003d through 0x004b; the two toolbar variants on the lines marked below break that
     * run with 0x0003 and 0x0004.
     */
    public static final int abc_text_size_body_1_material=0x7f0a003d;
    public static final int abc_text_size_body_2_material=0x7f0a003e;
    public static final int abc_text_size_button_material=0x7f0a003f;
    public static final int abc_text_size_caption_material=0x7f0a0040;
    public static final int abc_text_size_display_1_material=0x7f0a0041;
    public static final int abc_text_size_display_2_material=0x7f0a0042;
    public static final int abc_text_size_display_3_material=0x7f0a0043;
    public static final int abc_text_size_display_4_material=0x7f0a0044;
    public static final int abc_text_size_headline_material=0x7f0a0045;
    public static final int abc_text_size_large_material=0x7f0a0046;
    public static final int abc_text_size_medium_material=0x7f0a0047;
    public static final int abc_text_size_menu_material=0x7f0a0048;
    public static final int abc_text_size_small_material=0x7f0a0049;
    public static final int abc_text_size_subhead_material=0x7f0a004a;
    /**
     * 0x7f0a0003 places this toolbar subtitle size in the early block, far from the other text
     * sizes around it, so it cannot be found by scanning the 0x003d–0x004b range.
     */
    public static final int abc_text_size_subtitle_material_toolbar=0x7f0a0003;
    public static final int abc_text_size_title_material=0x7f0a004b;
    public static final int abc_text_size_title_material_toolbar=0x7f0a0004;
    /**
     * activity_horizontal_margin is 0x0019, the last value of the early block, while the two
     * activity fields after it take 0x004c and 0x004d.
     */
    public static final int activity_horizontal_margin=0x7f0a0019;
    public static final int activity_main_tabheight=0x7f0a004c;
    public static final int activity_vertical_margin=0x7f0a004d;
    /**
     * The three cardview entries are consecutive, 0x004e to 0x0050, directly before the circular
     * progress border at 0x0051.
     */
    public static final int cardview_compat_inset_shadow=0x7f0a004e;
    public static final int cardview_default_elevation=0x7f0a004f;
    public static final int cardview_default_radius=0x7f0a0050;
    public static final int circular_progress_border=0x7f0a0051;
    /**
     * The indicator defaults for circle, gap, line and title run without gaps from 0x0052 to
     * 0x0060, one value per field in the order written.
     */
    public static final int default_circle_indicator_gap=0x7f0a0052;
    public static final int default_circle_indicator_radius=0x7f0a0053;
    public static final int default_circle_indicator_stroke_width=0x7f0a0054;
    public static final int default_gap=0x7f0a0055;
    public static final int default_line_indicator_gap_width=0x7f0a0056;
    public static final int default_line_indicator_line_width=0x7f0a0057;
    public static final int default_line_indicator_stroke_width=0x7f0a0058;
    public static final int default_title_indicator_clip_padding=0x7f0a0059;
    public static final int default_title_indicator_footer_indicator_height=0x7f0a005a;
    public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0a005b;
    public static final int default_title_indicator_footer_line_height=0x7f0a005c;
    public static final int default_title_indicator_footer_padding=0x7f0a005d;
    public static final int default_title_indicator_text_size=0x7f0a005e;
    public static final int default_title_indicator_title_padding=0x7f0a005f;
    public static final int default_title_indicator_top_padding=0x7f0a0060;
    /**
     * Most design_ entries take 0x0061 to 0x0074, but the snackbar fields marked with early values
     * (0x0010–0x0015), the scrollable tab width (0x0016) and the default navigation top padding
     * (0x0018) come from the early block, so this prefix does not map to one numeric range.
     */
    public static final int design_appbar_elevation=0x7f0a0061;
    public static final int design_fab_border_width=0x7f0a0062;
    public static final int design_fab_content_size=0x7f0a0063;
    public static final int design_fab_elevation=0x7f0a0064;
    public static final int design_fab_size_mini=0x7f0a0065;
    public static final int design_fab_size_normal=0x7f0a0066;
    public static final int design_fab_translation_z_pressed=0x7f0a0067;
    public static final int design_navigation_elevation=0x7f0a0068;
    public static final int design_navigation_icon_padding=0x7f0a0069;
    public static final int design_navigation_icon_size=0x7f0a006a;
    public static final int design_navigation_max_width=0x7f0a006b;
    public static final int design_navigation_padding_bottom=0x7f0a006c;
    public static final int design_navigation_padding_top_default=0x7f0a0018;
    public static final int design_navigation_separator_vertical_padding=0x7f0a006d;
    /**
     * The values in this snackbar group alternate between the early block and the later range, for
     * example 0x0010 and 0x0011 here, then 0x006e for the elevation two lines down.
     */
    public static final int design_snackbar_action_inline_max_width=0x7f0a0010;
    public static final int design_snackbar_background_corner_radius=0x7f0a0011;
    public static final int design_snackbar_elevation=0x7f0a006e;
    public static final int design_snackbar_extra_spacing_horizontal=0x7f0a0012;
    public static final int design_snackbar_max_width=0x7f0a0013;
    public static final int design_snackbar_min_width=0x7f0a0014;
    public static final int design_snackbar_padding_horizontal=0x7f0a006f;
    public static final int design_snackbar_padding_vertical=0x7f0a0070;
    public static final int design_snackbar_padding_vertical_2lines=0x7f0a0015;
    public static final int design_snackbar_text_size=0x7f0a0071;
    public static final int design_tab_max_width=0x7f0a0072;
    public static final int design_tab_scrollable_min_width=0x7f0a0016;
    public static final int design_tab_text_size=0x7f0a0073;
    public static final int design_tab_text_size_2line=0x7f0a0074;
    /**
     * These unprefixed entries (0x0075, 0x0076) are separate identifiers from the abc_ alpha
     * fields above (0x002e, 0x002f), so the two pairs can be looked up and changed independently.
     */
    public static final int disabled_alpha_material_dark=0x7f0a0075;
    public static final int disabled_alpha_material_light=0x7f0a0076;
    /**
     * The digits in divider1 to divider8 do not index the values: the suffixes skip 5 to 7 but the
     * values stay consecutive, so divider8 is 0x7f0a007b, not 0x7f0a0077 plus 7.
     */
    public static final int divider1=0x7f0a0077;
    public static final int divider2=0x7f0a0078;
    public static final int divider3=0x7f0a0079;
    public static final int divider4=0x7f0a007a;
    public static final int divider8=0x7f0a007b;
    public static final int floating_label_bottom_spacing=0x7f0a007c;
    public static final int floating_label_inside_spacing=0x7f0a007d;
    public static final int floating_label_top_spacing=0x7f0a007e;
    /**
     * Three highlight entries follow the floating-label spacings with consecutive values 0x007f to
     * 0x0081.
     */
    public static final int highlight_alpha_material_colored=0x7f0a007f;
    public static final int highlight_alpha_material_dark=0x7f0a0080;
    public static final int highlight_alpha_material_light=0x7f0a0081;
    public static final int itemMinWidth=0x7f0a0082;
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0a0083;
    public static final int label_text_size=0x7f0a0084;
    public static final int line_height=0x7f0a0085;
    /**
     * The md_ fields form one unbroken run of thirty-two values, 0x0086 through 0x00a5, in the
     * order they are written.
     */
    public static final int md_action_corner_radius=0x7f0a0086;
    public static final int md_bg_corner_radius=0x7f0a0087;
    public static final int md_button_frame_vertical_padding=0x7f0a0088;
    public static final int md_button_height=0x7f0a0089;
    public static final int md_button_inset_horizontal=0x7f0a008a;
    public static final int md_button_inset_vertical=0x7f0a008b;
    public static final int md_button_min_width=0x7f0a008c;
    public static final int md_button_padding_frame_side=0x7f0a008d;
    public static final int md_button_padding_horizontal=0x7f0a008e;
    public static final int md_button_padding_horizontal_internalexternal=0x7f0a008f;
    public static final int md_button_padding_vertical=0x7f0a0090;
    public static final int md_button_textpadding_horizontal=0x7f0a0091;
    public static final int md_button_textsize=0x7f0a0092;
    public static final int md_content_padding_bottom=0x7f0a0093;
    public static final int md_content_padding_top=0x7f0a0094;
    public static final int md_content_textsize=0x7f0a0095;
    public static final int md_dialog_frame_margin=0x7f0a0096;
    public static final int md_divider_height=0x7f0a0097;
    public static final int md_icon_margin=0x7f0a0098;
    public static final int md_icon_max_size=0x7f0a0099;
    public static final int md_listitem_control_margin=0x7f0a009a;
    public static final int md_listitem_height=0x7f0a009b;
    public static final int md_listitem_margin_left=0x7f0a009c;
    public static final int md_listitem_textsize=0x7f0a009d;
    public static final int md_listitem_vertical_margin=0x7f0a009e;
    public static final int md_listitem_vertical_margin_choice=0x7f0a009f;
    public static final int md_neutral_button_margin=0x7f0a00a0;
    public static final int md_notitle_vertical_padding=0x7f0a00a1;
    public static final int md_simplelistitem_padding_top=0x7f0a00a2;
    public static final int md_title_frame_margin_bottom=0x7f0a00a3;
    public static final int md_title_frame_margin_bottom_less=0x7f0a00a4;
    public static final int md_title_textsize=0x7f0a00a5;
    /**
     * Notification icon height, width and subtext size take 0x00a6 to 0x00a8, followed by the
     * spinner padding at 0x00a9.
     */
    public static final int notification_large_icon_height=0x7f0a00a6;
    public static final int notification_large_icon_width=0x7f0a00a7;
    public static final int notification_subtext_size=0x7f0a00a8;
    public static final int right_left_spinner_padding=0x7f0a00a9;
    /**
     * The size in each telbevo_text name is not its value: 16sp is 0x7f0a00aa and 32sp is
     * 0x7f0a00af, consecutive even though the names jump from 24 to 32.
     */
    public static final int telbevo_text_16sp=0x7f0a00aa;
    public static final int telbevo_text_18sp=0x7f0a00ab;
    public static final int telbevo_text_20sp=0x7f0a00ac;
    public static final int telbevo_text_22sp=0x7f0a00ad;
    public static final int telbevo_text_24sp=0x7f0a00ae;
    public static final int telbevo_text_32sp=0x7f0a00af;
    /**
     * swipe_progress_bar_height takes 0x00b0, between the telbevo_text run and the textsize run,
     * although it is written after the telbevo fields rather than sorted by name.
     */
    public static final int swipe_progress_bar_height=0x7f0a00b0;
    /**
     * Here too the number in the name is not the value: textsize10 is 0x7f0a00b1 and textsize24 is
     * 0x7f0a00b9, with names skipping sizes but values rising by one each line.
     */
    public static final int textsize10=0x7f0a00b1;
    public static final int textsize12=0x7f0a00b2;
    public static final int textsize14=0x7f0a00b3;
    public static final int textsize15=0x7f0a00b4;
    public static final int textsize16=0x7f0a00b5;
    public static final int textsize18=0x7f0a00b6;
    public static final int textsize20=0x7f0a00b7;
    public static final int textsize22=0x7f0a00b8;
    /**
     * 0x7f0a00b9 is the largest value in the class; together with 0x7f0a0000 it bounds every
     * identifier this class holds.
     */
    public static final int textsize24=0x7f0a00b9;
}
