/*
 * Tests the republish form for a case, reached the way a doctor reaches it: from the menu of the
 * O20008 patient record. The @Before step stores the doctor in the preferences and the DAO,
 * installs the fake gallery and mounts external storage, then builds the form through a controller
 * from the intent the record started. Pictures come from the camera or the album through pick;
 * backToForm then pauses and resumes the form and waits until it has taken
 * PhotoSelection.selectedPhotos. The counter sn_rests tracks the slots left out of 20. The tests
 * publish a case and check the server's copy, check the required fields and the limit, and delete
 * a picture in the preview.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.bean.DoctorInfoBase;
import com.raldenex.db.DoctorInfoDao;
import com.raldenex.photo.PhoneGallery;
import com.raldenex.photo.PhotoSelection;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RepubDissActivityTest extends AppTestCase {

    /**
     * Kept in a field so backToForm can pause and resume this same instance after each pick.
     */
    private ActivityController<RepubDissActivity> controller;
    private RepubDissActivity a;

    @Before
    public void logInAndOpenFromTheRecord() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(c, "doctorid", "1001");
        DoctorInfoBase me = new DoctorInfoBase();
        me.setUid("1001");
        me.setName("王志远");
        // The saved name is what the published case carries as doctorname, which the publish test
        // checks.
        DoctorInfoDao.getInstance(c).saveDoctorInfo(me);
        PhoneGallery.install();
        // Storage is reported mounted and its directory exists, so any code that checks the state
        // or writes there finds both.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();

        // The form is opened with the intent the record's republish entry builds, so it starts
        // with that patient's name and two pictures.
        PatientDetailActivity record = start(PatientDetailActivity.class,
                new Intent().putExtra("orderId", "O20008").putExtra("head_path", "static/avatar_f.png"));
        record.findViewById(R.id.moreButton).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_repubdiss).performClick();
        Intent intent = nextStarted(record);
        controller = Robolectric.buildActivity(RepubDissActivity.class, intent).setup();
        a = controller.get();
        settle();
        // as a phone does for an app of targetSdk 22 when its window first shows: the first field takes
        // focus (Robolectric's getCurrentFocus answers only what is set here)
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.case_title));
    }

    /** Taps the photo button, then camera or album; returns what that started. */
    private Intent pick(int entry) {
        a.findViewById(R.id.case_photo).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(entry).performClick();
        return nextStarted(a);
    }

    /** The picker screens have closed: the form shows again and loads the picks. */
    static void backToForm(ActivityController<?> controller) throws InterruptedException {
        // Pausing and resuming runs the form's resume path, which loads the picks. The loop waits
        // up to 50 × 50 ms until selectedPhotos is emptied, which happens once the loader hands
        // the picks over. The last settle runs whatever remains.
        controller.pause().resume();
        for (int i = 0; i < 50 && !PhotoSelection.selectedPhotos.isEmpty(); i++) {
            Thread.sleep(50);
            settle();
        }
        settle();
    }

    /** In the album: the first folder, its first picture, done. */
    static ImageGridActivity pickFirstPicture(TestPicActivity buckets) {
        GridView bucketGrid = buckets.findViewById(R.id.sche_calendar_gridview);
        // Child 0 is the first folder, and tapping it starts the picture grid for that folder.
        bucketGrid.performItemClick(bucketGrid.getChildAt(0), 0, 0);
        ImageGridActivity grid = start(ImageGridActivity.class, nextStarted(buckets));
        ((GridView) grid.findViewById(R.id.photo_grid_gridview)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        grid.findViewById(R.id.photo_grid_done).performClick();
        settle();
        return grid;
    }

    @Test
    public void publishesACaseWithACameraAndAnAlbumPicture() throws Exception {
        assertEquals("张晓梅", ((TextView) a.findViewById(R.id.patient_name)).getText().toString());
        // The two pictures come from the patient record.
        assertEquals(2, ((GridView) a.findViewById(R.id.uploaded_pics)).getAdapter().getCount());

        Intent camera = pick(R.id.popup_item_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // This form takes the camera shot as a thumbnail in the "data" extra, not from a file.
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        backToForm(controller);
        assertEquals(1, a.bitmaps.size());

        PhoneGallery.add(a, "IMG_0001"); // some cameras save a picture without an extension
        Intent album = pick(R.id.popup_item_album);
        TestPicActivity buckets = start(TestPicActivity.class, album);
        ImageGridActivity grid = pickFirstPicture(buckets);
        assertTrue(grid.isFinishing());
        assertTrue(buckets.isFinishing());
        backToForm(controller);
        assertTrue(PhotoSelection.selectedPhotos.isEmpty()); // the loader got through and handed it over
        assertEquals(2, a.bitmaps.size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.imgs).getVisibility());
        // 18 = 20 slots minus the two new pictures; the record's two pictures are not counted.
        assertEquals(18, PrefsHelper.getInt2(a, "sn_rests"));

        ((EditText) a.findViewById(R.id.case_title)).setText("特应性皮炎的外用治疗");
        ((EditText) a.findViewById(R.id.case_zhusu)).setText("颈部及肘窝瘙痒一月");
        ((EditText) a.findViewById(R.id.case_tizhi)).setText("皮肤干燥，苔藓样变");
        ((EditText) a.findViewById(R.id.case_diagnose)).setText("特应性皮炎");
        a.findViewById(R.id.btn_publish).performClick();
        // Publishing uploads before the screen finishes, so this polls up to 100 × 50 ms.
        for (int i = 0; i < 100 && !a.isFinishing(); i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // the server keeps the case for the case discussions and serves both uploaded pictures
        HttpURLConnection list = (HttpURLConnection) new URL("http://api.clinic.example/YCYL/app/interflow/caselist"
                + "?keyword=" + java.net.URLEncoder.encode("特应性皮炎的外用治疗", "UTF-8")).openConnection();
        String found = new String(list.getInputStream().readAllBytes(), "UTF-8");
        assertTrue(found, found.contains("\"doctorname\":\"王志远\""));
        // the patient's pictures go with the new ones, all under the server's relative names
        assertTrue(found, found.contains("\"signicon\":[\"static/photo.png\",\"static/cert.png\",\"upload/case/"));
        // Splitting on the upload prefix gives 3 pieces for two uploads, and piece 2 starts with
        // the second upload's name up to its closing quote.
        String[] uploads = found.split("\"upload/case/");
        assertEquals(found, 3, uploads.length);
        URL file = new URL("http://api.clinic.example/YCYL/upload/case/" + uploads[2].substring(0, uploads[2].indexOf('"')));
        // A 200 answer shows the uploaded file is served.
        assertEquals(200, ((HttpURLConnection) file.openConnection()).getResponseCode());
    }

    @Test
    public void eachFieldIsRequiredAndTwentyPicturesAreTheLimit() {
        EditText title = a.findViewById(R.id.case_title);
        EditText complaint = a.findViewById(R.id.case_zhusu);
        EditText signs = a.findViewById(R.id.case_tizhi);
        EditText diagnosis = a.findViewById(R.id.case_diagnose);
        View publish = a.findViewById(R.id.btn_publish);
        // Each publish reports only the first empty field, in the order title, complaint, signs,
        // diagnosis, so each field is filled before the next click.
        publish.performClick();
        assertEquals("主题不能为空", String.valueOf(title.getError()));
        title.setText("t");
        publish.performClick();
        assertEquals("主诉不能为空", String.valueOf(complaint.getError()));
        complaint.setText("c");
        publish.performClick();
        assertEquals("体征信息不能为空", String.valueOf(signs.getError()));
        signs.setText("s");
        publish.performClick();
        assertEquals("诊断信息不能为空", String.valueOf(diagnosis.getError()));

        // With 0 slots left, the photo button shows the limit toast instead of its popup.
        PrefsHelper.putInt(a, "sn_rests", 0);
        a.findViewById(R.id.case_photo).performClick();
        assertEquals("最多只能选择20张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewDeletesAPicture() throws Exception {
        for (int i = 0; i < 2; i++) {
            Intent camera = pick(R.id.popup_item_camera);
            shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
            backToForm(controller);
        }
        assertEquals(2, a.bitmaps.size());
        GridView grid = a.findViewById(R.id.imgs);
        // A copy taken before the tap, which the comment below puts back into the intent.
        ArrayList<String> sent = new ArrayList<>(a.localPaths);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent intent = nextStarted(a);
        // a phone copies the intent as the screen starts, before the form clears its list
        intent.putStringArrayListExtra("PICLIST", sent);
        // ID is the tapped position, here the second picture.
        assertEquals(1, intent.getIntExtra("ID", -1));
        ShowPhotoActivity preview = start(ShowPhotoActivity.class, intent);
        preview.findViewById(R.id.photo_delete).performClick();
        // After the delete the preview has one page left.
        assertEquals(1, preview.viewPager.getAdapter().getCount());
        preview.findViewById(R.id.photo_cancle).performClick();
        assertTrue(preview.isFinishing());
        backToForm(controller);
        assertEquals(1, a.bitmaps.size());
        // 19 = 20 minus the one picture left.
        assertEquals(19, PrefsHelper.getInt2(a, "sn_rests"));
    }
}
