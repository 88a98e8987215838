package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.photo.PhoneGallery;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ConfirmActivityTest extends AppTestCase {

    @Before
    public void emptyGallery() throws Exception {
        PhoneGallery.install();
    }

    /** The content of the popup shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Ticks the named entries in the open pick list and confirms it. */
    static void pick(String... names) {
        View content = popup();
        GridView grid = content.findViewById(R.id.mGridView);
        ListAdapter adapter = grid.getAdapter();
        for (String name : names) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, grid);
                if (name.equals(((TextView) row.findViewById(R.id.item_tv)).getText().toString())) {
                    row.findViewById(R.id.ll_item).performClick();
                }
            }
        }
        content.findViewById(R.id.mConfirm).performClick();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** The open date picker's confirm: this month. */
    static void pickDate() {
        popup().findViewById(R.id.confirm_button).performClick();
    }

    /** The camera, opened by the screen, returns its picture. */
    static void takePicture(Activity a) {
        Intent camera = nextStarted(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        settle();
    }

    /** The album, opened by the screen: the first picture of the first folder, then done. */
    static void pickFromAlbum(Activity a) {
        TestPicActivity buckets = start(TestPicActivity.class, nextStarted(a));
        GridView folders = buckets.findViewById(R.id.sche_calendar_gridview);
        folders.performItemClick(folders.getChildAt(0), 0, 0);
        ImageGridActivity grid = start(ImageGridActivity.class, nextStarted(buckets));
        ((GridView) grid.findViewById(R.id.photo_grid_gridview)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        grid.findViewById(R.id.photo_grid_done).performClick();
    }

    /** Types into the field, which takes the focus (Robolectric's getCurrentFocus answers what is set here). */
    static void type(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        shadowOf(a).setCurrentFocus(field);
        field.setText(text);
    }

    private static void submitShows(ConfirmActivity confirm, String toast) {
        tap(confirm, R.id.submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static ActivityController<ConfirmActivity> open() {
        Intent intent = new Intent().setClassName("com.raldenex.pifubao", ConfirmActivity.class.getName());
        ActivityController<ConfirmActivity> c = Robolectric.buildActivity(ConfirmActivity.class, intent).setup();
        settle();
        return c;
    }

    @Test
    public void newDoctorSubmitsCertificationWithPhotosAndIsUnderReview() throws Exception {
        String phone = SmsLog.newPhone();
        RegisterTest.register(phone, "abc123");
        Context app = RuntimeEnvironment.getApplication();
        PhoneGallery.add(app, "CERT_0001.jpg");
        ActivityController<ConfirmActivity> c = open();
        ConfirmActivity confirm = c.get();

        type(confirm, R.id.name, "林青");
        confirm.findViewById(R.id.female).performClick();
        tap(confirm, R.id.degree_layout);
        pick("硕士");
        tap(confirm, R.id.hospital_layout);
        EditText search = popup().findViewById(R.id.editText);
        search.setText("江南");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, ((GridView) popup().findViewById(R.id.mGridView)).getAdapter().getCount());
        pick("江南皮肤病专科医院");
        tap(confirm, R.id.office_layout);
        pick("皮肤科", "美容皮肤科");
        tap(confirm, R.id.work_layout);
        pick("主治医师");
        tap(confirm, R.id.start_work_layout);
        pickDate();
        tap(confirm, R.id.disease_layout);
        pick("湿疹", "痤疮");
        type(confirm, R.id.profile_edit, "擅长常见皮肤病");
        type(confirm, R.id.resume_edit, "住院医师五年");

        // the qualification certificate from the camera
        tap(confirm, R.id.add_photo_btn);
        popup().findViewById(R.id.bt_take_film).performClick();
        takePicture(confirm);
        assertEquals(1, ((GridView) confirm.findViewById(R.id.photo_grid)).getAdapter().getCount());

        // the practising certificate from the album
        tap(confirm, R.id.add_extra_photo_btn);
        popup().findViewById(R.id.bt_select_film).performClick();
        pickFromAlbum(confirm);
        c.pause().resume();
        settle();
        assertEquals(1, ((GridView) confirm.findViewById(R.id.confirm_extra_photo_gv)).getAdapter().getCount());

        tap(confirm, R.id.submit);
        assertEquals("请耐心等待审核,我们将会在一到三个工作日将结果发送于您",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("3", PrefsHelper.getString2(confirm, "isAuthSucceed"));

        MyREcordActivity record = start(MyREcordActivity.class);
        assertEquals("科室    皮肤科 美容皮肤科 ", MyREcordActivityTest.text(record, R.id.tv_doctor_office));
        assertEquals("擅长    湿疹 痤疮 ", MyREcordActivityTest.text(record, R.id.tv_doctor_skilled));
        assertEquals("主治医师", MyREcordActivityTest.text(record, R.id.tv_doctor_job_title));

        LoginActivity login = start(LoginActivity.class);
        LoginTest.logIn(login, phone, "abc123");
        assertEquals("您的账户正在审核中，现在登录可能不能进行医生操作，是否继续登录",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void checksTheFormInOrderAndWantsTheHospitalBeforeOffices() {
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "doctorid", "1002");
        ConfirmActivity confirm = open().get();
        submitShows(confirm, "姓名不能为空");
        type(confirm, R.id.name, "林青");
        submitShows(confirm, "请选择学历");
        tap(confirm, R.id.degree_layout);
        pick("博士");
        submitShows(confirm, "请选择医院");
        tap(confirm, R.id.office_layout);
        assertEquals("请先选择医院", ShadowToast.getTextOfLatestToast());
        tap(confirm, R.id.hospital_layout);
        pick("江南皮肤病专科医院");
        submitShows(confirm, "请选择科室");
        tap(confirm, R.id.office_layout);
        pick("皮肤科");
        submitShows(confirm, "请选择职称");
        tap(confirm, R.id.work_layout);
        pick("主任医师");
        submitShows(confirm, "请选择开始工作时间");
        tap(confirm, R.id.start_work_layout);
        pickDate();
        submitShows(confirm, "请选择擅长");
        tap(confirm, R.id.disease_layout);
        pick("湿疹");
        submitShows(confirm, "个人说明不能为空");
        type(confirm, R.id.profile_edit, "说明");
        submitShows(confirm, "履历不能为空");
        type(confirm, R.id.resume_edit, "履历");
        submitShows(confirm, "请上传资格证书和执业证书");
        tap(confirm, R.id.add_photo_btn);
        popup().findViewById(R.id.bt_take_film).performClick();
        takePicture(confirm);
        submitShows(confirm, "请上传资格证书和执业证书");
    }
}
