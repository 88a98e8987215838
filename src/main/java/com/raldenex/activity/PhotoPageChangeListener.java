package com.raldenex.activity;

import android.support.v4.view.de;

/**
 * Only the selected page is tracked. The other two overrides do nothing.
 */
class PhotoPageChangeListener implements de{

	final PhotoActivity activity;
	
	PhotoPageChangeListener(PhotoActivity activity){
		this.activity = activity;
	}

	@Override
	public void b(int state) {

	}

	@Override
	public void a(int position, float positionOffset,int positionOffsetPixels) {

	}

	// Remembers the page the user switched to.
	@Override
	public void a(int index) {
		 activity.selectedIndex = index;	
	}

}
