/*
 * Maps each style and theme name to its int id, with type byte 0x08, for use in setTheme, dialog
 * constructors or style lookups. Upper-case names come before lower-case ones, as in a plain
 * character sort.
 */
package com.app.raldenex;

public final class R$style {
    public static final int ActionButton=0x7f080001;
    /**
     * AppBaseTheme holds entry 0 even though ActionButton is written first, so line order is not
     * numeric order: ActionButton is 0x01 and AppTheme is 0x02.
     */
    public static final int AppBaseTheme=0x7f080000;
    public static final int AppTheme=0x7f080002;
    public static final int DefaultDialog=0x7f080003;
    public static final int MyDialogStyle=0x7f080004;
    public static final int PopupAnimation=0x7f080005;
    public static final int PopupAnimation1=0x7f080006;
    public static final int ProgressBar_Map=0x7f080007;
    public static final int ProgressBar_MiNi=0x7f080008;
    public static final int ProgressBar_Update=0x7f080009;
    public static final int TempDialogStyle=0x7f08000a;
    public static final int Theme_AppStartLoadTranslucent=0x7f08000b;
    public static final int activityAnimation=0x7f08000c;
    public static final int bottombar=0x7f08000d;
    public static final int common_edittext_textstyle=0x7f08000e;
    public static final int common_textstyle=0x7f08000f;
    public static final int loading_dialog=0x7f080010;
    public static final int main_tab_bottom=0x7f080011;
    public static final int ratingbar_drawable=0x7f080012;
    public static final int remark_checked=0x7f080013;
    public static final int roomRatingBar=0x7f080014;
    public static final int setlinelayout=0x7f080015;
    public static final int video_popup_image_view=0x7f080016;
    public static final int video_popup_linear=0x7f080017;
    public static final int video_popup_text_view=0x7f080018;
    public static final int weekName=0x7f080019;
    /**
     * Last id, 0x1a, so there are 27 styles, indices 0 to 26.
     */
    public static final int welcomeTheme=0x7f08001a;
}
