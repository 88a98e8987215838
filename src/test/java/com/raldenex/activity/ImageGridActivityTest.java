/*
 * Walks through picking photos, starting with the album list and ending with the shared selection,
 * when the calling form has one slot left. A fake gallery holds two images. The prefs name the
 * caller and its counts, so the grid allows one pick. The test opens the bucket screen, feeds the
 * intent from tapping its first bucket into the grid screen, taps two photos, and then taps done.
 * That last tap should store the single pick in PhotoSelection and close both screens.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.photo.PhoneGallery;
import com.raldenex.photo.PhotoSelection;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ImageGridActivityTest extends AppTestCase {

    @Test
    public void picksNoMoreThanTheCallersSlotsLeft() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Installs the fake gallery so the bucket screen queries it instead of real media. add
        // returns the path, which is kept for the final check.
        PhoneGallery.install();
        String first = PhoneGallery.add(c, "IMG_0001.jpg");
        PhoneGallery.add(c, "IMG_0002.jpg");
        // the case form with 19 pictures already: one slot left
        PrefsHelper.putString(c, "whichActivity", "RepubDissActivity");
        // The caller name and these two counts tell the grid how many more photos the form can
        // take.
        PrefsHelper.putInt(c, "count", 1);
        PrefsHelper.putInt(c, "sn_rests", 1);

        TestPicActivity buckets = start(TestPicActivity.class);
        GridView bucketGrid = buckets.findViewById(R.id.sche_calendar_gridview);
        // Both added photos land in one bucket, so the first cell's count reads 2.
        assertEquals("2", ((TextView) bucketGrid.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
        bucketGrid.performItemClick(bucketGrid.getChildAt(0), 0, 0);
        // The grid starts with the exact intent the bucket tap produced, so it receives the
        // bucket's extras.
        ImageGridActivity grid = start(ImageGridActivity.class, nextStarted(buckets));
        GridView images = grid.findViewById(R.id.photo_grid_gridview);
        TextView done = grid.findViewById(R.id.photo_grid_done);

        images.getChildAt(0).findViewById(R.id.iv_image).performClick();
        // The done label carries the number of photos picked so far.
        assertEquals("完成(1)", done.getText().toString());
        images.getChildAt(1).findViewById(R.id.iv_image).performClick();
        // The second tap goes over the limit, so the toast is shown and the count stays at 1.
        settle();
        assertEquals("最多只能选取20张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(1)", done.getText().toString());
        // the picked photo drawn again on a recycled cell keeps its check mark
        View again = images.getAdapter().getView(0, images.getChildAt(1), images);
        assertNotNull(((ImageView) again.findViewById(R.id.iv_selected)).getDrawable());

        done.performClick();
        settle();
        // Only the first photo's path ends up in the shared selection list.
        assertEquals(Arrays.asList(first), PhotoSelection.selectedPhotos);
        assertTrue(grid.isFinishing());
        assertTrue(buckets.isFinishing());
    }
}
