/*
 * Replaces both certificate image sets of a fresh account. The first editor takes a photo through
 * the add popup's camera entry. The second picks an image from a fake album seeded with one file.
 * After both saves, a new profile screen shows one image in each of its two certificate rows.
 */
package com.raldenex.activity;

import static com.raldenex.activity.ConfirmActivityTest.popup;
import static com.raldenex.activity.ConfirmActivityTest.takePicture;
import static com.raldenex.activity.ConfirmActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.GridView;

import com.raldenex.AppTestCase;
import com.raldenex.photo.PhoneGallery;
import com.raldenex.pifubao.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class EditSnActivityTest extends AppTestCase {

    @Test
    public void replacesBothCertificateSetsFromCameraAndAlbum() throws Exception {
        // The fake gallery is installed and seeded before any screen opens, so the album pick
        // below has an image to return.
        PhoneGallery.install();
        PhoneGallery.add(RuntimeEnvironment.getApplication(), "LICENCE_0001.jpg");
        RegisterTest.register(SmsLog.newPhone(), "abc123");
        MyREcordActivity record = start(MyREcordActivity.class);

        record.findViewById(R.id.layout_my_speciality).performClick();
        EditSnActivity sn = start(EditSnActivity.class, nextStarted(record));
        tap(sn, R.id.btn_confirm_add);
        popup().findViewById(R.id.item_popupwindows_camera).performClick();
        takePicture(sn);
        assertEquals(1, ((GridView) sn.findViewById(R.id.gv_confirm_photo)).getAdapter().getCount());
        tap(sn, R.id.btn_mine_editfinish);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sn.isFinishing());

        record.findViewById(R.id.layout_my_schedule).performClick();
        // This editor is built through a controller rather than start, so the test can pause and
        // resume it after the album pick.
        ActivityController<EditWkActivity> c = Robolectric.buildActivity(EditWkActivity.class, nextStarted(record)).setup();
        EditWkActivity wk = c.get();
        tap(wk, R.id.btn_confirm_add_wk);
        popup().findViewById(R.id.item_popupwindows_Photo).performClick();
        ConfirmActivityTest.pickFromAlbum(wk);
        // The album pick is checked only after a pause, resume and settle cycle; the grid count is
        // read after that.
        c.pause().resume();
        settle();
        assertEquals(1, ((GridView) wk.findViewById(R.id.gv_confirm_photo_wk)).getAdapter().getCount());
        tap(wk, R.id.btn_mine_editfinish);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        record = start(MyREcordActivity.class);
        // One child in each row shows that each save replaced that set of images.
        assertEquals(1, ((ViewGroup) record.findViewById(R.id.layout_certificates)).getChildCount());
        assertEquals(1, ((ViewGroup) record.findViewById(R.id.layout_professional_qualification)).getChildCount());
    }
}
