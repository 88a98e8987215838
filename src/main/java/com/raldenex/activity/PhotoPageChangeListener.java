/*
 * Keeps PhotoActivity.selectedIndex equal to the pager's selected page index. The scroll and
 * scroll-state callbacks are left empty.
 */
package com.raldenex.activity;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener{

	final PhotoActivity activity;
	
	PhotoPageChangeListener(PhotoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {

	}

	// Remembers the page the user switched to.
	@Override
	public void onPageSelected(int index) {
		 activity.selectedIndex = index;	
	}

}
