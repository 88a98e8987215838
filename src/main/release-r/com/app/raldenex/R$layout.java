/*
 * Maps each layout resource name to the int id that Android layout calls such as setContentView or
 * LayoutInflater.inflate take. Every value packs three fields: the top byte 0x7f marks the
 * application package, the next byte 0x03 is the layout type that every entry here shares, and the
 * low 16 bits are the entry index. All members are static final int constants, so Java copies each
 * number into the code that uses it at build time instead of reading the field at run time.
 * Because every id is a plain int, Java will not reject an id of another resource type passed
 * where a layout is expected.
 */
package com.app.raldenex;

/**
 * Holds only static int constants, so no instance is ever created; callers use each value directly
 * as R$layout.name.
 */
public final class R$layout {
    /**
     * First entry, index 0: subtracting the 0x7f030000 base leaves 0, and each following line adds
     * one in the order the names are written.
     */
    public static final int academic_exchange=0x7f030000;
    public static final int academic_exchange_item=0x7f030001;
    public static final int activity_add_doctor_advice=0x7f030002;
    public static final int activity_add_modify_advice=0x7f030003;
    public static final int activity_doctor_advice_detail=0x7f030004;
    public static final int activity_doctor_advice_unimport_list=0x7f030005;
    public static final int activity_feedback=0x7f030006;
    public static final int activity_image_bucket=0x7f030007;
    public static final int activity_image_grid=0x7f030008;
    /**
     * activity_main is index 0x09. The menu of the same name in R$menu is 0x7f0c0000, whose type
     * byte 0x0c differs from 0x03, so the two ids never collide even though their names match.
     */
    public static final int activity_main=0x7f030009;
    public static final int activity_my_template=0x7f03000a;
    public static final int activity_photo=0x7f03000b;
    public static final int activity_selectimg=0x7f03000c;
    public static final int andoridl_progress=0x7f03000d;
    public static final int appointment_date=0x7f03000e;
    public static final int bindingcard=0x7f03000f;
    public static final int border_layout=0x7f030010;
    public static final int box=0x7f030011;
    public static final int box1=0x7f030012;
    public static final int calendar_item=0x7f030013;
    public static final int cash_detail=0x7f030014;
    public static final int changepsw=0x7f030015;
    public static final int check_bankcard=0x7f030016;
    public static final int chitchat_item=0x7f030017;
    public static final int common_dialog_hint_double=0x7f030018;
    public static final int common_dialog_single=0x7f030019;
    public static final int common_notify_loading=0x7f03001a;
    public static final int connect_item_item=0x7f03001b;
    public static final int connectper_detail=0x7f03001c;
    public static final int connectperson=0x7f03001d;
    public static final int connnect_item=0x7f03001e;
    public static final int contact_layout=0x7f03001f;
    public static final int cube_ptr_classic_default_header=0x7f030020;
    public static final int cube_ptr_simple_loading=0x7f030021;
    public static final int diagnins_bt=0x7f030022;
    public static final int diagnis_item=0x7f030023;
    public static final int diagnosis=0x7f030024;
    public static final int dialog_single_button=0x7f030025;
    public static final int disease_item=0x7f030026;
    public static final int disproblem_item=0x7f030027;
    public static final int disproblems=0x7f030028;
    public static final int disproblems_rcp=0x7f030029;
    public static final int docter_confirm=0x7f03002a;
    public static final int drag_scale=0x7f03002b;
    public static final int dt_pupwindow=0x7f03002c;
    public static final int dt_reply=0x7f03002d;
    public static final int dtreply_pupwindow=0x7f03002e;
    public static final int editsninfo=0x7f03002f;
    public static final int editwkinfo=0x7f030030;
    public static final int fogetpsw=0x7f030031;
    public static final int fragment_cottomsdiscuss=0x7f030032;
    public static final int fragment_doctor_advice=0x7f030033;
    public static final int fragment_doctor_option=0x7f030034;
    public static final int fragment_subject_dynamic=0x7f030035;
    public static final int gaincash_dialog=0x7f030036;
    public static final int guide=0x7f030037;
    /**
     * Worked example: home = 0x7f030038, and 0x38 is 56, so home is the 57th layout counting from
     * academic_exchange at index 0.
     */
    public static final int home=0x7f030038;
    public static final int home_news=0x7f030039;
    public static final int home_pup_lin_item=0x7f03003a;
    public static final int home_pupwindow_item=0x7f03003b;
    public static final int item_add_doctor_advice=0x7f03003c;
    public static final int item_cottomdiscuss=0x7f03003d;
    public static final int item_doctor_advice=0x7f03003e;
    public static final int item_doctor_advice_unimport=0x7f03003f;
    public static final int item_doctor_detail_option=0x7f030040;
    public static final int item_image=0x7f030041;
    public static final int item_image_bucket=0x7f030042;
    public static final int item_image_grid=0x7f030043;
    public static final int item_modify_advice=0x7f030044;
    public static final int item_popupwindows=0x7f030045;
    public static final int item_published_grida=0x7f030046;
    public static final int item_subject=0x7f030047;
    public static final int layout_banner=0x7f030048;
    public static final int layout_cottomdiscuss_header=0x7f030049;
    public static final int layout_material_dialog=0x7f03004a;
    public static final int leavemsg=0x7f03004b;
    public static final int left_menu=0x7f03004c;
    public static final int listview_item=0x7f03004d;
    public static final int listview_loadbar=0x7f03004e;
    /**
     * loading_dialog here and loading_dialog in R$style share a name but are distinct ids,
     * 0x7f03004f and 0x7f080010; only the type byte, 0x03 versus 0x08, separates them. Both are
     * plain ints, so passing the wrong one compiles without complaint.
     */
    public static final int loading_dialog=0x7f03004f;
    public static final int localvideoview=0x7f030050;
    public static final int login=0x7f030051;
    public static final int meinfo=0x7f030052;
    public static final int message_detail=0x7f030053;
    public static final int minclass=0x7f030054;
    public static final int minclass_gvitem=0x7f030055;
    public static final int minclass_head=0x7f030056;
    public static final int minclass_item=0x7f030057;
    public static final int minclassmoreinfo=0x7f030058;
    public static final int modify_patient_detail_activity=0x7f030059;
    public static final int more_suggest=0x7f03005a;
    public static final int moresug_edit=0x7f03005b;
    public static final int moresuggest_item=0x7f03005c;
    public static final int moresugsort=0x7f03005d;
    public static final int moresugsort_item=0x7f03005e;
    public static final int mymessage=0x7f03005f;
    public static final int mymessage_item=0x7f030060;
    public static final int myorder=0x7f030061;
    public static final int myorder_item=0x7f030062;
    public static final int mypatient=0x7f030063;
    public static final int mypatient_info=0x7f030064;
    public static final int mypatient_info_item=0x7f030065;
    public static final int mypatient_item=0x7f030066;
    public static final int myproblem=0x7f030067;
    public static final int myproblem_item=0x7f030068;
    public static final int myrecord=0x7f030069;
    public static final int myrecord_sn_item=0x7f03006a;
    public static final int myremark=0x7f03006b;
    public static final int myremark_lv_item=0x7f03006c;
    public static final int mysetting=0x7f03006d;
    public static final int mywallet=0x7f03006e;
    public static final int news_detail=0x7f03006f;
    public static final int news_item1=0x7f030070;
    public static final int newslist_item=0x7f030071;
    public static final int patient_detail=0x7f030072;
    public static final int person_exper=0x7f030073;
    public static final int personal_info=0x7f030074;
    public static final int personal_pernote=0x7f030075;
    public static final int personal_work_info=0x7f030076;
    public static final int pro_detail=0x7f030077;
    /**
     * progress_dialog at 0x78 (120) and loading_dialog at 0x4f (79) are separate entries, each
     * inflated on its own by its id.
     */
    public static final int progress_dialog=0x7f030078;
    public static final int pt_detail_pics_item=0x7f030079;
    public static final int pul_listview_footer=0x7f03007a;
    public static final int pupwindow_item_select=0x7f03007b;
    public static final int pupwindow_select=0x7f03007c;
    public static final int rcd_hint_window=0x7f03007d;
    public static final int rcp_item=0x7f03007e;
    public static final int rcp_pupwindow=0x7f03007f;
    public static final int recipe=0x7f030080;
    public static final int register=0x7f030081;
    public static final int repubdisdiss=0x7f030082;
    public static final int sch_llitem_week=0x7f030083;
    public static final int schfrgment_addview_item=0x7f030084;
    public static final int select_data_time=0x7f030085;
    public static final int settimedata=0x7f030086;
    public static final int showimg=0x7f030087;
    public static final int showphotoview=0x7f030088;
    public static final int sign=0x7f030089;
    public static final int simpleh5=0x7f03008a;
    public static final int splash=0x7f03008b;
    public static final int title_bar=0x7f03008c;
    public static final int unit_voice=0x7f03008d;
    public static final int vedio_chitchat=0x7f03008e;
    public static final int video_prepare=0x7f03008f;
    public static final int videolist=0x7f030090;
    public static final int view_no_data=0x7f030091;
    public static final int viewholder_gridview=0x7f030092;
    public static final int waterdroplistview_footer=0x7f030093;
    public static final int waterdroplistview_header=0x7f030094;
    /**
     * Last entry at index 0x95, which is 149, so this type holds 150 layouts, indices 0 through
     * 149 with no gaps.
     */
    public static final int withdraw=0x7f030095;
}
