/*
 * Gives each animation name a fixed int id. The high byte 0x7f and the type byte 0x04 are shared,
 * and the low 16 bits count up in name order.
 */
package com.app.raldenex;

public final class R$anim {
    public static final int activity_translate_in=0x7f040000;
    public static final int activity_translate_out=0x7f040001;
    public static final int anim_close_enter=0x7f040002;
    public static final int anim_close_out=0x7f040003;
    public static final int anim_open_enter=0x7f040004;
    public static final int anim_open_out=0x7f040005;
    public static final int anim_stay=0x7f040006;
    public static final int bottomitem_in=0x7f040007;
    public static final int popup_enter=0x7f040008;
    public static final int popup_exit=0x7f040009;
    public static final int sliding_down=0x7f04000a;
    /**
     * This is the highest index, 0x000b, so the twelve fields hold 0x0000 to 0x000b.
     */
    public static final int topitem_in=0x7f04000b;
}
