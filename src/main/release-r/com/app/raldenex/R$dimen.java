/*
 * Assigns each dimension resource name a fixed int id of the form 0x7f07NNNN. Indices run from
 * 0x0000 to 0x0021. activity_horizontal_margin holds 0x0000 even though the four action_button
 * names sit above it. From activity_vertical_margin on, the indices climb by one in listed order.
 */
package com.app.raldenex;

public final class R$dimen {
    public static final int action_button_height=0x7f070001;
    public static final int action_button_min_width=0x7f070002;
    public static final int action_button_padding_horizontal=0x7f070003;
    public static final int action_button_text_size=0x7f070004;
    public static final int activity_horizontal_margin=0x7f070000;
    public static final int activity_vertical_margin=0x7f070005;
    public static final int btn_height=0x7f070006;
    /**
     * The number in a name such as dimen_10_dp is text only. This field holds the id 0x7f070007,
     * and the size itself is looked up through that id.
     */
    public static final int dimen_10_dp=0x7f070007;
    public static final int dimen_15dp=0x7f070008;
    public static final int dimen_20_dp=0x7f070009;
    public static final int dimen_3_dp=0x7f07000a;
    public static final int dimen_5_dp=0x7f07000b;
    public static final int dimen_6_dp=0x7f07000c;
    public static final int doctor_item_marging=0x7f07000d;
    public static final int doctor_item_pading=0x7f07000e;
    public static final int doctor_singleitem_height=0x7f07000f;
    public static final int doctor_template_textsize=0x7f070010;
    public static final int edit_height=0x7f070011;
    public static final int font_12_sp=0x7f070012;
    public static final int font_14_sp=0x7f070013;
    public static final int font_15_sp=0x7f070014;
    public static final int font_16_sp=0x7f070015;
    public static final int font_18_sp=0x7f070016;
    public static final int font_20_sp=0x7f070017;
    /**
     * font_4_sp (0x0018) follows font_20_sp because the names are ordered as text. Its index
     * follows its place in the list, not the number in its name.
     */
    public static final int font_4_sp=0x7f070018;
    public static final int font_6_sp=0x7f070019;
    public static final int font_7_sp=0x7f07001a;
    public static final int font_8_sp=0x7f07001b;
    public static final int hint_dialog_marginContentTop=0x7f07001c;
    public static final int image_size=0x7f07001d;
    public static final int lebal_height=0x7f07001e;
    public static final int search_height=0x7f07001f;
    public static final int search_paremtlayout_height=0x7f070020;
    /**
     * 0x0021 is the highest index here, so 0x0022 is the first dimension index not taken.
     */
    public static final int ui_10_dip=0x7f070021;
}
