/*
 * Click handler bound to one banner slot; on click it passes its fixed position to the banner
 * layout's item-click listener, if one is set.
 */
package com.raldenex.pifubao;

import android.view.View;

class BannerClickListener implements View.OnClickListener {

	final BannerLayout bannerLayout;
	final int position;
	
	BannerClickListener(BannerLayout bannerLayout, int position) {
		this.bannerLayout = bannerLayout;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if(bannerLayout.onBannerClickListener != null) {
			bannerLayout.onBannerClickListener.onItemClick(position);
		}
	}

}
