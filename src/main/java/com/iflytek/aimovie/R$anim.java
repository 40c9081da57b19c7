package com.iflytek.aimovie;

/**
 * Animation resource IDs. Each value packs three fields as 0xPPTTEEEE: package 0x7f, a type byte
 * that is the same for every entry in one class (0x04 here), and an entry index. For example,
 * 0x7f040005 is entry 5 of this type. The numbers must match the resource table packaged with the
 * app. A hand-edited value resolves to some other resource, or throws Resources.NotFoundException.
 */
public final class R$anim {
    /**
     * The indexes here run 0 to 8 without gaps, in the same order as the names.
     */
    public static final int m_booking_order_bottom_in=0x7f040000;
    public static final int m_booking_order_bottom_out=0x7f040001;
    public static final int m_push_bottom_in=0x7f040002;
    public static final int m_push_bottom_out=0x7f040003;
    public static final int m_rotation=0x7f040004;
    public static final int m_slide_left_in=0x7f040005;
    public static final int m_slide_left_out=0x7f040006;
    public static final int m_slide_right_in=0x7f040007;
    public static final int m_slide_right_out=0x7f040008;
}
