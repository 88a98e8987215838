/*
 * Starts GetPicShowActivity with two picture URLs and a start position of 1. It waits for the
 * pages to be downloaded and drawn, swipes to the other page, and checks that a tap on a page
 * finishes the activity.
 */
package com.raldenex.pifubao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.raldenex.AppTestCase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class GetPicShowActivityTest extends AppTestCase {

    /** Waits until the pictures of the given number of pages are downloaded and shown. */
    private static int shown(GetPicShowActivity show, int pages) {
        int count = 0;
        // Runs up to 50 rounds of settle, recounting on each round the ViewPager children that
        // hold a BitmapDrawable. It stops early once the count reaches pages, so on a timeout the
        // caller's assert sees the smaller count.
        for (int tries = 0; tries < 50 && count < pages; tries++) {
            settle();
            count = 0;
            for (int i = 0; i < show.viewPager.getChildCount(); i++) {
                ImageView page = (ImageView) show.viewPager.getChildAt(i);
                if (page.getDrawable() instanceof BitmapDrawable) {
                    assertEquals(180, ((BitmapDrawable) page.getDrawable()).getBitmap().getHeight());
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void showsTheTappedPictureAndTheOthersBySwiping() {
        ArrayList<String> urls = new ArrayList<String>(Arrays.asList(
                "http://api.clinic.example/YCYL/static/photo.png", "http://api.clinic.example/YCYL/static/photo2.png"));
        GetPicShowActivity show = start(GetPicShowActivity.class,
                new Intent().putStringArrayListExtra("urllist", urls).putExtra("position", 1));
        // At first only the page at position 1 is expected to be loaded, while the adapter already
        // reports both URLs.
        assertEquals(1, shown(show, 1));
        assertEquals(1, show.viewPager.getCurrentItem());
        assertEquals(2, show.viewPager.getAdapter().getCount());

        // Moving to page 0 loads the other picture, so both pages then hold bitmaps.
        show.viewPager.setCurrentItem(0);
        assertEquals(2, shown(show, 2));
        assertEquals(0, show.viewPager.getCurrentItem());

        show.viewPager.getChildAt(0).performClick();
        assertTrue(show.isFinishing());
    }
}
