package com.iflytek.aimovie;

/**
 * Dimension resource IDs, type byte 0x0a, entries 0x00 to 0x28 (0 to 40). The int is a key, not a
 * length in pixels. The size depends on screen density and is read with getDimension,
 * getDimensionPixelSize or getDimensionPixelOffset.
 */
public final class R$dimen {
    public static final int ai_list_padding=0x7f0a0005;
    public static final int m_act_head_height=0x7f0a0003;
    public static final int m_act_head_padding_top=0x7f0a0002;
    public static final int m_act_img_h=0x7f0a0007;
    public static final int m_back_size=0x7f0a001a;
    public static final int m_cienma_thumb_h=0x7f0a0018;
    public static final int m_cienma_thumb_w=0x7f0a0017;
    public static final int m_cinema_grid_h=0x7f0a0010;
    public static final int m_circle_tip_radius=0x7f0a0008;
    public static final int m_circle_tip_size=0x7f0a0009;
    public static final int m_circle_tip_text_size=0x7f0a000a;
    public static final int m_circle_tip_top=0x7f0a000b;
    public static final int m_congratulation_h=0x7f0a0000;
    public static final int m_film_grid_h=0x7f0a0011;
    public static final int m_film_play=0x7f0a0012;
    public static final int m_film_smart_h=0x7f0a000f;
    public static final int m_film_smart_w=0x7f0a000e;
    public static final int m_font_size_large=0x7f0a001e;
    public static final int m_font_size_larger=0x7f0a001d;
    public static final int m_font_size_largest=0x7f0a001c;
    public static final int m_font_size_normal=0x7f0a001f;
    public static final int m_font_size_small=0x7f0a0020;
    public static final int m_font_size_smaller=0x7f0a0021;
    public static final int m_font_size_smallest=0x7f0a0022;
    public static final int m_hall_map_text_size=0x7f0a0001;
    public static final int m_hot_film_h=0x7f0a000d;
    public static final int m_hot_film_w=0x7f0a000c;
    public static final int m_menu_h=0x7f0a0004;
    public static final int m_movie_ratingbar_star_maxHeight=0x7f0a0026;
    public static final int m_movie_ratingbar_star_maxWidth=0x7f0a0028;
    public static final int m_movie_ratingbar_star_minHeight=0x7f0a0025;
    public static final int m_movie_ratingbar_star_minWidth=0x7f0a0027;
    public static final int m_num_margin_right=0x7f0a0016;
    public static final int m_num_margin_top=0x7f0a0015;
    public static final int m_num_size=0x7f0a0013;
    public static final int m_num_small_size=0x7f0a0014;
    public static final int m_open_member_margin=0x7f0a0024;
    public static final int m_open_member_radio_size=0x7f0a0023;
    public static final int m_side_meun_right=0x7f0a0006;
    public static final int m_titie_height=0x7f0a0019;
    public static final int m_title_padding=0x7f0a001b;
}
