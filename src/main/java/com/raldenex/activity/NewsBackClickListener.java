/*
 * Back button on the news list page; clicking it finishes NewsActivity and returns to the previous
 * screen.
 */
package com.raldenex.activity;

import android.view.View;

class NewsBackClickListener implements View.OnClickListener {
	NewsActivity activity;
	
	NewsBackClickListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 点击返回键返回
		activity.finish();
	}
}
