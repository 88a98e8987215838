/*
 * Supplies ImageView pages for owner.viewPager, each loading a banner image from a fixed base URL
 * plus that banner's img_path. A page's view is added on creation, removed on destruction, and
 * matched by identity.
 */
package com.raldenex.doctor;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldenex.pifubao.HttpHelper;

class BannerPagerAdapter extends PagerAdapter {
    final HomeFragment2 owner;

    BannerPagerAdapter(HomeFragment2 homeFragment2) {
        owner = homeFragment2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(owner.context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        HttpHelper.loadImage("http://api.clinic.example/YCYL/" + owner.banners.get(position % owner.banners.size()).getImg_path(), imageView, 0, 0);
        container.addView(imageView);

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

    /**
     * Reports Integer.MAX_VALUE pages so paging never runs out, while instantiateItem wraps the
     * position with position % banners.size(). With 3 banners, position 7 shows banner 1. banners
     * must be non-empty, or the modulo divides by zero.
     */
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }
}
