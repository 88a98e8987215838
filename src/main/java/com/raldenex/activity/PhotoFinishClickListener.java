/*
 * Finishes PhotoActivity on click, without copying its photos back into PhotoSelection as the save
 * listener does.
 */
package com.raldenex.activity;

import android.view.View;

class PhotoFinishClickListener implements View.OnClickListener{
	
	final PhotoActivity activity;
	
	PhotoFinishClickListener(PhotoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();	
	}

}
