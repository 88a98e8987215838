/*
 * Page listener for the photo viewer. Only page selection matters; scroll offsets and scroll-state
 * changes are ignored, so currentIndex changes when a page is selected, not while it is being
 * dragged.
 */
package com.raldenex.activity;

/**
 * Keeps the activity's currentIndex equal to the position passed to onPageSelected(int).
 */
class PhotoPageChangeListener2 implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final ShowPhotoActivity activity;

    PhotoPageChangeListener2(ShowPhotoActivity showPhotoActivity) {
        activity = showPhotoActivity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
