/*
 * Checks the form whose two grids are filled from two picking paths: a camera shot goes into the
 * first grid and an album picture into the second. PhoneGallery supplies a fake media store
 * holding one picture, and the screen is built through an ActivityController kept in a field.
 * Keeping the controller lets RepubDissActivityTest.backToForm pause and resume the same instance
 * after each pick. The picking helpers are shared with that test.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.raldenex.AppTestCase;
import com.raldenex.photo.PhoneGallery;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PublishedActivityTest extends AppTestCase {

    private ActivityController<PublishedActivity> controller;

    /**
     * Taps a top button, then the given entry in the popup that button shows; the button decides
     * which grid the next pick fills.
     */
    private void choose(int button, int entry) {
        PublishedActivity a = controller.get();
        a.findViewById(button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    @Test
    public void picksACameraShotIntoTheFirstGridAndAnAlbumPictureIntoTheSecond() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        PhoneGallery.install();
        PhoneGallery.add(c, "IMG_0001.jpg");
        // the album's limit is the slots the last picking screen left (here the video call's 9)
        PrefsHelper.putInt(c, "wk_rests", 9);
        // setup runs create, start and resume, so the screen is fully shown before the first
        // click.
        controller = Robolectric.buildActivity(PublishedActivity.class).setup();
        PublishedActivity a = controller.get();
        settle();

        choose(R.id.top_button1, R.id.button_sele_first);
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the camera app: it writes a blue JPEG at the path the capture intent asked for.
        PhoneGallery.writeJpeg(new File(out.getPath()), Color.BLUE);
        // The result carries no data, because this screen reads the picture from the output file.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // back on the screen: it loads what was picked into the grid chosen before
        RepubDissActivityTest.backToForm(controller);
        GridView first = a.findViewById(R.id.first_grid);
        assertEquals(1, first.getAdapter().getCount());
        // a picked photo opens in the viewer
        first.performItemClick(first.getChildAt(0), 0, 0);
        // The viewer is started with the exact intent the grid tap sent, and it gets one bitmap,
        // the shot.
        PhotoActivity viewer = start(PhotoActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals(1, viewer.bitmaps.size());

        choose(R.id.top_button2, R.id.button_sele_second);
        TestPicActivity buckets = start(TestPicActivity.class, shadowOf(a).getNextStartedActivity());
        RepubDissActivityTest.pickFirstPicture(buckets);
        RepubDissActivityTest.backToForm(controller);
        // The first grid still holds one picture, so the album pick went only into the grid chosen
        // by the second button.
        assertEquals(1, ((GridView) a.findViewById(R.id.first_grid)).getAdapter().getCount());
        assertEquals(1, ((GridView) a.findViewById(R.id.second_grid)).getAdapter().getCount());
    }
}
