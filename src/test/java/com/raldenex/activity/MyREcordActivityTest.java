/*
 * Robolectric tests of the doctor's profile screen. One test sets prefs for doctor 1001, opens the
 * screen and checks the fields loaded from queryBaseInfo. It then checks where the certificate
 * image and the personal-info row lead. The other registers a new account and changes the avatar
 * twice, once from the camera and once from the album. It drives the activity's lifecycle through
 * an ActivityController so the screen reloads the stored photo path.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.photo.PhoneGallery;
import com.raldenex.pifubao.GetPicShowActivity;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The gallery setup runs before each test, and the avatar test adds one image before it picks from
 * the album.
 */
public class MyREcordActivityTest extends AppTestCase {

    @Before
    public void emptyGallery() throws Exception {
        PhoneGallery.install();
    }

    /**
     * Returns the text of the TextView with this id; a view of any other type makes the cast
     * throw.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileWithBothCertificateSets() {
        Context app = RuntimeEnvironment.getApplication();
        // The prefs must be set before the activity starts, since the profile request happens at
        // start.
        PrefsHelper.putString(app, "doctorid", "1001");
        PrefsHelper.putBoolean(app, "config_state", true);
        // The URL list is taken before start so it records the screen's requests. Its contents are
        // printed if the assertion fails.
        List<String> urls = requestedUrls();
        MyREcordActivity record = start(MyREcordActivity.class);
        assertTrue(urls.toString(), urls.contains("https://api.doctorapp.example/YCYL/app/doctor/queryBaseInfo"));

        assertEquals("王志远", text(record, R.id.tv_doctor_name));
        assertEquals("副主任医师", text(record, R.id.tv_doctor_job_title));
        assertEquals("医院    江南皮肤病专科医院", text(record, R.id.tv_hospital_name));
        assertEquals("开始工作  2008年07月", text(record, R.id.tv_doctor_beginwork));
        // A stored signature shows the sign layout and sets the "ishavesign" pref to true.
        assertEquals(View.VISIBLE, record.findViewById(R.id.my_sign_layout).getVisibility());
        assertTrue(PrefsHelper.getBoolean2(record, "ishavesign"));

        ((ViewGroup) record.findViewById(R.id.layout_professional_qualification)).getChildAt(0).performClick();
        // The first qualification image opens the picture viewer at position 0, with a list
        // holding that single certificate URL.
        Intent viewer = nextStarted(record);
        assertEquals(GetPicShowActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(0, viewer.getIntExtra("position", -1));
        assertEquals(Arrays.asList("http://api.doctorapp.example/YCYL/static/cert.png"),
                viewer.getStringArrayListExtra("urllist"));

        record.findViewById(R.id.layout_person_info).performClick();
        Intent edit = nextStarted(record);
        assertEquals(EditPerInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the sex as the string "0", not as a number.
        assertEquals("0", edit.getStringExtra("sex"));
    }

    @Test
    public void changesTheAvatarFromCameraAndAlbum() throws Exception {
        // The avatar test uses a freshly registered phone number, so it does not depend on doctor
        // 1001's data.
        RegisterTest.register(SmsLog.newPhone(), "abc123");
        Context app = RuntimeEnvironment.getApplication();
        PhoneGallery.add(app, "FACE_0001.jpg");
        Intent intent = new Intent().setClassName("com.raldenex.pifubao", MyREcordActivity.class.getName());
        // The screen is built through a controller here, not start(), so the test can later pause,
        // stop, restart and resume it.
        ActivityController<MyREcordActivity> c = Robolectric.buildActivity(MyREcordActivity.class, intent).setup();
        settle();
        MyREcordActivity record = c.get();

        record.findViewById(R.id.iv_doctor_photo).performClick();
        ConfirmActivityTest.popup().findViewById(R.id.item_popupwindows_camera).performClick();
        // The camera path uploads right away: the success toast appears without any lifecycle
        // step.
        ConfirmActivityTest.takePicture(record);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Running the lifecycle through restart and resume reloads the profile, so doctorInfo now
        // holds the uploaded photo's server path.
        c.pause().stop().restart().resume();
        settle();
        String stored = record.doctorInfo.getPhotoPath();
        assertTrue(stored, stored.startsWith("upload/head/"));

        record.findViewById(R.id.iv_doctor_photo).performClick();
        ConfirmActivityTest.popup().findViewById(R.id.item_popupwindows_Photo).performClick();
        ConfirmActivityTest.pickFromAlbum(record);
        // The old toast is cleared first, so the toast asserted below can only come from the album
        // pick, which completes once the screen resumes.
        ShadowToast.reset();
        c.pause().stop().restart().resume();
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A second cycle reloads the profile again. The album photo must be a new upload/head/
        // path, different from the camera one.
        c.pause().stop().restart().resume();
        settle();
        String fromAlbum = record.doctorInfo.getPhotoPath();
        assertTrue(fromAlbum, fromAlbum.startsWith("upload/head/") && !fromAlbum.equals(stored));
    }
}
