/*
 * Tapping a photo closes the activity that owns its pager adapter.
 */
package com.raldenex.pifubao;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

	final PhotoPagerAdapter adapter;
	
	PhotoClickListener(PhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.finish();
	}

}
