/*
 * Maps each custom view attribute name to a fixed int id of the form 0x7f01NNNN, where 0x01 is the
 * type byte and NNNN is the entry index. The fields are sorted by name, but the indices follow a
 * different order, so the last line does not show the next free index. These are static final ints
 * with constant initializers, so Java copies their numbers into every class that reads them. Such
 * classes must be rebuilt together with this one whenever an id changes.
 */
package com.app.raldenex;

public final class R$attr {
    /**
     * This is the first field listed, but it holds index 0x000c, not 0x0000.
     */
    public static final int autoPlayDuration=0x7f01000c;
    public static final int barColor=0x7f010033;
    public static final int barSpinCycleTime=0x7f010037;
    public static final int barWidth=0x7f01003a;
    /**
     * Index 0x0000 is the lowest in this class, yet borderRadius stands fifth in name order, after
     * autoPlayDuration and the three bar fields.
     */
    public static final int borderRadius=0x7f010000;
    public static final int border_color=0x7f010014;
    public static final int border_overlay=0x7f010015;
    public static final int border_width=0x7f010013;
    public static final int bottomcircle_x=0x7f010049;
    public static final int bottomcircle_y=0x7f01004a;
    public static final int circleCrop=0x7f010031;
    public static final int circleRadius=0x7f010038;
    public static final int click_remove_id=0x7f010026;
    public static final int collapsed_height=0x7f010016;
    public static final int cornerRadius=0x7f010010;
    public static final int drag_enabled=0x7f010020;
    public static final int drag_handle_id=0x7f010024;
    public static final int drag_scroll_start=0x7f010017;
    public static final int drag_start_mode=0x7f010023;
    public static final int drop_animation_duration=0x7f01001f;
    public static final int fillRadius=0x7f010039;
    public static final int fling_handle_id=0x7f010025;
    public static final int float_alpha=0x7f01001c;
    public static final int float_background_color=0x7f010019;
    public static final int followTextColor=0x7f010012;
    public static final int gridLineMode=0x7f01002e;
    /**
     * holderwidth at 0x004b is the highest index here, so 0x004c is the first index above every
     * listed one.
     */
    public static final int holderwidth=0x7f01004b;
    /**
     * horizontalSpacing (0x002a) and horizontal_spacing (0x0028) are separate ids, so a lookup by
     * one name never returns the other's id.
     */
    public static final int horizontalSpacing=0x7f01002a;
    public static final int horizontal_spacing=0x7f010028;
    public static final int imageAspectRatio=0x7f010030;
    public static final int imageAspectRatioAdjust=0x7f01002f;
    public static final int indicatorMargin=0x7f01000b;
    public static final int indicatorPosition=0x7f010009;
    public static final int indicatorShape=0x7f010004;
    public static final int indicatorSpace=0x7f01000a;
    public static final int isAutoPlay=0x7f01000e;
    public static final int max_circle_radius=0x7f010044;
    public static final int max_drag_scroll_speed=0x7f010018;
    public static final int min_circle_radius=0x7f010045;
    public static final int numColumns=0x7f01002c;
    public static final int numRows=0x7f01002d;
    public static final int progressIndeterminate=0x7f010032;
    public static final int ptr_content=0x7f01003d;
    public static final int ptr_duration_to_close=0x7f010040;
    public static final int ptr_duration_to_close_header=0x7f010041;
    public static final int ptr_header=0x7f01003c;
    public static final int ptr_keep_header_when_refresh=0x7f010043;
    public static final int ptr_pull_to_fresh=0x7f010042;
    public static final int ptr_ratio_of_header_height_to_refresh=0x7f01003f;
    public static final int ptr_resistance=0x7f01003e;
    public static final int ptr_rotate_ani_time=0x7f01003b;
    public static final int remove_animation_duration=0x7f01001e;
    public static final int remove_enabled=0x7f010022;
    public static final int remove_mode=0x7f01001a;
    public static final int rimColor=0x7f010034;
    public static final int rimWidth=0x7f010035;
    public static final int scrollDuration=0x7f01000d;
    public static final int selectedIndicatorColor=0x7f010002;
    public static final int selectedIndicatorHeight=0x7f010005;
    public static final int selectedIndicatorWidth=0x7f010006;
    public static final int slide_shuffle_speed=0x7f01001d;
    public static final int sort_enabled=0x7f010021;
    public static final int spinSpeed=0x7f010036;
    public static final int strokeColor=0x7f010011;
    public static final int strokeWidth=0x7f01000f;
    public static final int topcircle_x=0x7f010047;
    public static final int topcircle_y=0x7f010048;
    public static final int track_drag_sort=0x7f01001b;
    /**
     * The field is simply named type and holds index 0x0001. In Java it is an ordinary identifier,
     * not a keyword.
     */
    public static final int type=0x7f010001;
    public static final int unSelectedIndicatorColor=0x7f010003;
    public static final int unSelectedIndicatorHeight=0x7f010007;
    public static final int unSelectedIndicatorWidth=0x7f010008;
    public static final int use_default_controller=0x7f010027;
    /**
     * verticalSpacing (0x002b) and vertical_spacing (0x0029) are distinct in the same way as the
     * two horizontal spacing fields.
     */
    public static final int verticalSpacing=0x7f01002b;
    public static final int vertical_spacing=0x7f010029;
    /**
     * This is the last field by name but not by index: 0x0046 sits below holderwidth's 0x004b.
     */
    public static final int waterdrop_color=0x7f010046;
}
