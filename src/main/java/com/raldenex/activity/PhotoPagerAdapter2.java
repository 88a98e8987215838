package com.raldenex.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * Pager adapter over a list of page views; count is cached from the list size.
 */
class PhotoPagerAdapter2 extends android.support.v4.view.ax {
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
    public void b(View container) {

    }

    @Override
    public Object a(View container, int position) {
        // position % count wraps positions onto the list; with count 0 the modulo throws
        // ArithmeticException.
        try {
            ((ViewPager) container).addView(views.get(position % count), 0);
        } catch (Exception e) {
        }
        // The page view itself is returned, so a(View, Object) can match it by identity.
        return views.get(position % count);
    }

    @Override
    public void a(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position % count));
    }

    public void setViews(ArrayList<View> views) {
        this.views = views;
        // count must be recomputed whenever the list changes, or b() reports a stale size.
        count = views == null ? 0 : views.size();
    }

    @Override
    public boolean a(View view, Object object) {
        return view == object;
    }

    @Override
    public int b() {
        return count;
    }

    // -2: item position is no longer valid, so every page gets rebuilt
    @Override
    public int a(Object object) {
        return -2;
    }

}
