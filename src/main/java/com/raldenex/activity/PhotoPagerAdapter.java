/*
 * Feeds PhotoActivity's ViewPager a fixed list of prebuilt views, one page per view, with the page
 * count taken once in the constructor.
 */
package com.raldenex.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.ArrayList;

class PhotoPagerAdapter extends PagerAdapter{

	final PhotoActivity activity;
	
	private ArrayList<View> views;
	
	private int count;
	
    public PhotoPagerAdapter(PhotoActivity activity, ArrayList<View> views) {
    	this.activity = activity;
        this.views = views;
        // A null list gives zero pages, so the pager asks for no items.
        count = views == null ? 0 : views.size();
    }
    
	// -2 makes the pager rebuild every page on data change
	@Override
	public int getItemPosition(Object object) {

		return -2;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		
		
        // If addView throws, for example because the view already has a parent, the error is
        // dropped and the same view is still returned to the pager.
        try {
            ((ViewPager) view).addView(views.get(position % count), 0);
        } catch (Exception e) {
        }
        return views.get(position % count);
	}
	
	@Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager)view).removeView(views.get(position % count));
    }
	
	@Override
	public boolean isViewFromObject(View view, Object object) {

		// Each page object is its view, so a page matches only its own view.
		return view == object;
	}

	@Override
	public void finishUpdate(View view) {	

	}
	
	@Override
	public int getCount() {

		return count;
	}

}
