/*
 * Shows GuideActivity's guideImages as pages, one ImageView per image. Only the last page gets a
 * click listener, which leads on to login.
 */
package com.raldenex.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * ViewPager adapter that shows guide images; the last page gets a click listener.
 */
class GuidePagerAdapter extends PagerAdapter {

    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setBackgroundResource(activity.guideImages[position]);

        // Only the final index gets the listener; for example, with 3 images only position 2
        // reacts to taps.
        if (position == activity.guideImages.length - 1) {
            imageView.setOnClickListener(new GuideStartClickListener(this));
        }

        container.addView(imageView);
        // The view itself is the page key, so isViewFromObject compares by identity and
        // destroyItem casts the key back to a View.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return activity.guideImages.length;
    }
}
