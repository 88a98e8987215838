package com.raldenex.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * Pager adapter over a list of page views; count is cached from the list size.
 */
class PhotoPagerAdapter2 extends android.support.v4.view.PagerAdapter {
    final ShowPhotoActivity activity;
    private ArrayList<View> views;
    private int count;

    public PhotoPagerAdapter2(ShowPhotoActivity showPhotoActivity, ArrayList data) {
        activity = showPhotoActivity;
        views = data;
        // A null list gives a count of 0.
        count = views == null ? 0 : views.size();
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public Object instantiateItem(View container, int position) {
        // position % count wraps positions onto the list; with count 0 the modulo throws
        // ArithmeticException.
        try {
            ((ViewPager) container).addView(views.get(position % count), 0);
        } catch (Exception e) {
        }
        // The page view itself is returned, so isViewFromObject can match it by identity.
        return views.get(position % count);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position % count));
    }

    public void setViews(ArrayList<View> views) {
        this.views = views;
        // count must be recomputed whenever the list changes, or getCount() reports a stale size.
        count = views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return count;
    }

    // -2: item position is no longer valid, so every page gets rebuilt
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

}
