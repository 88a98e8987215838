/*
 * Assigns each color resource name a fixed int id 0x7f0aNNNN, where 0x0a is the type byte for this
 * group. Reading down the list, the indices climb by one from 0x0000 at activity_background to
 * 0x00da at yellow. The two common_signin_btn_text entries break this run and take 0x00db and
 * 0x00dc instead. The constants are compile-time ints, so every class that reads them holds copies
 * of the numbers and must be rebuilt whenever an index moves.
 */
package com.app.raldenex;

public final class R$color {
    /**
     * The run starts at index 0x0000 here, and each following field adds one unless it is one of
     * the two signin text entries.
     */
    public static final int activity_background=0x7f0a0000;
    public static final int activity_bg=0x7f0a0001;
    public static final int albumback=0x7f0a0002;
    public static final int aliceblue=0x7f0a0003;
    public static final int antiquewhite=0x7f0a0004;
    public static final int aqua=0x7f0a0005;
    public static final int aquamarine=0x7f0a0006;
    public static final int azure=0x7f0a0007;
    public static final int bar_blue=0x7f0a0008;
    public static final int beige=0x7f0a0009;
    public static final int bg_gray=0x7f0a000a;
    public static final int bisque=0x7f0a000b;
    /**
     * This is the thirteenth field, so counting from 0x0000 gives index 12, which is 0x000c.
     */
    public static final int black=0x7f0a000c;
    public static final int black_10_color=0x7f0a000d;
    public static final int black_3636=0x7f0a000e;
    public static final int black_55_color=0x7f0a000f;
    public static final int black_70=0x7f0a0010;
    public static final int black_777=0x7f0a0011;
    public static final int black_de=0x7f0a0012;
    public static final int blanchedalmond=0x7f0a0013;
    public static final int blue=0x7f0a0014;
    public static final int blueviolet=0x7f0a0015;
    public static final int brown=0x7f0a0016;
    public static final int burlywood=0x7f0a0017;
    public static final int cadetblue=0x7f0a0018;
    public static final int card_background=0x7f0a0019;
    public static final int card_shadow=0x7f0a001a;
    public static final int chartreuse=0x7f0a001b;
    public static final int chocolate=0x7f0a001c;
    public static final int color_666=0x7f0a001d;
    public static final int color_bottom_bar=0x7f0a001e;
    public static final int common_action_bar_splitter=0x7f0a001f;
    /**
     * The four dark text states take 0x0020 to 0x0023. The default background at 0x0024 and the
     * four light text states at 0x0025 to 0x0028 follow, giving nine consecutive ids.
     */
    public static final int common_signin_btn_dark_text_default=0x7f0a0020;
    public static final int common_signin_btn_dark_text_disabled=0x7f0a0021;
    public static final int common_signin_btn_dark_text_focused=0x7f0a0022;
    public static final int common_signin_btn_dark_text_pressed=0x7f0a0023;
    public static final int common_signin_btn_default_background=0x7f0a0024;
    public static final int common_signin_btn_light_text_default=0x7f0a0025;
    public static final int common_signin_btn_light_text_disabled=0x7f0a0026;
    public static final int common_signin_btn_light_text_focused=0x7f0a0027;
    public static final int common_signin_btn_light_text_pressed=0x7f0a0028;
    /**
     * This breaks the run. It takes 0x00db, one past yellow's 0x00da, while its neighbours hold
     * 0x0028 and 0x0029, so a field's place in the list does not alone fix its index.
     */
    public static final int common_signin_btn_text_dark=0x7f0a00db;
    /**
     * This takes 0x00dc, the highest color index, right after its dark counterpart's 0x00db.
     */
    public static final int common_signin_btn_text_light=0x7f0a00dc;
    /**
     * The run resumes at 0x0029, one after common_signin_btn_light_text_pressed, because the two
     * text entries above it were numbered elsewhere.
     */
    public static final int con_bg=0x7f0a0029;
    public static final int coral=0x7f0a002a;
    public static final int cornflowerblue=0x7f0a002b;
    public static final int cornsilk=0x7f0a002c;
    public static final int crimson=0x7f0a002d;
    public static final int cyan=0x7f0a002e;
    public static final int darkblue=0x7f0a002f;
    public static final int darkcyan=0x7f0a0030;
    public static final int darkgoldenrod=0x7f0a0031;
    /**
     * darkgray (0x0032) and darkgrey (0x0034) are separate ids, with darkgreen between them.
     * Reading one name never yields the other's id.
     */
    public static final int darkgray=0x7f0a0032;
    public static final int darkgreen=0x7f0a0033;
    public static final int darkgrey=0x7f0a0034;
    public static final int darkkhaki=0x7f0a0035;
    public static final int darkmagenta=0x7f0a0036;
    public static final int darkolivegreen=0x7f0a0037;
    public static final int darkorange=0x7f0a0038;
    public static final int darkorchid=0x7f0a0039;
    public static final int darkred=0x7f0a003a;
    public static final int darksalmon=0x7f0a003b;
    public static final int darkseagreen=0x7f0a003c;
    public static final int darkslateblue=0x7f0a003d;
    /**
     * The same split holds here: darkslategray is 0x003e and darkslategrey is 0x003f.
     */
    public static final int darkslategray=0x7f0a003e;
    public static final int darkslategrey=0x7f0a003f;
    public static final int darkturquoise=0x7f0a0040;
    public static final int darkviolet=0x7f0a0041;
    public static final int deeppink=0x7f0a0042;
    public static final int deepskyblue=0x7f0a0043;
    public static final int dialog_pressbtn_color=0x7f0a0044;
    public static final int dialog_text_title_color=0x7f0a0045;
    public static final int dialog_xian=0x7f0a0046;
    /**
     * dimgray (0x0047) and dimgrey (0x0048) are also two ids, one apart.
     */
    public static final int dimgray=0x7f0a0047;
    public static final int dimgrey=0x7f0a0048;
    public static final int doctor_activity_bg=0x7f0a0049;
    public static final int dodgerblue=0x7f0a004a;
    public static final int firebrick=0x7f0a004b;
    public static final int floralwhite=0x7f0a004c;
    public static final int font_color=0x7f0a004d;
    public static final int forestgreen=0x7f0a004e;
    public static final int fuchsia=0x7f0a004f;
    public static final int gainsboro=0x7f0a0050;
    public static final int ghostwhite=0x7f0a0051;
    public static final int gold=0x7f0a0052;
    public static final int goldenrod=0x7f0a0053;
    /**
     * gray is 0x0054 while grey is 0x005c. The eight fields between them, from gray_bbb to
     * greenyellow, push the two names apart.
     */
    public static final int gray=0x7f0a0054;
    public static final int gray_bbb=0x7f0a0055;
    public static final int gray_bec2c7=0x7f0a0056;
    /**
     * Only the id 0x7f0a0057 is stored here. The text after gray_ in the name is not read or
     * checked by this class.
     */
    public static final int gray_ffcccccc=0x7f0a0057;
    /**
     * green is the 91st field, so it sits at position 89 once the two signin text entries are left
     * out of the count. 89 − 1 = 88, which is 0x0058.
     */
    public static final int green=0x7f0a0058;
    public static final int green_72cd94=0x7f0a0059;
    public static final int green_cef3dc=0x7f0a005a;
    public static final int greenyellow=0x7f0a005b;
    public static final int grey=0x7f0a005c;
    public static final int home_bg=0x7f0a005d;
    public static final int home_location=0x7f0a005e;
    public static final int home_name=0x7f0a005f;
    public static final int home_smalltitle=0x7f0a0060;
    public static final int home_textcolor=0x7f0a0061;
    public static final int home_title_blue=0x7f0a0062;
    public static final int honeydew=0x7f0a0063;
    public static final int hotpink=0x7f0a0064;
    public static final int indianred=0x7f0a0065;
    public static final int indigo=0x7f0a0066;
    public static final int ivory=0x7f0a0067;
    public static final int jiujiu=0x7f0a0068;
    public static final int khaki=0x7f0a0069;
    public static final int lavender=0x7f0a006a;
    public static final int lavenderblush=0x7f0a006b;
    public static final int lawngreen=0x7f0a006c;
    public static final int left_me_line=0x7f0a006d;
    public static final int lemonchiffon=0x7f0a006e;
    public static final int light_blue=0x7f0a006f;
    public static final int light_green=0x7f0a0070;
    public static final int lightblue=0x7f0a0071;
    public static final int lightcoral=0x7f0a0072;
    public static final int lightcyan=0x7f0a0073;
    public static final int lightgoldenrodyellow=0x7f0a0074;
    /**
     * lightgray (0x0075) and lightgrey (0x0077) are separate, with lightgreen at 0x0076 between
     * them.
     */
    public static final int lightgray=0x7f0a0075;
    public static final int lightgreen=0x7f0a0076;
    public static final int lightgrey=0x7f0a0077;
    public static final int lightpink=0x7f0a0078;
    public static final int lightsalmon=0x7f0a0079;
    public static final int lightseagreen=0x7f0a007a;
    public static final int lightskyblue=0x7f0a007b;
    /**
     * lightslategray (0x007c) and lightslategrey (0x007d) are another pair of distinct ids.
     */
    public static final int lightslategray=0x7f0a007c;
    public static final int lightslategrey=0x7f0a007d;
    public static final int lightsteelblue=0x7f0a007e;
    public static final int lightyellow=0x7f0a007f;
    public static final int lime=0x7f0a0080;
    public static final int limegreen=0x7f0a0081;
    public static final int linen=0x7f0a0082;
    public static final int lite_blue=0x7f0a0083;
    public static final int magenta=0x7f0a0084;
    public static final int maroon=0x7f0a0085;
    public static final int me_bg=0x7f0a0086;
    public static final int me_button=0x7f0a0087;
    public static final int me_line=0x7f0a0088;
    public static final int mediumaquamarine=0x7f0a0089;
    public static final int mediumblue=0x7f0a008a;
    public static final int mediumorchid=0x7f0a008b;
    public static final int mediumpurple=0x7f0a008c;
    public static final int mediumseagreen=0x7f0a008d;
    public static final int mediumslateblue=0x7f0a008e;
    public static final int mediumspringgreen=0x7f0a008f;
    public static final int mediumturquoise=0x7f0a0090;
    public static final int mediumvioletred=0x7f0a0091;
    public static final int midnightblue=0x7f0a0092;
    public static final int mintcream=0x7f0a0093;
    public static final int mistyrose=0x7f0a0094;
    public static final int moccasin=0x7f0a0095;
    public static final int mypatient_et_font=0x7f0a0096;
    public static final int mypatient_info_font=0x7f0a0097;
    public static final int mypro_time=0x7f0a0098;
    public static final int mypt_info_bg=0x7f0a0099;
    public static final int mypt_info_title=0x7f0a009a;
    public static final int myremarek_green=0x7f0a009b;
    public static final int myremark_orange=0x7f0a009c;
    public static final int mytemplate_header_bg=0x7f0a009d;
    public static final int mytemplate_header_textcolor=0x7f0a009e;
    public static final int mywallet_text=0x7f0a009f;
    public static final int navajowhite=0x7f0a00a0;
    public static final int navy=0x7f0a00a1;
    public static final int newslist_con=0x7f0a00a2;
    /**
     * nocolor (0x00a3) and none_color (0x00a4) are two ids. Code that reads one name gets only
     * that name's id.
     */
    public static final int nocolor=0x7f0a00a3;
    public static final int none_color=0x7f0a00a4;
    public static final int oldlace=0x7f0a00a5;
    public static final int olive=0x7f0a00a6;
    public static final int olivedrab=0x7f0a00a7;
    public static final int orange=0x7f0a00a8;
    public static final int orangered=0x7f0a00a9;
    public static final int orchid=0x7f0a00aa;
    public static final int palegoldenrod=0x7f0a00ab;
    public static final int palegreen=0x7f0a00ac;
    public static final int paleturquoise=0x7f0a00ad;
    public static final int palevioletred=0x7f0a00ae;
    public static final int papayawhip=0x7f0a00af;
    public static final int peachpuff=0x7f0a00b0;
    public static final int peru=0x7f0a00b1;
    public static final int pink=0x7f0a00b2;
    public static final int plugin_camera_black=0x7f0a00b3;
    public static final int plum=0x7f0a00b4;
    public static final int powderblue=0x7f0a00b5;
    public static final int purple=0x7f0a00b6;
    public static final int rcp_name=0x7f0a00b7;
    public static final int red=0x7f0a00b8;
    public static final int rosybrown=0x7f0a00b9;
    public static final int royalblue=0x7f0a00ba;
    public static final int saddlebrown=0x7f0a00bb;
    public static final int salmon=0x7f0a00bc;
    public static final int sandybrown=0x7f0a00bd;
    public static final int sch_title=0x7f0a00be;
    /**
     * Java field names are case-sensitive, so seaShell must be written with this capital S to
     * compile against 0x00bf.
     */
    public static final int seaShell=0x7f0a00bf;
    public static final int seagreen=0x7f0a00c0;
    public static final int sienna=0x7f0a00c1;
    public static final int silver=0x7f0a00c2;
    public static final int skyblue=0x7f0a00c3;
    public static final int slateblue=0x7f0a00c4;
    /**
     * slategray (0x00c5) and slategrey (0x00c6) stay distinct like the other gray/grey pairs.
     */
    public static final int slategray=0x7f0a00c5;
    public static final int slategrey=0x7f0a00c6;
    public static final int slight_blue=0x7f0a00c7;
    public static final int snow=0x7f0a00c8;
    public static final int springgreen=0x7f0a00c9;
    public static final int steelblue=0x7f0a00ca;
    public static final int style_divider_color=0x7f0a00cb;
    public static final int style_red=0x7f0a00cc;
    public static final int tan=0x7f0a00cd;
    public static final int teal=0x7f0a00ce;
    public static final int text_3ec3d5=0x7f0a00cf;
    public static final int thistle=0x7f0a00d0;
    public static final int tomato=0x7f0a00d1;
    /**
     * transparent (0x00d2) and transparent2 (0x00d3) are separate ids, one apart.
     */
    public static final int transparent=0x7f0a00d2;
    public static final int transparent2=0x7f0a00d3;
    public static final int turquoise=0x7f0a00d4;
    public static final int violet=0x7f0a00d5;
    public static final int wheat=0x7f0a00d6;
    /**
     * white is the 218th field. Dropping the two signin text entries above it leaves position 216,
     * and 216 − 1 = 215, which is 0x00d7.
     */
    public static final int white=0x7f0a00d7;
    public static final int whitesmoke=0x7f0a00d8;
    public static final int window_background=0x7f0a00d9;
    /**
     * yellow at 0x00da ends the climbing run. Because 0x00db and 0x00dc are taken, 0x00dd is the
     * first color index above every listed one.
     */
    public static final int yellow=0x7f0a00da;
}
