/*
 * Reports page selections to the banner layout, first folding the pager's virtual index back into
 * a real item index.
 */
package com.raldenex.pifubao;

import android.support.v4.view.ViewPager;

class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {

	final BannerLayout bannerLayout;
	
	BannerPageListener(BannerLayout bannerLayout) {
		this.bannerLayout = bannerLayout;
	}
	
	@Override
	public void onPageSelected(int lastPosition) {
		bannerLayout.onPageSelected(lastPosition % bannerLayout.itemCount);
	}

}
