package com.iflytek.aimovie;

/**
 * Color resource IDs, type byte 0x09. An ID is not an ARGB value. Passing it straight to
 * setTextColor(int) or setBackgroundColor(int) paints an unrelated colour, so it is resolved first
 * through Resources.getColor.
 */
public final class R$color {
    /**
     * color_bg_normal is entry 0x1c while color_bg_selected is 0x1b. The indexes follow the
     * resource table, not the alphabetical order of the fields.
     */
    public static final int color_bg_normal=0x7f09001c;
    public static final int color_bg_selected=0x7f09001b;
    public static final int color_text_normal=0x7f09001e;
    public static final int color_text_selected=0x7f09001d;
    public static final int m_Orange_mask=0x7f09000c;
    public static final int m_act_item_bg=0x7f090009;
    public static final int m_blue=0x7f090017;
    public static final int m_blue_light=0x7f090018;
    public static final int m_blue_light_mask=0x7f090019;
    public static final int m_brown=0x7f090005;
    public static final int m_crimson_reen=0x7f09000f;
    public static final int m_dark_blue=0x7f09000d;
    public static final int m_dark_grey=0x7f090021;
    public static final int m_darkg_reen=0x7f09000e;
    public static final int m_darkgray=0x7f090007;
    public static final int m_def_background=0x7f090002;
    public static final int m_def_root_background=0x7f090001;
    public static final int m_gainsboro=0x7f090014;
    public static final int m_gainsboro_mask=0x7f090015;
    public static final int m_hall_map_num_background=0x7f09002a;
    public static final int m_hall_map_num_forecolor=0x7f090029;
    public static final int m_hall_map_num_forecolor_strong=0x7f09002c;
    public static final int m_hall_map_seat_background=0x7f09002b;
    public static final int m_item_background=0x7f090003;
    public static final int m_item_background_pressed=0x7f090004;
    public static final int m_light_blue=0x7f090012;
    public static final int m_light_gray=0x7f090011;
    public static final int m_lightblack=0x7f090022;
    public static final int m_lightgray=0x7f090013;
    public static final int m_list_divider=0x7f090026;
    public static final int m_mask_over=0x7f090028;
    public static final int m_olivedrab=0x7f09001f;
    public static final int m_olivedrab_mask=0x7f090020;
    public static final int m_orangered=0x7f09000a;
    public static final int m_orangered_mask=0x7f09000b;
    public static final int m_order_gray=0x7f090025;
    public static final int m_order_green=0x7f090023;
    public static final int m_order_red=0x7f090024;
    public static final int m_pink_reen=0x7f090010;
    public static final int m_theme=0x7f090000;
    public static final int m_touch_down_background=0x7f090027;
    public static final int m_turquoise=0x7f090016;
    public static final int m_white=0x7f090008;
    public static final int m_yellow=0x7f090006;
    /**
     * If an entry is a colour state list, getColor returns only its default colour.
     * getColorStateList keeps the per-state colours.
     */
    public static final int pay_tab_text_color_selector=0x7f09002d;
    public static final int selector_login_tab_text_color=0x7f09002e;
    public static final int transparent=0x7f09001a;
}
