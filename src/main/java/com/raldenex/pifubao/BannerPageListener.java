package com.raldenex.pifubao;

import android.support.v4.view.di;

class BannerPageListener extends di {

	final BannerLayout bannerLayout;
	
	BannerPageListener(BannerLayout bannerLayout) {
		this.bannerLayout = bannerLayout;
	}
	
	@Override
	public void a(int lastPosition) {
		bannerLayout.onPageSelected(lastPosition % bannerLayout.itemCount);
	}

}
