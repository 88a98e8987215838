/*
 * Maps each string resource name to the int id that calls such as getString or setText take. The
 * top byte 0x7f marks the app package, 0x06 is the string type shared by every entry, and the low
 * 16 bits are the entry index. The numbers do not follow the order the names are written in here:
 * the common_ and cube_ptr_ groups hold the lowest indices, and the rest follow them in name
 * order. Code should therefore never derive one string id from another by arithmetic, and should
 * always refer to each string by its name.
 */
package com.app.raldenex;

public final class R$string {
    /**
     * action_settings is entry 0x27, which is 39 and not 0, because the 39 common_ and cube_ptr_
     * strings below hold entries 0x00 to 0x26.
     */
    public static final int action_settings=0x7f060027;
    public static final int add=0x7f060028;
    public static final int album=0x7f060029;
    public static final int app_name=0x7f06002a;
    public static final int auth_google_play_services_client_facebook_display_name=0x7f06002b;
    public static final int auth_google_play_services_client_google_display_name=0x7f06002c;
    public static final int batch_import_template=0x7f06002d;
    public static final int camera_cancel=0x7f06002e;
    /**
     * Lowest string id, 0x7f060000. The common_ group runs from 0x00 to 0x1d, thirty entries.
     */
    public static final int common_android_wear_notification_needs_update_text=0x7f060000;
    public static final int common_android_wear_update_text=0x7f060001;
    public static final int common_android_wear_update_title=0x7f060002;
    public static final int common_google_play_services_api_unavailable_text=0x7f060003;
    public static final int common_google_play_services_enable_button=0x7f060004;
    public static final int common_google_play_services_enable_text=0x7f060005;
    public static final int common_google_play_services_enable_title=0x7f060006;
    public static final int common_google_play_services_error_notification_requested_by_msg=0x7f060007;
    public static final int common_google_play_services_install_button=0x7f060008;
    public static final int common_google_play_services_install_text_phone=0x7f060009;
    public static final int common_google_play_services_install_text_tablet=0x7f06000a;
    public static final int common_google_play_services_install_title=0x7f06000b;
    public static final int common_google_play_services_invalid_account_text=0x7f06000c;
    public static final int common_google_play_services_invalid_account_title=0x7f06000d;
    public static final int common_google_play_services_needs_enabling_title=0x7f06000e;
    public static final int common_google_play_services_network_error_text=0x7f06000f;
    public static final int common_google_play_services_network_error_title=0x7f060010;
    public static final int common_google_play_services_notification_needs_update_title=0x7f060011;
    public static final int common_google_play_services_notification_ticker=0x7f060012;
    public static final int common_google_play_services_sign_in_failed_text=0x7f060013;
    public static final int common_google_play_services_sign_in_failed_title=0x7f060014;
    public static final int common_google_play_services_unknown_issue=0x7f060015;
    public static final int common_google_play_services_unsupported_text=0x7f060016;
    public static final int common_google_play_services_unsupported_title=0x7f060017;
    public static final int common_google_play_services_update_button=0x7f060018;
    public static final int common_google_play_services_update_text=0x7f060019;
    public static final int common_google_play_services_update_title=0x7f06001a;
    public static final int common_google_play_services_updating_text=0x7f06001b;
    public static final int common_google_play_services_updating_title=0x7f06001c;
    public static final int common_open_on_phone=0x7f06001d;
    /**
     * The cube_ptr_ entries carry on straight from common_open_on_phone at 0x1d and take 0x1e to
     * 0x26.
     */
    public static final int cube_ptr_hours_ago=0x7f06001e;
    public static final int cube_ptr_last_update=0x7f06001f;
    public static final int cube_ptr_minutes_ago=0x7f060020;
    public static final int cube_ptr_pull_down=0x7f060021;
    public static final int cube_ptr_pull_down_to_refresh=0x7f060022;
    public static final int cube_ptr_refresh_complete=0x7f060023;
    public static final int cube_ptr_refreshing=0x7f060024;
    public static final int cube_ptr_release_to_refresh=0x7f060025;
    public static final int cube_ptr_seconds_ago=0x7f060026;
    /**
     * detail_opinion = 0x2f follows camera_cancel = 0x2e, so from here to the end the strings are
     * consecutive in name order.
     */
    public static final int detail_opinion=0x7f06002f;
    public static final int detail_option_edit=0x7f060030;
    public static final int dispose_measures=0x7f060031;
    public static final int doctor_action=0x7f060032;
    public static final int doctor_advice=0x7f060033;
    public static final int doctor_advice_library=0x7f060034;
    public static final int doctor_advice_title=0x7f060035;
    public static final int doctor_detail_opinion=0x7f060036;
    public static final int doctor_detail_opinion_library=0x7f060037;
    public static final int doctor_lineSpace=0x7f060038;
    public static final int doctor_opinion=0x7f060039;
    public static final int edit=0x7f06003a;
    public static final int ensure=0x7f06003b;
    public static final int finish=0x7f06003c;
    public static final int hello_world=0x7f06003d;
    public static final int invalidSD=0x7f06003e;
    public static final int leavemsg_conti=0x7f06003f;
    public static final int listfooterview_normal=0x7f060040;
    public static final int listfooterview_ready=0x7f060041;
    public static final int medicine_history=0x7f060042;
    public static final int menu_settings=0x7f060043;
    public static final int name=0x7f060044;
    public static final int no_data=0x7f060045;
    public static final int no_photo=0x7f060046;
    public static final int only_choose_num=0x7f060047;
    public static final int patient_des=0x7f060048;
    public static final int patient_name=0x7f060049;
    public static final int photo=0x7f06004a;
    public static final int preview=0x7f06004b;
    public static final int save=0x7f06004c;
    public static final int section=0x7f06004d;
    public static final int setting_phone=0x7f06004e;
    public static final int setting_sug=0x7f06004f;
    public static final int sick_duration=0x7f060050;
    public static final int title_advice_library=0x7f060051;
    public static final int title_library_detail=0x7f060052;
    public static final int voice=0x7f060053;
    /**
     * Highest id, 0x7f060054: 0x54 is 84, so the string entries span indices 0 to 84, 85 strings
     * in all, with no gaps.
     */
    public static final int voice_record=0x7f060054;
}
