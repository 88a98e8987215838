/*
 * Describes the attribute sets that views read through obtainStyledAttributes. Each int[] lists
 * attribute resource ids, and each Name_attr constant is the position of that attribute both in
 * the array and in the TypedArray returned when the array is passed in. The index constants must
 * therefore match the array positions exactly: reorder an array without renumbering its constants
 * and a view reads the wrong attribute. Ids that start 0x7f01 are attributes the app defines, and
 * ids that start 0x0101 are Android framework attributes.
 */
package com.app.raldenex;

public final class R$styleable {
    /**
     * Thirteen ids, 0x7f010002 through 0x7f01000e, with indices 0 to 12 below. For example,
     * isAutoPlay = 12 picks the last id, 0x7f01000e.
     */
    public static final int[] BannerLayoutStyle = { 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e };
    public static final int BannerLayoutStyle_selectedIndicatorColor = 0;
    public static final int BannerLayoutStyle_unSelectedIndicatorColor = 1;
    public static final int BannerLayoutStyle_indicatorShape = 2;
    public static final int BannerLayoutStyle_selectedIndicatorHeight = 3;
    public static final int BannerLayoutStyle_selectedIndicatorWidth = 4;
    public static final int BannerLayoutStyle_unSelectedIndicatorHeight = 5;
    public static final int BannerLayoutStyle_unSelectedIndicatorWidth = 6;
    public static final int BannerLayoutStyle_indicatorPosition = 7;
    public static final int BannerLayoutStyle_indicatorSpace = 8;
    public static final int BannerLayoutStyle_indicatorMargin = 9;
    public static final int BannerLayoutStyle_autoPlayDuration = 10;
    public static final int BannerLayoutStyle_scrollDuration = 11;
    public static final int BannerLayoutStyle_isAutoPlay = 12;
    /**
     * strokeWidth at index 0 reads 0x7f01000f, one past the last banner attribute, so the app
     * attribute ids run consecutively from one group into the next.
     */
    public static final int[] BorderTextView = { 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012 };
    public static final int BorderTextView_strokeWidth = 0;
    public static final int BorderTextView_cornerRadius = 1;
    public static final int BorderTextView_strokeColor = 2;
    public static final int BorderTextView_followTextColor = 3;
    /**
     * Three ids; border_overlay at index 2 maps to 0x7f010015.
     */
    public static final int[] CircleImageView = { 0x7f010013, 0x7f010014, 0x7f010015 };
    public static final int CircleImageView_border_width = 0;
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_overlay = 2;
    /**
     * Attributes that can be used with a DragSortListView.
     * @attr R.styleable#DragSortListView_collapsed_height
     * @attr R.styleable#DragSortListView_drag_scroll_start
     * @attr R.styleable#DragSortListView_max_drag_scroll_speed
     * @attr R.styleable#DragSortListView_float_background_color
     * @attr R.styleable#DragSortListView_remove_mode
     * @attr R.styleable#DragSortListView_track_drag_sort
     * @attr R.styleable#DragSortListView_float_alpha
     * @attr R.styleable#DragSortListView_slide_shuffle_speed
     * @attr R.styleable#DragSortListView_remove_animation_duration
     * @attr R.styleable#DragSortListView_drop_animation_duration
     * @attr R.styleable#DragSortListView_drag_enabled
     * @attr R.styleable#DragSortListView_sort_enabled
     * @attr R.styleable#DragSortListView_remove_enabled
     * @attr R.styleable#DragSortListView_drag_start_mode
     * @attr R.styleable#DragSortListView_drag_handle_id
     * @attr R.styleable#DragSortListView_fling_handle_id
     * @attr R.styleable#DragSortListView_click_remove_id
     * @attr R.styleable#DragSortListView_use_default_controller
     */
    public static final int[] DragSortListView = { 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027 };
    /**
     * Indices 0 to 17 match the eighteen ids in the array above, one for one. For example,
     * use_default_controller = 17 reads 0x7f010016 + 17 = 0x7f010027.
     */
    public static final int DragSortListView_collapsed_height = 0;
    public static final int DragSortListView_drag_scroll_start = 1;
    public static final int DragSortListView_max_drag_scroll_speed = 2;
    public static final int DragSortListView_float_background_color = 3;
    public static final int DragSortListView_remove_mode = 4;
    public static final int DragSortListView_track_drag_sort = 5;
    public static final int DragSortListView_float_alpha = 6;
    public static final int DragSortListView_slide_shuffle_speed = 7;
    public static final int DragSortListView_remove_animation_duration = 8;
    public static final int DragSortListView_drop_animation_duration = 9;
    public static final int DragSortListView_drag_enabled = 10;
    public static final int DragSortListView_sort_enabled = 11;
    public static final int DragSortListView_remove_enabled = 12;
    public static final int DragSortListView_drag_start_mode = 13;
    public static final int DragSortListView_drag_handle_id = 14;
    public static final int DragSortListView_fling_handle_id = 15;
    public static final int DragSortListView_click_remove_id = 16;
    public static final int DragSortListView_use_default_controller = 17;
    /**
     * Two ids: horizontal_spacing is index 0 (0x7f010028) and vertical_spacing is index 1
     * (0x7f010029).
     */
    public static final int[] FlowLayout = { 0x7f010028, 0x7f010029 };
    public static final int FlowLayout_horizontal_spacing = 0;
    public static final int FlowLayout_vertical_spacing = 1;
    /**
     * GridViewLayout's horizontalSpacing at 0x7f01002a is a different attribute from FlowLayout's
     * horizontal_spacing at 0x7f010028; each view reads only the ids in its own array.
     */
    public static final int[] GridViewLayout = { 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e };
    public static final int GridViewLayout_horizontalSpacing = 0;
    public static final int GridViewLayout_verticalSpacing = 1;
    public static final int GridViewLayout_numColumns = 2;
    public static final int GridViewLayout_numRows = 3;
    public static final int GridViewLayout_gridLineMode = 4;
    /**
     * The set of attributes for a ListView.
     *
     * @attr R.styleable#ListView_android_entries
     * @attr R.styleable#ListView_android_divider
     * @attr R.styleable#ListView_android_dividerHeight
     * @attr R.styleable#ListView_android_headerDividersEnabled
     * @attr R.styleable#ListView_android_footerDividersEnabled
     * @attr R.styleable#ListView_android_overScrollHeader
     * @attr R.styleable#ListView_android_overScrollFooter
     */
    public static final int[] ListView = { 0x010100b2, 0x01010129, 0x0101012a, 0x0101022e, 0x0101022f, 0x010102c2, 0x010102c3};
    /**
     * These seven framework ids, all under package 0x01, take indices 0 to 6 in array order,
     * beginning with entries at 0x010100b2 and ending with overScrollFooter at 0x010102c3.
     */
    public static final int ListView_android_entries = 0;
    public static final int ListView_android_divider = 1;
    public static final int ListView_android_dividerHeight = 2;
    public static final int ListView_android_headerDividersEnabled = 3;
    public static final int ListView_android_footerDividersEnabled = 4;
    public static final int ListView_android_overScrollHeader = 5;
    public static final int ListView_android_overScrollFooter = 6;
    /**
     * Three ids; circleCrop at index 2 reads 0x7f010031.
     */
    public static final int[] LoadingImageView = { 0x7f01002f, 0x7f010030, 0x7f010031 };
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_circleCrop = 2;
    /**
     * Nine ids with indices 0 to 8; barWidth = 8 maps to the last id, 0x7f01003a.
     */
    public static final int[] ProgressWheel = { 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a };
    public static final int ProgressWheel_progressIndeterminate = 0;
    public static final int ProgressWheel_barColor = 1;
    public static final int ProgressWheel_rimColor = 2;
    public static final int ProgressWheel_rimWidth = 3;
    public static final int ProgressWheel_spinSpeed = 4;
    public static final int ProgressWheel_barSpinCycleTime = 5;
    public static final int ProgressWheel_circleRadius = 6;
    public static final int ProgressWheel_fillRadius = 7;
    public static final int ProgressWheel_barWidth = 8;
    /**
     * A one-element array, so ptr_rotate_ani_time is always read at index 0 (0x7f01003b).
     */
    public static final int[] PtrClassicHeader = { 0x7f01003b };
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
    /**
     * Eight ids: ptr_keep_header_when_refresh = 7 reads 0x7f010043, the last one.
     */
    public static final int[] PtrFrameLayout = { 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043 };
    public static final int PtrFrameLayout_ptr_header = 0;
    public static final int PtrFrameLayout_ptr_content = 1;
    public static final int PtrFrameLayout_ptr_resistance = 2;
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
    public static final int PtrFrameLayout_ptr_duration_to_close = 4;
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
    public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
    /**
     * 0x7f010000 and 0x7f010001 are the lowest attribute ids, yet this group is written after the
     * others; each index constant follows its position in the array, not its id value.
     */
    public static final int[] RoundImageViewByXfermode = { 0x7f010000, 0x7f010001 };
    public static final int RoundImageViewByXfermode_borderRadius = 0;
    public static final int RoundImageViewByXfermode_type = 1;
    /**
     * Seven ids, 0x7f010044 to 0x7f01004a; bottomcircle_y = 6 takes the last.
     */
    public static final int[] WaterDropView = { 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a };
    public static final int WaterDropView_max_circle_radius = 0;
    public static final int WaterDropView_min_circle_radius = 1;
    public static final int WaterDropView_waterdrop_color = 2;
    public static final int WaterDropView_topcircle_x = 3;
    public static final int WaterDropView_topcircle_y = 4;
    public static final int WaterDropView_bottomcircle_x = 5;
    public static final int WaterDropView_bottomcircle_y = 6;
    /**
     * The set of attributes for a ZrcListView. Note that many of these attributes are the same as
     * those in the standard ListView.
     *
     * @attr R.styleable#ZrcAbsListView_android_cacheColorHint
     * @attr R.styleable#ZrcAbsListView_android_choiceMode
     * @attr R.styleable#ZrcAbsListView_android_drawSelectorOnTop
     * @attr R.styleable#ZrcAbsListView_android_listSelector
     * @attr R.styleable#ZrcAbsListView_android_scrollingCache
     * @attr R.styleable#ZrcAbsListView_android_smoothScrollbar
     * @attr R.styleable#ZrcAbsListView_android_stackFromBottom
     * @attr R.styleable#ZrcAbsListView_android_transcriptMode
     */
    public static final int[] ZrcAbsListView = { 0x010100fb, 0x010100fc, 0x010100fd, 0x010100fe, 0x01010100, 0x01010101, 0x0101012b, 0x01010231};
    /**
     * Indices follow the ascending ids in the array, not the order in the doc comment above.
     * listSelector, 0x010100fb, is index 0, while cacheColorHint, listed first in that comment, is
     * index 5, which is 0x01010101.
     */
    public static final int ZrcAbsListView_android_listSelector = 0;
    public static final int ZrcAbsListView_android_drawSelectorOnTop = 1;
    public static final int ZrcAbsListView_android_stackFromBottom = 2;
    public static final int ZrcAbsListView_android_scrollingCache = 3;
    public static final int ZrcAbsListView_android_transcriptMode = 4;
    public static final int ZrcAbsListView_android_cacheColorHint = 5;
    public static final int ZrcAbsListView_android_choiceMode = 6;
    public static final int ZrcAbsListView_android_smoothScrollbar = 7;
    /**
     * One id, 0x7f01004b, the highest attribute id in this class, read by holderwidth at index 0.
     */
    public static final int[] sweeplayout = { 0x7f01004b };
    public static final int sweeplayout_holderwidth = 0;
};
